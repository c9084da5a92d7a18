/*
 * Describes a house record tied to an owner: ids, address, owner contacts, application and
 * verification state, deletion flags and a default-address marker, all held as Strings. Each field
 * is public and also wrapped by a getter/setter pair, so both paths read and write the same
 * storage. writeToParcel writes the twenty-five values in declaration order, the protected
 * constructor reads them in that same order, and CREATOR calls that constructor when the framework
 * rebuilds an instance.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseEntity implements Parcelable {
    /**
     * The accessors neither validate nor transform anything, so a direct field write and a setter
     * call have the same effect.
     */
    public String corp_id;
    public String house_id;
    public String house_name;
    public String community_id;
    public String address;
    public String post_time;
    /**
     * is_verified and status are separate string flags; no setter keeps them consistent with each
     * other.
     */
    public String is_verified;
    public String app_id;
    /**
     * row_id is a String here, unlike the int row_id in the feedback and key entities, so ids must
     * be compared with equals rather than ==.
     */
    public String row_id;
    public String owner_id;
    public String owner_name;
    public String owner_mobile;
    public String owner_telphone;
    public String owner_type;
    public String use_code;
    public String deal_time;
    public String apply_code;
    /**
     * Kept as a single String; any splitting into several images is left to callers.
     */
    public String attach_list;//图片
    public String feedback;//申请业主身份的
    /**
     * The corp-side and owner-side deletion flags are stored independently; the class does not
     * derive one from the other.
     */
    public String delete_status_corp;
    public String delete_status_owner;
    public String apply_way;
    public String user_type;
    /**
     * A check such as "1".equals(getStatus()) still works when status was never set, while
     * getStatus().equals("1") would throw a NullPointerException.
     */
    public String status;//(1 成功)（2  待审核） (0  失败)
    public String default_addr;

    /**
     * The accessors for default_addr and community_id sit apart from the rest, but in the parcel
     * these fields are written last and fourth.
     */
    public String getDefault_addr() {
        return default_addr;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public void setDefault_addr(String default_addr) {
        this.default_addr = default_addr;
    }

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwner_mobile() {
        return owner_mobile;
    }

    public void setOwner_mobile(String owner_mobile) {
        this.owner_mobile = owner_mobile;
    }

    public String getOwner_telphone() {
        return owner_telphone;
    }

    public void setOwner_telphone(String owner_telphone) {
        this.owner_telphone = owner_telphone;
    }

    public String getOwner_type() {
        return owner_type;
    }

    public void setOwner_type(String owner_type) {
        this.owner_type = owner_type;
    }

    public String getUse_code() {
        return use_code;
    }

    public void setUse_code(String use_code) {
        this.use_code = use_code;
    }

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String getApply_code() {
        return apply_code;
    }

    public void setApply_code(String apply_code) {
        this.apply_code = apply_code;
    }

    public String getAttach_list() {
        return attach_list;
    }

    public void setAttach_list(String attach_list) {
        this.attach_list = attach_list;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getDelete_status_corp() {
        return delete_status_corp;
    }

    public void setDelete_status_corp(String delete_status_corp) {
        this.delete_status_corp = delete_status_corp;
    }

    public String getDelete_status_owner() {
        return delete_status_owner;
    }

    public void setDelete_status_owner(String delete_status_owner) {
        this.delete_status_owner = delete_status_owner;
    }

    public String getApply_way() {
        return apply_way;
    }

    public void setApply_way(String apply_way) {
        this.apply_way = apply_way;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPost_time() {
        return post_time;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
    }

    public String getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(String is_verified) {
        this.is_verified = is_verified;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouse_name() {
        return house_name;
    }

    public void setHouse_name(String house_name) {
        this.house_name = house_name;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: twenty-five strings in declaration order, starting with corp_id; the
        // constructor relies on this exact sequence.
        dest.writeString(this.corp_id);
        dest.writeString(this.house_id);
        dest.writeString(this.house_name);
        dest.writeString(this.community_id);
        dest.writeString(this.address);
        dest.writeString(this.post_time);
        dest.writeString(this.is_verified);
        dest.writeString(this.app_id);
        dest.writeString(this.row_id);
        dest.writeString(this.owner_id);
        dest.writeString(this.owner_name);
        dest.writeString(this.owner_mobile);
        dest.writeString(this.owner_telphone);
        dest.writeString(this.owner_type);
        dest.writeString(this.use_code);
        dest.writeString(this.deal_time);
        dest.writeString(this.apply_code);
        dest.writeString(this.attach_list);
        dest.writeString(this.feedback);
        dest.writeString(this.delete_status_corp);
        dest.writeString(this.delete_status_owner);
        dest.writeString(this.apply_way);
        dest.writeString(this.user_type);
        dest.writeString(this.status);
        // Written last; a new field should be appended after it in both writeToParcel and the
        // constructor so the existing slots stay stable.
        dest.writeString(this.default_addr);
    }

    public HouseEntity() {
    }

    /**
     * Each readString fills the next slot. A null written by writeString comes back as null, so
     * unset fields survive the round trip unchanged.
     */
    protected HouseEntity(Parcel in) {
        this.corp_id = in.readString();
        this.house_id = in.readString();
        this.house_name = in.readString();
        this.community_id = in.readString();
        this.address = in.readString();
        this.post_time = in.readString();
        this.is_verified = in.readString();
        this.app_id = in.readString();
        this.row_id = in.readString();
        this.owner_id = in.readString();
        this.owner_name = in.readString();
        this.owner_mobile = in.readString();
        this.owner_telphone = in.readString();
        this.owner_type = in.readString();
        this.use_code = in.readString();
        this.deal_time = in.readString();
        this.apply_code = in.readString();
        this.attach_list = in.readString();
        this.feedback = in.readString();
        this.delete_status_corp = in.readString();
        this.delete_status_owner = in.readString();
        this.apply_way = in.readString();
        this.user_type = in.readString();
        this.status = in.readString();
        this.default_addr = in.readString();
    }

    /**
     * The framework calls createFromParcel with a Parcel positioned at this object's data, and
     * newArray when it unparcels arrays of houses.
     */
    public static final Parcelable.Creator<HouseEntity> CREATOR = new Parcelable.Creator<HouseEntity>() {
        public HouseEntity createFromParcel(Parcel source) {
            return new HouseEntity(source);
        }

        public HouseEntity[] newArray(int size) {
            return new HouseEntity[size];
        }
    };
}
