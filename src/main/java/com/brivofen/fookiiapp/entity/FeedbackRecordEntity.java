/*
 * Carries one reply record, an int type plus reply text and time, and round-trips it through a
 * Parcel: writeToParcel writes int, String, String and the protected constructor reads them in the
 * same order.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackRecordEntity implements Parcelable {
    /**
     * type : 1
     * reply : dddd
     * reply_time : 2015-08-13 10:33
     */

    private int type;
    private String reply;
    /**
     * reply_time is an opaque string; nothing here parses it or checks its format.
     */
    private String reply_time;

    public int getType() {
        return type;
    }

    public String getReply() {
        return reply;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first; a new field must be appended at the same position here and in the
        // constructor, or later values are read into the wrong fields.
        dest.writeInt(this.type);
        dest.writeString(this.reply);
        dest.writeString(this.reply_time);
    }

    public FeedbackRecordEntity() {
    }

    protected FeedbackRecordEntity(Parcel in) {
        this.type = in.readInt();
        this.reply = in.readString();
        this.reply_time = in.readString();
    }

    /**
     * This static CREATOR lets the framework rebuild records, and arrays of them, through the
     * protected constructor.
     */
    public static final Parcelable.Creator<FeedbackRecordEntity> CREATOR = new Parcelable.Creator<FeedbackRecordEntity>() {
        public FeedbackRecordEntity createFromParcel(Parcel source) {
            return new FeedbackRecordEntity(source);
        }

        public FeedbackRecordEntity[] newArray(int size) {
            return new FeedbackRecordEntity[size];
        }
    };
}
