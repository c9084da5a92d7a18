/*
 * Holds a recipient's identity details for postal delivery (name, email, ID type and number,
 * validity and two upload references) and makes them Parcelable. All ten fields are strings,
 * written and read back in one fixed order, so writeToParcel and the Parcel constructor must
 * change in step.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MikigooPostalIdentityEntity implements Parcelable {
  public String identity_id;
  public String full_name;
  public String receivername;
  public String email;
  public String id_type;
  public String id_num;
  public String card_valid;
  public String is_longtime;
  public String cardupload_1;
  public String cardupload_2;

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.identity_id);
    dest.writeString(this.full_name);
    dest.writeString(this.receivername);
    dest.writeString(this.email);
    dest.writeString(this.id_type);
    dest.writeString(this.id_num);
    dest.writeString(this.card_valid);
    dest.writeString(this.is_longtime);
    dest.writeString(this.cardupload_1);
    dest.writeString(this.cardupload_2);
  }

  public MikigooPostalIdentityEntity() {
  }

  /**
   * Reads the ten strings in exactly the order writeToParcel wrote them. A field added to only one
   * side would shift every value after it.
   */
  protected MikigooPostalIdentityEntity(Parcel in) {
    this.identity_id = in.readString();
    this.full_name = in.readString();
    this.receivername = in.readString();
    this.email = in.readString();
    this.id_type = in.readString();
    this.id_num = in.readString();
    this.card_valid = in.readString();
    this.is_longtime = in.readString();
    this.cardupload_1 = in.readString();
    this.cardupload_2 = in.readString();
  }

  public static final Parcelable.Creator<MikigooPostalIdentityEntity> CREATOR = new Parcelable.Creator<MikigooPostalIdentityEntity>() {
    @Override
    public MikigooPostalIdentityEntity createFromParcel(Parcel source) {
      return new MikigooPostalIdentityEntity(source);
    }

    @Override
    public MikigooPostalIdentityEntity[] newArray(int size) {
      return new MikigooPostalIdentityEntity[size];
    }
  };
}
