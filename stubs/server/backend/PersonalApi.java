/*
 * The constructor registers each endpoint on the backend, with the address and feedback endpoints
 * added by two helper methods. Handlers change the shared account and personal tables in place, so
 * a new family-member account, address or feedback entry is seen by later requests in the same
 * run. Profile, address and family-member changes go through member(), which rejects visitor
 * accounts. The region map is loaded once from the app's asset file, on the first address check.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.Api;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Req;

import static backend.Backend.Kind.RET;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.reply;

/**
 * 个人中心（后台替身的一部分）：我的资料、收货地址、意见反馈、家庭成员账号与推送设置。
 * 数据：seed/personal.json（收货地址、意见反馈及其回复、推送开关）；资料存在 account.json 的用户 profile 里，
 * 家庭成员账号加进 account.json 的 users，登录即可找到。地区名称取自应用自带的地区表（assets/provinces.txt）。
 */
class PersonalApi {

    /** 资料里可改的字段 */
    private static final String[] PROFILE_KEYS = {"nickname", "gender", "birthday", "profession", "interest", "img"};
    /** 回复给应用的地址字段（AddressEntity） */
    private static final String[] ADDRESS_KEYS = {"address_id", "username", "province", "city", "area", "address",
            "zipcode", "mobile", "tel", "email", "is_default", "identity_id", "idtype", "cardno"};
    /** 反馈记录里用户自己的回复与物业的回复 */
    private static final int BY_USER = 1;
    private static final int BY_STAFF = 2;

    private final Backend backend;
    /** 地区编号 → 名称、上级编号、有无下级 */
    private Map<String, String[]> regions;

    PersonalApi(final Backend backend) {
        this.backend = backend;
        backend.on(Api.GET_PERSONCENTER_INFO, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                JSONObject profile = profile(user);
                JSONObject data = new JSONObject(true);
                data.put("img", text(profile, "img"));
                String nickname = text(profile, "nickname");
                data.put("nickname", nickname.isEmpty() ? user.getString("mobile") : nickname);
                data.put("birthday", text(profile, "birthday"));
                data.put("gender", text(profile, "gender").isEmpty() ? "2" : text(profile, "gender"));
                data.put("profession", text(profile, "profession"));
                data.put("interest", text(profile, "interest"));
                data.put("remind", profile.getIntValue("remind"));
                return data;
            }
        });
        backend.on(Api.SAVE_OWNNER_INFO, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 一次改一项：key 为字段名，val 为新值；头像的 val 是上传接口回复的文件信息（JSON）
                JSONObject user = member(req);
                String key = req.param("key");
                String val = req.param("val");
                if (!Arrays.asList(PROFILE_KEYS).contains(key)) {
                    throw fail("参数错误");
                }
                if (key.equals("nickname") && (val.isEmpty() || val.length() > 20)) {
                    throw fail("昵称长度在1-20个字符之间!");
                }
                if (key.equals("gender") && !val.matches("[012]")) {
                    throw fail("请选择性别!");
                }
                if (key.equals("birthday")) {
                    val = birthday(val);
                }
                if (key.equals("img")) {
                    val = avatar(val);
                }
                profile(user).put(key, val);
                return reply("修改成功", "");
            }
        });
        backend.on(Api.CREATE_CHILD_ACCOUNT, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // param = 房屋 row_id|手机号|初始密码：家庭成员得到这套房屋，用手机号与密码登录
                JSONObject user = member(req);
                String[] fields = req.decrypt("param", 3);
                JSONObject house = find(Backend.filter(user.getJSONArray("houses"), "status", "1"), "row_id", fields[0]);
                if (house == null) {
                    throw fail("请先绑定并通过审核您的房屋!");
                }
                if (!fields[1].matches("^1[3-9]\\d{9}$")) {
                    throw fail("手机号码格式不正确!");
                }
                if (fields[2].isEmpty()) {
                    throw fail("请输入初始密码!");
                }
                JSONArray users = backend.table("account", "users");
                if (find(users, "mobile", fields[1]) != null) {
                    throw fail("该手机号已注册!");
                }
                JSONObject member = new JSONObject(true);
                member.put("uid", Backend.nextId(users, "uid"));
                member.put("mobile", fields[1]);
                member.put("password", fields[2]);
                member.put("name", "");
                member.put("parent_uid", user.getString("uid"));
                member.put("profile", new JSONObject(true));
                JSONObject memberHouse = new JSONObject(true);
                memberHouse.put("row_id", nextRowId(users));
                memberHouse.put("house_id", house.getString("house_id"));
                memberHouse.put("status", "1");
                memberHouse.put("default_addr", "1");
                JSONArray houses = new JSONArray();
                houses.add(memberHouse);
                member.put("houses", houses);
                member.put("recommend", new JSONArray());
                users.add(member);
                return reply("家庭成员帐号生成成功", "");
            }
        });
        backend.on(Api.GET_PUSH_STATU, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject data = new JSONObject(true);
                data.put("is_open", pushStatus(req.user()));
                return data;
            }
        });
        backend.on(Api.SET_PUSH_STATU, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                String val = req.param("val");
                if (!val.equals("Y") && !val.equals("N")) {
                    throw fail("参数错误");
                }
                backend.map("personal", "push").put(user.getString("uid"), val);
                return reply(val.equals("Y") ? "已开启消息提醒" : "已关闭消息提醒", "");
            }
        });
        addressEndpoints();
        feedbackEndpoints();
    }

    private void addressEndpoints() {
        backend.on(Api.GET_ADDRESS, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 默认地址在前，其余按添加顺序
                JSONArray mine = Backend.filter(backend.table("personal", "addresses"), "uid", req.user().getString("uid"));
                List<Object> list = new ArrayList<>();
                for (Object item : mine) {
                    if (((JSONObject) item).getIntValue("is_default") == 1) {
                        list.add(0, addressOut((JSONObject) item));
                    } else {
                        list.add(addressOut((JSONObject) item));
                    }
                }
                return Backend.page(list, req);
            }
        });
        backend.on(Api.ADD_ADDRESS, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = member(req);
                JSONArray table = backend.table("personal", "addresses");
                JSONArray mine = Backend.filter(table, "uid", user.getString("uid"));
                JSONObject address = new JSONObject(true);
                address.put("address_id", Integer.parseInt(Backend.nextId(table, "address_id")));
                address.put("uid", user.getString("uid"));
                fillAddress(address, req);
                address.put("identity_id", 0);
                address.put("idtype", "");
                address.put("cardno", "");
                // 第一个地址就是默认地址
                if (mine.isEmpty()) {
                    address.put("is_default", 1);
                }
                setDefault(mine, address);
                table.add(address);
                return reply("添加成功", "");
            }
        });
        backend.on(Api.MODIFY_ADDRESS, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = member(req);
                JSONArray mine = Backend.filter(backend.table("personal", "addresses"), "uid", user.getString("uid"));
                JSONObject address = find(mine, "address_id", req.param("address_id"));
                if (address == null) {
                    throw fail("该地址不存在");
                }
                JSONObject changed = new JSONObject(true);
                fillAddress(changed, req);
                // 取消唯一的默认地址时保留它
                if (changed.getIntValue("is_default") == 0 && mine.size() == 1) {
                    changed.put("is_default", 1);
                }
                address.putAll(changed);
                setDefault(mine, address);
                return reply("修改成功", "");
            }
        });
        backend.on(Api.DELETE_ADDRESS, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = member(req);
                JSONArray table = backend.table("personal", "addresses");
                JSONObject address = find(Backend.filter(table, "uid", user.getString("uid")), "address_id", req.param("address_id"));
                if (address == null) {
                    throw fail("该地址不存在");
                }
                table.remove(address);
                // 删掉默认地址后，剩下的第一个成为默认
                JSONArray rest = Backend.filter(table, "uid", user.getString("uid"));
                if (address.getIntValue("is_default") == 1 && !rest.isEmpty()) {
                    rest.getJSONObject(0).put("is_default", 1);
                }
                return reply("删除成功", "");
            }
        });
    }

    private void feedbackEndpoints() {
        backend.on(Api.ADD_FEEDBACK, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 吐槽与建议至少一项；电话用于回访
                JSONObject user = req.user();
                String question = req.param("question");
                String suggest = req.param("suggest");
                if (question.isEmpty() && suggest.isEmpty()) {
                    throw fail("吐槽和我的建议必须填一个哦～亲 >_<");
                }
                if (req.param("tel").isEmpty()) {
                    throw fail("请输入正确的手机号或座机!");
                }
                List<String> lines = new ArrayList<>();
                if (!question.isEmpty()) {
                    lines.add("吐槽：" + question);
                }
                if (!suggest.isEmpty()) {
                    lines.add("建议：" + suggest);
                }
                JSONArray table = backend.table("personal", "feedback");
                JSONObject feedback = new JSONObject(true);
                feedback.put("row_id", Integer.parseInt(Backend.nextId(table, "row_id")));
                feedback.put("uid", user.getString("uid"));
                feedback.put("add_time", now());
                feedback.put("content", String.join("<br/>", lines));
                feedback.put("qq", req.param("qq"));
                feedback.put("tel", req.param("tel"));
                feedback.put("address", req.param("address"));
                feedback.put("isread", 1);
                feedback.put("replies", new JSONArray());
                table.add(feedback);
                return reply("提交成功", "");
            }
        });
        backend.on(Api.FEEDBACK_LIST, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 新的在前；reply 为物业最近的一条回复，没有则为 ""
                JSONArray mine = Backend.filter(backend.table("personal", "feedback"), "uid", req.user().getString("uid"));
                List<Object> list = new ArrayList<>();
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JSONObject feedback = mine.getJSONObject(i);
                    String reply = "";
                    for (Object item : feedback.getJSONArray("replies")) {
                        if (((JSONObject) item).getIntValue("type") == BY_STAFF) {
                            reply = ((JSONObject) item).getString("reply");
                        }
                    }
                    list.add(feedbackOut(feedback, reply));
                }
                return Backend.page(list, req);
            }
        });
        backend.on(Api.FEEDBACK_DETAIL, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // reply 为整条往来记录（JSON 数组的文本）；看过即为已读
                JSONObject feedback = feedback(req);
                feedback.put("isread", 1);
                return feedbackOut(feedback, JSON.toJSONString(feedback.getJSONArray("replies")));
            }
        });
        backend.on(Api.FEEDBACK_REPLY, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject feedback = feedback(req);
                if (req.param("content").isEmpty()) {
                    throw fail("回复内容不能为空");
                }
                JSONObject record = new JSONObject(true);
                record.put("type", BY_USER);
                record.put("reply", req.param("content"));
                record.put("reply_time", now());
                feedback.getJSONArray("replies").add(record);
                return reply("回复成功", "");
            }
        });
    }

    /** 访客是共用的账号，不能改资料、地址，也不能生成家庭成员帐号 */
    private static JSONObject member(Req req) {
        JSONObject user = req.user();
        if (user.getBooleanValue("visitor")) {
            throw fail("您还是游客，请先登录或注册!");
        }
        return user;
    }

    private static JSONObject profile(JSONObject user) {
        if (user.getJSONObject("profile") == null) {
            user.put("profile", new JSONObject(true));
        }
        return user.getJSONObject("profile");
    }

    private static String text(JSONObject json, String key) {
        String value = json.getString(key);
        return value == null ? "" : value;
    }

    /** 生日：年-月-日，不能晚于今天；存为 yyyy-MM-dd */
    private static String birthday(String val) {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-M-d");
        in.setLenient(false);
        try {
            Date date = in.parse(val);
            if (!val.matches("\\d{4}-\\d{1,2}-\\d{1,2}") || date.after(new Date())) {
                throw fail("请选择正确的生日!");
            }
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (ParseException e) {
            throw fail("请选择正确的生日!");
        }
    }

    /** 头像：上传接口回复的文件信息里的地址 */
    private static String avatar(String val) {
        JSONObject file;
        try {
            file = JSON.parseObject(val);
        } catch (Exception e) {
            file = null;
        }
        if (file == null || text(file, "url").isEmpty()) {
            throw fail("头像上传失败，请重新上传");
        }
        return file.getString("url");
    }

    private String pushStatus(JSONObject user) {
        String status = backend.map("personal", "push").getString(user.getString("uid"));
        return status == null ? "Y" : status;
    }

    /** 新房屋记录的 row_id：所有用户房屋记录里最大的加 1 */
    private static String nextRowId(JSONArray users) {
        long max = 0;
        for (int i = 0; i < users.size(); i++) {
            JSONArray houses = users.getJSONObject(i).getJSONArray("houses");
            for (int j = 0; houses != null && j < houses.size(); j++) {
                max = Math.max(max, houses.getJSONObject(j).getLongValue("row_id"));
            }
        }
        return String.valueOf(max + 1);
    }

    /** 表单里的地址字段，校验后写进 address；地区须是地区表里上下级相符的一组，address 前加上地区名与一个空格 */
    private void fillAddress(JSONObject address, Req req) {
        String username = req.param("username");
        String province = req.param("province");
        String city = req.param("city");
        String area = req.param("area");
        String detail = req.param("address");
        String mobile = req.param("mobile");
        String tel = req.param("tel");
        if (username.length() < 2 || username.length() > 15) {
            throw fail("收货人姓名长度在2-15位字符之间!");
        }
        String[] p = region(province);
        String[] c = region(city);
        String[] a = region(area);
        // 没有下级的城市，区为 "0"
        boolean areaOk = area.equals("0") ? c != null && c[2].equals("0") : a != null && a[1].equals(city);
        if (p == null || c == null || !c[1].equals(province) || !areaOk) {
            throw fail("请选择一个地址!");
        }
        if (detail.isEmpty()) {
            throw fail("地址不能为空");
        }
        if (mobile.isEmpty() && tel.isEmpty()) {
            throw fail("手机号码和电话号码至少填写一个");
        }
        if (!mobile.isEmpty() && !mobile.matches("^1[3-9]\\d{9}$")) {
            throw fail("手机号码格式不正确");
        }
        if (!req.param("email").matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
            throw fail("邮箱地址格式不正确");
        }
        if (!req.param("zipcode").matches("^\\d{6}$")) {
            throw fail("邮政编码为6位数字");
        }
        address.put("username", username);
        address.put("province", Integer.parseInt(province));
        address.put("city", Integer.parseInt(city));
        address.put("area", Integer.parseInt(area));
        String location = p[0] + c[0] + (a == null ? "" : a[0]);
        address.put("address", location + " " + detail);
        address.put("zipcode", req.param("zipcode"));
        address.put("mobile", mobile);
        address.put("tel", tel);
        address.put("email", req.param("email"));
        address.put("is_default", req.param("is_default").equals("1") ? 1 : 0);
    }

    /** 设为默认时，同一用户的其他地址不再默认 */
    private static void setDefault(JSONArray mine, JSONObject address) {
        if (address.getIntValue("is_default") != 1) {
            return;
        }
        for (int i = 0; i < mine.size(); i++) {
            if (mine.getJSONObject(i) != address) {
                mine.getJSONObject(i).put("is_default", 0);
            }
        }
    }

    /** 回复的地址：AddressEntity 的字段；address 为 "省市区 详细地址"（应用修改时按第一个空格拆开） */
    private static JSONObject addressOut(JSONObject row) {
        JSONObject out = new JSONObject(true);
        for (String key : ADDRESS_KEYS) {
            out.put(key, row.get(key));
        }
        return out;
    }

    private JSONObject feedback(Req req) {
        JSONObject user = req.user();
        JSONObject feedback = find(Backend.filter(backend.table("personal", "feedback"), "uid", user.getString("uid")),
                "row_id", req.param("row_id"));
        if (feedback == null) {
            throw fail("该反馈不存在");
        }
        return feedback;
    }

    private static JSONObject feedbackOut(JSONObject feedback, String reply) {
        JSONObject out = new JSONObject(true);
        out.put("row_id", feedback.getIntValue("row_id"));
        out.put("add_time", feedback.getString("add_time"));
        out.put("content", feedback.getString("content"));
        out.put("reply", reply);
        out.put("isread", feedback.getIntValue("isread"));
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** 地区：{名称, 上级编号, 有下级 "1" / 没有 "0"}，不存在为 null */
    private String[] region(String id) {
        if (regions == null) {
            regions = new HashMap<>();
            try {
                String text = new String(Files.readAllBytes(Paths.get("src/main/assets/provinces.txt")), StandardCharsets.UTF_8);
                addRegions(JSON.parseArray(text), "0");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return regions.get(id);
    }

    private void addRegions(JSONArray list, String parent) {
        for (int i = 0; i < list.size(); i++) {
            JSONObject region = list.getJSONObject(i);
            Object children = region.get("region_child");
            boolean hasChildren = children instanceof JSONArray && !((JSONArray) children).isEmpty();
            regions.put(region.getString("id"), new String[]{region.getString("name"), parent, hasChildren ? "1" : "0"});
            if (hasChildren) {
                addRegions((JSONArray) children, region.getString("id"));
            }
        }
    }
}
