/*
 * A plain holder for one upload of usage statistics: session, device and app details, location,
 * login and logout times, and the page visits as AnalyticsBean records. Every field except
 * action_list is a string. Each getter returns the field exactly as stored.
 */
package com.utils.collection;

import java.util.ArrayList;

/**
 * 上传的统计数据：设备、版本、位置、登录时间与页面访问记录 action_list
 */
public class CollectionBean {

    /**
     * All fields start null, and nothing here checks them or fills in defaults.
     */
    private String session_id;
    private String os_model;
    private String os_unique;
    private String os_version;
    private String resolution;
    private String zj_version;
    private String location_ip;
    /**
     * Latitude and longitude are kept as strings, so any number formatting is left to whoever sets
     * them.
     */
    private String location_latitude;
    private String location_longitude;
    private String log_in_time;
    private String log_out_time;
    /**
     * action_list stays null until setAction_list is called. The setter keeps the given list
     * object itself, so later additions to that list show up here and in getAction_list.
     */
    private ArrayList<AnalyticsBean> action_list;

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getOs_model() {
        return os_model;
    }

    public void setOs_model(String os_model) {
        this.os_model = os_model;
    }

    public String getOs_unique() {
        return os_unique;
    }

    public void setOs_unique(String os_unique) {
        this.os_unique = os_unique;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getZj_version() {
        return zj_version;
    }

    public void setZj_version(String zj_version) {
        this.zj_version = zj_version;
    }

    public String getLocation_ip() {
        return location_ip;
    }

    public void setLocation_ip(String location_ip) {
        this.location_ip = location_ip;
    }

    public String getLocation_latitude() {
        return location_latitude;
    }

    public void setLocation_latitude(String location_latitude) {
        this.location_latitude = location_latitude;
    }

    public String getLocation_longitude() {
        return location_longitude;
    }

    public void setLocation_longitude(String location_longitude) {
        this.location_longitude = location_longitude;
    }

    public String getLog_in_time() {
        return log_in_time;
    }

    public void setLog_in_time(String log_in_time) {
        this.log_in_time = log_in_time;
    }

    public String getLog_out_time() {
        return log_out_time;
    }

    public void setLog_out_time(String log_out_time) {
        this.log_out_time = log_out_time;
    }

    public ArrayList<AnalyticsBean> getAction_list() {
        return action_list;
    }

    public void setAction_list(ArrayList<AnalyticsBean> action_list) {
        this.action_list = action_list;
    }
}
