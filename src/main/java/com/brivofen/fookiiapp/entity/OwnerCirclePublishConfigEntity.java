/*
 * Groups the defaults used when publishing: the owner's phone and name, the user's houses and the
 * available types.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

public class OwnerCirclePublishConfigEntity {
    public String tel;//// 业主默认电话号码
    public String name;//   业主默认的姓名
    public ArrayList<HouseEntity> house;//  用户房屋列表
    public ArrayList<ClassfyEntity> type;//类型
}
