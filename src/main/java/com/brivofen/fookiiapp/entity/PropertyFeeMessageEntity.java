/*
 * Holds one property-fee notice: its text, the time it was posted and a read flag, all as strings;
 * PropertyFeeNoticeFragment asks the response to parse a list of these.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 物业费通知
 */
public class PropertyFeeMessageEntity {

    private String content;
    private String posttime;
    private String isread;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPosttime() {
        return posttime;
    }

    public void setPosttime(String posttime) {
        this.posttime = posttime;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }
}
