package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.Api;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import backend.Backend.Req;

import static backend.Backend.Kind.RAW;
import static backend.Backend.Kind.RET;
import static backend.Backend.Kind.STATE;
import static backend.Backend.fail;
import static backend.Backend.filter;
import static backend.Backend.find;
import static backend.Backend.reply;

/**
 * 物业服务的其余接口（后台替身的一部分，由 PropertyApi 登记）：报修、小区公告与服务信息、常用电话、系统消息、
 * 开门记录。数据在 seed/property.json；已读与常用按用户记在 read_by / focus_by 里。
 */
class PropertyServiceApi {

    private final Backend backend;

    PropertyServiceApi(final Backend backend) {
        this.backend = backend;
        backend.on(Api.GET_REPAIR_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 本人的报修，新的在前
                JSONObject user = req.user();
                List<Object> repairs = filter(backend.table("property", "repairs"), "uid", user.getString("uid"));
                Collections.reverse(repairs);
                JSONArray list = new JSONArray();
                for (Object repair : Backend.page(repairs, req)) {
                    list.add(repairEntity(user, (JSONObject) repair));
                }
                return list;
            }
        });
        backend.on(Api.COMMIT_PROPERTY_REPAIR, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // img：上传接口给出的文件，[{url, …}]，最多 5 张
                JSONObject user = req.user();
                JSONObject house = AccountApi.house(backend, user, "");
                if (house == null) {
                    throw fail("您还没有绑定房屋，无法报修");
                }
                String content = req.param("request_content");
                if (content.isEmpty() || content.length() > 500) {
                    throw fail("报修内容须为1到500字");
                }
                JSONArray pictures = new JSONArray();
                JSONArray img;
                try {
                    img = req.param("img").isEmpty() ? new JSONArray() : JSON.parseArray(req.param("img"));
                } catch (JSONException e) {
                    throw fail("图片参数错误");
                }
                for (int i = 0; i < img.size(); i++) {
                    String url = img.getJSONObject(i).getString("url");
                    if (url == null || !url.startsWith(Backend.IMG_HOST + "/upload/")) {
                        throw fail("图片未上传成功，请重新上传");
                    }
                    JSONObject picture = new JSONObject(true);
                    picture.put("url", url);
                    pictures.add(picture);
                }
                if (pictures.size() > 5) {
                    throw fail("最多上传5张图片");
                }
                JSONArray repairs = backend.table("property", "repairs");
                JSONObject repair = new JSONObject(true);
                repair.put("row_id", Backend.nextId(repairs, "row_id"));
                repair.put("uid", user.getString("uid"));
                repair.put("house_id", house.getString("house_id"));
                repair.put("content", content);
                repair.put("post_time", time(System.currentTimeMillis() / 1000, "yyyy-MM-dd HH:mm"));
                repair.put("attachment_pic", pictures);
                repair.put("opinion", new JSONArray());
                repair.put("state", "0");
                repair.put("grade", "");
                repair.put("evaluation", "");
                repairs.add(repair);
                return "报修已提交，物业会尽快处理";
            }
        });
        backend.on(Api.REPAIR_REPLY_PROPERTY, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 处理中（state 0）的报修才能继续回复；业主的回复 source 为 0
                JSONObject repair = repair(req.user(), req.param("request_id"));
                String opinion = req.param("opinion");
                if (!repair.getString("state").equals("0")) {
                    throw fail("该报修已处理完成，不能再回复");
                }
                if (opinion.isEmpty() || opinion.length() >= 80) {
                    throw fail("回复须为1到79字");
                }
                JSONObject reply = new JSONObject(true);
                reply.put("reply", opinion);
                reply.put("source", "0");
                repair.getJSONArray("opinion").add(reply);
                return "回复成功";
            }
        });
        backend.on(Api.REPAIR_ADD_APPRAISE, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 已处理完（state 1）的报修才能评价；评分（如 "4.0"）存为整数，列表按整数读
                JSONObject repair = repair(req.user(), req.param("request_id"));
                if (!repair.getString("state").equals("1")) {
                    throw fail("该报修现在不能评价");
                }
                int grade;
                try {
                    grade = (int) Double.parseDouble(req.param("grade"));
                } catch (NumberFormatException e) {
                    grade = 0;
                }
                if (grade < 1 || grade > 5) {
                    throw fail("请对服务进行评分");
                }
                if (req.param("comment").isEmpty()) {
                    throw fail("请输入服务评价");
                }
                repair.put("grade", String.valueOf(grade));
                repair.put("evaluation", req.param("comment"));
                repair.put("state", "2");
                JSONObject data = new JSONObject(true);
                data.put("msg", "评价成功，感谢您的反馈");
                return data;
            }
        });
        backend.on(Api.GET_PROPERTY_INFO_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 小区公告，新的在前；isread 0 为本人未读
                JSONObject user = req.user();
                List<Object> notices = filter(backend.table("property", "notices"), "community_id", req.param("community_id"));
                notices.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("start_time"), ((JSONObject) a).getLongValue("start_time")));
                JSONArray list = new JSONArray();
                for (Object notice : Backend.page(notices, req)) {
                    JSONObject entity = notice(user, (JSONObject) notice);
                    entity.remove("content");
                    list.add(entity);
                }
                return list;
            }
        });
        backend.on(Api.GET_PROPERTY_INFO_DETAIL, RAW, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // NoticeDetailEntity；看过即记为本人已读
                JSONObject result = new JSONObject(true);
                JSONObject user;
                try {
                    user = req.user();
                } catch (Backend.Fail e) {
                    result.put("state", false);
                    result.put("bSession", false);
                    return result;
                }
                JSONObject notice = find(filter(backend.table("property", "notices"), "community_id", req.param("community_id")),
                        "row_id", req.param("uuid"));
                result.put("state", notice != null);
                result.put("bSession", true);
                if (notice != null) {
                    if (!notice.getJSONArray("read_by").contains(user.getString("uid"))) {
                        notice.getJSONArray("read_by").add(user.getString("uid"));
                    }
                    JSONObject community = find(backend.table("account", "communities"), "community_id", notice.getString("community_id"));
                    result.put("notice", notice(user, notice));
                    result.put("attach", "");
                    result.put("publisher", community.getString("corp_name"));
                    result.put("attachCount", 0);
                }
                return result;
            }
        });
        backend.on(Api.GET_SERVICE_INFO_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // type 1：服务信息
                req.user();
                JSONArray list = new JSONArray();
                for (Object item : Backend.page(convenient(req.param("community_id"), "1"), req)) {
                    JSONObject service = (JSONObject) item;
                    JSONObject entity = new JSONObject(true);
                    entity.put("bm_id", service.getIntValue("bm_id"));
                    entity.put("service_name", service.getString("service_name"));
                    entity.put("update_time", service.getString("update_time"));
                    list.add(entity);
                }
                JSONObject data = new JSONObject(true);
                data.put("list", list);
                return data;
            }
        });
        backend.on(Api.GET_SERVICE_INFO_DETAIL, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject service = find(backend.table("property", "convenient"), "bm_id", req.param("service_id"));
                if (service == null || !service.getString("type").equals("1")) {
                    throw fail("该服务信息不存在");
                }
                JSONObject data = new JSONObject(true);
                data.put("bm_id", service.getIntValue("bm_id"));
                data.put("service_name", service.getString("service_name"));
                data.put("update_time", service.getString("update_time"));
                data.put("content", service.getString("content"));
                return data;
            }
        });
        backend.on(Api.GET_COMMON_TEL_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // type 2：常用电话，本人设为常用的排在前面
                String uid = req.user().getString("uid");
                List<Object> focused = new ArrayList<>();
                List<Object> others = new ArrayList<>();
                for (Object item : convenient(req.param("community_id"), "2")) {
                    JSONObject tel = (JSONObject) item;
                    JSONObject entity = new JSONObject(true);
                    entity.put("bm_id", tel.getIntValue("bm_id"));
                    entity.put("service_name", tel.getString("service_name"));
                    entity.put("service_tel", tel.getString("service_tel"));
                    entity.put("is_focus", tel.getJSONArray("focus_by").contains(uid) ? 1 : 0);
                    (entity.getIntValue("is_focus") == 1 ? focused : others).add(entity);
                }
                focused.addAll(others);
                JSONObject data = new JSONObject(true);
                data.put("list", Backend.page(focused, req));
                return data;
            }
        });
        backend.on(Api.SET_TEL_COMMON_URL, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 设为常用 / 取消常用
                String uid = req.user().getString("uid");
                JSONObject tel = find(convenient(req.param("community_id"), "2"), "bm_id", req.param("bm_id"));
                if (tel == null) {
                    throw fail("该电话不存在");
                }
                JSONArray focusBy = tel.getJSONArray("focus_by");
                boolean focus = !focusBy.contains(uid);
                if (focus) {
                    focusBy.add(uid);
                } else {
                    focusBy.remove(uid);
                }
                return reply(focus ? "已设为常用电话" : "已取消常用电话", "");
            }
        });
        backend.on(Api.GET_SYSTEM_NOTICE_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 新的在前；isread 1 为本人未读（列表据此显示新消息标记）
                String uid = req.user().getString("uid");
                List<Object> notices = new ArrayList<Object>(backend.table("property", "system_notices"));
                notices.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("post_time"), ((JSONObject) a).getLongValue("post_time")));
                JSONArray list = new JSONArray();
                for (Object item : notices) {
                    JSONObject notice = (JSONObject) item;
                    JSONObject entity = new JSONObject(true);
                    entity.put("row_id", notice.getString("row_id"));
                    entity.put("title", notice.getString("title"));
                    entity.put("noticetime", time(notice.getLongValue("post_time"), "yyyy-MM-dd"));
                    entity.put("isread", notice.getJSONArray("read_by").contains(uid) ? "0" : "1");
                    list.add(entity);
                }
                return list;
            }
        });
        backend.on(Api.GET_SYSTEM_NOTICE_DETAIL, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) throws Exception {
                // 看过即记为本人已读；消息中心的缴费消息也用这个详情（编号与系统消息不重）
                String uid = req.user().getString("uid");
                JSONObject notice = find(backend.table("property", "system_notices"), "row_id", req.param("row_id"));
                JSONObject message = find(backend.table("property", "fee_messages"), "row_id", req.param("row_id"));
                if (notice == null && message != null) {
                    notice = new JSONObject(true);
                    notice.put("row_id", message.getString("row_id"));
                    notice.put("title", "缴费通知");
                    notice.put("content", message.getString("content"));
                    notice.put("post_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(message.getString("posttime")).getTime() / 1000);
                    notice.put("read_by", message.getJSONArray("read_by"));
                }
                if (notice == null) {
                    throw fail("该消息不存在");
                }
                if (!notice.getJSONArray("read_by").contains(uid)) {
                    notice.getJSONArray("read_by").add(uid);
                }
                JSONObject data = new JSONObject(true);
                for (String key : new String[]{"row_id", "title", "content", "post_time"}) {
                    data.put(key, notice.getString(key));
                }
                return data;
            }
        });
        backend.on(Api.UPLOAD_RECORD_FOR_OPEN_DOORS, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // param：["uid,门名,门钥匙,开门时间(秒),corp_id,community_id", …]；门须是该小区的
                JSONArray records;
                try {
                    records = JSON.parseArray(req.param("param"));
                } catch (JSONException e) {
                    throw fail("参数错误");
                }
                JSONArray table = backend.table("property", "door_records");
                List<JSONObject> added = new ArrayList<>();
                for (int i = 0; records != null && i < records.size(); i++) {
                    String[] fields = records.getString(i).split(",", -1);
                    if (fields.length != 6 || find(backend.table("account", "users"), "uid", fields[0]) == null
                            || !fields[3].matches("\\d+")) {
                        throw fail("参数错误");
                    }
                    JSONObject community = find(backend.table("account", "communities"), "community_id", fields[5]);
                    if (community == null || find(community.getJSONArray("doors"), "door_key", fields[2]) == null) {
                        throw fail("钥匙与小区的门不符");
                    }
                    JSONObject record = new JSONObject(true);
                    record.put("uid", fields[0]);
                    record.put("door_name", fields[1]);
                    record.put("door_key", fields[2]);
                    record.put("open_time", fields[3]);
                    record.put("corp_id", fields[4]);
                    record.put("community_id", fields[5]);
                    added.add(record);
                }
                if (added.isEmpty()) {
                    throw fail("参数错误");
                }
                for (JSONObject record : added) {
                    record.put("row_id", Backend.nextId(table, "row_id"));
                    table.add(record);
                }
                return reply("上传成功", "");
            }
        });
        backend.on(Api.GET_RECORD_FOR_OPEN_DOORS, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 本人的开门记录，新的在前
                List<Object> records = filter(backend.table("property", "door_records"), "uid", req.user().getString("uid"));
                records.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("open_time"), ((JSONObject) a).getLongValue("open_time")));
                JSONArray list = new JSONArray();
                for (Object item : Backend.page(records, req)) {
                    JSONObject record = (JSONObject) item;
                    JSONObject entity = new JSONObject(true);
                    entity.put("row_id", record.getIntValue("row_id"));
                    entity.put("door_name", record.getString("door_name"));
                    entity.put("door_key", record.getString("door_key"));
                    entity.put("open_time", time(record.getLongValue("open_time"), "yyyy-MM-dd HH:mm"));
                    entity.put("corp_id", record.getString("corp_id"));
                    entity.put("community_id", record.getString("community_id"));
                    list.add(entity);
                }
                return list;
            }
        });
    }

    /** 本人的一条报修 */
    private JSONObject repair(JSONObject user, String rowId) {
        JSONObject repair = find(filter(backend.table("property", "repairs"), "uid", user.getString("uid")), "row_id", rowId);
        if (repair == null) {
            throw fail("该报修不存在");
        }
        return repair;
    }

    /** RepairEntity：图片与回复是 JSON 文本 */
    private JSONObject repairEntity(JSONObject user, JSONObject repair) {
        JSONObject community = AccountApi.community(backend, repair.getString("house_id"));
        JSONObject house = find(community.getJSONArray("houses"), "house_id", repair.getString("house_id"));
        JSONObject profile = user.getJSONObject("profile");
        JSONObject entity = new JSONObject(true);
        for (String key : new String[]{"row_id", "content", "post_time", "evaluation", "state", "grade"}) {
            entity.put(key, repair.getString(key));
        }
        entity.put("attachment_pic", repair.getJSONArray("attachment_pic").toJSONString());
        entity.put("opinion", repair.getJSONArray("opinion").toJSONString());
        entity.put("avatar", profile == null ? "" : profile.getString("img"));
        entity.put("name", profile == null || profile.getString("nickname") == null ? user.getString("name") : profile.getString("nickname"));
        entity.put("corp_name", community.getString("corp_name"));
        entity.put("house_address", community.getString("community_name") + house.getString("house_name"));
        entity.put("num", String.valueOf(repair.getJSONArray("attachment_pic").size()));
        return entity;
    }

    /** NoticeEntity */
    private static JSONObject notice(JSONObject user, JSONObject notice) {
        JSONObject entity = new JSONObject(true);
        for (String key : new String[]{"row_id", "title", "type", "start_time", "content"}) {
            entity.put(key, notice.getString(key));
        }
        entity.put("attach_list", "");
        entity.put("isread", notice.getJSONArray("read_by").contains(user.getString("uid")) ? "1" : "0");
        entity.put("view_users", String.valueOf(notice.getJSONArray("read_by").size()));
        return entity;
    }

    /** 小区的便民信息：type 1 服务信息，2 常用电话 */
    private JSONArray convenient(String communityId, String type) {
        return filter(filter(backend.table("property", "convenient"), "community_id", communityId), "type", type);
    }

    private static String time(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
