/*
 * Declares a presenter class with no fields or methods.
 */
package com.brivofen.fookiiapp.presenter;

public class PromotionGoodsListPresenter {
}
