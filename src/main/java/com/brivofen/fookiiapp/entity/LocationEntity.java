/*
 * Plain bean used two ways: as a node of the region tree (id, name, region_child) and as the
 * result of a region choice (province, city and town ids and names). A node taken from the tree
 * leaves the choice fields null unless a caller sets them, and LocationConfig reads only id, name
 * and region_child.
 */
package com.brivofen.fookiiapp.entity;

import java.util.ArrayList;

/**
 * 地区：id, name 与下级地区 region_child 取自 assets/provinces.txt；
 * 省、市、区的编号与名称记录地区选择的结果
 */
public class LocationEntity {

    private String id;
    private String name;
    /**
     * Child nodes of the same type; LocationConfig treats a null list as having no children.
     */
    private ArrayList<LocationEntity> region_child;
    /**
     * These six fields are separate from id and name, so setting them does not change the node's
     * own id or name.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String townId;
    private String townName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<LocationEntity> getRegion_child() {
        return region_child;
    }

    public void setRegion_child(ArrayList<LocationEntity> region_child) {
        this.region_child = region_child;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }
}
