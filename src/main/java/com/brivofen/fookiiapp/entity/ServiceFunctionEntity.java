/*
 * Holds one service item, a numeric id plus name, intro, img and order strings, and makes it
 * Parcelable by writing the five fields to a Parcel and rebuilding them through CREATOR in the
 * same sequence.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceFunctionEntity implements Parcelable {

    public int id;
    public String name;
    public String intro;
    public String img;
    public String order;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.intro);
        dest.writeString(this.img);
        dest.writeString(this.order);
    }

    public ServiceFunctionEntity() {
    }

    protected ServiceFunctionEntity(Parcel in) {
        // Reads follow the write order: the int id, then name, intro, img and order; swapping any
        // two reads would shift every later string into the wrong field.
        this.id = in.readInt();
        this.name = in.readString();
        this.intro = in.readString();
        this.img = in.readString();
        this.order = in.readString();
    }

    public static final Parcelable.Creator<ServiceFunctionEntity> CREATOR = new Parcelable.Creator<ServiceFunctionEntity>() {
        @Override
        public ServiceFunctionEntity createFromParcel(Parcel source) {
            return new ServiceFunctionEntity(source);
        }

        @Override
        public ServiceFunctionEntity[] newArray(int size) {
            return new ServiceFunctionEntity[size];
        }
    };
}
