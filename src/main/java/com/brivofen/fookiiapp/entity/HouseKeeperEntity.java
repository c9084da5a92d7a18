/*
 * Public-field record of one housekeeper's contact, location, profile and service details; only
 * cityid and id are ints, and both default to 0.
 */
package com.brivofen.fookiiapp.entity;

public class HouseKeeperEntity {
    public String address;
    public String age;
    public String birth_place;
    public String brief;
    public int cityid;
    public String cityname;
    public String contact;
    public String duration_type;
    public String fullname;
    public int id;
    public String is_live;
    public String mobile;
    public String picture;
    public String region;
    public String service_type;
    public String sex;
}
