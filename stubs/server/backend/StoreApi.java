package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.Api;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import backend.Backend.Req;

import static backend.Backend.Kind.RAW;
import static backend.Backend.Kind.RET;
import static backend.Backend.Kind.STATE;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.reply;

/**
 * 促销与物业商城（后台替身的一部分）：促销商品与订单、商城商品、购物车下单与订单。数据：seed/store.json
 * （促销活动按小区开展，start_day / end_day 为相对今天的天数；促销订单；各小区商城的分类、起送金额、运费与送货时段；
 * 商品的库存与每户限购 buy_limit；商城订单）。用户、房屋与小区取自 seed/account.json。
 * 促销订单：1 未支付，2 已付款（pay_state 1 确认中，2 待发货，3 支付失败），5 已取消；
 * 商城订单：1 等待发货，2 已发货，4 交易完成，8 订单取消。
 */
class StoreApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM月dd日");
    /** 配送方式代码对应的名字，与应用的 PromotionModel 一致 */
    private static final String[] DELIVERY = {"", "到场参加", "上门服务", "送货上门", "自提"};
    private static final String[] PAY_NAMES = {"", "支付宝", "银联支付", "微信支付"};
    /** 支付结果码：成功、确认中、用户取消（支付宝 / 银联 / 微信） */
    private static final List<String> PAID = Arrays.asList("9000", "success", "0");
    private static final List<String> CANCELLED = Arrays.asList("6001", "cancel", "-2");

    private final Backend backend;

    StoreApi(final Backend backend) {
        this.backend = backend;
        backend.on(Api.GET_PROMOTION_GOODS_LIST, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // row_id 选中的房屋所在小区开展的活动
                JSONObject community = community(req.user(), req.param("row_id"));
                List<JSONObject> list = new ArrayList<>();
                for (Object item : backend.table("store", "promotions")) {
                    JSONObject promotion = (JSONObject) item;
                    if (community != null && promotion.getJSONArray("community_ids").contains(community.getString("community_id"))) {
                        list.add(promotion(promotion, null));
                    }
                }
                return Backend.page(list, req);
            }
        });
        backend.on(Api.GET_PROMOTION_GOODS_DETAIL, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                JSONObject promotion = find(backend.table("store", "promotions"), "id", req.param("id"));
                if (promotion == null) {
                    throw fail("活动不存在");
                }
                return promotion(promotion, AccountApi.house(backend, user, req.param("row_id")));
            }
        });
        backend.on(Api.COMMIT_PROMOTION_ORDER, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return commitPromotionOrder(req);
            }
        });
        backend.on(Api.PROMOTION_PAY_RESULT, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return payResult(req);
            }
        });
        backend.on(Api.PROMOTION_PAY_AGAIN, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject order = promotionOrder(req.user(), req.param("order_sn"));
                int state = order.getIntValue("order_state");
                if (state == 5) {
                    throw fail("该订单已取消");
                }
                if (state != 1 && order.getIntValue("pay_state") != 3) {
                    throw fail("该订单已支付，无需再次支付");
                }
                return reply("请继续支付", "");
            }
        });
        backend.on(Api.GET_PROMOTION_ORDER_LIST, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject order : newestFirst("promotion_orders", req.user())) {
                    list.add(promotionOrderRow(order));
                }
                return Backend.page(list, req);
            }
        });

        backend.on(Api.GET_PROPERTY_STORE_CONFIG, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject store = store(req.param("community_id"));
                JSONObject shipping = new JSONObject(true);
                shipping.put("min_fee", store.getString("min_fee"));
                shipping.put("shipping_fee", store.getString("shipping_fee"));
                JSONObject data = new JSONObject(true);
                data.put("category", Backend.page(store.getJSONArray("category"), req));
                data.put("shipping", shipping);
                return data;
            }
        });
        backend.on(Api.GET_PROPERTY_GOODS_FOR_SUB, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                store(req.param("community_id"));
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject goods : goodsOf(req.param("community_id"))) {
                    if (goods.getString("cid").equals(req.param("cid"))) {
                        list.add(goodsRow(goods, null));
                    }
                }
                return Backend.page(list, req);
            }
        });
        backend.on(Api.GET_PROPERTY_STORE_GOODS_FOR_SEARCH, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 名称含关键字（不分大小写）的商品；限购数量按该用户已买的扣除
                JSONObject user = req.user();
                store(req.param("community_id"));
                String keyword = req.param("k").toLowerCase();
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject goods : goodsOf(req.param("community_id"))) {
                    if (goods.getString("pname").toLowerCase().contains(keyword)) {
                        list.add(goodsRow(goods, user));
                    }
                }
                return Backend.page(list, req);
            }
        });
        backend.on(Api.GET_PROPERTY_STORE_GOODS_DETAIL, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                return goodsRow(goods(req.param("pid")), user);
            }
        });
        backend.on(Api.GET_PROPERTY_GOODSDETAIL, RAW, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 商品详情网页
                JSONObject goods = find(backend.table("store", "goods"), "pid", req.param("pid"));
                String body = goods == null ? "<p>商品不存在</p>"
                        : "<h3>" + goods.getString("pname") + "</h3>" + goods.getString("intro");
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
                return new Backend.Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        });
        backend.on(Api.GET_STORE_RECEIVER_INFO, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 用户在该小区已审核的房屋，默认的那套优先为默认地址
                JSONObject user = req.user();
                JSONObject chosen = AccountApi.house(backend, user, "");
                JSONArray list = new JSONArray();
                for (Object item : Backend.filter(user.getJSONArray("houses"), "status", "1")) {
                    JSONObject house = (JSONObject) item;
                    JSONObject community = AccountApi.community(backend, house.getString("house_id"));
                    if (!community.getString("community_id").equals(req.param("community_id"))) {
                        continue;
                    }
                    JSONObject receiver = new JSONObject(true);
                    receiver.put("row_id", house.getString("row_id"));
                    receiver.put("owner_name", user.getString("name"));
                    receiver.put("owner_mobile", user.getString("mobile"));
                    receiver.put("address", address(house));
                    receiver.put("default_addr", house == chosen ? "1" : "0");
                    receiver.put("corp_id", community.getString("corp_id"));
                    receiver.put("house_id", house.getString("house_id"));
                    receiver.put("community_id", community.getString("community_id"));
                    list.add(receiver);
                }
                return list;
            }
        });
        backend.on(Api.GET_STORE_RECOMMEND_TIME, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return deliveryTimes(store(req.param("community_id")));
            }
        });
        backend.on(Api.SUBMIT_ORDER_INFO, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return submitOrder(req);
            }
        });
        backend.on(Api.GET_PROPERTY_STORE_ORDER_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // status 0 为全部
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject order : newestFirst("store_orders", req.user())) {
                    if (req.param("status").equals("0") || req.param("status").equals(order.getString("order_state"))) {
                        list.add(storeOrderRow(order, false));
                    }
                }
                return Backend.page(list, req);
            }
        });
        backend.on(Api.GET_PROPERTY_STORE_ORDER_DETAIL, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return storeOrderRow(storeOrder(req.user(), req.param("order_sn")), true);
            }
        });
        backend.on(Api.RROP_CONFIRM_RECEIPT, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject order = storeOrder(req.user(), req.param("order_sn"));
                String state = order.getString("order_state");
                if (state.equals("1")) {
                    throw fail("该订单尚未发货");
                }
                if (!state.equals("2")) {
                    throw fail("该订单无法确认收货");
                }
                order.put("order_state", "4");
                return "确认收货成功";
            }
        });
    }

    // ---------------------------- 促销 ----------------------------

    /** 活动当前的状态：0 未开始，1 进行中，2 已抢光，3 已结束 */
    private static int state(JSONObject promotion) {
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(start(promotion))) {
            return 0;
        }
        if (!now.isBefore(end(promotion))) {
            return 3;
        }
        return promotion.getIntValue("stock") <= 0 ? 2 : 1;
    }

    private static LocalDateTime start(JSONObject promotion) {
        return LocalDate.now().atStartOfDay().plusDays(promotion.getIntValue("start_day"));
    }

    private static LocalDateTime end(JSONObject promotion) {
        return LocalDate.now().atStartOfDay().plusDays(promotion.getIntValue("end_day"));
    }

    /** PromotionEntity；house 不为 null 时带上收货的住宅 */
    private JSONObject promotion(JSONObject promotion, JSONObject house) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"id", "title", "addr", "sale_price", "activity_intro", "goods_name", "goods_img",
                "goods_brief", "organizer", "avatar", "contact", "organizer_brief", "shipping_code", "pay_way", "sale_nums"}) {
            row.put(key, promotion.get(key));
        }
        row.put("limit_nums", promotion.getIntValue("stock"));
        int state = state(promotion);
        row.put("state", state);
        Duration left = Duration.between(LocalDateTime.now(), end(promotion));
        row.put("left_time", state == 1 ? (left.toDays() > 0 ? left.toDays() + "天" : "") + left.toHoursPart() + "小时" : "");
        if (house != null) {
            row.put("house_addr", address(house));
        }
        return row;
    }

    private Object commitPromotionOrder(Req req) {
        JSONObject user = req.user();
        JSONObject promotion = find(backend.table("store", "promotions"), "id", req.param("id"));
        if (promotion == null) {
            throw fail("活动不存在");
        }
        JSONObject house = find(Backend.filter(user.getJSONArray("houses"), "status", "1"), "row_id", req.param("row_id"));
        JSONObject community = house == null ? null : AccountApi.community(backend, house.getString("house_id"));
        if (community == null || !promotion.getJSONArray("community_ids").contains(community.getString("community_id"))) {
            throw fail("您所在的小区不能参加该活动");
        }
        int state = state(promotion);
        if (state != 1) {
            throw fail(state == 0 ? "活动尚未开始" : state == 2 ? "活动商品已抢光" : "活动已结束");
        }
        int nums = number(req.param("nums"));
        if (nums < 1 || nums > promotion.getIntValue("stock")) {
            throw fail("购买数量超出库存");
        }
        if (!promotion.getJSONArray("pay_way").contains(req.param("pay_way"))) {
            throw fail("该活动不支持此支付方式");
        }
        BigDecimal amount = new BigDecimal(promotion.getString("sale_price")).multiply(BigDecimal.valueOf(nums));
        if (amount.compareTo(money(req.param("amount"))) != 0) {
            throw fail("订单金额有误，请重新下单");
        }
        promotion.put("stock", promotion.getIntValue("stock") - nums);
        JSONArray orders = backend.table("store", "promotion_orders");
        String id = Backend.nextId(orders, "order_id");
        JSONObject order = new JSONObject(true);
        order.put("order_id", id);
        order.put("order_sn", String.format("PM%06d", Long.parseLong(id)));
        order.put("uid", user.getString("uid"));
        order.put("promotion_id", promotion.getString("id"));
        order.put("row_id", house.getString("row_id"));
        order.put("nums", String.valueOf(nums));
        order.put("order_amount", amount.setScale(2).toPlainString());
        order.put("pay_amount", "0.00");
        order.put("pay_way", Integer.parseInt(req.param("pay_way")));
        order.put("prepay_id", String.format("PP%06d", Long.parseLong(id)));
        order.put("order_state", 1);
        order.put("pay_state", 0);
        order.put("order_msg", req.param("order_msg"));
        order.put("create_time", LocalDateTime.now().format(TIME));
        orders.add(order);
        JSONObject data = new JSONObject(true);
        data.put("order_sn", order.getString("order_sn"));
        data.put("prepay_id", order.getString("prepay_id"));
        return reply("下单成功", data);
    }

    /** 支付结果：只有成功的结果（金额与订单相符）记为已付款；取消的不改变订单 */
    private Object payResult(Req req) {
        JSONObject order = promotionOrder(req.user(), req.param("order_sn"));
        String code = req.param("res_code");
        boolean open = order.getIntValue("order_state") == 1
                || (order.getIntValue("order_state") == 2 && order.getIntValue("pay_state") != 2);
        if (!open || CANCELLED.contains(code)) {
            return "";
        }
        if (PAID.contains(code)) {
            if (money(req.param("order_amount")).compareTo(money(order.getString("order_amount"))) != 0) {
                throw fail("支付金额与订单不符");
            }
            order.put("order_state", 2);
            order.put("pay_state", 2);
            order.put("pay_amount", order.getString("order_amount"));
            order.put("trade_no", req.param("trade_no"));
            JSONObject promotion = find(backend.table("store", "promotions"), "id", order.getString("promotion_id"));
            promotion.put("sale_nums", promotion.getIntValue("sale_nums") + order.getIntValue("nums"));
        } else {
            order.put("order_state", 2);
            order.put("pay_state", code.equals("8000") ? 1 : 3);
        }
        return "";
    }

    private JSONObject promotionOrder(JSONObject user, String orderSn) {
        JSONObject order = find(backend.table("store", "promotion_orders"), "order_sn", orderSn);
        if (order == null || !order.getString("uid").equals(user.getString("uid"))) {
            throw fail("订单不存在");
        }
        return order;
    }

    /** PromotionOrderEntity：订单与它的活动 */
    private JSONObject promotionOrderRow(JSONObject order) {
        JSONObject promotion = find(backend.table("store", "promotions"), "id", order.getString("promotion_id"));
        JSONObject row = new JSONObject(true);
        row.put("id", order.getString("order_id"));
        for (String key : new String[]{"title", "organizer", "contact", "goods_name", "goods_img", "sale_price"}) {
            row.put(key, promotion.getString(key));
        }
        for (String key : new String[]{"nums", "order_amount", "pay_amount", "prepay_id", "order_state", "order_msg",
                "pay_state", "order_sn", "pay_way", "create_time"}) {
            row.put(key, order.get(key));
        }
        row.put("pay_name", PAY_NAMES[order.getIntValue("pay_way")]);
        row.put("shipping_name", DELIVERY[promotion.getIntValue("shipping_code")]);
        return row;
    }

    // ---------------------------- 商城 ----------------------------

    private JSONObject store(String communityId) {
        JSONObject store = find(backend.table("store", "stores"), "community_id", communityId);
        if (store == null) {
            throw fail("该小区暂未开通小区即送");
        }
        return store;
    }

    private List<JSONObject> goodsOf(String communityId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : Backend.filter(backend.table("store", "goods"), "community_id", communityId)) {
            list.add((JSONObject) item);
        }
        return list;
    }

    private JSONObject goods(String pid) {
        JSONObject goods = find(backend.table("store", "goods"), "pid", pid);
        if (goods == null) {
            throw fail("商品不存在");
        }
        return goods;
    }

    /** PropertyGoodsEntity；goods_can_buy 为每户限购数量，知道用户时扣除他已买的 */
    private JSONObject goodsRow(JSONObject goods, JSONObject user) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"pid", "pname", "img", "img_more", "price", "discount_price", "xianshi_flag",
                "xianshi_discount", "storage"}) {
            row.put(key, goods.get(key));
        }
        int limit = number(goods.getString("buy_limit"));
        row.put("goods_can_buy", String.valueOf(user == null ? limit : Math.max(limit - bought(user, goods.getString("pid")), 0)));
        return row;
    }

    /** 用户在未取消的订单里已买的数量 */
    private int bought(JSONObject user, String pid) {
        int count = 0;
        for (Object item : Backend.filter(backend.table("store", "store_orders"), "uid", user.getString("uid"))) {
            JSONObject order = (JSONObject) item;
            if (!order.getString("order_state").equals("8")) {
                for (Object line : Backend.filter(order.getJSONArray("goods"), "pid", pid)) {
                    count += number(((JSONObject) line).getString("number"));
                }
            }
        }
        return count;
    }

    /** 商品现在的单价：限时折扣价，否则折扣价（非 0 时），否则原价 */
    private static BigDecimal unitPrice(JSONObject goods) {
        if ("1".equals(goods.getString("xianshi_flag"))) {
            return money(goods.getString("xianshi_discount"));
        }
        BigDecimal discount = money(goods.getString("discount_price"));
        return discount.signum() != 0 ? discount : money(goods.getString("price"));
    }

    /** 今天与明天的送货时段；推荐今天当前小时之后的第一个时段，没有则明天的第一个 */
    private static JSONArray deliveryTimes(JSONObject store) {
        JSONArray hours = store.getJSONArray("hours");
        LocalDateTime now = LocalDateTime.now();
        JSONObject recommend = null;
        JSONArray days = new JSONArray();
        for (int d = 0; d < 2; d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            JSONArray list = new JSONArray();
            for (int h = hours.getIntValue(0); h < hours.getIntValue(1); h++) {
                JSONArray periods = new JSONArray();
                periods.add(String.format("%02d:00-%02d:30", h, h));
                periods.add(String.format("%02d:30-%02d:00", h, h + 1));
                JSONObject frame = new JSONObject(true);
                frame.put("hour", String.valueOf(h));
                frame.put("period", periods);
                list.add(frame);
                if (recommend == null && (d > 0 || h > now.getHour())) {
                    recommend = new JSONObject(true);
                    recommend.put("date", date.toString());
                    recommend.put("hour", String.valueOf(h));
                    recommend.put("period", periods.getString(0));
                }
            }
            JSONObject day = new JSONObject(true);
            day.put("date", (d == 0 ? "今天" : "明天") + " " + date.format(DAY));
            day.put("timestamp", date.toString());
            day.put("list", list);
            days.add(day);
        }
        for (Object day : days) {
            ((JSONObject) day).put("recommend_time", recommend);
        }
        return days;
    }

    private Object submitOrder(Req req) {
        JSONObject user = req.user();
        String communityId = req.param("community_id");
        JSONObject store = store(communityId);
        JSONObject param;
        try {
            param = JSON.parseObject(req.param("param"));
        } catch (RuntimeException e) {
            throw fail("参数错误");
        }
        JSONArray products = param == null ? null : param.getJSONArray("prod_list");
        if (products == null || products.isEmpty()) {
            throw fail("请先选择商品!");
        }
        if (param.getString("address") == null || param.getString("address").isEmpty()
                || param.getString("tel") == null || param.getString("tel").isEmpty()) {
            throw fail("请填写收货地址与联系方式");
        }
        JSONArray lines = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < products.size(); i++) {
            JSONObject product = products.getJSONObject(i);
            JSONObject goods = goods(product.getString("pid"));
            int number = number(product.getString("number"));
            if (!goods.getString("community_id").equals(communityId) || number < 1) {
                throw fail("参数错误");
            }
            if (number > number(goods.getString("storage"))) {
                throw fail(goods.getString("pname") + "库存不足");
            }
            int limit = number(goods.getString("buy_limit"));
            if ("1".equals(goods.getString("xianshi_flag")) && limit > 0 && bought(user, goods.getString("pid")) + number > limit) {
                throw fail(goods.getString("pname") + "每户限购" + limit + "件，您购买的数量已超过限购数量");
            }
            BigDecimal price = unitPrice(goods);
            if (price.compareTo(money(product.getString("price"))) != 0) {
                throw fail(goods.getString("pname") + "价格已变动，请重新下单");
            }
            total = total.add(price.multiply(BigDecimal.valueOf(number)));
            JSONObject line = new JSONObject(true);
            line.put("pid", goods.getString("pid"));
            line.put("pname", goods.getString("pname"));
            line.put("img", goods.getString("img"));
            line.put("price", price.setScale(2).toPlainString());
            line.put("number", String.valueOf(number));
            lines.add(line);
        }
        checkDeliveryTime(store, req.param("date"), req.param("hour"), req.param("period"));
        // 不满起送金额（或不设起送金额）时收运费
        BigDecimal minFee = money(store.getString("min_fee"));
        BigDecimal fee = minFee.signum() == 0 || total.compareTo(minFee) < 0 ? money(store.getString("shipping_fee")) : BigDecimal.ZERO;
        BigDecimal amount = total.add(fee);
        if (amount.compareTo(money(param.getString("pay_amount"))) != 0) {
            throw fail("订单金额有误，请重新下单");
        }
        for (int i = 0; i < lines.size(); i++) {
            JSONObject goods = goods(lines.getJSONObject(i).getString("pid"));
            goods.put("storage", String.valueOf(number(goods.getString("storage")) - number(lines.getJSONObject(i).getString("number"))));
        }
        JSONArray orders = backend.table("store", "store_orders");
        String id = Backend.nextId(orders, "order_id");
        JSONObject order = new JSONObject(true);
        order.put("order_id", id);
        order.put("order_sn", String.format("SO%06d", Long.parseLong(id)));
        order.put("uid", user.getString("uid"));
        order.put("community_id", communityId);
        order.put("order_state", "1");
        order.put("order_time", LocalDateTime.now().format(TIME));
        order.put("deliver_period", req.param("date") + " " + req.param("period"));
        order.put("username", param.getString("owner"));
        order.put("mobile", param.getString("tel"));
        order.put("address", param.getString("address"));
        order.put("note", param.getString("note"));
        order.put("shipping_fee", fee.setScale(2).toPlainString());
        order.put("min_fee", store.getString("min_fee"));
        order.put("order_amount", amount.setScale(2).toPlainString());
        order.put("goods", lines);
        orders.add(order);
        JSONObject data = new JSONObject(true);
        data.put("msg", "下单成功，我们会按时送达");
        data.put("order_sn", order.getString("order_sn"));
        return data;
    }

    /** 日期须为今天或明天，时段须在营业时间内；今天的须晚于当前小时 */
    private static void checkDeliveryTime(JSONObject store, String date, String hour, String period) {
        if (date.isEmpty() || hour.isEmpty() || period.isEmpty()) {
            throw fail("请选择送货时间");
        }
        for (Object item : deliveryTimes(store)) {
            JSONObject day = (JSONObject) item;
            if (!day.getString("timestamp").equals(date)) {
                continue;
            }
            JSONObject frame = find(day.getJSONArray("list"), "hour", hour);
            boolean past = date.equals(LocalDate.now().toString()) && number(hour) <= LocalDateTime.now().getHour();
            if (frame != null && frame.getJSONArray("period").contains(period) && !past) {
                return;
            }
        }
        throw fail("该送货时间不可选，请重新选择");
    }

    private JSONObject storeOrder(JSONObject user, String orderSn) {
        JSONObject order = find(backend.table("store", "store_orders"), "order_sn", orderSn);
        if (order == null || !order.getString("uid").equals(user.getString("uid"))) {
            throw fail("订单不存在");
        }
        return order;
    }

    /** PropertyOrderEntity；detail 时带上商品与收货人 */
    private static JSONObject storeOrderRow(JSONObject order, boolean detail) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"order_id", "order_sn", "order_amount", "order_state", "order_time", "shipping_fee",
                "min_fee", "deliver_period"}) {
            row.put(key, order.getString(key));
        }
        String state = order.getString("order_state");
        row.put("status_desc", state.equals("1") ? "等待发货" : state.equals("2") ? "已发货" : state.equals("4") ? "交易完成" : "订单取消");
        row.put("pay_type", "货到付款");
        row.put("order_message", order.getString("note"));
        JSONArray goods = order.getJSONArray("goods");
        int count = 0;
        JSONArray images = new JSONArray();
        for (int i = 0; i < goods.size(); i++) {
            count += number(goods.getJSONObject(i).getString("number"));
            images.add(goods.getJSONObject(i).getString("img"));
        }
        row.put("count", count);
        row.put("img_list", images);
        if (detail) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < goods.size(); i++) {
                JSONObject line = new JSONObject(true);
                line.putAll(goods.getJSONObject(i));
                line.put("goods_state", "1");
                list.add(line);
            }
            row.put("goods_list", list);
            JSONObject address = new JSONObject(true);
            address.put("username", order.getString("username"));
            address.put("mobile", order.getString("mobile"));
            address.put("address", order.getString("address"));
            row.put("user_address_info", address);
        }
        return row;
    }

    // ---------------------------- 共用 ----------------------------

    /** 用户的订单，下单时间新的在前（同一时间编号大的在前） */
    private List<JSONObject> newestFirst(String table, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (Object item : Backend.filter(backend.table("store", table), "uid", user.getString("uid"))) {
            list.add((JSONObject) item);
        }
        list.sort(new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                String timeA = a.containsKey("create_time") ? a.getString("create_time") : a.getString("order_time");
                String timeB = b.containsKey("create_time") ? b.getString("create_time") : b.getString("order_time");
                int byTime = timeB.compareTo(timeA);
                return byTime != 0 ? byTime : Long.compare(b.getLongValue("order_id"), a.getLongValue("order_id"));
            }
        });
        return list;
    }

    /** row_id 选中的房屋所在的小区，没有房屋时为 null */
    private JSONObject community(JSONObject user, String rowId) {
        JSONObject house = AccountApi.house(backend, user, rowId);
        return house == null ? null : AccountApi.community(backend, house.getString("house_id"));
    }

    /** 用户一套房屋的完整地址：小区地址 + 小区名 + 房屋名 */
    private String address(JSONObject house) {
        JSONObject community = AccountApi.community(backend, house.getString("house_id"));
        JSONObject room = find(community.getJSONArray("houses"), "house_id", house.getString("house_id"));
        return community.getString("address") + community.getString("community_name") + room.getString("house_name");
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text == null || text.isEmpty() ? "0" : text.trim());
        } catch (NumberFormatException e) {
            throw fail("金额有误");
        }
    }

    private static int number(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : new BigDecimal(text.trim()).intValue();
        } catch (NumberFormatException e) {
            throw fail("数量有误");
        }
    }
}
