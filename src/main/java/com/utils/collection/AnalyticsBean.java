/*
 * A Serializable record of one page visit: a row id, a page id, and entry and exit times. All four
 * are strings, read and written through plain getters and setters.
 */
package com.utils.collection;

import java.io.Serializable;

/**
 * 一次页面访问：page_id 页面编号，visit_time 与 end_time 为进入、离开的秒数
 */
public class AnalyticsBean implements Serializable {

    /**
     * Every field stays null until its setter is called.
     */
    private String row_id;
    private String page_id;
    private String visit_time;
    private String end_time;

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
