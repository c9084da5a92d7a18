package com.brivofen.fookiiapp.entity;

public class FamilyEducationEntity {
    /**
     * id : 报名id，后面报名所用到
     * fullname : 名字或者昵称
     * sex : 性别
     * picture : 头像（通用）
     * address : 地址
     * identity_desc : 身份说明,某些时候跟描述有区别
     * mobile : 手机（通用）
     * contact : 联系电话
     * subject : 课程标题
     * brief : 课程简介
     * group_name : 证书标题
     * cityid : 城市id
     * cityname : 城市名称
     * birth_place :
     */
    public String id;
    public String cityid;
    public String cityname;
    public String fullname;
    public String sex;
    public String picture;
    public String address;
    public String identity_desc;
    public String mobile;
    public String contact;
    public String subject;
    public String group_name;
    public String region;
    public String brief;
    public String birth_place;
    public int personal;

}
