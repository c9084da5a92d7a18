/*
 * Describes one property-supermarket product with ids, name, images, prices, stock and a purchase
 * limit, all kept as strings except the chosen count. It is both Serializable and Parcelable, so
 * it can travel either way. On the Parcelable path, writeToParcel writes every field and the
 * Parcel constructor reads them back in the same order. CREATOR rebuilds objects from a Parcel.
 * Any string field may be null, since nothing here sets defaults.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物业超市商品；xianshi_flag 为 "1" 时按限时折扣价 xianshi_discount 计价，
 * goods_can_buy 为限购数量，count 为已选购数量
 */
public class PropertyGoodsEntity implements Serializable, Parcelable {

    private String pid;
    private String pname;
    private String img;
    /**
     * Extra images beyond img, each entry carrying a picture address in its value field; parceled
     * with writeList, which writes each element as a generic value, and a Serializable bean such
     * as PropertyImageBean is handled that way.
     */
    private ArrayList<PropertyImageBean> img_more;
    private String price;
    private String discount_price;
    private String xianshi_flag;
    private String xianshi_discount;
    private String storage;
    private String goods_can_buy;
    /**
     * The only int field, so a new object starts at 0 here while every string field starts as
     * null; it is parceled with writeInt and readInt.
     */
    private int count;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public ArrayList<PropertyImageBean> getImg_more() {
        return img_more;
    }

    public void setImg_more(ArrayList<PropertyImageBean> img_more) {
        this.img_more = img_more;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getXianshi_flag() {
        return xianshi_flag;
    }

    public void setXianshi_flag(String xianshi_flag) {
        this.xianshi_flag = xianshi_flag;
    }

    public String getXianshi_discount() {
        return xianshi_discount;
    }

    public void setXianshi_discount(String xianshi_discount) {
        this.xianshi_discount = xianshi_discount;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getGoods_can_buy() {
        return goods_can_buy;
    }

    public void setGoods_can_buy(String goods_can_buy) {
        this.goods_can_buy = goods_can_buy;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public PropertyGoodsEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor must read the same eleven values
        // in the same sequence, with the image list fourth and count last, or every later field
        // shifts.
        dest.writeString(this.pid);
        dest.writeString(this.pname);
        dest.writeString(this.img);
        dest.writeList(this.img_more);
        dest.writeString(this.price);
        dest.writeString(this.discount_price);
        dest.writeString(this.xianshi_flag);
        dest.writeString(this.xianshi_discount);
        dest.writeString(this.storage);
        dest.writeString(this.goods_can_buy);
        dest.writeInt(this.count);
    }

    protected PropertyGoodsEntity(Parcel in) {
        this.pid = in.readString();
        this.pname = in.readString();
        this.img = in.readString();
        // readArrayList needs a class loader to recreate the list elements; the loader of
        // PropertyImageBean is passed so its instances can be resolved. A null list written by
        // writeList reads back as null.
        this.img_more = in.readArrayList(PropertyImageBean.class.getClassLoader());
        this.price = in.readString();
        this.discount_price = in.readString();
        this.xianshi_flag = in.readString();
        this.xianshi_discount = in.readString();
        this.storage = in.readString();
        this.goods_can_buy = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<PropertyGoodsEntity> CREATOR = new Parcelable.Creator<PropertyGoodsEntity>() {
        @Override
        public PropertyGoodsEntity createFromParcel(Parcel source) {
            return new PropertyGoodsEntity(source);
        }

        @Override
        public PropertyGoodsEntity[] newArray(int size) {
            return new PropertyGoodsEntity[size];
        }
    };
}
