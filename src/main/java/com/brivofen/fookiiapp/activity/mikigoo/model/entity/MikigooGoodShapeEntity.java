package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import java.io.Serializable;

/**
 * 商品的一个规格属性值
 */
public class MikigooGoodShapeEntity implements Serializable {
}
