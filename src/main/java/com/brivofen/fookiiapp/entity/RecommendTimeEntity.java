/*
 * Holds a suggested delivery slot as three strings, date, hour and period; StoreHoursEntity
 * carries one of these alongside a day's choices.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;

/**
 * 推荐的送货时间
 */
public class RecommendTimeEntity implements Serializable {

    private String date;
    private String hour;
    private String period;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
