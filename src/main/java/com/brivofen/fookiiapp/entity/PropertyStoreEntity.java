/*
 * Holds a store's categories, goods list and shipping settings behind getters and setters. It
 * implements Serializable instead of Parcelable, so Java serialization writes all three fields.
 * Serialization succeeds only if the elements of both lists and the shipping object are
 * serializable as well.
 */
package com.brivofen.fookiiapp.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PropertyStoreEntity implements Serializable {

    private ArrayList<PropertyCategoryEntity> category;
    private ArrayList<PropertyGoodsEntity> goods_list;
    private PropertyConfigBean shipping;

    /**
     * The getters return the stored list itself, so changes made through the returned list change
     * this object.
     */
    public ArrayList<PropertyCategoryEntity> getCategory() {
        return category;
    }

    public void setCategory(ArrayList<PropertyCategoryEntity> category) {
        this.category = category;
    }

    public ArrayList<PropertyGoodsEntity> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<PropertyGoodsEntity> goods_list) {
        this.goods_list = goods_list;
    }

    public PropertyConfigBean getShipping() {
        return shipping;
    }

    public void setShipping(PropertyConfigBean shipping) {
        this.shipping = shipping;
    }

    /**
     * This nested class is static, so it holds no reference to a store instance and can be
     * serialized on its own. Its two fees stay as strings.
     */
    public static class PropertyConfigBean implements Serializable {

        private String min_fee;
        private String shipping_fee;

        public String getMin_fee() {
            return min_fee;
        }

        public void setMin_fee(String min_fee) {
            this.min_fee = min_fee;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }
    }

}
