/*
 * Holds one owner-circle post: its texts, contact details, time, id and a list of image strings;
 * the class has no methods.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

public class OwnerCircleEntity {
    public String title;
    public String intro;
    public String content;
    public String tel;
    public String address;
    public String owner_name;
    public String server_time;
    public String sq_id;
    public ArrayList<String> img_list;
}
