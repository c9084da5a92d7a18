package com.brivofen.fookiiapp.entity;

import java.io.Serializable;

/**
 * 商品的价格区间
 */
public class PriceRangeEntity implements Serializable {
}
