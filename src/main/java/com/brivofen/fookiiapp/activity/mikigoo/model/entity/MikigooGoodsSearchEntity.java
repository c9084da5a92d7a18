/*
 * Holds one product's details as returned by a search, together with the cart values that are
 * filled in as the buyer picks attributes and quantities. It is a passive Serializable record:
 * other code reads and writes its public fields directly, and every price, count and date is kept
 * as a string. It also appears as the element type of the seller entity's goods list on the
 * checkout screen, and it is serialized along with that list.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model.entity;

import com.brivofen.fookiiapp.entity.GoodsAttrEntity;
import com.brivofen.fookiiapp.entity.PriceRangeEntity;
import com.brivofen.fookiiapp.entity.SpecPriceEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 搜索获取到商品详情
 */

public class MikigooGoodsSearchEntity implements Serializable {
    /**
     * 写入购物车属性
     */
    public String pid;
    public String storage;
    /**
     * 商品尺寸
     */
    public String spec_id;
    /**
     * 单个商品购买数量
     */
    public String    m_count;
    public String    num;
    public String    sell_num;
    public String realPrice;
    public String promote_price;
    public String promote_start_date;
    public String promote_end_date;
    public String store_id;
    public String provider_id;
    public String fav_id;
    public String is_promote;
    public String is_shipping;
    /**
     * 商家名称
     */
    public String store_name;
    /**
     * 商品名称
     */
    public String   pname;
    public String original_pname;
    /**
     * 商品编码
     */
    public String  sku_no;
    /**
     * 商品主图
     */
    public String    img;
    /**
     * 商品价格
     */
    public String    price;
    /**
     * 商品重量
     */
    public String  product_weight;
    public String   n_count;

    public String   p_count;
    public String origin;

    public ArrayList<GoodsAttrEntity> gAttrList;

    /**
     * selectAttr, selectAttrId and selectAttrPrice together describe the attribute choice
     * currently applied. They are three independent strings, so callers must update them together
     * to keep them consistent.
     */
    public String selectAttr;
    public String selectAttrId;
    public String selectAttrPrice;
    /**
     * 商品的库存
     */
    public String all_count;
    public String current_spec;

    public ArrayList<String> imgs;
    public ArrayList<MikigooAppraiseEntity> lists;

    /**
     * Groups shape entities under a string key, and each key maps to its own list, so one key can
     * carry several options.
     */
    public HashMap<String, ArrayList<MikigooGoodShapeEntity>> prod_attr;

    /**
     * Maps a string key to its spec price entry. HashMap.get returns null for a key that is not
     * present.
     */
    public HashMap<String, SpecPriceEntity> specMap;
    /**
     * 购物车加减记录属性
     */

    public String totalPrice;   //当前购买选择商品属性后的花费的价格，容易混淆的属性变量

    public String nomalUprice; //单个普通商品的单价

    public String nomalTotalPrice; //单个普通商品的价格

    public String promoteUprice; //单个普通促销商品的单价

    public String promoteTotalPrice; //单个普通促销商品的价格

    public String goodsMailFee;

    public ArrayList<PriceRangeEntity> pRangeList;

    public String subtotalPrice;


    public String attr_price;
    public String spec_price;
}
