/*
 * Plain holder for one system notice's fields, all kept as strings.
 */
package com.brivofen.fookiiapp.entity;

public class SystemNoticeEntity {

    public String row_id;

    public String title;

    public String content;

    public String post_time;

    public String noticetime;

    public String isread;
}
