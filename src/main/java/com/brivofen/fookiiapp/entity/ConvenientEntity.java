/*
 * Plain bean with paired getters and setters and no serialization. One class holds both the tel
 * entry and the service info entry, so for either use the fields of the other are simply left
 * unset, null for strings and 0 for ints.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 便民服务：常用电话(bm_id, service_name, service_tel, is_focus 为 1 表示常用)
 * 与物业服务信息(service_name, update_time, 详情 content)
 */
public class ConvenientEntity {

    /**
     * Unset ids read as 0, which a caller cannot tell apart from a real id of 0.
     */
    private int bm_id;
    private String service_name;
    private String service_tel;
    /**
     * An int rather than a boolean, so callers compare it with 1.
     */
    private int is_focus;
    private String update_time;
    private String content;

    public int getBm_id() {
        return bm_id;
    }

    public void setBm_id(int bm_id) {
        this.bm_id = bm_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
