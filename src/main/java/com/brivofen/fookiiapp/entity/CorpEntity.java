/*
 * Describes one property company and house binding, parcelable between Android components.
 * Seventeen string fields are written in a fixed order by writeToParcel and read back in the same
 * order by the protected constructor that CREATOR calls. house_id is the only field given a
 * default: its getter and setter map missing values to "0", while the other accessors pass values
 * through unchanged.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CorpEntity implements Parcelable{

    /**
     * corp_id : 3
     * community_id :
     * name :
     * app_id :
     * service_phone :
     * community_name : 测试小区
     * post_time :
     * row_id :
     * house_id : 0 3113
     * address :
     * is_select : 0 1
     * is_check : 0 1 != 0 可以点击
     * corp_name :
     * exists_logo : 0
     * logo :
     * is_verified : 0 1
     */

    private String corp_id;
    private String community_id;
    private String name;
    private String app_id;
    private String service_phone;
    private String community_name;
    private String post_time;
    private String row_id;
    /**
     * house_id is also assigned directly when unparceling, bypassing the setter's empty-string
     * check.
     */
    private String house_id;
    private String address;
    private String is_select;
    private String is_check;
    private String corp_name;
    private String exists_logo;
    private String logo;
    private String is_verified;
    private String cityname;

    public String getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(String is_verified) {
        this.is_verified = is_verified;
    }

    public String getExists_logo() {
        return exists_logo;
    }

    public void setExists_logo(String exists_logo) {
        this.exists_logo = exists_logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCorp_name() {
        return corp_name;
    }

    public void setCorp_name(String corp_name) {
        this.corp_name = corp_name;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public String getIs_select() {
        return is_select;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getHouse_id() {
        // Only null becomes "0" here. An empty string stored by the Parcel constructor is returned
        // as "" because the getter does not check for it.
        return house_id == null ? "0" : house_id;
    }

    public void setHouse_id(String house_id) {
        // TextUtils.isEmpty covers both null and "", so setHouse_id("") stores "0" and
        // setHouse_id("3113") stores "3113".
        this.house_id = TextUtils.isEmpty(house_id) ? "0" : house_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getPost_time() {
        return post_time;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.corp_id);
        dest.writeString(this.community_id);
        dest.writeString(this.name);
        dest.writeString(this.app_id);
        dest.writeString(this.service_phone);
        dest.writeString(this.community_name);
        dest.writeString(this.post_time);
        dest.writeString(this.row_id);
        // The raw field is written, not getHouse_id(), so a null house_id travels as null and
        // still reads back as "0" through the getter.
        dest.writeString(this.house_id);
        dest.writeString(this.address);
        dest.writeString(this.is_select);
        dest.writeString(this.is_check);
        dest.writeString(this.corp_name);
        dest.writeString(this.exists_logo);
        dest.writeString(this.logo);
        dest.writeString(this.is_verified);
        dest.writeString(this.cityname);
    }

    public CorpEntity() {
    }

    /**
     * The reads must keep the same order as writeToParcel; cityname is last on both sides.
     */
    protected CorpEntity(Parcel in) {
        this.corp_id = in.readString();
        this.community_id = in.readString();
        this.name = in.readString();
        this.app_id = in.readString();
        this.service_phone = in.readString();
        this.community_name = in.readString();
        this.post_time = in.readString();
        this.row_id = in.readString();
        this.house_id = in.readString();
        this.address = in.readString();
        this.is_select = in.readString();
        this.is_check = in.readString();
        this.corp_name = in.readString();
        this.exists_logo = in.readString();
        this.logo = in.readString();
        this.is_verified = in.readString();
        this.cityname = in.readString();
    }

    /**
     * Android finds this static CREATOR field by reflection when rebuilding the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<CorpEntity> CREATOR = new Parcelable.Creator<CorpEntity>() {
        @Override
        public CorpEntity createFromParcel(Parcel source) {
            return new CorpEntity(source);
        }

        @Override
        public CorpEntity[] newArray(int size) {
            return new CorpEntity[size];
        }
    };
}
