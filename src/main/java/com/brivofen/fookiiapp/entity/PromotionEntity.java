/*
 * Holds one promotion record and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel in a fixed sequence, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two methods
 * form a pair that must be edited together. Prices and times stay strings, so no number parsing or
 * formatting happens here, while the counts, the published flag and the shipping code travel as
 * ints.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Every field is public and mutable with no validation, so any code holding an instance can change
 * it, and an instance rebuilt from a Parcel is a separate object from the one that was written.
 */
public class PromotionEntity implements Parcelable {
    public String id;                                                                                                                                                                                                                                                                           //id
    public String title;                                                                                                                                                                                                                                                                        //主标题
    public String addr;                                                                                                                                                                                                                                                                         //限定小区地址
    /**
     * sale_price keeps the text it arrived with, so a value such as "9.90" passes through
     * unchanged and any arithmetic must parse it first.
     */
    public String sale_price;                                                                                                                                                                                                                                                                   //促销价格
    /**
     * limit_nums and sale_nums are primitive ints, so on a fresh instance an unset value is 0, not
     * null.
     */
    public int limit_nums;                                                                                                                                                                                                                                                                      //限购剩余数量
    public int sale_nums;                                                                                                                                                                                                                                                                       //已拼活动人数
    public String activity_intro;                                                                                                                                                                                                                                                               //活动介绍
    public String goods_name;                                                                                                                                                                                                                                                                   //商品名字
    public String goods_img;                                                                                                                                                                                                                                                                    //商品图片
    public String goods_brief;                                                                                                                                                                                                                                                                  //简介
    public String organizer;                                                                                                                                                                                                                                                                    //发起人
    public String avatar;                                                                                                                                                                                                                                                                       //发起人头像
    public String contact;                                                                                                                                                                                                                                                                      //发起人联系电话
    public String organizer_brief;                                                                                                                                                                                                                                                              //发起人说
    /**
     * A code outside the two listed values is carried through parceling unchanged; nothing in this
     * class checks the range.
     */
    public int state;                                                                                                                                                                                                                                                                           //是否已发布 0：未发布；1：已发布
    public String left_time;                                                                                                                                                                                                                                                                    //活动时间
    public int shipping_code;                                                                                                                                                                                                                                                                   //配送方式代码
    /**
     * pay_way may be null, and after a round trip through a Parcel it is still null, so callers
     * must check it before iterating.
     */
    public ArrayList<String> pay_way;                                                                                                                                                                                                                                                           //支持支付方式名字
    public String house_addr;                                                                                                                                                                                                                                                                   //住宅小区

    /**
     * Returns 0 because no field is a file descriptor, so the flattened form carries no special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used, because no field is a nested Parcelable that would need it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. A Parcel stores values without field names, so each
        // write here has a matching read at the same position in the Parcel constructor. Moving or
        // inserting one line on only one side shifts every later field, for example so that a
        // String is read where an int was written.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.addr);
        dest.writeString(this.sale_price);
        dest.writeInt(this.limit_nums);
        dest.writeInt(this.sale_nums);
        dest.writeString(this.activity_intro);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_img);
        dest.writeString(this.goods_brief);
        dest.writeString(this.organizer);
        dest.writeString(this.avatar);
        dest.writeString(this.contact);
        dest.writeString(this.organizer_brief);
        dest.writeInt(this.state);
        dest.writeString(this.left_time);
        dest.writeInt(this.shipping_code);
        // The list is written as a length followed by each string, and a null list is written as a
        // negative length.
        dest.writeStringList(this.pay_way);
        dest.writeString(this.house_addr);
    }

    /**
     * Leaves every field at its Java default, null for strings and lists and 0 for ints, for code
     * that fills the fields directly.
     */
    public PromotionEntity() {
    }

    /**
     * Rebuilds an instance by reading from the Parcel's current position in exactly the order
     * writeToParcel used. Because it is protected, code outside the package and subclasses reaches
     * it only through CREATOR.
     */
    protected PromotionEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.addr = in.readString();
        this.sale_price = in.readString();
        this.limit_nums = in.readInt();
        this.sale_nums = in.readInt();
        this.activity_intro = in.readString();
        this.goods_name = in.readString();
        this.goods_img = in.readString();
        this.goods_brief = in.readString();
        this.organizer = in.readString();
        this.avatar = in.readString();
        this.contact = in.readString();
        this.organizer_brief = in.readString();
        this.state = in.readInt();
        this.left_time = in.readString();
        this.shipping_code = in.readInt();
        // createStringArrayList builds a new ArrayList, or returns null when a null list was
        // written.
        this.pay_way = in.createStringArrayList();
        this.house_addr = in.readString();
    }

    /**
     * The Android framework finds this field by name when it unparcels the type, for example from
     * an Intent extra or a Bundle, so it must stay public, static, final and named CREATOR.
     */
    public static final Parcelable.Creator<PromotionEntity> CREATOR = new Parcelable.Creator<PromotionEntity>() {
        @Override
        public PromotionEntity createFromParcel(Parcel source) {
            return new PromotionEntity(source);
        }

        // Returns an array of the requested size whose slots are all null, for use when a Parcel
        // holds an array of these objects.
        @Override
        public PromotionEntity[] newArray(int size) {
            return new PromotionEntity[size];
        }
    };
}
