/*
 * Holds one category of the property supermarket as two strings, an id and a display name, read
 * and set through plain accessors.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;

/**
 * 物业超市商品分类
 */
public class PropertyCategoryEntity implements Serializable {

    private String cid;
    private String cname;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
