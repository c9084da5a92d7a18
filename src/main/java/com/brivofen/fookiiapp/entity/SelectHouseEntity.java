/*
 * Carries a house's id and name as a Parcelable, so an instance can travel in an Intent or Bundle
 * by writing both strings and reading them back in the same order.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectHouseEntity implements Parcelable{

    public String house_id;
    public String house_name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this exact order, id first and then name, or the two
        // values end up swapped.
        dest.writeString(this.house_id);
        dest.writeString(this.house_name);
    }

    public SelectHouseEntity(){}

    protected SelectHouseEntity(Parcel in) {
        this.house_id = in.readString();
        this.house_name = in.readString();
    }

    public static final Parcelable.Creator<SelectHouseEntity> CREATOR = new Parcelable.Creator<SelectHouseEntity>() {
        @Override
        public SelectHouseEntity createFromParcel(Parcel source) {
            return new SelectHouseEntity(source);
        }

        @Override
        public SelectHouseEntity[] newArray(int size) {
            return new SelectHouseEntity[size];
        }
    };
}
