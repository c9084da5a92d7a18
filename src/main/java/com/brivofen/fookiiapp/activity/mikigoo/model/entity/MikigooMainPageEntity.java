/*
 * Describes one product tile on the main page (id, name, image, two prices, category, SKU and a
 * countdown value) and flattens it into an Android Parcel. The write side and the read side walk
 * the fields in one fixed order, eight strings and then one long. Adding or moving a field
 * therefore means changing writeToParcel and the Parcel constructor together.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MikigooMainPageEntity implements Parcelable {

  /**
   * 商品id
   */
  public String pid;
  /**
   * 商品名称
   */
  public String pname;
  /**
   * 商品图片
   */
  public String img;
  /**
   * 商品价格
   */
  public String price;
  /**
   * 米奇价格
   */
  public String miki_price;
  /**
   * 目录id
   */
  public String cid;
  /**
   * 目录名称
   */
  public String cname;
  /**
   * 产品sku码
   */
  public String sku_no;
  /**
   * 秒杀倒计时
   */
  public long end_date;



  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.pid);
    dest.writeString(this.pname);
    dest.writeString(this.img);
    dest.writeString(this.price);
    dest.writeString(this.miki_price);
    dest.writeString(this.cid);
    dest.writeString(this.cname);
    dest.writeString(this.sku_no);
    // end_date is written as a primitive long, so an unset value arrives as 0, never as null.
    dest.writeLong(this.end_date);
  }

  public MikigooMainPageEntity() {
  }

  /**
   * Parcel values carry no names. Only their position links each read to its field, so this
   * sequence must mirror writeToParcel exactly.
   */
  protected MikigooMainPageEntity(Parcel in) {
    this.pid = in.readString();
    this.pname = in.readString();
    this.img = in.readString();
    this.price = in.readString();
    this.miki_price = in.readString();
    this.cid = in.readString();
    this.cname = in.readString();
    this.sku_no = in.readString();
    // Read last, to match the final writeLong. Reading it before the strings would misalign every
    // value.
    this.end_date = in.readLong();
  }

  public static final Parcelable.Creator<MikigooMainPageEntity> CREATOR = new Parcelable.Creator<MikigooMainPageEntity>() {
    @Override
    public MikigooMainPageEntity createFromParcel(Parcel source) {
      return new MikigooMainPageEntity(source);
    }

    @Override
    public MikigooMainPageEntity[] newArray(int size) {
      return new MikigooMainPageEntity[size];
    }
  };
}
