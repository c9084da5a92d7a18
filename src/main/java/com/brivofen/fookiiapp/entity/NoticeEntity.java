/*
 * Public-field holder for one notice (id, attachment path, read flag, title, type, start time,
 * publisher, content and viewer count), all Strings, plus an isNew flag.
 */
package com.brivofen.fookiiapp.entity;

public class NoticeEntity {

    /**
     * row_id : 23
     * attach_list : http://upload/bulletinboard/201510/234b4b3d171612b1fa2ab801e847c65f.docx
     * isread : 2
     * title : 这是我的第一个公告
     * type : 1
     * start_time : 2015-10-07 19:56
     * content : 这是公告内容测试，以后公告用第二个字段显示
     * view_users : 1
     */

    public String row_id;
    public String attach_list;
    public String isread;
    public String title;
    public String type;
    public String start_time;
    public String publisher;
    public String content;
    public String view_users;

    /**
     * isNew is not among the sample fields and starts out false; this class never sets it.
     */
    public boolean isNew;
}
