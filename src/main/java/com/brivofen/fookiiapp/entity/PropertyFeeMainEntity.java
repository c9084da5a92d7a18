/*
 * Bundles the month-by-month fee list with three strings and makes the whole object Parcelable.
 * Each PropertyFeeByMonthEntity in fee_list is written through its own writeToParcel and rebuilt
 * through its CREATOR, so that type must remain Parcelable for this class to compile.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PropertyFeeMainEntity implements Parcelable {
    public ArrayList<PropertyFeeByMonthEntity> fee_list;
    public String fee_rate;
    public String notice;
    public String pay_way;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings go first and fee_list goes last in both writeToParcel and the
        // constructor. This differs from the declaration order, which does not matter as long as
        // both sides agree.
        dest.writeString(this.fee_rate);
        dest.writeString(this.notice);
        dest.writeString(this.pay_way);
        dest.writeTypedList(this.fee_list);
    }

    public PropertyFeeMainEntity() {
    }

    protected PropertyFeeMainEntity(Parcel in) {
        this.fee_rate = in.readString();
        this.notice = in.readString();
        this.pay_way = in.readString();
        // createTypedArrayList returns null if a null list was written; otherwise it builds a new
        // list using the element type's CREATOR.
        this.fee_list = in.createTypedArrayList(PropertyFeeByMonthEntity.CREATOR);
    }

    public static final Parcelable.Creator<PropertyFeeMainEntity> CREATOR = new Parcelable.Creator<PropertyFeeMainEntity>() {
        @Override
        public PropertyFeeMainEntity createFromParcel(Parcel source) {
            return new PropertyFeeMainEntity(source);
        }

        @Override
        public PropertyFeeMainEntity[] newArray(int size) {
            return new PropertyFeeMainEntity[size];
        }
    };
}
