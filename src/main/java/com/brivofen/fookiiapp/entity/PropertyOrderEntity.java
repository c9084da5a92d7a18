/*
 * Holds one property order as a Parcelable, including nested objects. The address goes through
 * AddressEntity's own parceling and the goods go through GoodsEntity's CREATOR. The write order in
 * writeToParcel starts with user_address_info and differs from the declaration order. The Parcel
 * constructor mirrors it line for line, and that mirrored order, not the declarations, is what
 * must be preserved.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

//物业交费：我的订单：我的订单列表中数据
public class PropertyOrderEntity implements Parcelable {
    public String app_id;
    public String order_id;
    public String order_sn;
    public String order_amount;
    public String order_state;
    public String order_time;
    public String order_discount;
    public String order_delivery;
    public String order_message;
    public String shipping_fee;
    public String min_fee;
    public String refund_id;
    public String refund_state;
    public String status_desc;
    public String pay_type;
    public String deliver_stime;
    public String deliver_etime;
    public String deliver_period;
    /**
     * count is the only int field. Everything else is a string or a list, so amounts and fees stay
     * as text.
     */
    public int count;
    public ArrayList<String> img_list;//商品图片的地址
    public ArrayList<GoodsEntity> goods_list;
    public AddressEntity user_address_info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name before its data, so
        // readParcelable can find the matching CREATOR. A null address is written as null and read
        // back as null.
        dest.writeParcelable(this.user_address_info, flags);
        dest.writeString(this.order_delivery);
        dest.writeString(this.order_discount);
        dest.writeString(this.refund_state);
        dest.writeString(this.app_id);
        dest.writeString(this.deliver_stime);
        dest.writeString(this.deliver_etime);
        dest.writeString(this.shipping_fee);
        dest.writeString(this.min_fee);
        dest.writeString(this.pay_type);
        // writeTypedList writes only the element data, without class names, so the reading side
        // must name the element type, here GoodsEntity.CREATOR.
        dest.writeTypedList(this.goods_list);
        dest.writeString(this.order_message);
        dest.writeString(this.order_id);
        dest.writeString(this.order_sn);
        dest.writeString(this.order_amount);
        dest.writeString(this.order_state);
        dest.writeString(this.order_time);
        dest.writeString(this.status_desc);
        dest.writeString(this.refund_id);
        dest.writeString(this.deliver_period);
        dest.writeInt(this.count);
        // img_list is last on both sides, and a null list reads back as null.
        dest.writeStringList(this.img_list);
    }

    public PropertyOrderEntity() {
    }

    protected PropertyOrderEntity(Parcel in) {
        // The class loader passed here is used to load the class named in the Parcel when the
        // address is rebuilt.
        this.user_address_info = in.readParcelable(AddressEntity.class.getClassLoader());
        this.order_delivery = in.readString();
        this.order_discount = in.readString();
        this.refund_state = in.readString();
        this.app_id = in.readString();
        this.deliver_stime = in.readString();
        this.deliver_etime = in.readString();
        this.shipping_fee = in.readString();
        this.min_fee = in.readString();
        this.pay_type = in.readString();
        this.goods_list = in.createTypedArrayList(GoodsEntity.CREATOR);
        this.order_message = in.readString();
        this.order_id = in.readString();
        this.order_sn = in.readString();
        this.order_amount = in.readString();
        this.order_state = in.readString();
        this.order_time = in.readString();
        this.status_desc = in.readString();
        this.refund_id = in.readString();
        this.deliver_period = in.readString();
        this.count = in.readInt();
        // Reading stops here, matching the final writeStringList, so any field added later must be
        // appended after this line and after the last write.
        this.img_list = in.createStringArrayList();
    }

    public static final Parcelable.Creator<PropertyOrderEntity> CREATOR = new Parcelable.Creator<PropertyOrderEntity>() {
        @Override
        public PropertyOrderEntity createFromParcel(Parcel source) {
            return new PropertyOrderEntity(source);
        }

        @Override
        public PropertyOrderEntity[] newArray(int size) {
            return new PropertyOrderEntity[size];
        }
    };
}
