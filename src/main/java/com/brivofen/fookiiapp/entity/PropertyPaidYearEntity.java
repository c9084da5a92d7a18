/*
 * Groups one year's detail entries under a year string. It is Parcelable so that it can sit inside
 * PropertyFeePaidEntity's amount list.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PropertyPaidYearEntity implements Parcelable {
    public String year;
    public ArrayList<PropertyPaidDetailEntity> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.year);
        // writeList writes each element through Parcel's generic value path, so every
        // PropertyPaidDetailEntity must be a type Parcel can write.
        dest.writeList(this.data);
    }

    public PropertyPaidYearEntity() {
    }

    protected PropertyPaidYearEntity(Parcel in) {
        this.year = in.readString();
        // data is created before readList fills it, and the class loader of
        // PropertyPaidDetailEntity is used to rebuild each element.
        this.data = new ArrayList<PropertyPaidDetailEntity>();
        in.readList(this.data, PropertyPaidDetailEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<PropertyPaidYearEntity> CREATOR = new Parcelable.Creator<PropertyPaidYearEntity>() {
        @Override
        public PropertyPaidYearEntity createFromParcel(Parcel source) {
            return new PropertyPaidYearEntity(source);
        }

        @Override
        public PropertyPaidYearEntity[] newArray(int size) {
            return new PropertyPaidYearEntity[size];
        }
    };
}
