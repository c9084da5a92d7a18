/*
 * Holds the price and stock of one specification combination of a product, keyed by spec_id; all
 * three values are strings, so callers must parse them before any arithmetic.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;

/**
 * 商品某一规格组合的价格与库存
 */
public class SpecPriceEntity implements Serializable {

    private String spec_id;
    private String price;
    private String storage;

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }
}
