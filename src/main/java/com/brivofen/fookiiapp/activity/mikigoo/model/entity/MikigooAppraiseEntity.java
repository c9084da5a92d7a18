/*
 * Plain Serializable holder for one product review, with four String fields and their getters and
 * setters, so a review can be put into an Intent or Bundle extra; values are kept exactly as set,
 * with no parsing or checks.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import java.io.Serializable;

/**
 * 商品评价
 */
public class MikigooAppraiseEntity implements Serializable {

    private String username;
    private String msg;
    private String atime;
    private String grade;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getAtime() {
        return atime;
    }

    public void setAtime(String atime) {
        this.atime = atime;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
