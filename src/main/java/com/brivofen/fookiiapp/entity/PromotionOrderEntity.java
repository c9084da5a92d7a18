/*
 * Plain data holder for one promotion order, with public fields and no logic. Unlike
 * PromotionEntity it is not Parcelable. Amounts and nums are strings, while the two states and
 * pay_way are ints.
 */
package com.brivofen.fookiiapp.entity;

public class PromotionOrderEntity {
    public String id;
    public String title;
    public String organizer;
    public String contact;
    public String nums;
    public String goods_name;
    public String goods_img;
    public String sale_price;
    public String order_amount;
    public String pay_amount;
    public String prepay_id;
    public int order_state;
    public String order_msg;
    public int pay_state;
    public String order_sn;
    public String pay_name;
    public int pay_way;
    public String shipping_name;
    public String create_time;

}
