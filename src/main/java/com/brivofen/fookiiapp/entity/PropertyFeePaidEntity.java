/*
 * Carries a paid-fee result as a Parcelable: two flags, a message and the list of per-year
 * amounts.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PropertyFeePaidEntity implements Parcelable {
    public boolean bSession;
    public boolean state;
    public String msg;
    //选中共多少钱
    public ArrayList<PropertyPaidYearEntity> amount;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean travels as a single byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.bSession ? (byte) 1 : (byte) 0);
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeString(this.msg);
        dest.writeList(this.amount);
    }

    public PropertyFeePaidEntity() {
    }

    protected PropertyFeePaidEntity(Parcel in) {
        this.bSession = in.readByte() != 0;
        this.state = in.readByte() != 0;
        this.msg = in.readString();
        // readList fills a list the caller supplies instead of returning one, so amount is created
        // first. writeList recorded each element's type, and the class loader given here is used
        // to load PropertyPaidYearEntity when the elements are rebuilt.
        this.amount = new ArrayList<PropertyPaidYearEntity>();
        in.readList(this.amount, PropertyPaidYearEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<PropertyFeePaidEntity> CREATOR = new Parcelable.Creator<PropertyFeePaidEntity>() {
        @Override
        public PropertyFeePaidEntity createFromParcel(Parcel source) {
            return new PropertyFeePaidEntity(source);
        }

        @Override
        public PropertyFeePaidEntity[] newArray(int size) {
            return new PropertyFeePaidEntity[size];
        }
    };
}
