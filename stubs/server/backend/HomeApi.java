/*
 * Each endpoint is registered on the backend in the constructor, and each handler reads the shared
 * seed tables through backend.table and backend.data at the time of the call. Changes made
 * elsewhere, such as read_by lists, paid fees and repair states, therefore show up in later
 * home-page flags. Only two handlers here write back: a search adds or bumps a hot word, and a
 * visit upload appends to the visits table.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.Api;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import backend.Backend.Req;

import static backend.Backend.Kind.RAW;
import static backend.Backend.Kind.RET;
import static backend.Backend.Kind.STATE;
import static backend.Backend.fail;
import static backend.Backend.find;

/**
 * 物业首页（后台替身的一部分）：启动广告、首页数据（小区与物业、轮播、权限、便民服务、精品广告）、轮播里的物业费促销、
 * 启动时下载的门禁钥匙、首页搜索（热词、结果、推荐）、消息中心、访问统计和新版本安装包的下载。
 * 数据：seed/home.json 存放启动广告，按小区存放首页内容（没有房屋的用户看 "default"）、促销活动、可搜索的条目
 * （1 商家，2 业主圈帖子，3 资讯，4 物业超市商品）、热词及其搜索次数、用户的消息（来源是 seed/property.json 的
 * 公告、缴费消息、系统消息、报修与费用）；小区、物业、门与最新版本取自 seed/account.json，首页的红点由
 * seed/property.json 的公告、费用、报修与消息的已读算出。
 */
class HomeApi {

    /** 首页轮播里的促销是否正在进行（GET_PROMOTE_URL 在 PropertyApi：活动页通往物业缴费） */
    static void checkOpen(Backend backend, String actId) {
        JSONObject promotion = find(backend.table("home", "promotions"), "act_id", actId);
        if (promotion == null || promotion.getIntValue("open") != 1) {
            throw fail("该活动已结束");
        }
    }

    /** 新版本安装包的地址（account.json 的 app_version.url） */
    static final String APK_URL = Backend.IMG_HOST + "/app/fookii.apk";

    private static final String[] PAGE_KEYS = {"promotion", "img", "living", "banner", "service", "purview", "poster"};

    HomeApi(final Backend backend) {
        backend.on(Api.GET_PROPERTY_HOMEPAGE_URL, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // row_id 选中用户的一套房屋（无效时用默认的那套），首页显示它所在的小区
                JSONObject user = req.user();
                JSONObject house = AccountApi.house(backend, user, req.param("row_id"));
                JSONObject community = house == null ? null : AccountApi.community(backend, house.getString("house_id"));
                JSONObject page = community == null ? null
                        : find(backend.table("home", "communities"), "community_id", community.getString("community_id"));
                if (page == null) {
                    page = backend.data("home").getJSONObject("default");
                }
                JSONObject data = new JSONObject(true);
                data.put("row_id", house == null ? "0" : house.getString("row_id"));
                data.put("house_id", house == null ? "" : house.getString("house_id"));
                if (community != null) {
                    for (String key : new String[]{"community_id", "community_name", "corp_id", "corp_name", "app_id",
                            "service_phone", "is_check", "logo_url"}) {
                        data.put(key, community.getString(key));
                    }
                    data.put("exists_logo", community.getString("logo_url").isEmpty() ? "0" : "1");
                    data.put("cityname", find(backend.table("account", "cities"), "city_id",
                            community.getString("city_id")).getString("city_name"));
                    // 红点：小区有本人未读的公告，这套房屋有未缴的费用，本人有物业已处理、待评价的报修，消息中心有未读消息
                    String uid = user.getString("uid");
                    data.put("notice_flag", Backend.filter(backend.table("property", "notices"), "community_id", community.getString("community_id"))
                            .stream().anyMatch(notice -> !((JSONObject) notice).getJSONArray("read_by").contains(uid)) ? 1 : 0);
                    data.put("fee_flag", Backend.filter(Backend.filter(backend.table("property", "fees"), "house_id",
                            house.getString("house_id")), "paid_order", "").isEmpty() ? 0 : 1);
                    data.put("req_flag", Backend.filter(Backend.filter(Backend.filter(backend.table("property", "repairs"), "uid", uid),
                            "house_id", house.getString("house_id")), "state", "1").isEmpty() ? 0 : 1);
                    data.put("msgcenter_flag", Backend.filter(Backend.filter(backend.table("home", "messages"), "uid", uid), "community_id",
                            community.getString("community_id")).stream().anyMatch(message -> isRead(backend, uid, (JSONObject) message) == 0) ? 1 : 0);
                }
                for (String key : PAGE_KEYS) {
                    if (page.containsKey(key)) {
                        data.put(key, page.get(key));
                    }
                }
                // 轮播里先是小区正在进行的促销（应用把 banner 接在 activity 后面，activity 不能缺）
                JSONArray activity = new JSONArray();
                if (community != null) {
                    for (Object item : Backend.filter(backend.table("home", "promotions"), "community_id",
                            community.getString("community_id"))) {
                        JSONObject promotion = (JSONObject) item;
                        if (promotion.getIntValue("open") == 1) {
                            JSONObject banner = new JSONObject(true);
                            banner.put("act_id", promotion.getString("act_id"));
                            banner.put("banner_path", promotion.getString("banner_path"));
                            banner.put("banner_url", "");
                            banner.put("cname", promotion.getString("cname"));
                            activity.add(banner);
                        }
                    }
                }
                data.put("activity", activity);
                return data;
            }
        });
        backend.on(Api.WELCOME_AD, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 启动广告：图片 img1 与点击后打开的 url；没有广告时 data 为空
                return backend.data("home").getJSONObject("welcome_ad");
            }
        });
        backend.on(Api.GET_KEYS_FOR_DOORS, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 用户每套已审核房屋所在小区的门，各一把钥匙
                JSONObject user = req.user();
                JSONArray keys = new JSONArray();
                for (Object item : Backend.filter(user.getJSONArray("houses"), "status", "1")) {
                    JSONObject community = AccountApi.community(backend, ((JSONObject) item).getString("house_id"));
                    JSONArray doors = community.getJSONArray("doors");
                    for (int i = 0; doors != null && i < doors.size(); i++) {
                        JSONObject key = new JSONObject(true);
                        key.put("row_id", keys.size() + 1);
                        key.put("door_key", doors.getJSONObject(i).getString("door_key"));
                        key.put("door_name", doors.getJSONObject(i).getString("door_name"));
                        key.put("account", user.getString("mobile"));
                        key.put("owner_name", user.getString("name"));
                        key.put("open_time", "");
                        key.put("corp_id", community.getString("corp_id"));
                        key.put("community_id", community.getString("community_id"));
                        keys.add(key);
                    }
                }
                return keys;
            }
        });
        backend.on(Api.HOT_SEARCH_URL, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 搜索次数最多的在前
                List<Object> words = new ArrayList<>(backend.table("home", "hot_words"));
                Collections.sort(words, new Comparator<Object>() {
                    @Override
                    public int compare(Object a, Object b) {
                        return ((JSONObject) b).getIntValue("count") - ((JSONObject) a).getIntValue("count");
                    }
                });
                JSONArray list = new JSONArray();
                for (Object word : words) {
                    JSONObject item = new JSONObject(true);
                    item.put("title", ((JSONObject) word).getString("title"));
                    list.add(item);
                }
                return list;
            }
        });
        backend.on(Api.GET_SEARCH_RESULT, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 名称或简介含关键字的条目，限于 city_name 所在城市（没有城市时不限）；每次搜索记入热词
                String keyword = req.param("k");
                JSONArray list = new JSONArray();
                if (keyword.isEmpty()) {
                    return list;
                }
                JSONArray words = backend.table("home", "hot_words");
                JSONObject word = find(words, "title", keyword);
                if (word == null) {
                    word = new JSONObject(true);
                    word.put("title", keyword);
                    words.add(word);
                }
                word.put("count", word.getIntValue("count") + 1);
                for (JSONObject row : inCity(backend, req.param("city_name"))) {
                    if (row.getString("name").contains(keyword) || row.getString("desc").contains(keyword)) {
                        list.add(result(row));
                    }
                }
                return list;
            }
        });
        backend.on(Api.GET_RECOMMEND_DATA, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONArray list = new JSONArray();
                for (JSONObject row : inCity(backend, req.param("city_name"))) {
                    if (row.getIntValue("recommend") == 1) {
                        list.add(result(row));
                    }
                }
                return list;
            }
        });
        backend.on(Api.GET_PUSH_LIST, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 用户在 row_id 那套房屋所在小区的消息，新的在前，按 location、count 分页
                JSONObject user = req.user();
                JSONObject house = AccountApi.house(backend, user, req.param("row_id"));
                String communityId = house == null ? ""
                        : AccountApi.community(backend, house.getString("house_id")).getString("community_id");
                List<Object> messages = new ArrayList<>();
                for (Object item : Backend.filter(backend.table("home", "messages"), "uid", user.getString("uid"))) {
                    if (((JSONObject) item).getString("community_id").equals(communityId)) {
                        messages.add(item);
                    }
                }
                Collections.sort(messages, new Comparator<Object>() {
                    @Override
                    public int compare(Object a, Object b) {
                        return ((JSONObject) b).getString("posttime").compareTo(((JSONObject) a).getString("posttime"));
                    }
                });
                JSONArray list = new JSONArray();
                for (Object item : Backend.page(messages, req)) {
                    JSONObject message = (JSONObject) item;
                    JSONObject row = new JSONObject(true);
                    for (String key : new String[]{"title", "sourceid", "fromtype", "posttime"}) {
                        row.put(key, message.get(key));
                    }
                    row.put("isread", isRead(backend, user.getString("uid"), message));
                    list.add(row);
                }
                return list;
            }
        });
        backend.on(Api.SEND_COLLECTION_URL, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 应用退出或注销时送来的页面访问记录，存下
                JSONArray visits = JSON.parseArray(req.param("param"));
                if (visits == null || visits.isEmpty()) {
                    throw fail("参数错误");
                }
                backend.table("home", "visits").addAll(visits);
                return "";
            }
        });
        backend.on(APK_URL, RAW, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 最新版本的安装包（这里只是标明版本的几个字节）
                String version = backend.data("account").getJSONObject("app_version").getString("version");
                return new Backend.Raw("application/vnd.android.package-archive",
                        ("fookii " + version).getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    /** 消息是否已读：公告（5）、缴费消息（4）、系统消息（8）随本人是否看过它的来源，其它的按消息自己的 isread */
    private static int isRead(Backend backend, String uid, JSONObject message) {
        int type = message.getIntValue("fromtype");
        String table = type == 5 ? "notices" : type == 4 ? "fee_messages" : type == 8 ? "system_notices" : null;
        JSONObject source = table == null ? null : find(backend.table("property", table), "row_id", message.getString("sourceid"));
        return source == null ? message.getIntValue("isread") : source.getJSONArray("read_by").contains(uid) ? 1 : 0;
    }

    /** 可搜索的条目中 city_name（去掉"市"后比较）所在城市的；city_name 为空时全部 */
    private static List<JSONObject> inCity(Backend backend, String cityName) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray table = backend.table("home", "search");
        for (int i = 0; i < table.size(); i++) {
            JSONObject row = table.getJSONObject(i);
            JSONObject city = find(backend.table("account", "cities"), "city_id", row.getString("city_id"));
            if (cityName.isEmpty() || city != null && city.getString("city_name").replace("市", "").equals(cityName.replace("市", ""))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** 一条搜索结果（SearchResultEntity） */
    private static JSONObject result(JSONObject row) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"type", "row_id", "app_id", "name", "desc", "content", "pic", "price", "sell_num", "storage"}) {
            if (row.containsKey(key)) {
                item.put(key, row.getString(key));
            }
        }
        return item;
    }
}
