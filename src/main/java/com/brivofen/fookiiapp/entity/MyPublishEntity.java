/*
 * Describes one item the user has published (id, title, intro, contact, address, owner, times,
 * state and image URLs) and parcels it as nine strings followed by the image list. writeStringList
 * and createStringArrayList carry the list, so the rebuilt object gets its own ArrayList.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MyPublishEntity implements Parcelable {
    /**
     * title : 测试标题
     * state : 已发布
     * sq_id : 96
     * up_time : 2015-08-09 15:08:14
     * server_time : 2015-09-29 10:00
     */

    public String sq_id;
    public String title;
    public String intro;
    public String tel;
    public String address;
    public String owner_name;
    public String up_time;
    public String state;
    public String server_time;
    /**
     * When image is null, writeStringList records that, and createStringArrayList gives back null
     * rather than an empty list.
     */
    public ArrayList<String> image;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sq_id);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeString(this.tel);
        dest.writeString(this.address);
        dest.writeString(this.owner_name);
        dest.writeString(this.up_time);
        dest.writeString(this.state);
        dest.writeString(this.server_time);
        // The list goes last, so its variable length does not affect where the fixed string slots
        // before it are read.
        dest.writeStringList(this.image);
    }

    public MyPublishEntity() {
    }

    protected MyPublishEntity(Parcel in) {
        this.sq_id = in.readString();
        this.title = in.readString();
        this.intro = in.readString();
        this.tel = in.readString();
        this.address = in.readString();
        this.owner_name = in.readString();
        this.up_time = in.readString();
        this.state = in.readString();
        this.server_time = in.readString();
        // Builds a fresh ArrayList from the parcel rather than reusing the sender's instance.
        this.image = in.createStringArrayList();
    }

    /**
     * The framework uses this CREATOR to rebuild published items and arrays of them through the
     * protected constructor.
     */
    public static final Parcelable.Creator<MyPublishEntity> CREATOR = new Parcelable.Creator<MyPublishEntity>() {
        public MyPublishEntity createFromParcel(Parcel source) {
            return new MyPublishEntity(source);
        }

        public MyPublishEntity[] newArray(int size) {
            return new MyPublishEntity[size];
        }
    };
}
