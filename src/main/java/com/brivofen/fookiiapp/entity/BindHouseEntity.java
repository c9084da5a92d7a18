/*
 * Holds one bound-house record of three strings that can be passed between Android components
 * either as Serializable or as Parcelable. writeToParcel writes the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BindHouseEntity implements Serializable,Parcelable{

    /**
     * oda_id : 3112
     * is_deal : 0
     * address : 地址
     */

    private String oda_id;
    private String is_deal;
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_deal() {
        return is_deal;
    }

    public void setIs_deal(String is_deal) {
        this.is_deal = is_deal;
    }

    public String getOda_id() {
        return oda_id;
    }

    public void setOda_id(String oda_id) {
        this.oda_id = oda_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; swapping one
        // side alone would silently put, for example, address into oda_id.
        dest.writeString(this.oda_id);
        dest.writeString(this.is_deal);
        dest.writeString(this.address);
    }

    public BindHouseEntity() {
    }

    protected BindHouseEntity(Parcel in) {
        this.oda_id = in.readString();
        this.is_deal = in.readString();
        this.address = in.readString();
    }

    public static final Parcelable.Creator<BindHouseEntity> CREATOR = new Parcelable.Creator<BindHouseEntity>() {
        @Override
        public BindHouseEntity createFromParcel(Parcel source) {
            return new BindHouseEntity(source);
        }

        @Override
        public BindHouseEntity[] newArray(int size) {
            return new BindHouseEntity[size];
        }
    };
}
