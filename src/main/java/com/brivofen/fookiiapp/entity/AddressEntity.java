/*
 * Carries one address between Android components through a Parcel. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order and with the same types, since a
 * Parcel has no field names. CREATOR is the field Android looks up to rebuild instances and
 * arrays.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址，同时带有收件人身份信息(identity_id, idtype, cardno)。
 * province, city, area 为地区编号，is_default 为 1 表示默认地址。
 */
public class AddressEntity implements Parcelable {

    /**
     * Public mutable fields with no getters; unset int fields are 0 and unset strings are null.
     */
    public int address_id;
    public String username;
    public int province;
    public int city;
    public int area;
    public String address;
    public String zipcode;
    public String mobile;
    public String tel;
    public String email;
    public int is_default;
    public int identity_id;
    public String idtype;
    public String cardno;

    public AddressEntity() {
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read at the same position in the Parcel constructor; a
        // new field must go into both at the same place.
        dest.writeInt(this.address_id);
        dest.writeString(this.username);
        dest.writeInt(this.province);
        dest.writeInt(this.city);
        dest.writeInt(this.area);
        dest.writeString(this.address);
        dest.writeString(this.zipcode);
        dest.writeString(this.mobile);
        dest.writeString(this.tel);
        dest.writeString(this.email);
        dest.writeInt(this.is_default);
        dest.writeInt(this.identity_id);
        dest.writeString(this.idtype);
        dest.writeString(this.cardno);
    }

    /**
     * Reads in exactly the order written; one read out of place shifts every later value into the
     * wrong field.
     */
    protected AddressEntity(Parcel in) {
        this.address_id = in.readInt();
        this.username = in.readString();
        this.province = in.readInt();
        this.city = in.readInt();
        this.area = in.readInt();
        this.address = in.readString();
        this.zipcode = in.readString();
        this.mobile = in.readString();
        this.tel = in.readString();
        this.email = in.readString();
        this.is_default = in.readInt();
        this.identity_id = in.readInt();
        this.idtype = in.readString();
        this.cardno = in.readString();
    }

    /**
     * Android requires a static field named CREATOR to recreate the object from a Parcel.
     */
    public static final Parcelable.Creator<AddressEntity> CREATOR = new Parcelable.Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel source) {
            return new AddressEntity(source);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };
}
