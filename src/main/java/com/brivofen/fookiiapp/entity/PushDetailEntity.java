/*
 * Plain holder for one push message, with fromtype and isread as ints.
 */
package com.brivofen.fookiiapp.entity;

public class PushDetailEntity {

    public String title;
    public String sourceid;
    public int fromtype;
    public String posttime;
    public int isread;
}
