/*
 * Carries one month's property fee as three strings and makes it Parcelable so it can be put into
 * a Bundle or Intent and passed between Android components. writeToParcel and the Parcel
 * constructor form a matched pair, and CREATOR is what the framework calls to rebuild instances
 * and arrays from a Parcel.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 某月应缴物业费：fee 为金额，ids 为该月各费用项的编号，逗号分隔
 */
public class PropertyFeeByMonthEntity implements Parcelable {

    private String month;
    private String fee;
    private String ids;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public PropertyFeeByMonthEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order month, fee, ids is the wire format; the Parcel constructor must read in
        // the same order, or values land silently in the wrong fields.
        dest.writeString(this.month);
        dest.writeString(this.fee);
        dest.writeString(this.ids);
    }

    protected PropertyFeeByMonthEntity(Parcel in) {
        this.month = in.readString();
        this.fee = in.readString();
        this.ids = in.readString();
    }

    public static final Parcelable.Creator<PropertyFeeByMonthEntity> CREATOR = new Parcelable.Creator<PropertyFeeByMonthEntity>() {
        @Override
        public PropertyFeeByMonthEntity createFromParcel(Parcel source) {
            return new PropertyFeeByMonthEntity(source);
        }

        @Override
        public PropertyFeeByMonthEntity[] newArray(int size) {
            return new PropertyFeeByMonthEntity[size];
        }
    };
}
