package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.config.UrlConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Req;

import static backend.Backend.Kind.RAW;
import static backend.Backend.Kind.RET;
import static backend.Backend.Kind.STATE;
import static backend.Backend.fail;
import static backend.Backend.filter;
import static backend.Backend.find;
import static backend.Backend.reply;

/**
 * 物业服务（后台替身的一部分）：物业费（待缴月份、每月明细、优惠活动、下单、支付结果、缴费记录、缴费通知）、
 * 报修（提交、列表、回复、评价）、小区公告与服务信息、常用电话、系统消息、开门记录。
 * 数据：seed/property.json；用户、房屋、小区取自 seed/account.json（只读）。
 * 费用项以 paid_order 记所属的已付订单；订单只在应用报告已付（或优惠抵扣全部金额）时记为已付。
 */
class PropertyApi {

    /** 应用报告的支付结果中表示已付的：支付宝 9000、银联 success、微信 0 */
    private static final List<String> PAID_CODES = Arrays.asList("9000", "success", "0");

    private final Backend backend;

    PropertyApi(final Backend backend) {
        this.backend = backend;
        backend.on(Api.GET_PROPERTY_FEE, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // row_id 所指房屋的未缴费用，按月合计
                JSONObject house = house(req);
                Map<String, JSONObject> months = new LinkedHashMap<>();
                for (Object item : fees(house.getString("house_id"))) {
                    JSONObject fee = (JSONObject) item;
                    if (!fee.getString("paid_order").isEmpty()) {
                        continue;
                    }
                    JSONObject month = months.get(fee.getString("month"));
                    if (month == null) {
                        month = new JSONObject(true);
                        month.put("month", fee.getString("month"));
                        month.put("fee", "0.00");
                        month.put("ids", "");
                        months.put(fee.getString("month"), month);
                    }
                    month.put("fee", money(new BigDecimal(month.getString("fee")).add(new BigDecimal(fee.getString("realcharge")))));
                    month.put("ids", month.getString("ids").isEmpty() ? fee.getString("row_id")
                            : month.getString("ids") + "," + fee.getString("row_id"));
                }
                JSONObject setting = setting(house);
                JSONObject data = new JSONObject(true);
                data.put("fee_list", new JSONArray(new ArrayList<Object>(months.values())));
                data.put("fee_rate", setting.getString("fee_rate"));
                data.put("notice", setting.getString("notice"));
                data.put("pay_way", setting.getJSONArray("pay_way").toJSONString());
                return data;
            }
        });
        backend.on(Api.GET_PROPERTY_DETAIL_FEE, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // fee_ids 中属于该房屋的各费用项（已缴的也可看）
                JSONObject house = house(req);
                JSONArray list = new JSONArray();
                for (String id : req.param("fee_ids").split(",")) {
                    JSONObject fee = find(fees(house.getString("house_id")), "row_id", id.trim());
                    if (fee != null) {
                        list.add(feeEntity(fee));
                    }
                }
                return list;
            }
        });
        backend.on(Api.GET_PROMOTE_URL, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // row_id 为活动编号（首页广告的 act_id）；只有房屋所在小区的、本人未参加过的活动可进
                JSONObject user = req.user();
                HomeApi.checkOpen(backend, req.param("row_id"));
                JSONObject promotion = promotion(user, req.param("row_id"));
                JSONObject data = new JSONObject(true);
                data.put("row_id", promotion.getString("act_id"));
                data.put("url", UrlConfig.FOOKII_HOST + "/page/promotion?act_id=" + promotion.getString("act_id"));
                data.put("is_use", "0");
                return data;
            }
        });
        backend.on(UrlConfig.FOOKII_HOST + "/page/promotion", RAW, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 活动页：按钮经 jsInterface 带着优惠金额与活动编号回到物业缴费
                JSONObject promotion = find(backend.table("property", "promotions"), "act_id", req.param("act_id"));
                String html = promotion == null ? "<p>活动不存在</p>"
                        : "<h3>" + promotion.getString("title") + "</h3><button onclick=\"jsInterface.stepToPropertyFee('"
                        + promotion.getString("discount") + "','" + promotion.getString("act_id") + "')\">立即缴费</button>";
                return new Backend.Raw("text/html;charset=utf-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
            }
        });
        backend.on(Api.PROPERTY_FEE_COMMIT_ORDER, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return commitOrder(req);
            }
        });
        backend.on(Api.COMMIT_PAY_RESULT, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                JSONObject order = find(backend.table("property", "orders"), "order_sn", req.param("order_sn"));
                if (order == null || !order.getString("uid").equals(user.getString("uid"))) {
                    throw fail("订单不存在");
                }
                if (order.getString("status").equals("paid")) {
                    return reply("订单已支付", "");
                }
                if (!PAID_CODES.contains(req.param("res_code"))) {
                    // 未付：订单保持未付，费用仍待缴
                    order.put("res_code", req.param("res_code"));
                    return reply("支付未完成", "");
                }
                if (amount(req.param("order_amount")).compareTo(new BigDecimal(order.getString("amount"))) != 0) {
                    throw fail("支付金额与订单不符");
                }
                markPaid(order);
                return reply("支付成功", "");
            }
        });
        backend.on(Api.GET_PROPERTY_FEE_PAID_LIST, RAW, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return paidList(req);
            }
        });
        backend.on(Api.GET_PROPERTY_FEE_MESSAGE, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 物业公司发给这套房屋（house_id 为空则发给全体业主）的缴费通知，新的在前
                JSONObject user = req.user();
                JSONArray list = new JSONArray();
                for (Object item : filter(backend.table("property", "fee_messages"), "corp_id", req.param("corp_id"))) {
                    JSONObject message = (JSONObject) item;
                    String houseId = message.getString("house_id");
                    if (houseId.isEmpty() || houseId.equals(req.param("house_id"))) {
                        JSONObject entry = new JSONObject(true);
                        entry.put("content", message.getString("content"));
                        entry.put("posttime", message.getString("posttime"));
                        entry.put("isread", message.getJSONArray("read_by").contains(user.getString("uid")) ? "1" : "0");
                        list.add(entry);
                    }
                }
                list.sort((a, b) -> ((JSONObject) b).getString("posttime").compareTo(((JSONObject) a).getString("posttime")));
                return list;
            }
        });
        new PropertyServiceApi(backend);
    }

    /** row_id 所指的（或默认的）已审核房屋，没有则失败 */
    private JSONObject house(Req req) {
        JSONObject house = AccountApi.house(backend, req.user(), req.param("row_id"));
        if (house == null) {
            throw fail("您还没有绑定房屋");
        }
        return house;
    }

    private JSONObject setting(JSONObject house) {
        JSONObject community = AccountApi.community(backend, house.getString("house_id"));
        return find(backend.table("property", "settings"), "community_id", community.getString("community_id"));
    }

    private JSONArray fees(String houseId) {
        return filter(backend.table("property", "fees"), "house_id", houseId);
    }

    /** PropertyFeeEntity */
    private static JSONObject feeEntity(JSONObject fee) {
        boolean paid = !fee.getString("paid_order").isEmpty();
        JSONObject entity = new JSONObject(true);
        entity.put("row_id", fee.getString("row_id"));
        entity.put("fee_name", fee.getString("month") + fee.getString("fee_name"));
        entity.put("price", fee.getString("price"));
        entity.put("late_fee_money", "0.00");
        for (String key : new String[]{"schd", "bchd", "yongliang", "type_num", "realcharge"}) {
            entity.put(key, fee.getString(key) == null ? "" : fee.getString(key));
        }
        entity.put("factcharge", paid ? fee.getString("realcharge") : "0.00");
        entity.put("state", paid ? "已缴费" : "未缴费");
        return entity;
    }

    /** 房屋所在小区的、本人未参加过的活动 */
    private JSONObject promotion(JSONObject user, String actId) {
        JSONObject promotion = find(backend.table("property", "promotions"), "act_id", actId);
        JSONObject house = AccountApi.house(backend, user, "");
        if (promotion == null || house == null || !promotion.getString("community_id")
                .equals(AccountApi.community(backend, house.getString("house_id")).getString("community_id"))) {
            throw fail("该活动不存在或已结束");
        }
        if (promotion.getJSONArray("used_by").contains(user.getString("uid"))) {
            throw fail("您已参加过该活动");
        }
        return promotion;
    }

    /**
     * 下单：所选费用须属于该房屋且未缴，支付方式须是小区开通的；金额须等于合计减去优惠（不小于 0）。
     * 优惠抵扣了全部金额的订单直接记为已付
     */
    private Object commitOrder(Req req) {
        JSONObject user = req.user();
        JSONObject house = house(req);
        List<JSONObject> selected = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : req.param("fee_ids").split(",")) {
            JSONObject fee = find(backend.table("property", "fees"), "row_id", id.trim());
            if (fee == null || !fee.getString("house_id").equals(house.getString("house_id"))
                    || !fee.getString("paid_order").isEmpty()) {
                throw fail("所选费用已缴纳或不存在，请刷新后重试");
            }
            selected.add(fee);
            total = total.add(new BigDecimal(fee.getString("realcharge")));
        }
        if (!setting(house).getJSONArray("pay_way").contains(req.param("pay_type"))) {
            throw fail("不支持该支付方式");
        }
        BigDecimal due = total;
        if (!req.param("activity_id").isEmpty()) {
            due = due.subtract(new BigDecimal(promotion(user, req.param("activity_id")).getString("discount"))).max(BigDecimal.ZERO);
        }
        if (amount(req.param("amount")).compareTo(due) != 0) {
            throw fail("订单金额不正确，应付" + money(due) + "元");
        }
        JSONArray orders = backend.table("property", "orders");
        JSONObject order = new JSONObject(true);
        order.put("order_sn", "PF" + now("yyyyMMdd") + String.format("%04d", orders.size() + 1));
        order.put("uid", user.getString("uid"));
        order.put("house_id", house.getString("house_id"));
        order.put("fee_ids", req.param("fee_ids"));
        order.put("amount", money(due));
        order.put("activity_id", req.param("activity_id"));
        order.put("pay_type", req.param("pay_type"));
        order.put("status", "unpaid");
        orders.add(order);
        if (due.signum() == 0) {
            markPaid(order);
        }
        JSONObject data = new JSONObject(true);
        data.put("order_sn", order.getString("order_sn"));
        // 银联的交易流水号 / 微信的预支付编号
        data.put("prepay_id", (req.param("pay_type").equals("3") ? "wx" : "") + now("yyyyMMddHHmmss") + orders.size());
        return data;
    }

    private void markPaid(JSONObject order) {
        order.put("status", "paid");
        order.put("collect_time", now("yyyy-MM-dd HH:mm"));
        for (String id : order.getString("fee_ids").split(",")) {
            find(backend.table("property", "fees"), "row_id", id.trim()).put("paid_order", order.getString("order_sn"));
        }
        if (!order.getString("activity_id").isEmpty()) {
            find(backend.table("property", "promotions"), "act_id", order.getString("activity_id"))
                    .getJSONArray("used_by").add(order.getString("uid"));
        }
    }

    /** PropertyFeePaidEntity：house_id 的已付订单按收费年份分组，新的在前 */
    private Object paidList(Req req) {
        JSONObject result = new JSONObject(true);
        JSONObject user;
        try {
            user = req.user();
        } catch (Backend.Fail e) {
            result.put("bSession", false);
            result.put("state", false);
            result.put("msg", e.getMessage());
            return result;
        }
        if (find(user.getJSONArray("houses"), "house_id", req.param("house_id")) == null) {
            result.put("bSession", true);
            result.put("state", false);
            result.put("msg", "您还没有绑定该房屋");
            return result;
        }
        List<JSONObject> paid = new ArrayList<>();
        for (Object order : filter(backend.table("property", "orders"), "house_id", req.param("house_id"))) {
            if (((JSONObject) order).getString("status").equals("paid")) {
                paid.add((JSONObject) order);
            }
        }
        paid.sort((a, b) -> b.getString("collect_time").compareTo(a.getString("collect_time")));
        Map<String, JSONArray> years = new LinkedHashMap<>();
        for (JSONObject order : paid) {
            String year = order.getString("collect_time").substring(0, 4);
            if (!years.containsKey(year)) {
                years.put(year, new JSONArray());
            }
            JSONArray feeList = new JSONArray();
            List<String> months = new ArrayList<>();
            for (String id : order.getString("fee_ids").split(",")) {
                JSONObject fee = find(backend.table("property", "fees"), "row_id", id);
                feeList.add(feeEntity(fee));
                if (!months.contains(fee.getString("month"))) {
                    months.add(fee.getString("month"));
                }
            }
            JSONObject detail = new JSONObject(true);
            detail.put("title", String.join("、", months) + "物业费");
            detail.put("collect_time", order.getString("collect_time"));
            detail.put("total", order.getString("amount"));
            detail.put("fee_list", feeList);
            years.get(year).add(detail);
        }
        JSONArray amount = new JSONArray();
        for (Map.Entry<String, JSONArray> entry : years.entrySet()) {
            JSONObject year = new JSONObject(true);
            year.put("year", entry.getKey());
            year.put("data", entry.getValue());
            amount.add(year);
        }
        result.put("bSession", true);
        result.put("state", true);
        result.put("msg", "");
        result.put("amount", amount);
        return result;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw fail("金额格式不正确");
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
