/*
 * Plain holder for one rental listing, with no logic and no parceling. Area, price, floors, room,
 * hall and bathroom are strings, while id, lease_type and share_type are ints, and device is a
 * list of boxed Integers.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

//租房从业者
public class RentHouseEntity {
    public String row_id;
    public ArrayList<Integer> device;
    //房源标题
    public String title;
    //房源id
    public int id;
    //面积
    public String area;
    //业主地址
    public String address;
    //业主姓名
    public String fullname;
    //业主联系方式
    public String mobile;
    //租赁类型 1:出租;2:求租;3:合租;4:求合租
    public int lease_type;
    public String share_name;
    //出租/合租代表价格
    public String lease_price;
    //房间几室几厅几卫
    public String room;
    public String lease_name;
    public String picture;
    public ArrayList<String> pictures;
    public int share_type;
    public String hall;
    public String bathroom;
    //小区地址
    public String community_address;
    //小区名称
    public String community_name;
    //楼层
    public String floor;
    //共几层
    public String floor_total;
    //户型介绍
    public String brief;
}
