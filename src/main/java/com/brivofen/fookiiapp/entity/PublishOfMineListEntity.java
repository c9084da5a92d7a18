/*
 * Holds one item from the user's published posts as a Parcelable. Codes such as state, type,
 * share_type, personal and is_verified are ints, while price, age and times are strings.
 * writeToParcel and the Parcel constructor must keep one shared order of values.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishOfMineListEntity implements Parcelable {
    public String id;
    public String picture;
    public String subject;
    public String region;
    public String fullname;
    public String identity_desc;

    //是否为个人发布的
    public int personal;
    public String age;

    public String group_name;
    public String post_time;

    /**
     * A code outside the listed set passes through parceling unchanged; nothing here validates it.
     */
    public int state;//发布状态 state：发布状态 1：审核中，2：已发布，3：审核失败，4：违规下线，5：已过期，6：已取消
    public String sex;
    /**
     * type and lease_type are separate ints, and this class does not tie one to the other.
     */
    public int type;//1:出租;2:求租;3:合租;4:求合租
    public String service_type;
    public String title;
    public int lease_type;
    public String lease_price;//价格
    public int share_type;//0:求租 1:求合租
    public String lease_name;
    public String share_name;//1出租/2求租/3合租/4求合租
    public int is_verified;//是否实名认证 0：未认证;1:已认证;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.picture);
        dest.writeString(this.subject);
        dest.writeString(this.region);
        dest.writeString(this.fullname);
        dest.writeString(this.identity_desc);
        dest.writeInt(this.personal);
        dest.writeString(this.group_name);
        dest.writeString(this.post_time);
        dest.writeInt(this.state);
        dest.writeString(this.sex);
        dest.writeInt(this.type);
        dest.writeString(this.service_type);
        // age is written between service_type and title, not where it is declared. The constructor
        // reads it at the same place, and moving it on only one side would shift title and every
        // field after it.
        dest.writeString(this.age);
        dest.writeString(this.title);
        dest.writeInt(this.lease_type);
        dest.writeString(this.lease_price);
        dest.writeInt(this.share_type);
        dest.writeString(this.lease_name);
        dest.writeString(this.share_name);
        // is_verified is the last value on both sides. A new field appended at the end of both
        // methods leaves the positions of existing fields unchanged.
        dest.writeInt(this.is_verified);
    }

    public PublishOfMineListEntity() {
    }

    /**
     * Reads the values in writeToParcel's order. Ints come back exactly as written, and null
     * strings come back as null.
     */
    protected PublishOfMineListEntity(Parcel in) {
        this.id = in.readString();
        this.picture = in.readString();
        this.subject = in.readString();
        this.region = in.readString();
        this.fullname = in.readString();
        this.identity_desc = in.readString();
        this.personal = in.readInt();
        this.group_name = in.readString();
        this.post_time = in.readString();
        this.state = in.readInt();
        this.sex = in.readString();
        this.type = in.readInt();
        this.service_type = in.readString();
        this.age = in.readString();
        this.title = in.readString();
        this.lease_type = in.readInt();
        this.lease_price = in.readString();
        this.share_type = in.readInt();
        this.lease_name = in.readString();
        this.share_name = in.readString();
        this.is_verified = in.readInt();
    }

    /**
     * The framework uses CREATOR to rebuild instances, and newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<PublishOfMineListEntity> CREATOR = new Parcelable.Creator<PublishOfMineListEntity>() {
        @Override
        public PublishOfMineListEntity createFromParcel(Parcel source) {
            return new PublishOfMineListEntity(source);
        }

        @Override
        public PublishOfMineListEntity[] newArray(int size) {
            return new PublishOfMineListEntity[size];
        }
    };
}
