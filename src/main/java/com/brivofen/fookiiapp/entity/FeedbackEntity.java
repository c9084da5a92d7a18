/*
 * Holds one feedback item (its id, posting time, text, reply and read flag) and flattens it into
 * an Android Parcel so it can pass between components. writeToParcel and the Parcel constructor
 * must visit the same five fields in the same order and with the same int/String types. CREATOR is
 * the hook the framework calls to rebuild instances.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/******************
 * 意见反馈
 ******************/
public class FeedbackEntity implements Parcelable {
    /**
     * row_id : 5
     * add_time : 2015-07-27 11:11
     * content : 测试意见反馈内容
     * reply : 测试回复
     * isread : 1
     */

    private int row_id;
    private String add_time;
    private String content;
    private String reply;
    /**
     * isread is kept as a raw int; the class gives its values no meaning and the setter does not
     * check them.
     */
    private int isread;

    public int getRow_id() {
        return row_id;
    }

    public int getIsread() {
        return isread;
    }

    public String getReply() {
        return reply;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setRow_id(int row_id) {
        this.row_id = row_id;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format (int, three strings, int), and the constructor below reads
        // the values back in exactly this sequence.
        dest.writeInt(this.row_id);
        dest.writeString(this.add_time);
        dest.writeString(this.content);
        dest.writeString(this.reply);
        dest.writeInt(this.isread);
    }

    public FeedbackEntity() {
    }

    /**
     * Reads fields by position, so reordering only this or only writeToParcel would shift the
     * values; for example, add_time would receive content.
     */
    protected FeedbackEntity(Parcel in) {
        this.row_id = in.readInt();
        this.add_time = in.readString();
        this.content = in.readString();
        this.reply = in.readString();
        this.isread = in.readInt();
    }

    /**
     * The framework looks up this static field by the exact name CREATOR; newArray supplies typed
     * arrays when an array of entries is unparcelled.
     */
    public static final Parcelable.Creator<FeedbackEntity> CREATOR = new Parcelable.Creator<FeedbackEntity>() {
        public FeedbackEntity createFromParcel(Parcel source) {
            return new FeedbackEntity(source);
        }

        public FeedbackEntity[] newArray(int size) {
            return new FeedbackEntity[size];
        }
    };
}
