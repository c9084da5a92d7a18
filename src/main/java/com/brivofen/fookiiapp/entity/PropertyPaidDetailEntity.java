/*
 * Represents one property-fee payment record: a title, the collection time, the total and the fee
 * items it covered. It is Parcelable, and writeToParcel and the Parcel constructor mirror each
 * other field by field. The fee items are parceled through PropertyFeeEntity's own CREATOR, so
 * that type must stay Parcelable for this one to work.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 一次已缴物业费：收费时间、合计与所含费用项
 */
public class PropertyPaidDetailEntity implements Parcelable {

    private String title;
    private String collect_time;
    private String total;
    private ArrayList<PropertyFeeEntity> fee_list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(String collect_time) {
        this.collect_time = collect_time;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<PropertyFeeEntity> getFee_list() {
        return fee_list;
    }

    public void setFee_list(ArrayList<PropertyFeeEntity> fee_list) {
        this.fee_list = fee_list;
    }

    public PropertyPaidDetailEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.collect_time);
        dest.writeString(this.total);
        // writeTypedList writes each element through its own writeToParcel without class names, so
        // the reader must use createTypedArrayList with the matching CREATOR, as the constructor
        // below does; a null list reads back as null.
        dest.writeTypedList(this.fee_list);
    }

    protected PropertyPaidDetailEntity(Parcel in) {
        this.title = in.readString();
        this.collect_time = in.readString();
        this.total = in.readString();
        this.fee_list = in.createTypedArrayList(PropertyFeeEntity.CREATOR);
    }

    public static final Parcelable.Creator<PropertyPaidDetailEntity> CREATOR = new Parcelable.Creator<PropertyPaidDetailEntity>() {
        @Override
        public PropertyPaidDetailEntity createFromParcel(Parcel source) {
            return new PropertyPaidDetailEntity(source);
        }

        @Override
        public PropertyPaidDetailEntity[] newArray(int size) {
            return new PropertyPaidDetailEntity[size];
        }
    };
}
