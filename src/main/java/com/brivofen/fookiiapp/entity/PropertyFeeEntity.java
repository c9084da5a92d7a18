/*
 * Holds one fee line and makes it Parcelable. All eleven fields are strings, including price,
 * late_fee_money and the other amounts, so each one goes through writeString and readString with
 * no numeric conversion, and a null field comes back as null. writeToParcel and the Parcel
 * constructor list the fields in the same order, and that order must stay identical because the
 * Parcel stores only values.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PropertyFeeEntity implements Parcelable {

    public String row_id;
    public String fee_name;
    public String price;
    public String late_fee_money;
    public String schd;
    public String bchd;
    public String factcharge;
    public String realcharge;
    public String yongliang;
    public String type_num;
    /**
     * state is a string here, not an int as in PromotionEntity, so any check on it must compare
     * text.
     */
    public String state;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Because every field is a String, swapping two lines on only one side would not fail at
     * runtime. It would silently put, for example, the schd value into bchd.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.row_id);
        dest.writeString(this.fee_name);
        dest.writeString(this.price);
        dest.writeString(this.late_fee_money);
        dest.writeString(this.schd);
        dest.writeString(this.bchd);
        dest.writeString(this.factcharge);
        dest.writeString(this.realcharge);
        dest.writeString(this.yongliang);
        dest.writeString(this.type_num);
        dest.writeString(this.state);
    }

    public PropertyFeeEntity() {
    }

    protected PropertyFeeEntity(Parcel in) {
        this.row_id = in.readString();
        this.fee_name = in.readString();
        this.price = in.readString();
        this.late_fee_money = in.readString();
        this.schd = in.readString();
        this.bchd = in.readString();
        this.factcharge = in.readString();
        this.realcharge = in.readString();
        this.yongliang = in.readString();
        this.type_num = in.readString();
        this.state = in.readString();
    }

    /**
     * The framework uses CREATOR to rebuild instances, and newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<PropertyFeeEntity> CREATOR = new Parcelable.Creator<PropertyFeeEntity>() {
        @Override
        public PropertyFeeEntity createFromParcel(Parcel source) {
            return new PropertyFeeEntity(source);
        }

        @Override
        public PropertyFeeEntity[] newArray(int size) {
            return new PropertyFeeEntity[size];
        }
    };
}
