/*
 * Pairs a service-type name with its id and parcels the two strings, name first and then id. The
 * protected constructor reads them back in that order, and CREATOR exposes that constructor to the
 * framework.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseKeeperServiceTypeEntity implements Parcelable {
    public String serviceTypeName;
    public String serviceTypeId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceTypeName);
        // Reversing this order in only one of the two methods would swap the two values on the
        // receiving side.
        dest.writeString(this.serviceTypeId);
    }

    public HouseKeeperServiceTypeEntity() {
    }

    protected HouseKeeperServiceTypeEntity(Parcel in) {
        this.serviceTypeName = in.readString();
        this.serviceTypeId = in.readString();
    }

    public static final Creator<HouseKeeperServiceTypeEntity> CREATOR = new Creator<HouseKeeperServiceTypeEntity>() {
        public HouseKeeperServiceTypeEntity createFromParcel(Parcel source) {
            return new HouseKeeperServiceTypeEntity(source);
        }

        public HouseKeeperServiceTypeEntity[] newArray(int size) {
            return new HouseKeeperServiceTypeEntity[size];
        }
    };
}
