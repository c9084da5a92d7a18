/*
 * Profile data that can move between Android components in a Parcel. Six string fields and one int
 * are written by writeToParcel and read back in the same order by the Parcel constructor; CREATOR
 * is the field Android uses to rebuild objects and arrays. The getters and setters are plain and
 * change nothing on the way.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 业主个人资料；gender 为 "0" 男 "1" 女 "2" 保密，remind 非 0 表示有未读系统消息
 */
public class PersonCenterEntity implements Parcelable {

    private String img;
    private String nickname;
    private String birthday;
    /**
     * Kept as a string, so callers must compare with "0", "1" or "2" rather than with numbers.
     */
    private String gender;
    private String profession;
    private String interest;
    /**
     * An int whose default when unset is 0, which reads the same as no reminder.
     */
    private int remind;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public PersonCenterEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings then one int; the Parcel constructor must read them in this same order.
        dest.writeString(this.img);
        dest.writeString(this.nickname);
        dest.writeString(this.birthday);
        dest.writeString(this.gender);
        dest.writeString(this.profession);
        dest.writeString(this.interest);
        // The int goes last, so the constructor must read it last with readInt.
        dest.writeInt(this.remind);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; a new field has to go into both
     * methods at the same position.
     */
    protected PersonCenterEntity(Parcel in) {
        this.img = in.readString();
        this.nickname = in.readString();
        this.birthday = in.readString();
        this.gender = in.readString();
        this.profession = in.readString();
        this.interest = in.readString();
        this.remind = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild PersonCenterEntity objects and
     * arrays.
     */
    public static final Parcelable.Creator<PersonCenterEntity> CREATOR = new Parcelable.Creator<PersonCenterEntity>() {
        @Override
        public PersonCenterEntity createFromParcel(Parcel source) {
            return new PersonCenterEntity(source);
        }

        @Override
        public PersonCenterEntity[] newArray(int size) {
            return new PersonCenterEntity[size];
        }
    };
}
