/*
 * Groups one seller's data for the checkout screen: delivery choice, fees, price totals, buyer
 * note, store id and the goods bought from that seller. The fields are public and are also wrapped
 * by plain getters and setters that neither copy nor check values, so both ways of access see the
 * same state. Because the class is Serializable, each entry in goodsInfoList is serialized with
 * it.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 米奇商家,结算中心界面的实体
 */

public class MikigooSellerEntity implements Serializable {
  /**
   * Separate from sellerMailFee. Each has its own accessor pair, and nothing here keeps the two in
   * sync.
   */
  public String mailFee;
  public String logisticsName; //配送方式
  public String sellerMailFee; // 运费
  public String sellerFreeMailPrice; //运费省
  public String sellerName;
  public String sellerOriginPrice;
  public String sellerDiscountPrice;
  public String sellerMsg;
  public String store_id;

  public String getMailFee() {
    return mailFee;
  }

  public void setMailFee(String mailFee) {
    this.mailFee = mailFee;
  }

  /**
   * getGoodsInfoList returns this same list object, so changes made through the getter show up
   * here.
   */
  public ArrayList<MikigooGoodsSearchEntity> goodsInfoList;

  public String getSellerName() {
    return sellerName;
  }

  public void setSellerName(String sellerName) {
    this.sellerName = sellerName;
  }

  public String getSellerMailFee() {
    return sellerMailFee;
  }

  public void setSellerMailFee(String sellerMailFee) {
    this.sellerMailFee = sellerMailFee;
  }

  public String getLogisticsName() {
    return logisticsName;
  }

  public void setLogisticsName(String logisticsName) {
    this.logisticsName = logisticsName;
  }

  public String getSellerFreeMailPrice() {
    return sellerFreeMailPrice;
  }

  public void setSellerFreeMailPrice(String sellerFreeMailPrice) {
    this.sellerFreeMailPrice = sellerFreeMailPrice;
  }

  public String getStore_id() {
    return store_id;
  }

  public void setStore_id(String store_id) {
    this.store_id = store_id;
  }

  public String getSellerOriginPrice() {
    return sellerOriginPrice;
  }

  public void setSellerOriginPrice(String sellerOriginPrice) {
    this.sellerOriginPrice = sellerOriginPrice;
  }

  public String getSellerDiscountPrice() {
    return sellerDiscountPrice;
  }

  public void setSellerDiscountPrice(String sellerDiscountPrice) {
    this.sellerDiscountPrice = sellerDiscountPrice;
  }

  public ArrayList<MikigooGoodsSearchEntity> getGoodsInfoList() {
    return goodsInfoList;
  }

  public void setGoodsInfoList(ArrayList<MikigooGoodsSearchEntity> goodsInfoList) {
    this.goodsInfoList = goodsInfoList;
  }

  public String getSellerMsg() {
    return sellerMsg;
  }

  public void setSellerMsg(String sellerMsg) {
    this.sellerMsg = sellerMsg;
  }
}
