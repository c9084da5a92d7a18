package com.brivofen.fookiiapp.entity;

public class BannerEntity {
    /**
     * act_id : 36
     * cid : 0
     * banner_url : 广告链接
     * banner_path : 广告图片地址
     * cname : 买百送百
     * pid : 23
     * sku_no : 10002638
     */

    public String act_id;
    public String banner_url;
    public String banner_path;
    public String cname;
    public String cid;
    public String pid;
    public String sku_no;
}
