/*
 * Pairs an express tracking code with the goods shipped under it, and makes the pair Parcelable so
 * it can be passed between Android components. writeToParcel and the Parcel constructor must use
 * the same order: the string first, then the typed list.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivofen.fookiiapp.entity.GoodsEntity;

import java.util.ArrayList;

/**
 * 物流跟踪
 */

public class MikigooLogisticsTrackingListEntity implements Parcelable {
   private String express_code;
    private  ArrayList<GoodsEntity>  goodsEntities;

   public String getExpress_code() {
      return express_code;
   }

   public void setExpress_code(String express_code) {
      this.express_code = express_code;
   }

   public ArrayList<GoodsEntity> getGoodsEntities() {
      return goodsEntities;
   }

   public void setGoodsEntities(ArrayList<GoodsEntity> goodsEntities) {
      this.goodsEntities = goodsEntities;
   }

   @Override
   public int describeContents() {
      // Returns 0 because no file descriptors are written into the parcel.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.express_code);
      // For a null list, writeTypedList writes only a length marker, and createTypedArrayList
      // turns that marker back into null, so a null list survives the round trip.
      dest.writeTypedList(this.goodsEntities);
   }

   public MikigooLogisticsTrackingListEntity() {
   }

   protected MikigooLogisticsTrackingListEntity(Parcel in) {
      this.express_code = in.readString();
      // Reads in the order the fields were written. GoodsEntity.CREATOR rebuilds each element of
      // the list.
      this.goodsEntities = in.createTypedArrayList(GoodsEntity.CREATOR);
   }

   public static final Parcelable.Creator<MikigooLogisticsTrackingListEntity> CREATOR = new Parcelable.Creator<MikigooLogisticsTrackingListEntity>() {
      @Override
      public MikigooLogisticsTrackingListEntity createFromParcel(Parcel source) {
         return new MikigooLogisticsTrackingListEntity(source);
      }

      @Override
      public MikigooLogisticsTrackingListEntity[] newArray(int size) {
         return new MikigooLogisticsTrackingListEntity[size];
      }
   };
}
