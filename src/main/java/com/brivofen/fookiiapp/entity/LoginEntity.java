/*
 * Bean for the login and register response with getters and setters for the token, user ids,
 * password flag and recommended houses.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

/**
 * 登录、注册的返回：set_pwd 为 1 表示已设置密码，recommend_addr 为待确认的推荐房屋
 */
public class LoginEntity {

    private String access_token;
    private String uid;
    private String row_id;
    /**
     * An int flag, 0 when unset, so callers compare it with 1.
     */
    private int set_pwd;
    /**
     * Left null when not set, so callers must check for null before looping over it.
     */
    private ArrayList<BindHouseEntity> recommend_addr;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public int getSet_pwd() {
        return set_pwd;
    }

    public void setSet_pwd(int set_pwd) {
        this.set_pwd = set_pwd;
    }

    public ArrayList<BindHouseEntity> getRecommend_addr() {
        return recommend_addr;
    }

    public void setRecommend_addr(ArrayList<BindHouseEntity> recommend_addr) {
        this.recommend_addr = recommend_addr;
    }
}
