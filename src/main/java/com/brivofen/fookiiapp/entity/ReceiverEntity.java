/*
 * Stores one recipient's details in private fields behind getters and setters, and makes them
 * Parcelable. writeToParcel writes address before owner_mobile, unlike the declaration order, and
 * the Parcel constructor reads them back the same way, so the two methods must change together.
 * default_addr is a string, so any check on it compares text.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/*******************************************************************************
* Description:用来存储收件人信息
*
********************************************************************************/
public class ReceiverEntity implements Parcelable{

    private String row_id;
    private String owner_name;
    private String owner_mobile;
    private String address;
    private String default_addr;
    private String corp_id;
    private String house_id;
    private String community_id;

    /**
     * The setters store the value they are given as is, with no trimming or null check. A null
     * stored here is written to the Parcel as null and read back as null.
     */
    public String getCorp_id() {
        return corp_id;
    }

    public void setCorp_id(String corp_id) {
        this.corp_id = corp_id;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getOwner_mobile() {
        return owner_mobile;
    }

    public void setOwner_mobile(String owner_mobile) {
        this.owner_mobile = owner_mobile;
    }

    public String getDefault_addr() {
        return default_addr;
    }

    public void setDefault_addr(String default_addr) {
        this.default_addr = default_addr;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * row_id goes first on both sides, and the three ids at the end follow in the order corp_id,
     * house_id, community_id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All eight values are strings, so a mismatched order between write and read would not
        // fail; it would silently swap, for example, the address into owner_mobile.
        dest.writeString(this.row_id);
        dest.writeString(this.owner_name);
        dest.writeString(this.address);
        dest.writeString(this.owner_mobile);
        dest.writeString(this.default_addr);
        dest.writeString(this.corp_id);
        dest.writeString(this.house_id);
        dest.writeString(this.community_id);
    }

    public ReceiverEntity() {
    }

    /**
     * The constructor assigns the private fields directly instead of calling the setters, so any
     * logic later added to a setter does not run during unparceling.
     */
    protected ReceiverEntity(Parcel in) {
        this.row_id = in.readString();
        this.owner_name = in.readString();
        this.address = in.readString();
        this.owner_mobile = in.readString();
        this.default_addr = in.readString();
        this.corp_id = in.readString();
        this.house_id = in.readString();
        this.community_id = in.readString();
    }

    /**
     * The framework uses CREATOR to rebuild instances, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<ReceiverEntity> CREATOR = new Parcelable.Creator<ReceiverEntity>() {
        @Override
        public ReceiverEntity createFromParcel(Parcel source) {
            return new ReceiverEntity(source);
        }

        @Override
        public ReceiverEntity[] newArray(int size) {
            return new ReceiverEntity[size];
        }
    };
}
