/*
 * Bean holding a single title string.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 首页热门搜索关键字
 */
public class HomePageEntity {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
