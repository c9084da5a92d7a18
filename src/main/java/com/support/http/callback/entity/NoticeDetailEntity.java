/*
 * Fields that fastjson fills from a property notice detail response.
 */
package com.support.http.callback.entity;

import com.brivofen.fookiiapp.entity.NoticeEntity;

/**
 * @Description: 物业信息的详情返回
 */
public class NoticeDetailEntity {

    public boolean state;
    public boolean bSession;
    public NoticeEntity notice;
    public String attach;
    public String publisher;
    public int attachCount;
}
