package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.common.AESLogic;
import com.brivofen.fookiiapp.config.Api;

import java.util.Random;

import backend.Backend.Req;

import static backend.Backend.Kind.RET;
import static backend.Backend.Kind.STATE;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.reply;

/**
 * 账号（后台替身的一部分）：登录（密码、验证码、访客）、验证码、注册、找回 / 设置 / 修改密码、
 * 换绑手机、token 检查、版本检查、推送注册与注销；城市、小区、房间列表，手动与绑定码绑定房屋、
 * 我的房屋、解绑、确认或纠错注册时推荐的房屋。数据：seed/account.json（城市、小区与房屋、
 * 用户及其绑定的房屋（status 1 已认证，0 审核中，2 未通过）与资料、最新版本），运行中另有 tokens、sms、push。
 */
class AccountApi {

    /** 验证码有效期 */
    static final long CODE_LIFE = 5 * 60 * 1000;

    private final Backend backend;
    private final Random random = new Random();

    AccountApi(Backend backend) {
        this.backend = backend;
        backend.on(Api.ZIIZAA_LOGIN, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // op 2：param = 手机号|密码；op 1：param = 手机号|验证码。访客也是一个账号
                String[] fields = req.decrypt("param", 2);
                JSONObject user = user(fields[0]);
                if (req.param("op").equals("1")) {
                    if (user == null) {
                        throw fail("该手机号未注册，请先注册!");
                    }
                    checkCode(fields[0], fields[1]);
                } else if (req.param("op").equals("2")) {
                    // 没有设置过密码的账号只能用验证码登录
                    if (user == null || !hasPassword(user) || !fields[1].equals(user.getString("password"))) {
                        throw fail("账号或密码错误!");
                    }
                } else {
                    throw fail("参数错误");
                }
                return reply("登录成功", login(user));
            }
        });
        backend.on(Api.GET_VERIFICATION_CODE, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // op 1 注册，2 登录，3 找回密码
                String mobile = mobile(req.param("account"));
                boolean registered = user(mobile) != null;
                if (req.param("op").equals("1") && registered) {
                    throw fail("该手机号已注册!");
                }
                if (!req.param("op").equals("1") && !registered) {
                    throw fail("该手机号未注册!");
                }
                sendCode(mobile);
                return reply("验证码已发送，请注意查收", "");
            }
        });
        backend.on(Api.ZIIZAA_REGISTER, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // param = 手机号|密码|验证码
                String[] fields = req.decrypt("param", 3);
                String mobile = mobile(fields[0]);
                if (user(mobile) != null) {
                    throw fail("该手机号已注册!");
                }
                checkCode(mobile, fields[2]);
                JSONArray users = backend.table("account", "users");
                JSONObject user = new JSONObject(true);
                user.put("uid", Backend.nextId(users, "uid"));
                user.put("mobile", mobile);
                user.put("password", fields[1]);
                user.put("profile", new JSONObject(true));
                user.put("houses", new JSONArray());
                user.put("recommend", recommend(mobile));
                users.add(user);
                return reply("注册成功", login(user));
            }
        });
        backend.on(Api.GET_FORGET_PASSWORD, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // param = 手机号|新密码|验证码
                String[] fields = req.decrypt("param", 3);
                JSONObject user = user(fields[0]);
                if (user == null) {
                    throw fail("该手机号未注册!");
                }
                if (fields[1].isEmpty()) {
                    throw fail("新密码不能为空");
                }
                checkCode(fields[0], fields[2]);
                user.put("password", fields[1]);
                return reply("密码已重置，请用新密码登录", "");
            }
        });
        backend.on(Api.SETTING_PASSWORD, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = owner(req);
                String password = AESLogic.AES_Decrypt(req.param("pwd"));
                if (hasPassword(user)) {
                    throw fail("已设置过密码，请修改密码");
                }
                if (password.isEmpty()) {
                    throw fail("密码不能为空");
                }
                user.put("password", password);
                return reply("密码设置成功", "");
            }
        });
        backend.on(Api.MODIFY_PASSWORD, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // param = 旧密码|新密码
                JSONObject user = owner(req);
                String[] fields = req.decrypt("param", 2);
                if (!hasPassword(user) || !fields[0].equals(user.getString("password"))) {
                    throw fail("旧密码错误!");
                }
                user.put("password", fields[1]);
                return reply("密码修改成功", "");
            }
        });
        backend.on(Api.MODIFY_PHONE_GET_CODE, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // param = 新手机号|登录密码；验证码发到新手机号
                JSONObject user = owner(req);
                String[] fields = req.decrypt("param", 2);
                sendCode(newMobile(user, fields[0], fields[1]));
                return reply("验证码已发送，请注意查收", "");
            }
        });
        backend.on(Api.MOBILE_AUTHENTICATION, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // param = 新手机号|登录密码|验证码
                JSONObject user = owner(req);
                String[] fields = req.decrypt("param", 3);
                String mobile = newMobile(user, fields[0], fields[1]);
                checkCode(mobile, fields[2]);
                user.put("mobile", mobile);
                return reply("手机号修改成功", "");
            }
        });
        backend.on(Api.CHECK_ACCESS_TOKEN, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject data = new JSONObject(true);
                data.put("uid", req.user().getString("uid"));
                return data;
            }
        });
        backend.on(Api.VERSION_CHECK, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 状态里的版本比 client_ver 新时才有更新
                JSONObject latest = backend.data("account").getJSONObject("app_version");
                boolean newer = compareVersion(latest.getString("version"), req.param("client_ver")) > 0;
                JSONObject data = new JSONObject(true);
                data.put("version", newer ? latest.getString("version") : req.param("client_ver"));
                data.put("update", newer ? 1 : 0);
                data.put("must", newer ? latest.getIntValue("must") : 0);
                data.put("url", newer ? latest.getString("url") : "");
                data.put("intro", newer ? latest.getString("intro") : "");
                return data;
            }
        });
        backend.on(Api.PUSH_REGISTER, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                if (req.param("token").isEmpty()) {
                    throw fail("参数错误");
                }
                JSONObject device = new JSONObject(true);
                device.put("uid", user.getString("uid"));
                device.put("client_ver", req.param("client_ver"));
                backend.map("account", "push").put(req.param("token"), device);
                return "";
            }
        });
        backend.on(Api.UNREGISTER_TOKEN, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                backend.map("account", "push").remove(req.param("token"));
                return "";
            }
        });
        backend.on(Api.GET_CITY_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 开通服务的城市，city_id 与 assets/provinces.txt 的编号相同
                return Backend.page(backend.table("account", "cities"), req);
            }
        });
        backend.on(Api.GET_COMMUNITY_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 城市 city_id 的小区，k 为名称或地址中的关键字
                JSONArray list = new JSONArray();
                for (Object item : Backend.filter(backend.table("account", "communities"), "city_id", req.param("city_id"))) {
                    JSONObject community = (JSONObject) item;
                    if (community.getString("community_name").contains(req.param("k"))
                            || community.getString("address").contains(req.param("k"))) {
                        list.add(corp(community));
                    }
                }
                return Backend.page(list, req);
            }
        });
        backend.on(Api.GET_HOUSE_LIST_FOR_SEARCH, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 小区里房间名含 k 的房屋
                JSONObject community = find(backend.table("account", "communities"), "community_id", req.param("community_id"));
                JSONArray list = new JSONArray();
                if (community == null || !community.getString("corp_id").equals(req.param("corp_id"))) {
                    return list;
                }
                JSONArray houses = community.getJSONArray("houses");
                for (int i = 0; i < houses.size(); i++) {
                    JSONObject house = houses.getJSONObject(i);
                    if (house.getString("house_name").contains(req.param("k"))) {
                        JSONObject row = new JSONObject(true);
                        row.put("house_id", house.getString("house_id"));
                        row.put("house_name", house.getString("house_name"));
                        list.add(row);
                    }
                }
                return list;
            }
        });
        backend.on(Api.BIND_HOUSE_BY_MANUAL, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 姓名与房屋登记的业主相同即通过认证，否则等物业审核（status 0）
                JSONObject user = owner(req);
                JSONObject community = find(backend.table("account", "communities"), "community_id", req.param("community_id"));
                JSONObject house = community == null ? null : find(community.getJSONArray("houses"), "house_id", req.param("house_id"));
                if (house == null) {
                    throw fail("该房屋不存在!");
                }
                if (req.param("owner_name").isEmpty()) {
                    throw fail("请填写姓名");
                }
                boolean owner = req.param("owner_name").equals(house.getString("owner_name"));
                return reply(owner ? "绑定成功" : "已提交，请等待物业审核", bind(user, house, owner ? "1" : "0"));
            }
        });
        backend.on(Api.BIND_HOUSE_BY_CODE, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 物业发给业主的绑定码，姓名须与登记的业主相同（未登记业主的房屋不查），绑定即通过认证
                JSONObject user = owner(req);
                JSONObject house = null;
                JSONArray communities = backend.table("account", "communities");
                for (int i = 0; i < communities.size() && house == null; i++) {
                    house = find(communities.getJSONObject(i).getJSONArray("houses"), "apply_code", req.param("apply_code").toUpperCase());
                }
                if (house == null || req.param("apply_code").isEmpty()) {
                    throw fail("绑定码无效!");
                }
                String ownerName = house.getString("owner_name");
                if (!ownerName.isEmpty() && !ownerName.equals(req.param("owner_name"))) {
                    throw fail("姓名与该房屋的业主不符!");
                }
                return reply("绑定成功", bind(user, house, "1"));
            }
        });
        backend.on(Api.SET_DEFAULT_HOUSE, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 注册时推荐的房屋：deal 1 确认（绑定并通过认证），0 纠错（不是我的房屋，不再推荐）
                JSONObject user = owner(req);
                JSONArray recommend = user.getJSONArray("recommend");
                JSONObject entry = find(Backend.filter(recommend, "is_deal", "0"), "oda_id", req.param("oda_id"));
                if (entry == null) {
                    throw fail("该房产已处理!");
                }
                if (req.param("deal").equals("1")) {
                    JSONObject community = community(backend, entry.getString("oda_id"));
                    JSONObject row = bind(user, find(community.getJSONArray("houses"), "house_id", entry.getString("oda_id")), "1");
                    entry.put("is_deal", "1");
                    return reply("确认成功", row);
                } else if (req.param("deal").equals("0")) {
                    recommend.remove(entry);
                    return reply("纠错成功", "");
                }
                throw fail("参数错误");
            }
        });
        backend.on(Api.GET_HOUSE_INFO_OF_MINE, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 已认证与审核中的房屋（当前的那套 is_select 1），以及未通过审核的记录
                JSONObject user = req.user();
                JSONObject current = house(backend, user, "");
                JSONObject data = new JSONObject(true);
                JSONArray approve = new JSONArray();
                JSONArray refuse = new JSONArray();
                JSONArray houses = user.getJSONArray("houses");
                for (int i = 0; i < houses.size(); i++) {
                    JSONObject row = houses.getJSONObject(i);
                    JSONObject community = community(backend, row.getString("house_id"));
                    JSONObject house = find(community.getJSONArray("houses"), "house_id", row.getString("house_id"));
                    JSONObject corp = corp(community);
                    corp.put("name", community.getString("community_name"));
                    corp.put("row_id", row.getString("row_id"));
                    corp.put("house_id", row.getString("house_id"));
                    corp.put("address", community.getString("community_name") + house.getString("house_name"));
                    corp.put("is_select", row == current ? "1" : "0");
                    corp.put("is_verified", row.getString("status").equals("1") ? "1" : "0");
                    (row.getString("status").equals("2") ? refuse : approve).add(corp);
                }
                data.put("approve_list", approve);
                data.put("refuse_list", refuse);
                return data;
            }
        });
        backend.on(Api.DELETE_CORP_INFO, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 解绑 row_id 那套房屋；当前的那套解绑后由剩下的第一套接替
                JSONObject user = owner(req);
                JSONArray houses = user.getJSONArray("houses");
                JSONObject row = find(houses, "row_id", req.param("row_id"));
                if (row == null || !row.getString("house_id").equals(req.param("house_id"))) {
                    throw fail("该房屋已解绑!");
                }
                houses.remove(row);
                JSONObject data = new JSONObject(true);
                data.put("msg", "解绑成功!");
                return data;
            }
        });
    }

    /** 有没有设置过登录密码 */
    private static boolean hasPassword(JSONObject user) {
        return user.getString("password") != null && !user.getString("password").isEmpty();
    }

    /** 登录的用户；游客不能改账号、绑房屋 */
    private static JSONObject owner(Req req) {
        JSONObject user = req.user();
        if (user.getBooleanValue("visitor")) {
            throw fail("您还是游客，请先注册!");
        }
        return user;
    }

    /** 小区与物业的信息（CorpEntity） */
    private JSONObject corp(JSONObject community) {
        JSONObject corp = new JSONObject(true);
        for (String key : new String[]{"corp_id", "corp_name", "community_id", "community_name", "app_id", "address",
                "service_phone", "is_check"}) {
            corp.put(key, community.getString(key));
        }
        corp.put("logo", community.getString("logo_url"));
        corp.put("exists_logo", community.getString("logo_url").isEmpty() ? "0" : "1");
        corp.put("cityname", find(backend.table("account", "cities"), "city_id", community.getString("city_id")).getString("city_name"));
        return corp;
    }

    /** 把房屋绑到用户名下（status 1 已认证，0 审核中），返回 {row_id}；已绑定（未被拒）的不能再绑 */
    private JSONObject bind(JSONObject user, JSONObject house, String status) {
        JSONArray houses = user.getJSONArray("houses");
        for (Object item : Backend.filter(houses, "house_id", house.getString("house_id"))) {
            if (!((JSONObject) item).getString("status").equals("2")) {
                throw fail("您已绑定该房屋!");
            }
        }
        // row_id 在所有用户的绑定中编号
        JSONArray rows = new JSONArray();
        JSONArray users = backend.table("account", "users");
        for (int i = 0; i < users.size(); i++) {
            rows.addAll(users.getJSONObject(i).getJSONArray("houses"));
        }
        JSONObject row = new JSONObject(true);
        row.put("row_id", Backend.nextId(rows, "row_id"));
        row.put("house_id", house.getString("house_id"));
        row.put("status", status);
        row.put("default_addr", "0");
        houses.add(row);
        JSONObject data = new JSONObject(true);
        data.put("row_id", row.getString("row_id"));
        return data;
    }

    /** 按手机号找用户 */
    private JSONObject user(String mobile) {
        return find(backend.table("account", "users"), "mobile", mobile);
    }

    private static String mobile(String mobile) {
        if (!mobile.matches("^1[3-9]\\d{9}$")) {
            throw fail("手机号码格式不正确!");
        }
        return mobile;
    }

    /** 登录成功的数据（LoginEntity）：新 token、当前房屋的 row_id（没有为 "0"）、待确认的推荐房屋 */
    private JSONObject login(JSONObject user) {
        JSONObject house = house(backend, user, "");
        JSONObject data = new JSONObject(true);
        data.put("access_token", backend.issueToken(user));
        data.put("uid", user.getString("uid"));
        data.put("row_id", house == null ? "0" : house.getString("row_id"));
        data.put("set_pwd", hasPassword(user) ? 1 : 0);
        data.put("recommend_addr", user.getJSONArray("recommend") == null ? new JSONArray() : user.getJSONArray("recommend"));
        return data;
    }

    /** 业主手机号为 mobile、尚未被绑定的房屋，注册后待确认（is_deal 0） */
    private JSONArray recommend(String mobile) {
        JSONArray list = new JSONArray();
        JSONArray communities = backend.table("account", "communities");
        for (int i = 0; i < communities.size(); i++) {
            JSONObject community = communities.getJSONObject(i);
            for (Object item : Backend.filter(community.getJSONArray("houses"), "owner_mobile", mobile)) {
                JSONObject house = (JSONObject) item;
                JSONObject entry = new JSONObject(true);
                entry.put("oda_id", house.getString("house_id"));
                entry.put("is_deal", "0");
                entry.put("address", community.getString("community_name") + house.getString("house_name"));
                list.add(entry);
            }
        }
        return list;
    }

    /** 换绑手机：登录密码须对，新手机号须未被其他账号使用 */
    private String newMobile(JSONObject user, String mobile, String password) {
        if (!password.equals(user.getString("password"))) {
            throw fail("登录密码错误!");
        }
        mobile(mobile);
        if (mobile.equals(user.getString("mobile"))) {
            throw fail("新手机号与当前手机号相同!");
        }
        if (user(mobile) != null) {
            throw fail("该手机号已被其他账号使用!");
        }
        return mobile;
    }

    /** 发验证码：按手机号保存，像短信一样打印到日志 */
    private void sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        JSONObject sms = new JSONObject(true);
        sms.put("code", code);
        sms.put("expires", System.currentTimeMillis() + CODE_LIFE);
        backend.map("account", "sms").put(mobile, sms);
        System.out.println("[backend] SMS to " + mobile + " code " + code);
    }

    /** 核对验证码，用过即作废 */
    private void checkCode(String mobile, String code) {
        JSONObject sms = backend.map("account", "sms").getJSONObject(mobile);
        if (sms == null) {
            throw fail("请先获取验证码!");
        }
        if (System.currentTimeMillis() > sms.getLongValue("expires")) {
            backend.map("account", "sms").remove(mobile);
            throw fail("验证码已过期，请重新获取!");
        }
        if (!sms.getString("code").equals(code)) {
            throw fail("验证码错误!");
        }
        backend.map("account", "sms").remove(mobile);
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * 用户已通过审核（status 1）的房屋：row_id 对应的那套（应用选中的当前房屋，记为默认），否则默认的
     * （default_addr 1），否则第一套；没有则 null。供各区域使用
     */
    static JSONObject house(Backend backend, JSONObject user, String rowId) {
        JSONArray houses = Backend.filter(user.getJSONArray("houses"), "status", "1");
        JSONObject house = find(houses, "row_id", rowId);
        if (house != null) {
            for (int i = 0; i < houses.size(); i++) {
                houses.getJSONObject(i).put("default_addr", houses.get(i) == house ? "1" : "0");
            }
        } else {
            house = find(houses, "default_addr", "1");
        }
        if (house == null && !houses.isEmpty()) {
            house = houses.getJSONObject(0);
        }
        return house;
    }

    /** house_id 所在的小区 */
    static JSONObject community(Backend backend, String houseId) {
        JSONArray communities = backend.table("account", "communities");
        for (int i = 0; i < communities.size(); i++) {
            JSONObject community = communities.getJSONObject(i);
            if (find(community.getJSONArray("houses"), "house_id", houseId) != null) {
                return community;
            }
        }
        return null;
    }
}
