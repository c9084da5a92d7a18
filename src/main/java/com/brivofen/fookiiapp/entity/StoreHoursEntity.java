/*
 * Groups the delivery choices for one day: the date to display, the date value to submit, the
 * hours with their selectable periods as TimeFrameEntity items, and a RecommendTimeEntity
 * suggestion. Because the class is Serializable, its nested types must be Serializable too, and
 * TimeFrameEntity and RecommendTimeEntity both are.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 某一天的送货时间：date 为显示的日期，timestamp 为提交用的日期，list 为可选时段
 */
public class StoreHoursEntity implements Serializable {

    private String date;
    private String timestamp;
    private ArrayList<TimeFrameEntity> list;
    private RecommendTimeEntity recommend_time;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public ArrayList<TimeFrameEntity> getList() {
        return list;
    }

    public void setList(ArrayList<TimeFrameEntity> list) {
        this.list = list;
    }

    public RecommendTimeEntity getRecommend_time() {
        return recommend_time;
    }

    public void setRecommend_time(RecommendTimeEntity recommend_time) {
        this.recommend_time = recommend_time;
    }
}
