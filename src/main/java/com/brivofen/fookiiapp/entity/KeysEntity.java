/*
 * Stores one door-key record (door name and key, account, owner, open time, corp and community
 * ids) plus a saveTime value set by callers. It supports two serialization routes. Java
 * Serializable covers every instance field by default, while Android Parcelable uses writeToParcel
 * and the protected constructor to carry an int, seven strings and a long in matching order.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class KeysEntity implements Serializable, Parcelable {

    /**
     * row_id : 113
     * door_name : C07123
     * open_time : 2015-06-15 14:57:00
     * corp_id : 1
     * community_id : 15
     */

    private int row_id;
    private String door_key;
    private String account;
    private String owner_name;
    private String door_name;
    private String open_time;
    private String corp_id;
    private String community_id;
    /**
     * saveTime is not among the sample fields above; it is filled only through setSaveTime and
     * travels in both serialized forms.
     */
    private long saveTime;

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public int getRow_id() {
        return row_id;
    }

    public void setRow_id(int row_id) {
        this.row_id = row_id;
    }

    public String getDoor_key() {
        return door_key;
    }

    public void setDoor_key(String door_key) {
        this.door_key = door_key;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getDoor_name() {
        return door_name;
    }

    public void setDoor_name(String door_name) {
        this.door_name = door_name;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getCorp_id() {
        return corp_id;
    }

    public void setCorp_id(String corp_id) {
        this.corp_id = corp_id;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    /**
     * The no-argument constructor is public, so an empty record can be built and then filled with
     * setters.
     */
    public KeysEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Widths matter: row_id goes as an int and saveTime as a long, so the reader must call
        // readInt and readLong at the same positions.
        dest.writeInt(this.row_id);
        dest.writeString(this.door_key);
        dest.writeString(this.account);
        dest.writeString(this.owner_name);
        dest.writeString(this.door_name);
        dest.writeString(this.open_time);
        dest.writeString(this.corp_id);
        dest.writeString(this.community_id);
        dest.writeLong(this.saveTime);
    }

    /**
     * Mirrors writeToParcel field for field; a mismatch, such as reading saveTime with readInt,
     * would leave the parcel cursor misaligned.
     */
    protected KeysEntity(Parcel in) {
        this.row_id = in.readInt();
        this.door_key = in.readString();
        this.account = in.readString();
        this.owner_name = in.readString();
        this.door_name = in.readString();
        this.open_time = in.readString();
        this.corp_id = in.readString();
        this.community_id = in.readString();
        this.saveTime = in.readLong();
    }

    /**
     * CREATOR is static, so Java serialization ignores it; only the Parcelable route uses it to
     * rebuild keys.
     */
    public static final Parcelable.Creator<KeysEntity> CREATOR = new Parcelable.Creator<KeysEntity>() {
        public KeysEntity createFromParcel(Parcel source) {
            return new KeysEntity(source);
        }

        public KeysEntity[] newArray(int size) {
            return new KeysEntity[size];
        }
    };
}
