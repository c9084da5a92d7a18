/*
 * Talks to the property-store endpoints and shapes data for orders. Each request method builds an
 * ApiParams from its arguments and passes it, with the caller's Callback, to HttpUtils, so replies
 * come back through that callback. The static helpers are pure functions. The number parsers turn
 * server text into numbers, getPayParamData serialises cart and delivery details into JSON text,
 * and spitTimeByCurr trims the list of delivery time slots. The class keeps no state, so its calls
 * can come in any order.
 */
package com.brivofen.fookiiapp.model.dao;

import android.content.Context;
import android.text.format.Time;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.PropertyGoodsEntity;
import com.brivofen.fookiiapp.entity.TimeFrameEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.Callback;
import com.support.http.utils.ApiParams;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 *  智能物业超市相关接口
 */
public class PropertyStoreDao {

    /**
     *  获取智能物业配置信息
     * @param context
     * @param appId
     * @param corpId
     * @param communityId
     * @param callback
     */
    public void getPropertyStoreGoodsConfig(Context context, String appId, String corpId, String communityId, Callback callback){
        // location_count and count are fixed at "0" and "200" here, so callers cannot page this
        // request.
        ApiParams params = new ApiParams()
                .append("app_id", appId)
                .append("corp_id", corpId)
                .append("community_id", communityId)
                .append("location_count", "0")
                .append("count", "200");

        HttpUtils.get(context, Api.GET_PROPERTY_STORE_CONFIG, params, callback);
    }

    /**
     * 物业超市搜索
     * @param context
     * @param accessToken
     * @param appId
     * @param corpId
     * @param communityId
     * @param keyword
     * @param callback
     */
    public void getPropertyStoreGoodsForSearch(Context context, String accessToken,String appId, String corpId, String communityId, String keyword, Callback callback){
        // The access token goes out under the key "session_id" and the search text under "k". The
        // paging values are fixed, as in the config request.
        ApiParams params = new ApiParams()
                .append("session_id", accessToken)
                .append("community_id", communityId)
                .append("app_id", appId)
                .append("corp_id", corpId)
                .append("k", keyword)
                .append("location_count", "0")
                .append("count", "200");

        HttpUtils.get(context, Api.GET_PROPERTY_STORE_GOODS_FOR_SEARCH, params, callback);
    }

    /**
     * 获取智能物业子商品数据
     * @param context
     * @param apiParams
     * @param callback
     */
    public void getGoodsSubList(Context context, ApiParams apiParams, Callback callback) {
        // Uses the same endpoint as getPropertyStoreSubGoods, but the caller builds every
        // parameter, including any paging values.
        HttpUtils.get(context, Api.GET_PROPERTY_GOODS_FOR_SUB, apiParams, callback);
    }

    /**
     * 获取物业子商品列表
     * @param context
     * @param appId
     * @param corpId
     * @param communityId
     * @param cid
     * @param callback
     */
    public void getPropertyStoreSubGoods(Context context, String appId, String corpId, String communityId, String cid, Callback callback){
        // Fixed at location_count "0" and count "100"; use getGoodsSubList to send other values.
        ApiParams params = new ApiParams()
                .append("app_id", appId)
                .append("corp_id", corpId)
                .append("community_id", communityId)
                .append("cid", cid)
                .append("location_count", "0")
                .append("count", "100");

        HttpUtils.get(context, Api.GET_PROPERTY_GOODS_FOR_SUB, params, callback);
    }

    /**
     * 获取智能物业商品详情
     * @param context
     * @param accessToken
     * @param pid
     * @param callback
     */
    public void getGoodsDetailInfo(Context context, String accessToken, String pid, Callback callback){
        // Only the token and the product id are sent; no app, corp or community id goes out.
        ApiParams params = new ApiParams()
                .append("session_id", accessToken)
                .append("pid", pid);

        HttpUtils.get(context, Api.GET_PROPERTY_STORE_GOODS_DETAIL, params, callback);
    }

    /**
     * 获取收货地址信息
     * @param context  上下文参数
     * @param accessToken
     * @param appId
     * @param corpId
     * @param communityId
     * @param callback
     */
    public void getReceiverInfo(Context context, String accessToken, String appId, String corpId, String communityId, Callback callback){
        ApiParams params = new ApiParams()
                .append("session_id", accessToken)
                .append("app_id", appId)
                .append("corp_id", corpId)
                .append("community_id", communityId);

        HttpUtils.get(context, Api.GET_STORE_RECEIVER_INFO, params, callback);
    }
    /**
     * 获取智能物业配送时间
     * @param context  上下文参数
     * @param appId
     * @param corpId
     * @param communityId
     * @param callback
     */
    public void getStoreDefaultTime(Context context, String appId, String corpId, String communityId, Callback callback){
        ApiParams params = new ApiParams()
                .append("app_id", appId)
                .append("corp_id", corpId)
                .append("community_id", communityId);

        HttpUtils.get(context, Api.GET_STORE_RECOMMEND_TIME, params, callback);
    }
    /**
     * 提交智能物业订单
     * @param context   上下文参数
     * @param accessToken
     * @param appId
     * @param corpId
     * @param communityId
     * @param date
     * @param hour
     * @param period
     * @param goodsInfo
     * @param callback
     */
    public void commitPropertyStoreOrder(Context context, String accessToken, String appId, String corpId, String communityId, String date, String hour, String period, String goodsInfo, Callback callback){
        // Posted rather than fetched; goodsInfo is sent under the key "param".
        ApiParams params = new ApiParams()
                .append("session_id", accessToken)
                .append("app_id", appId)
                .append("corp_id", corpId)
                .append("community_id", communityId)
                .append("date", date)
                .append("hour", hour)
                .append("period", period)
                .append("param", goodsInfo);

        HttpUtils.post(context, Api.SUBMIT_ORDER_INFO, params, callback);
    }

    /**
     * 获取智能物业订单详情
     * @param context
     * @param accessToken
     * @param appId
     * @param orderSN
     * @param callback
     */
    public void getPropertyStoreOrderDetail(Context context, String accessToken, String appId, String orderSN, Callback callback){
        ApiParams params = new ApiParams()
                .append("session_id", accessToken)
                .append("app_id", appId)
                .append("order_sn", orderSN);

        HttpUtils.get(context, Api.GET_PROPERTY_STORE_ORDER_DETAIL, params, callback);
    }

    /**
     * 确认订单收货
     * @param context
     * @param accessToken
     * @param appId
     * @param orderSn
     * @param callback
     */
    public void confirmReceipt(Context context, String accessToken, String appId, String orderSn, Callback callback){
        ApiParams apiParams=new ApiParams()
                .append("session_id",accessToken)
                .append("app_id",appId)
                .append("order_sn",orderSn);

        // Posted, like order submission; the order number goes under "order_sn".
        HttpUtils.post(context,Api.RROP_CONFIRM_RECEIPT,apiParams,callback);
    }

    /**
     * 获取智能物业订单列表
     * @param context
     * @param accessToken
     * @param appId
     * @param corpId
     * @param status 订单状态
     * @param locationCount
     * @param callback
     */
    public void getPropertyStoreOrderList(Context context, String accessToken, String appId, String corpId, String status, int locationCount, Callback callback){
        // Unlike the goods queries, this list pages with the caller's locationCount and a fixed
        // count of "20". It also filters by the caller's status text, sent as given.
        ApiParams params = new ApiParams()
                .append("session_id", accessToken)
                .append("app_id", appId)
                .append("corp_id", corpId)
                .append("status", status)
                .append("location_count", "" + locationCount)
                .append("count", "20");

        HttpUtils.get(context, Api.GET_PROPERTY_STORE_ORDER_LIST, params, callback);
    }

    /**
     * 字符串转double，空串或格式错误时返回0
     * @param value
     */
    public static double str2Long(String value){
        // "12.80" gives 12.8. Empty input skips parsing, and the catch swallows
        // NumberFormatException, so "abc" also gives 0.
        double returnValue = 0;
        try {
            if(!StringUtils.isEmpty(value))
                returnValue = Double.valueOf(value);
        } catch (NumberFormatException e) {

        }
        return returnValue;
    }

    /**
     * 字符串转int，空串时返回0
     * @param value
     */
    public static int str2Int(String value){
        // Parses as a double and then truncates, so "7.9" gives 7 and "-2.5" gives -2. Nothing
        // here catches NumberFormatException, so text that is not a number throws.
        return StringUtils.isEmpty(value) ? 0 : Double.valueOf(value).intValue();
    }

    /**
     * 生成商品mo数据
     * @param amount
     *            商品总价
     * @param payAmount
     *            商品实付金额
     * @param address
     *            收货地址信息
     * @param contact
     *            收货人姓名
     * @param mobileNo
     *            收货人联系电话
     * @param mark
     *            用户留言
     * @param beanList
     *            商品信息
     * @return
     */
    public static String getPayParamData(String amount, String payAmount, String address, String contact, String mobileNo, String mark, ArrayList<PropertyGoodsEntity> beanList) {
        // Builds the JSON by hand in a fixed key order. amount and pay_amount pass only through
        // getNoEmpty, while address, owner, tel and note also pass through escapeJson, so quotes
        // or backslashes in user text keep the output valid JSON.
        StringBuilder sb = new StringBuilder();
        sb.append("{");

        sb.append("\"amount\":\"");
        sb.append(StringUtils.getNoEmpty(amount)).append("\",");

        sb.append("\"pay_amount\":\"");
        sb.append(StringUtils.getNoEmpty(payAmount)).append("\",");

        sb.append("\"address\":\"");
        sb.append(escapeJson(StringUtils.getNoEmpty(address))).append("\",");

        sb.append("\"owner\":\"");
        sb.append(escapeJson(StringUtils.getNoEmpty(contact))).append("\",");

        sb.append("\"tel\":\"");
        sb.append(escapeJson(mobileNo)).append("\",");

        sb.append("\"note\":\"");
        sb.append(escapeJson(mark)).append("\",");

        sb.append("\"prod_list\":[");

        // Every value, including number and price, is written as a quoted string. One item with
        // pid "a1", count 2 and price "4.50" gives {"pid":"a1","number":"2","price":"4.50"}, and
        // an empty list gives "prod_list":[].
        ArrayList<PropertyGoodsEntity> goodsList = beanList;
        int length = goodsList.size();
        int i = 0;
        String limitFlag;
        String discountPrice;
        while (i < length) {
            PropertyGoodsEntity bean = goodsList.get(i);
            sb.append("{");

            sb.append("\"pid\":\"");
            sb.append(StringUtils.getNoEmpty(bean.getPid())).append("\",");

            sb.append("\"number\":\"");
            sb.append(StringUtils.getNoEmpty("" + bean.getCount())).append("\",");

            sb.append("\"price\":\"");
            // If xianshi_flag is "1", getXianshi_discount is used. Otherwise, a discount price of
            // exactly "0.00" falls back to getPrice, and any other discount price is used as it
            // is. For example, flag "0", discount "0.00" and price "12.50" give "12.50", while
            // flag "1" ignores both other fields.
            if (StringUtils.isEmpty(limitFlag = bean.getXianshi_flag()) || !limitFlag.equals("1")) {
                if (bean.getDiscount_price().equals("0.00")) {// 不是限时折扣
                    discountPrice = bean.getPrice();
                } else {
                    discountPrice = bean.getDiscount_price();
                }
            } else {
                discountPrice = bean.getXianshi_discount();
            }
            sb.append(StringUtils.getNoEmpty(discountPrice)).append("\"");

            sb.append("}");
            // Incrementing before the test puts the comma after every item but the last: with
            // three items, commas follow items one and two.
            ++i;
            if (i == length)
                continue;
            sb.append(",");
        }
        sb.append("]");

        sb.append("}");

        return sb.toString();
    }

    /** The value escaped for a JSON string, without its quotes; null gives "null", as before. */
    private static String escapeJson(String value) {
        // fastjson writes the string as a quoted, escaped JSON literal, and the substring drops
        // the first and last quote. So a"b becomes "a\"b", and then a\"b.
        String quoted = JSON.toJSONString(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * <p>
     * 过滤时间中的小时：所选日期为今天时只保留晚于当前小时的时段
     *
     * @param beanList
     *            总的时间列表
     * @param date
     *            所选日期
     * @return 返回分割完成的list
     *         <p>
     */
    public static ArrayList<TimeFrameEntity> spitTimeByCurr(ArrayList<TimeFrameEntity> beanList, String date) {
        // Reads the device's current local time once; only its hour is used below.
        Time time = new Time();
        time.setToNow();

        int hour;
        Date timeSelect = DateTimeUtil.strToDate(date);//用户选择的时间有形成Date对象
        // When compareDate gives anything but 0, the caller's own list comes back unfiltered, as
        // the same object.
        if (DateTimeUtil.compareDate(timeSelect) != 0) {
            return beanList;
        }

        hour = time.hour;

        // Matches go into a new list, so beanList itself is never changed.
        ArrayList<TimeFrameEntity> list = new ArrayList<>();
        String strHour;
        for (TimeFrameEntity bean : beanList) {
            // Keeps only hours strictly after the current one: at 14:30, "14" is dropped and "15"
            // is kept. Slots with an empty hour are dropped, and an hour that is not an integer
            // makes parseInt throw.
            if (!StringUtils.isEmpty(strHour = bean.getHour()) && Integer.parseInt(strHour) > hour) {
                list.add(bean);
            }
        }

        return list;
    }

}
