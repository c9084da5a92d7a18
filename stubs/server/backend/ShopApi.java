/*
 * Serves the shop endpoints from the seeded "shop" tables by registering one handler per URL with
 * the Backend when constructed, after prepare() turns the relative promote_hours and expire_in
 * values into absolute epoch seconds. Handlers read and change the shared JSON tables in place.
 * Submitting an order first checks every line's product, sku_no, spec, stock and current price,
 * and only then lowers spec storage, raises sell_num and appends one order per store, all sharing
 * a "P"-prefixed pay number. Order status is a string code: "0" awaits payment, "1" is set by a
 * matching Alipay notify, "3" by confirming receipt of a "2" order, "4" once every line is
 * appraised, and "8" by a cancel, which returns the stock. Addresses are read from the personal
 * table by uid, and saving an identity copies its id and card number onto addresses whose username
 * equals the receiver name.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.UrlConfig;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import backend.Backend.Req;

import static backend.Backend.Kind.RAW;
import static backend.Backend.Kind.STATE;
import static backend.Backend.fail;
import static backend.Backend.find;

/**
 * 网上商城（后台替身的一部分）：首页、分类、商品、收藏、订单、物流、评价与身份信息。
 * 数据：seed/shop.json（类目、商家、轮播、商品及其规格、收藏、评价、订单及其包裹、常见问题、客服），
 * 商品的促销与订单的付款期限按启动时刻给出（promote_hours、expire_in 秒）。收货地址是个人中心的
 * （personal.addresses，按 uid），商城读默认地址，保存身份信息时把证件写到收货人同名的地址上。
 */
class ShopApi {

    private static final String[] STATUS_DESC = {"等待付款", "等待发货", "等待收货", "等待评价", "交易完成"};
    private static final String[] DELIVERY = {"不限送货时间", "工作日送货", "双休日、节假日送货"};
    /** 下单后多久内须付款 */
    private static final long PAY_LIMIT = 30 * 60;
    /** 提交订单时商品已下架、库存不足或价格变动：应用关闭结算页 */
    private static final int ILLEGAL_PRODUCT = 6;
    /** 商品已下架：应用关闭商品页 */
    private static final int NO_PRODUCT = 2;

    private final Backend backend;

    ShopApi(final Backend backend) {
        this.backend = backend;
        prepare();
        catalog();
        goods();
        favourites();
        orders();
        logistics();
        identity();
        service();
    }

    /** 把种子里相对启动时刻的时间换成秒数 */
    private void prepare() {
        long now = now();
        for (Object item : backend.table("shop", "products")) {
            JSONObject product = (JSONObject) item;
            if (product.containsKey("promote_hours")) {
                product.put("promote_start_date", String.valueOf(now - 3600));
                product.put("promote_end_date", String.valueOf(now + product.getLongValue("promote_hours") * 3600));
                product.remove("promote_hours");
            }
        }
        for (Object item : backend.table("shop", "orders")) {
            JSONObject order = (JSONObject) item;
            if (order.containsKey("expire_in")) {
                order.put("order_expire", String.valueOf(now + order.getLongValue("expire_in")));
                order.remove("expire_in");
            }
        }
    }

    // ---------------------------------------- 首页、类目、搜索 ----------------------------------------

    private void catalog() {
        backend.on(UrlConfig.GET_ECOM_MAIN_PAGE_DATA_V2, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 轮播（商品或类目），正在促销的商品（限时抢购，end_date 为结束时刻），热卖商品
                JSONArray banners = new JSONArray();
                for (Object item : backend.table("shop", "banners")) {
                    JSONObject banner = (JSONObject) item;
                    JSONObject out = new JSONObject(true);
                    out.putAll(banner);
                    JSONObject product = find(products(), "pid", banner.getString("pid"));
                    out.put("sku_no", product == null ? "" : product.getString("sku_no"));
                    banners.add(out);
                }
                JSONArray promote = new JSONArray();
                JSONArray hot = new JSONArray();
                for (Object item : products()) {
                    JSONObject product = (JSONObject) item;
                    if (promoting(product)) {
                        JSONObject out = brief(product);
                        out.put("miki_price", product.getString("price"));
                        out.put("end_date", product.getLongValue("promote_end_date"));
                        promote.add(out);
                    }
                    if (product.getBooleanValue("hot")) {
                        hot.add(brief(product));
                    }
                }
                JSONObject data = new JSONObject(true);
                data.put("banner", banners);
                data.put("promote", promote);
                data.put("hot", hot);
                return data;
            }
        });
        backend.on(UrlConfig.GET_MIKIGOO_CLASSFY_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return backend.table("shop", "categories");
            }
        });
        Backend.Handler search = new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // get_product_search：名称含关键字 k；get_product_list：类目 cid（一级类目含其下的二级类目）；
                // get_recommend_product：热卖。sort 为 price / time / sell_num，up "1" 升序，其余降序
                String method = req.param("method");
                List<JSONObject> list = new ArrayList<>();
                for (Object item : products()) {
                    JSONObject product = (JSONObject) item;
                    boolean match;
                    if (method.equals("get_product_list")) {
                        match = inCategory(product, req.param("cid"));
                    } else if (method.equals("get_recommend_product")) {
                        match = product.getBooleanValue("hot");
                    } else {
                        match = product.getString("pname").contains(req.param("k"));
                    }
                    if (match) {
                        list.add(product);
                    }
                }
                final String sort = req.param("sort");
                Comparator<JSONObject> order = new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        if (sort.equals("time")) {
                            return a.getString("add_time").compareTo(b.getString("add_time"));
                        } else if (sort.equals("sell_num")) {
                            return Long.compare(a.getLongValue("sell_num"), b.getLongValue("sell_num"));
                        }
                        return new BigDecimal(currentPrice(a, null)).compareTo(new BigDecimal(currentPrice(b, null)));
                    }
                };
                Collections.sort(list, req.param("up").equals("1") ? order : Collections.reverseOrder(order));
                JSONArray rows = new JSONArray();
                for (Object item : Backend.page(list, req)) {
                    JSONObject product = (JSONObject) item;
                    JSONObject out = brief(product);
                    out.put("sell_num", product.getString("sell_num"));
                    rows.add(out);
                }
                return rows;
            }
        };
        for (String method : new String[]{"get_product_search", "get_product_list", "get_recommend_product"}) {
            backend.on(UrlConfig.GET_SEARCH_RESULT_DATA + "method=" + method, STATE, search);
        }
    }

    // ---------------------------------------- 商品、评价 ----------------------------------------

    private void goods() {
        backend.on(UrlConfig.GET_GOODS_SHOW_DATA, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 商品按 pid 与商品编码 sku_no 找；登录时带上用户对它的收藏 fav_id
                JSONObject product = product(req);
                JSONObject user = optUser(req);
                JSONObject out = new JSONObject(true);
                for (String key : new String[]{"pid", "sku_no", "pname", "original_pname", "store_id", "img", "imgs",
                        "price", "sell_num", "product_weight", "origin"}) {
                    out.put(key, product.get(key));
                }
                out.put("store_name", store(product.getString("store_id")).getString("store_name"));
                out.put("is_shipping", "1");
                out.put("is_promote", product.containsKey("promote_price") ? "1" : "0");
                out.put("promote_price", product.getString("promote_price"));
                out.put("promote_start_date", product.getString("promote_start_date"));
                out.put("promote_end_date", product.getString("promote_end_date"));
                out.put("storage", String.valueOf(storage(product)));
                JSONObject fav = user == null ? null : favourite(user, product.getString("pid"));
                out.put("fav_id", fav == null ? "" : fav.getString("fav_id"));
                out.put("gAttrList", product.getJSONArray("attrs"));
                out.put("specMap", product.getJSONObject("specs"));
                out.put("current_spec", product.containsKey("default_spec") ? product.getString("default_spec") : "");
                out.putAll(appraisalCounts(product.getString("pid")));
                return out;
            }
        });
        backend.on(UrlConfig.GET_GOODS_DETAIL, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return byPid(req.param("pid")).getString("detail");
            }
        });
        backend.on(UrlConfig.GET_SALED_SERVICE, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return store(byPid(req.param("pid")).getString("store_id")).getString("after_service");
            }
        });
        backend.on(UrlConfig.GET_APPRAISE_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 好评 4-5 星（p），中评 2-3 星（m），差评 1 星（n）；三个数不随筛选变化，lists 按 grade 筛选、最新的在前
                String grade = req.param("grade");
                List<JSONObject> list = new ArrayList<>();
                for (Object item : Backend.filter(backend.table("shop", "appraisals"), "pid", req.param("pid"))) {
                    JSONObject appraisal = (JSONObject) item;
                    if (grade.isEmpty() || grade.equals(gradeClass(appraisal))) {
                        list.add(0, appraisal);
                    }
                }
                JSONArray lists = new JSONArray();
                for (Object item : Backend.page(list, req)) {
                    JSONObject appraisal = (JSONObject) item;
                    JSONObject out = new JSONObject(true);
                    for (String key : new String[]{"username", "msg", "atime", "grade"}) {
                        out.put(key, appraisal.getString(key));
                    }
                    lists.add(out);
                }
                JSONObject data = appraisalCounts(req.param("pid"));
                data.remove("all_count");
                data.put("lists", lists);
                return data;
            }
        });
        backend.on(UrlConfig.ADD_GOODS_APPRAISE, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 待评价（3）订单里未评价的商品才能评价；grade 为评分条的值（如 "4.0"），存为 1-5 星；
                // 订单的商品都评价后订单交易完成
                JSONObject user = req.user();
                JSONObject order = find(mine(user), "order_id", req.param("order_id"));
                JSONObject line = order == null ? null : find(order.getJSONArray("goods"), "pid", req.param("pid"));
                if (line == null || !order.getString("status").equals("3")) {
                    throw fail("该商品不能评价");
                }
                if (!line.getString("is_evaluate").equals("0")) {
                    throw fail("该商品已评价");
                }
                if (req.param("msg").isEmpty()) {
                    throw fail("请填写评价内容");
                }
                int stars = (int) Math.round(Double.parseDouble(req.param("grade").isEmpty() ? "5" : req.param("grade")));
                JSONArray appraisals = backend.table("shop", "appraisals");
                JSONObject appraisal = new JSONObject(true);
                appraisal.put("id", Backend.nextId(appraisals, "id"));
                appraisal.put("pid", line.getString("pid"));
                appraisal.put("uid", user.getString("uid"));
                appraisal.put("username", user.getString("name"));
                appraisal.put("grade", String.valueOf(Math.max(1, Math.min(5, stars))));
                appraisal.put("msg", req.param("msg"));
                appraisal.put("atime", format(new Date(), "yyyy-MM-dd HH:mm"));
                appraisals.add(appraisal);
                line.put("is_evaluate", "1");
                if (Backend.filter(order.getJSONArray("goods"), "is_evaluate", "0").isEmpty()) {
                    order.put("status", "4");
                }
                return "评价成功，感谢您的评价!";
            }
        });
    }

    // ---------------------------------------- 收藏 ----------------------------------------

    private void favourites() {
        backend.on(UrlConfig.ADD_COLLECTION, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                JSONObject product = product(req);
                if (favourite(user, product.getString("pid")) != null) {
                    throw fail("该商品已在您的收藏中");
                }
                JSONArray table = backend.table("shop", "favourites");
                JSONObject fav = new JSONObject(true);
                fav.put("fav_id", Backend.nextId(table, "fav_id"));
                fav.put("uid", user.getString("uid"));
                fav.put("pid", product.getString("pid"));
                table.add(fav);
                JSONObject data = new JSONObject(true);
                data.put("msg", "收藏成功");
                data.put("fav_id", fav.getString("fav_id"));
                return data;
            }
        });
        backend.on(UrlConfig.CANCEL_COLLECTION, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // fav_id 可以是逗号分隔的多个
                JSONObject user = req.user();
                JSONArray table = backend.table("shop", "favourites");
                List<JSONObject> gone = new ArrayList<>();
                for (String id : req.param("fav_id").split(",")) {
                    JSONObject fav = find(Backend.filter(table, "uid", user.getString("uid")), "fav_id", id.trim());
                    if (fav == null) {
                        throw fail("收藏不存在或已取消");
                    }
                    gone.add(fav);
                }
                table.removeAll(gone);
                return "已取消收藏";
            }
        });
        backend.on(UrlConfig.GET_MY_COLLECTION, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 最新收藏的在前
                List<JSONObject> list = new ArrayList<>();
                for (Object item : Backend.filter(backend.table("shop", "favourites"), "uid", req.user().getString("uid"))) {
                    JSONObject fav = (JSONObject) item;
                    JSONObject out = brief(byPid(fav.getString("pid")));
                    out.put("fav_id", fav.getString("fav_id"));
                    list.add(0, out);
                }
                return Backend.page(list, req);
            }
        });
    }

    // ---------------------------------------- 下单、付款、订单 ----------------------------------------

    private void orders() {
        backend.on(UrlConfig.GET_USER_DEFAULT_INFO, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 默认地址（is_default 1），没有则第一个
                JSONArray addresses = addresses(req.user());
                JSONObject address = find(addresses, "is_default", 1);
                if (address == null && !addresses.isEmpty()) {
                    address = addresses.getJSONObject(0);
                }
                if (address == null) {
                    throw fail("请先添加收货地址");
                }
                JSONObject out = new JSONObject(true);
                out.putAll(address);
                out.remove("uid");
                return out;
            }
        });
        backend.on(UrlConfig.SUBMIT_ORDER_NEW, RAW, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                try {
                    return envelope(true, 0, "成功", submit(req));
                } catch (IllegalProduct e) {
                    JSONObject data = new JSONObject(true);
                    data.put("msg", e.getMessage());
                    data.put("illegal_prod", e.pid);
                    return envelope(false, ILLEGAL_PRODUCT, e.getMessage(), data);
                } catch (Backend.Fail e) {
                    JSONObject data = new JSONObject(true);
                    data.put("msg", e.getMessage());
                    data.put("illegal_prod", "");
                    return envelope(false, e.code, e.getMessage(), data);
                }
            }
        });
        backend.on(UrlConfig.GET_PAYMENT_INFO, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // order_sn 为一个订单号或一次提交的付款号，取其中等待付款的订单
                JSONArray orders = unpaid(req.user(), req.param("order_sn"));
                if (orders.isEmpty()) {
                    throw fail("订单不存在或已付款");
                }
                JSONObject first = orders.getJSONObject(0);
                JSONArray detail = new JSONArray();
                for (Object item : orders) {
                    JSONObject order = (JSONObject) item;
                    JSONObject out = new JSONObject(true);
                    out.put("order_sn", order.getString("order_sn"));
                    out.put("store_name", store(order.getString("store_id")).getString("store_name"));
                    out.put("order_amount", amount(order));
                    detail.add(out);
                }
                String amount = total(orders);
                JSONObject data = new JSONObject(true);
                data.put("pay_type", "支付宝");
                data.put("amount", amount);
                data.put("pay_amount", amount);
                data.put("status_desc", STATUS_DESC[0]);
                data.put("order_delivery", delivery(first));
                data.put("user_address_info", first.getJSONObject("address"));
                data.put("order_detail", detail);
                return data;
            }
        });
        backend.on(UrlConfig.ALiPAY_NOTIFY_URL, RAW, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 支付宝的异步通知：out_trade_no 的订单付清（金额相符）后等待发货
                List<JSONObject> orders = new ArrayList<>();
                for (Object item : backend.table("shop", "orders")) {
                    JSONObject order = (JSONObject) item;
                    String sn = req.param("out_trade_no");
                    if ((sn.equals(order.getString("order_sn")) || sn.equals(order.getString("pay_sn")))
                            && order.getString("status").equals("0")) {
                        orders.add(order);
                    }
                }
                boolean paid = req.param("trade_status").equals("TRADE_SUCCESS") && !orders.isEmpty()
                        && new BigDecimal(total(orders)).compareTo(new BigDecimal(req.param("total_fee"))) == 0;
                if (paid) {
                    for (JSONObject order : orders) {
                        order.put("status", "1");
                    }
                }
                return new Backend.Raw("text/plain", (paid ? "success" : "fail").getBytes(StandardCharsets.UTF_8));
            }
        });
        backend.on(UrlConfig.ECOM_GET_ORDER_STATE, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // state1..state5：等待付款、发货、收货、评价与已完成的订单数
                JSONArray mine = mine(req.user());
                JSONObject data = new JSONObject(true);
                for (int i = 0; i < STATUS_DESC.length; i++) {
                    data.put("state" + (i + 1), String.valueOf(Backend.filter(mine, "status", String.valueOf(i)).size()));
                }
                return data;
            }
        });
        backend.on(UrlConfig.ECOM_GET_ORDER_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // status 为空时是全部订单；最新的在前
                List<JSONObject> list = new ArrayList<>();
                for (Object item : mine(req.user())) {
                    JSONObject order = (JSONObject) item;
                    if (req.param("status").isEmpty() || req.param("status").equals(order.getString("status"))) {
                        list.add(order);
                    }
                }
                Collections.sort(list, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return b.getString("order_time").compareTo(a.getString("order_time"));
                    }
                });
                JSONArray rows = new JSONArray();
                for (Object item : Backend.page(list, req)) {
                    rows.add(orderOut((JSONObject) item, false));
                }
                return rows;
            }
        });
        backend.on(UrlConfig.ECOM_GET_ORDER_DETAIL, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return orderOut(order(req), true);
            }
        });
        backend.on(UrlConfig.ECOM_CANCEL_ORDER, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 只有等待付款的订单能取消，商品回到库存
                JSONObject order = order(req);
                if (!order.getString("status").equals("0")) {
                    throw fail("该订单不能取消");
                }
                order.put("status", "8");
                order.put("cancel_reason", req.param("reason"));
                for (Object item : order.getJSONArray("goods")) {
                    JSONObject line = (JSONObject) item;
                    JSONObject spec = spec(byPid(line.getString("pid")), line.getString("spec_id"));
                    spec.put("storage", String.valueOf(spec.getLongValue("storage") + line.getLongValue("num")));
                }
                return "订单已取消";
            }
        });
        backend.on(UrlConfig.ECOM_CONFIRM_RECEIPT, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject order = order(req);
                if (!order.getString("status").equals("2")) {
                    throw fail("该订单不能确认收货");
                }
                order.put("status", "3");
                return "确认收货成功";
            }
        });
    }

    /** 提交订单：每个商家一个订单，同一次提交共用一个付款号（P 加第一个订单号）；价格或库存不符时整单不提交 */
    private JSONObject submit(Req req) {
        JSONObject user = req.user();
        JSONObject param;
        try {
            param = JSON.parseObject(req.param("param"));
        } catch (JSONException e) {
            param = null;
        }
        if (param == null || param.getJSONArray("stores") == null || param.getJSONArray("stores").isEmpty()) {
            throw fail("参数错误");
        }
        JSONObject address = find(addresses(user), "address_id", param.getString("address_id"));
        if (address == null) {
            throw fail("收货地址不存在");
        }
        JSONArray stores = param.getJSONArray("stores");
        for (Object s : stores) {
            for (Object g : ((JSONObject) s).getJSONArray("goods")) {
                JSONObject line = (JSONObject) g;
                JSONObject product = find(products(), "pid", line.getString("pid"));
                if (product == null || !product.getString("sku_no").equals(line.getString("sku_no"))) {
                    throw new IllegalProduct(line.getString("pid"), "商品已下架");
                }
                JSONObject spec = spec(product, line.getString("spec_id"));
                if (spec == null) {
                    throw new IllegalProduct(line.getString("pid"), product.getString("pname") + "的规格已下架");
                }
                if (line.getLongValue("num") < 1 || line.getLongValue("num") > spec.getLongValue("storage")) {
                    throw new IllegalProduct(line.getString("pid"), product.getString("pname") + "库存不足");
                }
                if (new BigDecimal(line.getString("price")).compareTo(new BigDecimal(currentPrice(product, spec))) != 0) {
                    throw new IllegalProduct(line.getString("pid"), product.getString("pname") + "的价格已变动，请重新下单");
                }
            }
        }
        JSONArray orders = backend.table("shop", "orders");
        String paySn = null;
        Date now = new Date();
        for (Object s : stores) {
            JSONObject store = (JSONObject) s;
            String id = Backend.nextId(orders, "order_id");
            String sn = format(now, "yyyyMMdd") + String.format("%04d", Integer.parseInt(id));
            paySn = paySn == null ? "P" + sn : paySn;
            JSONArray lines = new JSONArray();
            for (Object g : store.getJSONArray("goods")) {
                JSONObject line = (JSONObject) g;
                JSONObject product = byPid(line.getString("pid"));
                JSONObject spec = spec(product, line.getString("spec_id"));
                spec.put("storage", String.valueOf(spec.getLongValue("storage") - line.getLongValue("num")));
                product.put("sell_num", String.valueOf(product.getLongValue("sell_num") + line.getLongValue("num")));
                JSONObject out = new JSONObject(true);
                out.put("pid", product.getString("pid"));
                out.put("sku_no", product.getString("sku_no"));
                out.put("spec_id", orEmpty(line.getString("spec_id")));
                out.put("spec_info", specInfo(product, line.getString("spec_id")));
                out.put("price", line.getString("price"));
                out.put("num", line.getString("num"));
                out.put("is_evaluate", "0");
                lines.add(out);
            }
            JSONObject order = new JSONObject(true);
            order.put("order_id", id);
            order.put("order_sn", sn);
            order.put("pay_sn", paySn);
            order.put("uid", user.getString("uid"));
            order.put("store_id", store.getString("store_id"));
            order.put("status", "0");
            order.put("order_time", format(now, "yyyy-MM-dd HH:mm:ss"));
            order.put("order_expire", String.valueOf(now.getTime() / 1000 + PAY_LIMIT));
            order.put("delivery", param.getString("delivery"));
            order.put("note", orEmpty(store.getString("seller_msg")));
            JSONObject snapshot = new JSONObject(true);
            for (String key : new String[]{"address_id", "username", "mobile", "tel", "address", "zipcode"}) {
                snapshot.put(key, address.get(key));
            }
            order.put("address", snapshot);
            order.put("goods", lines);
            orders.add(order);
        }
        JSONObject data = new JSONObject(true);
        data.put("msg", "订单提交成功");
        data.put("order_sn", paySn);
        return data;
    }

    // ---------------------------------------- 物流 ----------------------------------------

    private void logistics() {
        backend.on(UrlConfig.LOGISTICSTRACKING_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject order = order(req);
                JSONArray packages = order.getJSONArray("packages");
                if (packages == null || packages.isEmpty()) {
                    throw fail("该订单还没有发货");
                }
                JSONArray rows = new JSONArray();
                for (Object item : packages) {
                    JSONObject pack = (JSONObject) item;
                    JSONArray goods = new JSONArray();
                    for (Object index : pack.getJSONArray("goods")) {
                        goods.add(lineOut(order.getJSONArray("goods").getJSONObject((Integer) index)));
                    }
                    JSONObject out = new JSONObject(true);
                    out.put("express_code", pack.getString("express_code"));
                    out.put("goods", goods);
                    rows.add(out);
                }
                return rows;
            }
        });
        backend.on(UrlConfig.GET_LOGISTIC_INFO_NET, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 最新的一条在前
                JSONObject pack = find(order(req).getJSONArray("packages"), "express_code", req.param("code"));
                if (pack == null) {
                    throw fail("没有该运单的物流信息");
                }
                JSONArray track = new JSONArray();
                for (Object item : pack.getJSONArray("track")) {
                    track.add(0, item);
                }
                return track;
            }
        });
    }

    // ---------------------------------------- 身份信息 ----------------------------------------

    private void identity() {
        backend.on(UrlConfig.GET_POSTALIDENTITY_MODIFY_INFO, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject identity = find(Backend.filter(backend.table("shop", "identities"), "uid",
                        req.user().getString("uid")), "identity_id", req.param("identity_id"));
                if (identity == null) {
                    throw fail("身份信息不存在");
                }
                JSONObject out = new JSONObject(true);
                out.putAll(identity);
                out.remove("uid");
                return out;
            }
        });
        Backend.Handler save = new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // add_identity 新建（须有证件照片），update_identity 修改（照片不传则保留原来的）；
                // 证件写到该用户收货人同名的地址上
                JSONObject user = req.user();
                JSONArray table = backend.table("shop", "identities");
                boolean add = req.param("method").equals("add_identity");
                JSONObject identity;
                if (add) {
                    identity = new JSONObject(true);
                    identity.put("identity_id", Backend.nextId(table, "identity_id"));
                    identity.put("uid", user.getString("uid"));
                } else {
                    identity = find(Backend.filter(table, "uid", user.getString("uid")), "identity_id", req.param("identity_id"));
                    if (identity == null) {
                        throw fail("身份信息不存在");
                    }
                }
                String idType = req.param("id_type").equals("0") ? "0" : "1";
                if (req.param("receivername").isEmpty()) {
                    throw fail("收货人姓名不能为空");
                }
                if (!req.param("email").matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
                    throw fail("邮箱地址格式不正确");
                }
                if (idType.equals("0") && !req.param("id_num").matches("^\\d{17}[\\dXx]$")) {
                    throw fail("身份证号码格式不正确");
                }
                if (!req.param("is_longtime").equals("1") && req.param("card_valid").isEmpty()) {
                    throw fail("证件有效期不为空");
                }
                String imgA = imageUrl(req.param("cardupload_1"), identity.getString("cardupload_1"));
                String imgB = imageUrl(req.param("cardupload_2"), identity.getString("cardupload_2"));
                if (imgA.isEmpty() || (idType.equals("0") && imgB.isEmpty())) {
                    throw fail("请上传证件图片");
                }
                identity.put("full_name", req.param("full_name"));
                identity.put("receivername", req.param("receivername"));
                identity.put("email", req.param("email"));
                identity.put("id_type", idType);
                identity.put("id_num", req.param("id_num"));
                identity.put("card_valid", req.param("is_longtime").equals("1") ? "" : req.param("card_valid"));
                identity.put("is_longtime", req.param("is_longtime").equals("1") ? "1" : "0");
                identity.put("cardupload_1", imgA);
                identity.put("cardupload_2", idType.equals("0") ? imgB : "");
                if (add) {
                    table.add(identity);
                }
                for (Object item : Backend.filter(addresses(user), "username", identity.getString("receivername"))) {
                    JSONObject address = (JSONObject) item;
                    address.put("identity_id", identity.getIntValue("identity_id"));
                    address.put("idtype", idType.equals("0") ? "居民身份证" : "护照");
                    address.put("cardno", identity.getString("id_num"));
                }
                return add ? "身份信息添加成功" : "身份信息修改成功";
            }
        };
        backend.on(UrlConfig.SAVE_IDENTITY_INFO + "method=add_identity", STATE, save);
        backend.on(UrlConfig.SAVE_IDENTITY_INFO + "method=update_identity", STATE, save);
    }

    // ---------------------------------------- 常见问题、在线客服 ----------------------------------------

    private void service() {
        backend.on(UrlConfig.GET_PROBLEM, RAW, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>常见问题</title></head><body>");
                for (Object item : backend.table("shop", "faq")) {
                    JSONObject faq = (JSONObject) item;
                    html.append("<h4>").append(faq.getString("q")).append("</h4><p>").append(faq.getString("a")).append("</p>");
                }
                html.append("</body></html>");
                return new Backend.Raw("text/html;charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        backend.on(UrlConfig.MIKIGOO_ONLINE_SERVICE, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return backend.data("shop").getJSONObject("service");
            }
        });
    }

    // ---------------------------------------- 数据 ----------------------------------------

    /** 下单时商品或规格不能买 */
    private static class IllegalProduct extends RuntimeException {
        final String pid;

        IllegalProduct(String pid, String msg) {
            super(msg);
            this.pid = pid;
        }
    }

    /** 自己拼 HttpResultEntity 的外壳（失败时也带 data） */
    private static Backend.Raw envelope(boolean state, int errCode, String errMsg, Object data) {
        JSONObject json = new JSONObject(true);
        json.put("state", state);
        json.put("errCode", errCode);
        json.put("bSession", errCode != Backend.NOT_LOGGED_IN);
        json.put("errMsg", errMsg);
        json.put("data", data);
        return new Backend.Raw("application/json;charset=utf-8", json.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONArray products() {
        return backend.table("shop", "products");
    }

    private JSONObject byPid(String pid) {
        JSONObject product = find(products(), "pid", pid);
        if (product == null) {
            throw new Backend.Fail(NO_PRODUCT, "该商品已下架");
        }
        return product;
    }

    /** 请求里 pid 与商品编码 sku_no 相符的商品 */
    private JSONObject product(Req req) {
        JSONObject product = byPid(req.param("pid"));
        if (!product.getString("sku_no").equals(req.param("sku_no"))) {
            throw new Backend.Fail(NO_PRODUCT, "该商品已下架");
        }
        return product;
    }

    private JSONObject store(String storeId) {
        return find(backend.table("shop", "stores"), "store_id", storeId);
    }

    /** 列表里的一个商品：现价（促销中为促销价） */
    private JSONObject brief(JSONObject product) {
        JSONObject out = new JSONObject(true);
        out.put("pid", product.getString("pid"));
        out.put("sku_no", product.getString("sku_no"));
        out.put("pname", product.getString("pname"));
        out.put("img", product.getString("img"));
        out.put("price", currentPrice(product, null));
        return out;
    }

    private boolean inCategory(JSONObject product, String cid) {
        JSONObject category = find(backend.table("shop", "categories"), "cid", product.getString("cid"));
        return product.getString("cid").equals(cid) || (category != null && category.getString("parent_cid").equals(cid));
    }

    private static boolean promoting(JSONObject product) {
        long now = now();
        return product.containsKey("promote_price") && now >= product.getLongValue("promote_start_date")
                && now <= product.getLongValue("promote_end_date");
    }

    /** 一个规格（没有规格的商品为商品本身）；没有则 null */
    private static JSONObject spec(JSONObject product, String specId) {
        JSONObject specs = product.getJSONObject("specs");
        if (specs == null || specs.isEmpty()) {
            return specId == null || specId.isEmpty() ? product : null;
        }
        for (String key : specs.keySet()) {
            if (specs.getJSONObject(key).getString("spec_id").equals(specId)) {
                return specs.getJSONObject(key);
            }
        }
        return null;
    }

    /** 规格（null 为默认规格）现在的单价：促销中为促销价 */
    private static String currentPrice(JSONObject product, JSONObject spec) {
        if (promoting(product)) {
            return product.getString("promote_price");
        }
        return spec == null ? product.getString("price") : spec.getString("price");
    }

    /** 商品的库存：各规格之和 */
    private static long storage(JSONObject product) {
        JSONObject specs = product.getJSONObject("specs");
        if (specs == null || specs.isEmpty()) {
            return product.getLongValue("storage");
        }
        long sum = 0;
        for (String key : specs.keySet()) {
            sum += specs.getJSONObject(key).getLongValue("storage");
        }
        return sum;
    }

    /** 规格的说明，如 "段数:1段 规格:900g" */
    private static String specInfo(JSONObject product, String specId) {
        JSONObject specs = product.getJSONObject("specs");
        StringBuilder info = new StringBuilder();
        for (String key : specs.keySet()) {
            if (!specs.getJSONObject(key).getString("spec_id").equals(specId)) {
                continue;
            }
            String[] values = key.split("-");
            JSONArray attrs = product.getJSONArray("attrs");
            for (int i = 0; i < attrs.size() && i < values.length; i++) {
                JSONObject value = find(attrs.getJSONObject(i).getJSONArray("value"), "id", values[i]);
                info.append(info.length() == 0 ? "" : " ").append(attrs.getJSONObject(i).getString("name"))
                        .append(":").append(value == null ? "" : value.getString("name"));
            }
        }
        return info.toString();
    }

    private static String gradeClass(JSONObject appraisal) {
        int grade = appraisal.getIntValue("grade");
        return grade >= 4 ? "p" : grade >= 2 ? "m" : "n";
    }

    private JSONObject appraisalCounts(String pid) {
        int p = 0;
        int m = 0;
        int n = 0;
        for (Object item : Backend.filter(backend.table("shop", "appraisals"), "pid", pid)) {
            String grade = gradeClass((JSONObject) item);
            p += grade.equals("p") ? 1 : 0;
            m += grade.equals("m") ? 1 : 0;
            n += grade.equals("n") ? 1 : 0;
        }
        JSONObject counts = new JSONObject(true);
        counts.put("p_count", String.valueOf(p));
        counts.put("m_count", String.valueOf(m));
        counts.put("n_count", String.valueOf(n));
        counts.put("all_count", String.valueOf(p + m + n));
        return counts;
    }

    private JSONObject favourite(JSONObject user, String pid) {
        return find(Backend.filter(backend.table("shop", "favourites"), "uid", user.getString("uid")), "pid", pid);
    }

    /** 用户的收货地址（个人中心的数据） */
    private JSONArray addresses(JSONObject user) {
        return Backend.filter(backend.table("personal", "addresses"), "uid", user.getString("uid"));
    }

    /** 登录了就是用户，否则 null */
    private static JSONObject optUser(Req req) {
        try {
            return req.user();
        } catch (Backend.Fail e) {
            return null;
        }
    }

    private JSONArray mine(JSONObject user) {
        return Backend.filter(backend.table("shop", "orders"), "uid", user.getString("uid"));
    }

    /** 请求里 order_sn 的、属于该用户的订单 */
    private JSONObject order(Req req) {
        JSONObject order = find(mine(req.user()), "order_sn", req.param("order_sn"));
        if (order == null) {
            throw fail("订单不存在");
        }
        return order;
    }

    private JSONArray unpaid(JSONObject user, String sn) {
        JSONArray orders = new JSONArray();
        for (Object item : mine(user)) {
            JSONObject order = (JSONObject) item;
            if ((sn.equals(order.getString("order_sn")) || sn.equals(order.getString("pay_sn")))
                    && order.getString("status").equals("0")) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static String amount(JSONObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object item : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) item;
            sum = sum.add(new BigDecimal(line.getString("price")).multiply(new BigDecimal(line.getString("num"))));
        }
        return sum.setScale(2).toPlainString();
    }

    private static String total(List<?> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object order : orders) {
            sum = sum.add(new BigDecimal(amount((JSONObject) order)));
        }
        return sum.setScale(2).toPlainString();
    }

    private static String delivery(JSONObject order) {
        int index = Integer.parseInt(order.getString("delivery")) - 1;
        return index >= 0 && index < DELIVERY.length ? DELIVERY[index] : DELIVERY[0];
    }

    /** 订单的一件商品（GoodsEntity 的字段） */
    private JSONObject lineOut(JSONObject line) {
        JSONObject product = byPid(line.getString("pid"));
        JSONObject out = new JSONObject(true);
        out.put("pid", line.getString("pid"));
        out.put("sku_no", line.getString("sku_no"));
        out.put("product_name", product.getString("pname"));
        out.put("product_price", line.getString("price"));
        out.put("product_number", line.getString("num"));
        out.put("product_img", product.getString("img"));
        out.put("spec_info", line.getString("spec_info"));
        out.put("is_evaluate", line.getString("is_evaluate"));
        return out;
    }

    /** 订单（MikigooOrderEntity 的字段）；detail 时带收货地址与商品 */
    private JSONObject orderOut(JSONObject order, boolean detail) {
        String status = order.getString("status");
        int index = Integer.parseInt(status);
        JSONObject out = new JSONObject(true);
        out.put("order_id", order.getString("order_id"));
        out.put("order_sn", order.getString("order_sn"));
        out.put("order_time", order.getString("order_time"));
        out.put("order_status", status);
        out.put("status_desc", index < STATUS_DESC.length ? STATUS_DESC[index] : "订单取消");
        out.put("store_name", store(order.getString("store_id")).getString("store_name"));
        int count = 0;
        JSONArray imgs = new JSONArray();
        JSONArray lines = new JSONArray();
        for (Object item : order.getJSONArray("goods")) {
            JSONObject line = (JSONObject) item;
            count += line.getIntValue("num");
            imgs.add(byPid(line.getString("pid")).getString("img"));
            lines.add(lineOut(line));
        }
        out.put("count", count);
        out.put("order_amount", amount(order));
        out.put("pay_type", "支付宝");
        out.put("order_expire", order.getString("order_expire"));
        out.put("order_delivery", delivery(order));
        out.put("img_list", imgs);
        if (detail) {
            out.put("order_note", order.getString("note"));
            out.put("user_address_info", order.getJSONObject("address"));
            out.put("product_list", lines);
        }
        return out;
    }

    /** 上传接口回复的文件 JSON（或已有的地址）里的图片地址；没有为 "" */
    private static String imageUrl(String json, String old) {
        if (json.isEmpty()) {
            return old == null ? "" : old;
        }
        if (!json.startsWith("{")) {
            return json;
        }
        String url = JSON.parseObject(json).getString("url");
        return url == null ? "" : url;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
