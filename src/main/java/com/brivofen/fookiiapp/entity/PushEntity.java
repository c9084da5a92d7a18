/*
 * All four fields are plain strings with no logic, so even the marker in uid is compared as text,
 * not as a number.
 */
package com.brivofen.fookiiapp.entity;

/*******************************************************************************
* Description:
*      物业社区跳转信息标志类
********************************************************************************/


public class PushEntity {

    public String rowId;                //row_id
    public String type;                 //跳转类型
    public String uid;                  //消息中心"1"=已查看、"0"->NEW标志
    public String url;                  //公约跳转需要公约条目表的url
}
