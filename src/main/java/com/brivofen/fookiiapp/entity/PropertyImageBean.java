/*
 * Wraps a single image address string, so a product's extra images can be held and parceled as a
 * list of these beans.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;

/**
 * 物业超市商品的一张图片，value 为图片地址
 */
public class PropertyImageBean implements Serializable {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
