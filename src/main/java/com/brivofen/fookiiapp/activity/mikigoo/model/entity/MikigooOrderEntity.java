/*
 * Mirrors one order record: identifiers, status text, money amounts kept as strings, express
 * details, the delivery address and the ordered products. It is a plain holder of fields with no
 * behaviour.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.entity.GoodsEntity;

import java.util.ArrayList;

public class MikigooOrderEntity {
  public String order_sn;
  public String order_time;
  public String order_status;
  public String status_desc;
  public String store_name;
  public String order_id;
  /**
   * The only numeric field; it defaults to 0 when no value is set.
   */
  public int count;
  public String pay_type;
  public String coupon_money;
  public String order_amount;
  public String order_note;
  public String order_delivery;
  public String order_discount;
  public String order_expire;
  public String refund_id;
  public String express_code;
  public String express_name;
  public ArrayList<String> img_list;
  public AddressEntity user_address_info;

  public ArrayList<GoodsEntity> product_list;

  public String shipping_info;
}
