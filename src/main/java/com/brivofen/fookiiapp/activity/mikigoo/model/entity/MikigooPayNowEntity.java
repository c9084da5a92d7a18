/*
 * Carries the result of paying for orders: payment type, amounts, status, delivery address and the
 * list of orders the payment covers.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import com.brivofen.fookiiapp.entity.AddressEntity;

import java.util.ArrayList;

public class MikigooPayNowEntity {

  public String pay_type;
  public String amount;
  public String status_desc;
  public String order_delivery;
  public AddressEntity user_address_info;
  public ArrayList<MikigooOrderEntity> order_detail;
  public String pay_amount;

}
