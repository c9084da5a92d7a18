/*
 * Plain holder for property home page data, with no logic and no parceling. It holds string ids
 * and names, several int flags, and lists of banners, services and strings.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

public class PropertyHomePageEntity {

    /**促销活动区**/
    public ArrayList<BannerEntity> activity;
    public String row_id;
    public String house_id;
    public String community_id;
    public String corp_id;
    public String app_id;
    public String cityname;
    public String service_phone;
    public String is_check;
    /**
     * The flag fields are primitive ints, so a value that was never set reads as 0, not null.
     */
    public int notice_flag;
    public int req_flag;
    //消息
    public int msgcenter_flag;
    public int fee_flag;
    public int promotion;
    public String img;
    public String living;
    public String logo_url;
    public String exists_logo;
    public String corp_name;
    public String community_name;
    public ArrayList<BannerEntity> banner;
    public ArrayList<ServiceFunctionEntity> service;
    public ArrayList<String> purview;
    public ArrayList<String> poster;


}
