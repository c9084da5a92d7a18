/*
 * Lists the delivery periods that can be chosen within one hour: hour is the hour label and period
 * holds each selectable slot as a string.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 某一小时内可选的送货时间段
 */
public class TimeFrameEntity implements Serializable {

    private String hour;
    private ArrayList<String> period;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public ArrayList<String> getPeriod() {
        return period;
    }

    public void setPeriod(ArrayList<String> period) {
        this.period = period;
    }
}
