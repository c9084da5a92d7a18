/*
 * Describes one function entry as a Parcelable, combining two int resource ids, a click flag and
 * three text fields.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PropertyFunctionEntity implements Parcelable {
    /**
     * Leaves imageId and textId at 0, canClick at false and the strings at null until they are
     * set.
     */
    public PropertyFunctionEntity() {
    }

    //显示的图片id
    public int imageId;
    //显示字符的id
    public int textId;
    //是否可以点击
    public boolean canClick;
    //首页功能相关的数据
    public String title;
    public String intro;
    public String imageUrl;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.imageId);
        dest.writeInt(this.textId);
        // canClick is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.canClick ? (byte) 1 : (byte) 0);
        // imageUrl is written before title and intro even though it is declared after them. The
        // Parcel constructor reads in this same order, so both methods must change together.
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);
        dest.writeString(this.intro);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them, ints first, then the flag byte,
     * then the three strings.
     */
    protected PropertyFunctionEntity(Parcel in) {
        this.imageId = in.readInt();
        this.textId = in.readInt();
        this.canClick = in.readByte() != 0;
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.intro = in.readString();
    }

    /**
     * The framework uses CREATOR to rebuild instances, and newArray returns an array of nulls.
     */
    public static final Creator<PropertyFunctionEntity> CREATOR = new Creator<PropertyFunctionEntity>() {
        @Override
        public PropertyFunctionEntity createFromParcel(Parcel source) {
            return new PropertyFunctionEntity(source);
        }

        @Override
        public PropertyFunctionEntity[] newArray(int size) {
            return new PropertyFunctionEntity[size];
        }
    };
}
