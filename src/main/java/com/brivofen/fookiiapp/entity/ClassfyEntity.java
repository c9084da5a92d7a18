/*
 * Represents one node of a product category tree: an id, its parent id, two names and a list of
 * child categories of the same type. Parceling is recursive, because the child list is written and
 * read through this class's own writeToParcel and CREATOR.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ClassfyEntity implements Parcelable {


    /**
     * cid : [****] [商品种类id] ,
     * parent_cid : [****] [ 父商品种类id]
     * name : [****]] [ 商品种类名称]
     */
    private String cid;
    private String parent_cid;
    private String name;
    private String second_name;
    /**
     * The children are full ClassfyEntity objects, so a category can nest to any depth and each
     * level is parceled in turn.
     */
    private ArrayList<ClassfyEntity> childList;

    public String getSecond_name() {
        return second_name;
    }

    public void setSecond_name(String second_name) {
        this.second_name = second_name;
    }

    public ArrayList<ClassfyEntity> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<ClassfyEntity> childList) {
        this.childList = childList;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getParent_cid() {
        return parent_cid;
    }

    public void setParent_cid(String parent_cid) {
        this.parent_cid = parent_cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cid);
        dest.writeString(this.parent_cid);
        dest.writeString(this.name);
        dest.writeString(this.second_name);
        // writeTypedList writes the size and then each child through its own writeToParcel. A null
        // list is written as length -1.
        dest.writeTypedList(this.childList);
    }

    public ClassfyEntity() {
    }

    protected ClassfyEntity(Parcel in) {
        this.cid = in.readString();
        this.parent_cid = in.readString();
        this.name = in.readString();
        this.second_name = in.readString();
        // createTypedArrayList rebuilds each child with this class's CREATOR, depth first. It
        // returns null when the list was written as null, so childList can come back null.
        this.childList = in.createTypedArrayList(ClassfyEntity.CREATOR);
    }

    public static final Parcelable.Creator<ClassfyEntity> CREATOR = new Parcelable.Creator<ClassfyEntity>() {
        @Override
        public ClassfyEntity createFromParcel(Parcel source) {
            return new ClassfyEntity(source);
        }

        @Override
        public ClassfyEntity[] newArray(int size) {
            return new ClassfyEntity[size];
        }
    };
}
