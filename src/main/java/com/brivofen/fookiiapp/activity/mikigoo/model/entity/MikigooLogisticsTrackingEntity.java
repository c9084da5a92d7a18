/*
 * Holds one tracking record as two Strings, a time and a description, with plain accessors; it is
 * not Serializable.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

/**
 * 物流跟踪的一条记录
 */
public class MikigooLogisticsTrackingEntity {

    private String time;
    private String desc;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
