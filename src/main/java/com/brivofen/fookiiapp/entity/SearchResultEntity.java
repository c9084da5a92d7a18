/*
 * Holds one home-page search hit, where type tells which kind of source the row comes from, as
 * listed in the class comment. The same flat set of string fields serves all four kinds, and
 * nothing here checks which of them are filled, so any field may be null when the data leaves it
 * out.
 */
package com.brivofen.fookiiapp.entity;

/**
 * 首页搜索结果；type 为 1 商圈，2 业主圈，3 首页内容，4 物业超市商品
 */
public class SearchResultEntity {

    /**
     * Kept as a string, so callers compare it with "1" to "4" as text rather than as a number.
     */
    private String type;
    private String row_id;
    private String app_id;
    private String name;
    private String desc;
    private String content;
    private String pic;
    private String price;
    private String sell_num;
    private String storage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }
}
