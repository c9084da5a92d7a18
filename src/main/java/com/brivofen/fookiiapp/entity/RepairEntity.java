/*
 * Holds one repair record as a Parcelable. All thirteen fields are strings, including state, grade
 * and num, so parceling is a straight run of writeString calls mirrored by readString calls in the
 * same order.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairEntity implements Parcelable {

    public String row_id;
    public String content;
    public String post_time;
    public String attachment_pic;
    public String evaluation;
    public String opinion;
    public String avatar;
    public String name;
    public String corp_name;
    public String state;
    public String grade;
    public String house_address;
    public String num;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because every field has the same type, swapping two lines on only one side would not
        // fail at runtime. It would silently put each value into the other field, for example
        // grade read into state.
        dest.writeString(this.row_id);
        dest.writeString(this.content);
        dest.writeString(this.post_time);
        dest.writeString(this.attachment_pic);
        dest.writeString(this.evaluation);
        dest.writeString(this.opinion);
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.corp_name);
        dest.writeString(this.state);
        dest.writeString(this.grade);
        dest.writeString(this.house_address);
        dest.writeString(this.num);
    }

    /**
     * Leaves all thirteen fields null for code that fills them directly.
     */
    public RepairEntity() {
    }

    /**
     * Reads the values in writeToParcel's order, so a null written for any field comes back as
     * null in that same field.
     */
    protected RepairEntity(Parcel in) {
        this.row_id = in.readString();
        this.content = in.readString();
        this.post_time = in.readString();
        this.attachment_pic = in.readString();
        this.evaluation = in.readString();
        this.opinion = in.readString();
        this.avatar = in.readString();
        this.name = in.readString();
        this.corp_name = in.readString();
        this.state = in.readString();
        this.grade = in.readString();
        this.house_address = in.readString();
        this.num = in.readString();
    }

    /**
     * The framework uses CREATOR to rebuild instances, and newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<RepairEntity> CREATOR = new Parcelable.Creator<RepairEntity>() {
        @Override
        public RepairEntity createFromParcel(Parcel source) {
            return new RepairEntity(source);
        }

        @Override
        public RepairEntity[] newArray(int size) {
            return new RepairEntity[size];
        }
    };
}
