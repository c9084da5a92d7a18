/*
 * Carries one merchant entry (link, contact, description, service hours and coordinates) that can
 * be sent between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the protected constructor, called by CREATOR, reads them back in exactly that order.
 * The getters and setters only read and write the backing fields, with no conversion.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessEntity implements Parcelable {

    /**
     * isweb : [****][0:app内部处理1:url跳转   必填] ，
     * url : [****][链接地址] ,
     * sq_id : [****] [ 提交唯一识别id ] ,
     * name : [****] [ 提交名称 ] ,
     * logo : [****]  [ 商家logo ] ,
     * tel : [****]  [ 商家联系电话 ] ,
     * address : [****] [ ] ,
     * desc : [****]   [ 介绍 ] ,
     * service_time : [****] [ ] ,
     * service : [****] [ ] ,
     * longitude : [****] [ ] ,
     * latitude : [****] [ ] ,
     */

    private String url;
    /**
     * isweb is the only primitive field, so it defaults to 0 when unset and is carried with
     * writeInt rather than writeString.
     */
    private int isweb;
    private String sq_id;
    private String name;
    private String logo;
    private String tel;
    private String address;
    private String desc;
    private String service_time;
    private String service;
    /**
     * Longitude and latitude are kept as strings, so callers must parse them before any numeric
     * use.
     */
    private String longitude;
    private String latitude;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsweb() {
        return isweb;
    }

    public void setIsweb(int isweb) {
        this.isweb = isweb;
    }

    public String getSq_id() {
        return sq_id;
    }

    public void setSq_id(String sq_id) {
        this.sq_id = sq_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // The int sits second in the stream. The constructor must call readInt at the same
        // position, or every later string would be read from the wrong offset.
        dest.writeInt(this.isweb);
        dest.writeString(this.sq_id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.tel);
        dest.writeString(this.address);
        dest.writeString(this.desc);
        dest.writeString(this.service_time);
        dest.writeString(this.service);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    public BusinessEntity() {
    }

    /**
     * Reads each field in the same sequence writeToParcel wrote it: url, then the int, then the
     * ten remaining strings.
     */
    protected BusinessEntity(Parcel in) {
        this.url = in.readString();
        this.isweb = in.readInt();
        this.sq_id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.tel = in.readString();
        this.address = in.readString();
        this.desc = in.readString();
        this.service_time = in.readString();
        this.service = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when rebuilding the
     * object from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<BusinessEntity> CREATOR = new Parcelable.Creator<BusinessEntity>() {
        @Override
        public BusinessEntity createFromParcel(Parcel source) {
            return new BusinessEntity(source);
        }

        @Override
        public BusinessEntity[] newArray(int size) {
            return new BusinessEntity[size];
        }
    };
}
