/*
 * Turns the store API's JSON replies into the maps and entities the goods pages read, builds the
 * order submission JSON, and keeps the cart. Callers read "state" first and then the keys
 * documented for that outcome. Category, goods and appraisal data are bound through the reply's
 * getEntity or getEntitys, while the logistics parsers read the JSON by hand. The cart is saved
 * and loaded as a whole under one key through SharedpreferencesUtil.
 */
package com.brivofen.fookiiapp.activity.mikigoo.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooLogisticsTrackingEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooLogisticsTrackingListEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.entity.ClassfyEntity;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.brivofen.fookiiapp.entity.SpecPriceEntity;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 美国生活馆商品数据：把商城接口返回的 data（JSON）转成页面读取的结果，并保存本地购物车。
 * 解析方法都返回 HashMap：response 为 null 时为空 map，否则 "state" 一定有值（Boolean）。
 */
public class MikigooGoodsModel {

    /**
     * 购物车：按商家分组的 ArrayList<MikigooSellerEntity>，序列化后保存
     */
    private static final String SELECT_GOODS_INFO = "mikigoo_select_goods_info";

    /**
     * 商品类目。data 为一级、二级类目的平铺数组 [{cid, parent_cid, name}]，parent_cid 为空或 "0"
     * 的是一级类目，其余按 parent_cid 挂到对应一级类目的 childList 下，保持接口给出的顺序。
     * 结果："state"，成功时 "classfy" 为一级类目列表。
     */
    public static HashMap<String, Object> getJsonToClassFyList(HttpResultEntity response) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (response == null) {
            return map;
        }
        map.put("state", response.state);
        if (response.state) {
            // Two passes are used: the first collects the top-level categories so that the second
            // can attach each child whether it appears before or after its parent in the array.
            ArrayList<ClassfyEntity> allList = response.getEntitys(ClassfyEntity.class);
            ArrayList<ClassfyEntity> classfyList = new ArrayList<ClassfyEntity>();
            for (ClassfyEntity entity : allList) {
                if (isTopClassfy(entity)) {
                    // Any childList bound from the JSON is replaced with a fresh list, so children
                    // come only from the flat array.
                    entity.setChildList(new ArrayList<ClassfyEntity>());
                    classfyList.add(entity);
                }
            }
            for (ClassfyEntity entity : allList) {
                if (!isTopClassfy(entity)) {
                    // 找不到一级类目的二级类目不显示
                    for (ClassfyEntity parent : classfyList) {
                        if (entity.getParent_cid().equals(parent.getCid())) {
                            parent.getChildList().add(entity);
                            break;
                        }
                    }
                }
            }
            map.put("classfy", classfyList);
        }
        return map;
    }

    private static boolean isTopClassfy(ClassfyEntity entity) {
        String parentCid = entity.getParent_cid();
        return StringUtils.isEmpty(parentCid) || parentCid.equals("0");
    }

    /**
     * 商品展示。data 为商品对象，字段名与 MikigooGoodsSearchEntity 相同（规格为 gAttrList，
     * 各规格组合的价格库存为 specMap，键是按属性顺序用 "-" 连接的属性值 id）。
     * 结果："state"；成功时 "search_entity"，fav_id、is_promote 为 null 时为 ""，specMap 为 null
     * 时为空表；失败时 "errMsg"、"errCode"（Integer）。
     */
    public static HashMap<String, Object> getJsonToGoodsShowData(HttpResultEntity response) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (response == null) {
            return map;
        }
        MikigooGoodsSearchEntity entity = null;
        if (response.state) {
            entity = (MikigooGoodsSearchEntity) response.getEntity(MikigooGoodsSearchEntity.class);
        }
        if (entity != null) {
            entity.fav_id = StringUtils.getNoEmpty(entity.fav_id);
            entity.is_promote = StringUtils.getNoEmpty(entity.is_promote);
            if (entity.specMap == null) {
                entity.specMap = new HashMap<String, SpecPriceEntity>();
            }
            map.put("state", true);
            map.put("search_entity", entity);
        } else {
            // 成功却没有商品对象，按失败处理
            map.put("state", false);
            // errMsg depends on why entity is null: a successful reply without a goods object gets
            // the fixed invalid-goods text, and a failed reply passes the server's message
            // through. errCode is copied either way.
            map.put("errMsg", response.state ? "该商品已失效!" : response.errMsg);
            map.put("errCode", response.errCode);
        }
        return map;
    }

    /**
     * 商品评价的一页。data 为 {p_count, m_count, n_count, lists:[{username, msg, atime, grade}]}：
     * 三个数是好、中、差评的总数（不随筛选变化），lists 已按请求的 grade 筛选并分页。
     * 结果："state"；成功时 "entity"（MikigooGoodsSearchEntity，只有这几个字段）。
     */
    public static HashMap<String, Object> getJsonToAppraiseData(String grade, HttpResultEntity response) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (response == null) {
            return map;
        }
        map.put("state", response.state);
        if (response.state) {
            MikigooGoodsSearchEntity entity = (MikigooGoodsSearchEntity) response.getEntity(MikigooGoodsSearchEntity.class);
            // A successful reply whose data binds to no entity leaves "state" true with no
            // "entity" key, so callers must check for the key as well.
            if (entity != null) {
                map.put("entity", entity);
            }
        }
        return map;
    }

    /**
     * 订单的包裹（运单）列表。data 为 [{express_code, goods:[{product_name, product_price,
     * product_number, product_img}]}]。结果："state"，成功时 "logtackList"。
     */
    public static HashMap<String, Object> getLogisticsTrackingList(HttpResultEntity response) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (response == null) {
            return map;
        }
        map.put("state", response.state);
        if (response.state) {
            ArrayList<MikigooLogisticsTrackingListEntity> list = new ArrayList<MikigooLogisticsTrackingListEntity>();
            // An empty data string yields an empty list rather than a parse error.
            JSONArray packages = StringUtils.isEmpty(response.data) ? null : JSON.parseArray(response.data);
            int size = packages == null ? 0 : packages.size();
            for (int i = 0; i < size; i++) {
                JSONObject obj = packages.getJSONObject(i);
                MikigooLogisticsTrackingListEntity entity = new MikigooLogisticsTrackingListEntity();
                entity.setExpress_code(obj.getString("express_code"));
                // goods is parsed again from its string form into GoodsEntity objects. When that
                // yields null the package gets an empty list, and the result is copied into an
                // ArrayList for the setter.
                List<GoodsEntity> goods = JSON.parseArray(obj.getString("goods"), GoodsEntity.class);
                entity.setGoodsEntities(goods == null ? new ArrayList<GoodsEntity>() : new ArrayList<GoodsEntity>(goods));
                list.add(entity);
            }
            map.put("logtackList", list);
        }
        return map;
    }

    /**
     * 一个运单的物流跟踪记录。data 为 [{time, desc}]，最新的一条在前。data 不是 JSON 数组时抛出
     * JSONException。结果："state"，成功时 "list"。
     */
    public static HashMap<String, Object> getJsonToLogisticsInfo(HttpResultEntity response) throws JSONException {
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (response == null) {
            return map;
        }
        map.put("state", response.state);
        if (response.state) {
            ArrayList<MikigooLogisticsTrackingEntity> list = new ArrayList<MikigooLogisticsTrackingEntity>();
            // org.json is used here, so malformed data throws the declared JSONException instead
            // of yielding an empty map.
            org.json.JSONArray array = new org.json.JSONArray(response.data);
            for (int i = 0; i < array.length(); i++) {
                org.json.JSONObject obj = array.getJSONObject(i);
                MikigooLogisticsTrackingEntity entity = new MikigooLogisticsTrackingEntity();
                // optString returns "" for a missing key, so an entry without time or desc still
                // appears, with blank text.
                entity.setTime(obj.optString("time"));
                entity.setDesc(obj.optString("desc"));
                list.add(entity);
            }
            map.put("list", list);
        }
        return map;
    }

    /**
     * 提交订单的 param：
     * {address_id, delivery, pay_type, bonus, goods_price, express_price, sure_pay,
     * stores:[{store_id, seller_msg, goods:[{pid, sku_no, spec_id, num, price}]}]}，
     * price 为下单时的单价（realPrice），没有留言时 seller_msg 为 ""。
     */
    public static String getJsonForOrder(ArrayList<MikigooSellerEntity> sellerList, String bonus, String goodsPrice,
                                         String expressPrice, String surePay, String addressId, String delivery,
                                         String payType) {
        // The true flag makes this JSON object keep insertion order, so keys are written in the
        // order they are put, matching the layout documented above.
        JSONObject order = new JSONObject(true);
        order.put("address_id", addressId);
        order.put("delivery", delivery);
        order.put("pay_type", payType);
        order.put("bonus", bonus);
        order.put("goods_price", goodsPrice);
        order.put("express_price", expressPrice);
        // The amount fields are written as given; nothing here recomputes them from the goods.
        order.put("sure_pay", surePay);
        JSONArray stores = new JSONArray();
        int size = ListUtils.getSize(sellerList);
        // One store object is added per seller in list order, each with one goods entry per item.
        // For example, two sellers holding 1 and 3 items give a stores array of length 2 with
        // goods arrays of 1 and 3.
        for (int i = 0; i < size; i++) {
            MikigooSellerEntity seller = sellerList.get(i);
            JSONObject store = new JSONObject(true);
            store.put("store_id", seller.getStore_id());
            store.put("seller_msg", StringUtils.getNoEmpty(seller.getSellerMsg()));
            JSONArray goods = new JSONArray();
            ArrayList<MikigooGoodsSearchEntity> goodsList = seller.getGoodsInfoList();
            int goodsSize = ListUtils.getSize(goodsList);
            for (int j = 0; j < goodsSize; j++) {
                MikigooGoodsSearchEntity entity = goodsList.get(j);
                JSONObject item = new JSONObject(true);
                item.put("pid", entity.pid);
                item.put("sku_no", entity.sku_no);
                item.put("spec_id", entity.spec_id);
                item.put("num", entity.num);
                item.put("price", entity.realPrice);
                goods.add(item);
            }
            store.put("goods", goods);
            stores.add(store);
        }
        order.put("stores", stores);
        return order.toJSONString();
    }

    /**
     * 取出购物车；从未保存过时为 null
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<MikigooSellerEntity> getSelectGoodsInfo() {
        Object object = SharedpreferencesUtil.getObject(SELECT_GOODS_INFO);
        // The instanceof check returns null for a missing value or any object that is not a list.
        // The elements themselves are not checked, hence the unchecked cast.
        if (object instanceof ArrayList) {
            return (ArrayList<MikigooSellerEntity>) object;
        }
        return null;
    }

    /**
     * 保存购物车（整个替换）
     */
    public static void saveSelectGoodsInfo(ArrayList<MikigooSellerEntity> sellerList) {
        // Overwrites the whole stored cart, so callers must pass the full seller list, not only
        // the changed items.
        SharedpreferencesUtil.putObject(SELECT_GOODS_INFO, sellerList);
    }
}
