package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.Api;

import backend.Backend.Req;

import static backend.Backend.Kind.RET;
import static backend.Backend.find;

/**
 * 物业首页（后台替身的一部分）：首页数据（小区与物业、轮播、权限、便民服务、精品广告）和启动时下载的门禁钥匙。
 * 数据：seed/home.json 按小区存放首页内容，没有房屋的用户看 "default"；小区、物业与门取自 seed/account.json。
 */
class HomeApi {

    private static final String[] PAGE_KEYS = {"notice_flag", "req_flag", "fee_flag", "msgcenter_flag", "promotion",
            "img", "living", "banner", "activity", "service", "purview", "poster"};

    HomeApi(final Backend backend) {
        backend.on(Api.GET_PROPERTY_HOMEPAGE_URL, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // row_id 选中用户的一套房屋（无效时用默认的那套），首页显示它所在的小区
                JSONObject house = AccountApi.house(backend, req.user(), req.param("row_id"));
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
                }
                for (String key : PAGE_KEYS) {
                    if (page.containsKey(key)) {
                        data.put(key, page.get(key));
                    }
                }
                // 应用把 banner 接在 activity 后面，activity 不能缺
                if (data.getJSONArray("activity") == null) {
                    data.put("activity", new JSONArray());
                }
                return data;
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
    }
}
