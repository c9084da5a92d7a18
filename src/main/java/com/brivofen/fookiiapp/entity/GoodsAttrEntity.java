/*
 * Serializable attribute node whose value list holds more nodes of the same type, so one tree
 * carries names and their choices; ArrayList is Serializable, so the whole tree can be passed in
 * extras or copied with deepClone.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品属性，如颜色；value 为该属性的可选值，每个值也有 id 和 name
 */
public class GoodsAttrEntity implements Serializable {

    private String id;
    private String name;
    private ArrayList<GoodsAttrEntity> value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<GoodsAttrEntity> getValue() {
        return value;
    }

    public void setValue(ArrayList<GoodsAttrEntity> value) {
        this.value = value;
    }
}
