/*
 * Parcelable pair of city id and name; writeToParcel and the Parcel constructor must keep the same
 * order, id first, then name.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市列表中的一项，city_id 为城市编号
 */
public class CityEntity implements Parcelable {

    private String city_id;
    private String city_name;

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public CityEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written id first, then name; the constructor below reads them in the same order.
        dest.writeString(this.city_id);
        dest.writeString(this.city_name);
    }

    protected CityEntity(Parcel in) {
        this.city_id = in.readString();
        this.city_name = in.readString();
    }

    /**
     * Android looks up this CREATOR field by name to rebuild CityEntity objects and arrays.
     */
    public static final Parcelable.Creator<CityEntity> CREATOR = new Parcelable.Creator<CityEntity>() {
        @Override
        public CityEntity createFromParcel(Parcel source) {
            return new CityEntity(source);
        }

        @Override
        public CityEntity[] newArray(int size) {
            return new CityEntity[size];
        }
    };
}
