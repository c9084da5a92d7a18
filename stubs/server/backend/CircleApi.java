package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.config.Api;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import backend.Backend.Req;

import static backend.Backend.Kind.RET;
import static backend.Backend.Kind.STATE;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.reply;

/**
 * 业主圈、商圈与分类信息（后台替身的一部分）：帖子、商家、租房、家政、家教与我的发布。
 * 数据：seed/circle.json。业主圈（session_id，{state, errCode, errMsg, data}）：分类、帖子（state 1 审核中，
 * 2 已审核，3 拒绝；列表只有已审核的）、举报。商圈：分类、轮播、商家（按用户房屋所在小区）。
 * 分类信息（access_token，{ret, msg, data}）：租房（用户已审核的房屋，account.json 的 row_id）、保姆、家教，
 * 以及实名认证。保姆与家教要发布者实名认证通过（运营录入的没有 uid，证件号在条目里）才公开；
 * 性别与年龄由证件号得出。我的发布里的 type：1 家教，2 保姆，3 租房。
 */
class CircleApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] LEASE_NAMES = {"", "整租", "合租"};
    private static final String[] SHARE_NAMES = {"", "主卧", "次卧", "隔断间", "床位"};
    /** 保姆列表的年龄段（age_range 1..5），含下限不含上限 */
    private static final int[][] AGE_RANGES = {{0, 200}, {20, 30}, {30, 40}, {40, 50}, {50, 60}, {60, 200}};
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /** 实名认证：0 未认证，1 审核中，2 未通过，3 已通过 */
    static final int VERIFY_NONE = 0;
    static final int VERIFY_PENDING = 1;
    static final int VERIFY_PASSED = 3;

    private final Backend backend;

    CircleApi(final Backend backend) {
        this.backend = backend;
        ownerCircle();
        business();
        rentals();
        nannies();
        tutors();
        mine();
    }

    /************************** 业主圈 **************************/

    private void ownerCircle() {
        backend.on(Api.GET_OWNNER_CIRCLE_LIST, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 小区里已审核的帖子，按分类与关键字，新的在前
                List<Object> rows = new ArrayList<>();
                for (Object item : newestFirst(table("circle_posts"), "up_time")) {
                    JSONObject post = (JSONObject) item;
                    if (post.getString("state").equals("2")
                            && matches(req.param("community_id"), post.getString("community_id"))
                            && matches(req.param("type"), post.getString("type"))
                            && contains(req.param("k"), post, "title", "intro")) {
                        JSONObject row = new JSONObject(true);
                        row.put("sq_id", post.getString("sq_id"));
                        row.put("title", post.getString("title"));
                        row.put("intro", post.getString("intro"));
                        rows.add(row);
                    }
                }
                JSONObject data = new JSONObject(true);
                data.put("type_list", table("circle_types"));
                data.put("list", Backend.page(rows, req));
                return data;
            }
        });
        backend.on(Api.GET_OWNNERCIRCLE_DETAIL, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject post = find(table("circle_posts"), "sq_id", req.param("service_id"));
                JSONObject user = optionalUser(req);
                if (post == null || !post.getString("state").equals("2") && !ownedBy(post, user)) {
                    throw fail("该信息不存在或已删除");
                }
                JSONObject data = new JSONObject(true);
                for (String key : new String[]{"sq_id", "title", "intro", "tel", "address", "owner_name", "server_time"}) {
                    data.put(key, post.getString(key));
                }
                data.put("img_list", post.getJSONArray("images"));
                return data;
            }
        });
        backend.on(Api.ADD_REPORT_FOR_OWNER_CIRCLE, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // report_type 1 虚假信息，2 电话不实
                JSONObject user = req.user();
                JSONObject post = find(table("circle_posts"), "sq_id", req.param("sq_id"));
                if (post == null || !post.getString("state").equals("2")) {
                    throw fail("该信息不存在或已删除");
                }
                if (!req.param("report_type").matches("[12]") || req.param("content").isEmpty()) {
                    throw fail("请填写举报内容");
                }
                JSONArray reports = table("circle_reports");
                JSONObject report = new JSONObject(true);
                report.put("report_id", Backend.nextId(reports, "report_id"));
                report.put("sq_id", post.getString("sq_id"));
                report.put("uid", user.getString("uid"));
                report.put("report_type", req.param("report_type"));
                report.put("content", req.param("content"));
                report.put("contact", req.param("contact"));
                report.put("time", now());
                reports.add(report);
                // 应用把 data 作为提示显示
                return "举报成功，我们会尽快核实处理";
            }
        });
        backend.on(Api.GET_PUBLISH_INFO, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 发布时可选的房屋（已审核）与分类，默认的联系电话与姓名
                JSONObject user = req.user();
                JSONArray types = new JSONArray();
                for (Object item : table("circle_types")) {
                    JSONObject type = new JSONObject(true);
                    type.put("cid", ((JSONObject) item).getString("type_id"));
                    type.put("name", ((JSONObject) item).getString("type_name"));
                    types.add(type);
                }
                JSONObject data = new JSONObject(true);
                data.put("tel", user.getString("mobile"));
                data.put("name", user.getString("name"));
                data.put("house", myHouses(user));
                data.put("type", types);
                return data;
            }
        });
        backend.on(Api.COMMIT_OWNERCIRCLE_PUBLISH, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 新帖子待审核（state 1），发在所选房屋的小区
                JSONObject user = req.user();
                JSONObject house = myHouse(user, "house_id", req.param("house_id"));
                if (house == null) {
                    throw fail("请选择您已审核通过的房产");
                }
                if (find(table("circle_types"), "type_id", req.param("type")) == null) {
                    throw fail("请选择分类");
                }
                if (req.param("title").isEmpty() || req.param("intro").isEmpty()) {
                    throw fail("标题和简介不能为空");
                }
                JSONArray posts = table("circle_posts");
                JSONObject post = new JSONObject(true);
                post.put("sq_id", Backend.nextId(posts, "sq_id"));
                post.put("community_id", house.getString("community_id"));
                post.put("uid", user.getString("uid"));
                post.put("type", req.param("type"));
                post.put("title", req.param("title"));
                post.put("intro", req.param("intro"));
                post.put("tel", req.param("tel"));
                post.put("owner_name", req.param("name"));
                post.put("address", house.getString("address"));
                post.put("server_time", req.param("time"));
                post.put("images", urls(req.param("imgs")));
                post.put("state", "1");
                post.put("up_time", now());
                posts.add(post);
                return reply("提交成功，请等待审核", "");
            }
        });
        backend.on(Api.GET_MY_PUBLISH, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                List<Object> rows = new ArrayList<>();
                for (Object item : newestFirst(table("circle_posts"), "up_time")) {
                    JSONObject post = (JSONObject) item;
                    if (ownedBy(post, user) && matches(req.param("community_id"), post.getString("community_id"))) {
                        JSONObject row = new JSONObject(true);
                        for (String key : new String[]{"sq_id", "title", "intro", "tel", "address", "owner_name", "up_time",
                                "state", "server_time"}) {
                            row.put(key, post.getString(key));
                        }
                        row.put("image", post.getJSONArray("images"));
                        rows.add(row);
                    }
                }
                return Backend.page(rows, req);
            }
        });
        backend.on(Api.DEL_MY_PUBLISH, STATE, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // sq_id 可以是逗号分隔的多个；只删自己的
                JSONObject user = req.user();
                List<String> ids = Arrays.asList(req.param("sq_id").split(","));
                JSONArray posts = table("circle_posts");
                int before = posts.size();
                posts.removeIf(item -> ownedBy((JSONObject) item, user) && ids.contains(((JSONObject) item).getString("sq_id")));
                if (posts.size() == before) {
                    throw fail("删除失败，记录不存在");
                }
                return reply("删除成功", "");
            }
        });
    }

    /************************** 商圈 **************************/

    private void business() {
        backend.on(Api.GET_OWNER_BUSSINESS_LIST, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 用户房屋（row_id）所在小区的商家；没有房屋时全部。type 为空或 "0" 是全部
                JSONObject user = optionalUser(req);
                JSONObject house = user == null ? null : find(Backend.filter(user.getJSONArray("houses"), "status", "1"),
                        "row_id", req.param("row_id"));
                JSONObject community = house == null ? null : AccountApi.community(backend, house.getString("house_id"));
                String type = req.param("type").equals("0") ? "" : req.param("type");
                List<Object> rows = new ArrayList<>();
                for (Object item : table("merchants")) {
                    JSONObject merchant = (JSONObject) item;
                    if ((community == null || community.getString("community_id").equals(merchant.getString("community_id")))
                            && matches(type, merchant.getString("type"))
                            && contains(req.param("k"), merchant, "name", "address", "service")) {
                        rows.add(merchant(merchant));
                    }
                }
                JSONObject data = new JSONObject(true);
                data.put("type", table("merchant_types"));
                data.put("banner", table("merchant_banners"));
                data.put("list", Backend.page(rows, req));
                return data;
            }
        });
        backend.on(Api.GET_OWNER_BUSINESS_DETAIL, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject merchant = find(table("merchants"), "sq_id", req.param("sq_id"));
                if (merchant == null) {
                    throw fail("该商户不存在");
                }
                return merchant(merchant);
            }
        });
    }

    private static JSONObject merchant(JSONObject merchant) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"sq_id", "name", "logo", "isweb", "url", "tel", "address", "desc", "service_time",
                "service", "longitude", "latitude"}) {
            row.put(key, merchant.get(key));
        }
        return row;
    }

    /************************** 租房 **************************/

    private void rentals() {
        backend.on(Api.GET_HOUSE_LIST_OF_MINE, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return myHouses(req.user());
            }
        });
        backend.on(Api.GET_RENT_HOUSE_LIST, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 显示中、房屋仍审核通过的，按城市（不计"市"）与关键字（标题、小区名、地址）
                String city = req.param("cityname").replace("市", "");
                List<Object> rows = new ArrayList<>();
                for (Object item : newestFirst(table("rentals"), "post_time")) {
                    JSONObject rental = (JSONObject) item;
                    JSONObject view = rental(rental, false);
                    if (rental.getBooleanValue("visible") && houseValid(rental)
                            && (city.isEmpty() || cityOf(rental).replace("市", "").equals(city))
                            && contains(req.param("key"), view, "title", "community_name", "community_address", "address")) {
                        rows.add(view);
                    }
                }
                return Backend.page(rows, req);
            }
        });
        backend.on(Api.GET_RENT_HOUSE_DETAIL, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject rental = find(table("rentals"), "id", req.param("id"));
                if (rental == null || !(rental.getBooleanValue("visible") && houseValid(rental)) && !ownedBy(rental, optionalUser(req))) {
                    throw fail("该房源不存在或已下架");
                }
                return rental(rental, false);
            }
        });
        backend.on(Api.PUBLISH_RENT_HOUSE, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                JSONArray rentals = table("rentals");
                JSONObject rental = new JSONObject(true);
                rental.put("id", Backend.nextId(rentals, "id"));
                rental.put("uid", user.getString("uid"));
                saveRental(user, rental, req);
                rental.put("visible", true);
                rental.put("post_time", now());
                rentals.add(rental);
                return reply("发布成功", "");
            }
        });
    }

    /** 租房的字段（发布与修改共用），row_id 须是用户已审核的房屋 */
    private void saveRental(JSONObject user, JSONObject rental, Req req) {
        JSONObject house = myHouse(user, "row_id", req.param("row_id"));
        if (house == null) {
            throw fail("请选择您已审核通过的房产");
        }
        int leaseType = number(req.param("lease_type"));
        if (leaseType != 1 && leaseType != 2 || leaseType == 2 && (number(req.param("share_type")) < 1 || number(req.param("share_type")) > 4)) {
            throw fail("请选择出租方式");
        }
        if (req.param("title").isEmpty() || number(req.param("lease_price")) <= 0) {
            throw fail("请填写标题和租金");
        }
        JSONArray images = JSON.parseArray(req.param("img").isEmpty() ? "[]" : req.param("img"));
        if (images.isEmpty()) {
            throw fail("请上传房屋图片");
        }
        JSONArray device = new JSONArray();
        for (String flag : req.param("device").split(",")) {
            device.add(flag.trim().equals("1") ? 1 : 0);
        }
        rental.put("row_id", house.getString("row_id"));
        rental.put("house_id", house.getString("house_id"));
        rental.put("lease_type", leaseType);
        rental.put("share_type", leaseType == 2 ? number(req.param("share_type")) : 0);
        for (String key : new String[]{"room", "hall", "bathroom", "area", "lease_price", "title", "floor", "floor_total",
                "fullname", "mobile", "brief"}) {
            rental.put(key, req.param(key));
        }
        rental.put("device", device);
        rental.put("images", images);
    }

    /**
     * 租房条目（RentHouseEntity）。forEdit 时 pictures 是图片的 JSON 文本（应用解析成上传文件），
     * 否则是地址
     */
    private JSONObject rental(JSONObject rental, boolean forEdit) {
        JSONObject community = AccountApi.community(backend, rental.getString("house_id"));
        JSONObject house = find(community.getJSONArray("houses"), "house_id", rental.getString("house_id"));
        int leaseType = rental.getIntValue("lease_type");
        int shareType = rental.getIntValue("share_type");
        JSONArray pictures = new JSONArray();
        for (Object image : rental.getJSONArray("images")) {
            pictures.add(forEdit ? JSON.toJSONString(image) : ((JSONObject) image).getString("url"));
        }
        JSONObject row = new JSONObject(true);
        row.put("id", rental.getIntValue("id"));
        row.put("row_id", rental.getString("row_id"));
        row.put("title", rental.getString("title"));
        row.put("lease_type", leaseType);
        row.put("lease_name", LEASE_NAMES[leaseType]);
        row.put("share_type", shareType);
        row.put("share_name", SHARE_NAMES[shareType]);
        for (String key : new String[]{"room", "hall", "bathroom", "area", "lease_price", "floor", "floor_total", "fullname",
                "mobile", "brief"}) {
            row.put(key, rental.getString(key));
        }
        row.put("device", rental.getJSONArray("device"));
        row.put("address", community.getString("community_name") + house.getString("house_name"));
        row.put("community_name", community.getString("community_name"));
        row.put("community_address", community.getString("address"));
        row.put("picture", pictures.isEmpty() || forEdit ? "" : pictures.getString(0));
        row.put("pictures", pictures);
        return row;
    }

    /** 发布者的房屋仍审核通过（运营录入的没有 uid，总是有效） */
    private boolean houseValid(JSONObject rental) {
        if (!rental.containsKey("uid")) {
            return true;
        }
        JSONObject user = find(backend.table("account", "users"), "uid", rental.getString("uid"));
        return user != null && myHouse(user, "row_id", rental.getString("row_id")) != null;
    }

    private String cityOf(JSONObject rental) {
        JSONObject community = AccountApi.community(backend, rental.getString("house_id"));
        JSONObject city = find(backend.table("account", "cities"), "city_id", community.getString("city_id"));
        return city == null ? "" : city.getString("city_name");
    }

    /************************** 保姆 **************************/

    private void nannies() {
        backend.on(Api.GET_NANY_LIST, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // service_type、sex（1 男，2 女）、age_range（见 AGE_RANGES）为空或 "0" 时不限
                String service = req.param("service_type").equals("0") ? "" : req.param("service_type");
                String sex = req.param("sex").equals("1") ? "男" : req.param("sex").equals("2") ? "女" : "";
                int[] ages = AGE_RANGES[Math.min(Math.max(number(req.param("age_range")), 0), AGE_RANGES.length - 1)];
                List<Object> rows = new ArrayList<>();
                for (Object item : newestFirst(table("nannies"), "post_time")) {
                    JSONObject nanny = (JSONObject) item;
                    String identityNo = identityNo(nanny);
                    int age = age(identityNo);
                    if (isPublic(nanny) && inCity(nanny, req)
                            && (service.isEmpty() || nanny.getJSONArray("service_type").contains(service))
                            && (sex.isEmpty() || sex.equals(sex(identityNo)))
                            && age >= ages[0] && age < ages[1]
                            && contains(req.param("key"), nanny, "fullname", "region", "address", "brief")) {
                        rows.add(nanny(nanny));
                    }
                }
                return Backend.page(rows, req);
            }
        });
        backend.on(Api.GET_NANY_DETAIL, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return nanny(visibleAd("nannies", req));
            }
        });
        backend.on(Api.PUBLISH_NANY, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                JSONArray nannies = table("nannies");
                JSONObject nanny = new JSONObject(true);
                nanny.put("id", Backend.nextId(nannies, "id"));
                nanny.put("uid", user.getString("uid"));
                saveNanny(nanny, req);
                nanny.put("visible", true);
                nanny.put("post_time", now());
                nannies.add(nanny);
                return reply("发布成功", verifyReply(user));
            }
        });
    }

    /** 保姆的字段（发布与修改共用）；picture 为空时保留原来的 */
    private void saveNanny(JSONObject nanny, Req req) {
        JSONArray services = new JSONArray();
        for (String id : req.param("service_type").split(",")) {
            if (find(table("nanny_services"), "id", id.trim()) == null) {
                throw fail("请选择服务类型");
            }
            services.add(id.trim());
        }
        saveAd(nanny, req, "region", "fullname", "mobile", "address", "brief");
        nanny.put("service_type", services);
        nanny.put("is_live", req.param("is_live").equals("1") ? "1" : "0");
        nanny.put("duration_type", req.param("duration_type").equals("1") ? "1" : "0");
        nanny.put("contact", req.param("fullname"));
    }

    /** 保姆条目（HouseKeeperEntity）：性别、年龄来自证件号，服务类型、是否住家、工作时间为文字 */
    private JSONObject nanny(JSONObject nanny) {
        String identityNo = identityNo(nanny);
        List<String> services = new ArrayList<>();
        for (Object id : nanny.getJSONArray("service_type")) {
            services.add(find(table("nanny_services"), "id", id).getString("name"));
        }
        JSONObject row = new JSONObject(true);
        row.put("id", nanny.getIntValue("id"));
        row.put("cityid", nanny.getIntValue("cityid"));
        for (String key : new String[]{"fullname", "cityname", "region", "address", "mobile", "contact", "brief", "picture",
                "birth_place"}) {
            row.put(key, nanny.getString(key));
        }
        row.put("sex", sex(identityNo).isEmpty() ? "0" : sex(identityNo));
        row.put("age", identityNo.isEmpty() ? "" : age(identityNo) + "岁");
        row.put("service_type", String.join(",", services));
        row.put("is_live", nanny.getString("is_live").equals("1") ? "住家" : "不住家");
        row.put("duration_type", nanny.getString("duration_type").equals("1") ? "全天" : "钟点");
        return row;
    }

    /************************** 家教 **************************/

    private void tutors() {
        backend.on(Api.GET_FAMILY_EDUCATION_LIST, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // personal：1 个人，2 培训机构，空或 "0" 不限
                String personal = req.param("personal").equals("0") ? "" : req.param("personal");
                List<Object> rows = new ArrayList<>();
                for (Object item : newestFirst(table("tutors"), "post_time")) {
                    JSONObject tutor = (JSONObject) item;
                    if (isPublic(tutor) && inCity(tutor, req) && matches(personal, tutor.getString("personal"))
                            && contains(req.param("key"), tutor, "fullname", "subject", "group_name", "region")) {
                        rows.add(tutor(tutor));
                    }
                }
                return Backend.page(rows, req);
            }
        });
        backend.on(Api.GET_FAMILY_EDUCATION_DETAIL, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                return tutor(visibleAd("tutors", req));
            }
        });
        backend.on(Api.PUBLISH_FAMILY_EDUCATION, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                JSONArray tutors = table("tutors");
                JSONObject tutor = new JSONObject(true);
                tutor.put("id", Backend.nextId(tutors, "id"));
                tutor.put("uid", user.getString("uid"));
                saveTutor(tutor, req);
                tutor.put("visible", true);
                tutor.put("post_time", now());
                tutors.add(tutor);
                return reply("发布成功", verifyReply(user));
            }
        });
    }

    /** 家教的字段（发布与修改共用）；机构须有机构名称 */
    private void saveTutor(JSONObject tutor, Req req) {
        int personal = number(req.param("personal"));
        if (personal != 1 && personal != 2 || personal == 2 && req.param("group_name").isEmpty()) {
            throw fail("请填写机构名称");
        }
        saveAd(tutor, req, "subject", "region", "fullname", "identity_desc", "mobile", "address", "brief");
        tutor.put("personal", personal);
        tutor.put("group_name", personal == 2 ? req.param("group_name") : "");
        tutor.put("contact", req.param("fullname"));
    }

    /** 家教条目（FamilyEducationEntity），性别来自证件号 */
    private JSONObject tutor(JSONObject tutor) {
        String sex = sex(identityNo(tutor));
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"id", "cityid", "cityname", "fullname", "picture", "address", "identity_desc", "mobile",
                "contact", "subject", "group_name", "region", "brief", "birth_place"}) {
            row.put(key, tutor.getString(key));
        }
        row.put("sex", sex.isEmpty() ? "0" : sex);
        row.put("personal", tutor.getIntValue("personal"));
        return row;
    }

    /************************** 保姆与家教共用 **************************/

    /** 必填的文字字段、城市（account.json 的城市）与照片（上传回复的 JSON，为空时保留原来的） */
    private void saveAd(JSONObject ad, Req req, String... keys) {
        for (String key : keys) {
            if (req.param(key).isEmpty() && !key.equals("mobile")) {
                throw fail("请填写完整的信息");
            }
            ad.put(key, req.param(key));
        }
        JSONObject city = find(backend.table("account", "cities"), "city_id", req.param("cityid"));
        if (city == null) {
            throw fail("该城市暂未开通服务");
        }
        ad.put("cityid", city.getString("city_id"));
        ad.put("cityname", city.getString("city_name"));
        if (!req.param("picture").isEmpty()) {
            ad.put("picture", JSON.parseObject(req.param("picture")).getString("url"));
        } else if (!ad.containsKey("picture")) {
            ad.put("picture", "");
        }
    }

    /** 公开的（或自己的）保姆、家教，按 id */
    private JSONObject visibleAd(String name, Req req) {
        JSONObject ad = find(table(name), "id", req.param("id"));
        if (ad == null || !isPublic(ad) && !ownedBy(ad, optionalUser(req))) {
            throw fail("该信息不存在或已下线");
        }
        return ad;
    }

    private boolean isPublic(JSONObject ad) {
        return ad.getBooleanValue("visible") && verifyOf(ad) == VERIFY_PASSED;
    }

    /** cityname 为空时不限；比较时不计"市" */
    private static boolean inCity(JSONObject ad, Req req) {
        String city = req.param("cityname").replace("市", "");
        return city.isEmpty() || ad.getString("cityname").replace("市", "").equals(city);
    }

    /** 发布回复里的 verify：发布者的实名认证状态 */
    private JSONObject verifyReply(JSONObject user) {
        JSONObject identity = find(table("identities"), "uid", user.getString("uid"));
        JSONObject data = new JSONObject(true);
        data.put("verify", identity == null ? VERIFY_NONE : identity.getIntValue("status"));
        return data;
    }

    private int verifyOf(JSONObject ad) {
        if (!ad.containsKey("uid")) {
            return VERIFY_PASSED;
        }
        JSONObject identity = find(table("identities"), "uid", ad.getString("uid"));
        return identity == null ? VERIFY_NONE : identity.getIntValue("status");
    }

    /** 发布者的证件号：运营录入的在条目里，用户的在实名认证里；没有为 "" */
    private String identityNo(JSONObject ad) {
        if (!ad.containsKey("uid")) {
            return ad.getString("identity_no");
        }
        JSONObject identity = find(table("identities"), "uid", ad.getString("uid"));
        return identity == null ? "" : identity.getString("identity_no");
    }

    /** 证件号第 17 位（15 位的为末位）奇数为男 */
    private static String sex(String identityNo) {
        if (identityNo.length() != 15 && identityNo.length() != 18) {
            return "";
        }
        int digit = identityNo.charAt(identityNo.length() == 18 ? 16 : 14) - '0';
        return digit % 2 == 1 ? "男" : "女";
    }

    /** 由证件号里的出生日期算出的周岁；没有证件号为 -1 */
    private static int age(String identityNo) {
        if (identityNo.length() != 15 && identityNo.length() != 18) {
            return -1;
        }
        String birth = identityNo.length() == 18 ? identityNo.substring(6, 14) : "19" + identityNo.substring(6, 12);
        LocalDate date = LocalDate.of(number(birth.substring(0, 4)), number(birth.substring(4, 6)), number(birth.substring(6)));
        return Period.between(date, LocalDate.now()).getYears();
    }

    /** 18 位证件号按校验码核对，15 位的核对出生日期 */
    private static boolean validIdentityNo(String no) {
        try {
            if (no.matches("\\d{15}")) {
                return age(no) >= 0;
            }
            if (!no.matches("\\d{17}[\\dXx]")) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (no.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            return ID_CHECK.charAt(sum % 11) == Character.toUpperCase(no.charAt(17)) && age(no) >= 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /************************** 我的发布与实名认证 **************************/

    private void mine() {
        backend.on(Api.GET_PUBLISH_LIST_OF_MINE, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                JSONArray rows = new JSONArray();
                for (int type = 1; type <= 3; type++) {
                    for (Object item : table(tableOf(type))) {
                        if (ownedBy((JSONObject) item, user)) {
                            rows.add(mineRow(type, (JSONObject) item));
                        }
                    }
                }
                rows.sort(Comparator.comparing((Object row) -> ((JSONObject) row).getString("post_time")).reversed());
                return rows;
            }
        });
        backend.on(Api.SET_PUBLISH_OF_MINE_VISIBLE, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // val：1 显示，2 不显示。保姆、家教要实名认证通过；租房要房屋仍审核通过
                JSONObject ad = myAd(req);
                int type = number(req.param("type"));
                if (!req.param("val").matches("[12]")) {
                    throw fail("参数错误");
                }
                if (type != 3 && verifyOf(ad) != VERIFY_PASSED) {
                    throw fail("请先通过实名认证");
                }
                if (type == 3 && req.param("val").equals("1") && !houseValid(ad)) {
                    throw fail("房产未通过审核，不能显示");
                }
                ad.put("visible", req.param("val").equals("1"));
                return reply(req.param("val").equals("1") ? "已显示" : "已设为不显示", "");
            }
        });
        backend.on(Api.DELETE_PUBLISH_OF_MINE, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject ad = myAd(req);
                table(tableOf(number(req.param("type")))).remove(ad);
                return reply("删除成功", "");
            }
        });
        backend.on(Api.GET_PUBLISH_OF_MINE_DETAIL_FOR_EDIT, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 修改用的原始值：服务类型为编号的 JSON 数组，是否住家、工作时间为 "1"/"0"
                JSONObject ad = myAd(req);
                int type = number(req.param("type"));
                if (type == 3) {
                    return rental(ad, true);
                }
                JSONObject row = type == 1 ? tutor(ad) : nanny(ad);
                if (type == 2) {
                    row.put("service_type", ad.getJSONArray("service_type").toJSONString());
                    row.put("is_live", ad.getString("is_live"));
                    row.put("duration_type", ad.getString("duration_type"));
                }
                return row;
            }
        });
        backend.on(Api.SAVE_PUBLISHOFMINE_BY_MODIFY, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                JSONObject user = req.user();
                JSONObject ad = myAd(req);
                int type = number(req.param("type"));
                if (type == 1) {
                    saveTutor(ad, req);
                } else if (type == 2) {
                    saveNanny(ad, req);
                } else {
                    saveRental(user, ad, req);
                }
                return reply("保存成功", "");
            }
        });
        backend.on(Api.PUBLISH_AUTHENTICATION_URL, RET, new Backend.Handler() {
            @Override
            public Object handle(Req req) {
                // 提交后待审核；审核中或已通过的不能再提交
                JSONObject user = req.user();
                JSONArray identities = table("identities");
                JSONObject identity = find(identities, "uid", user.getString("uid"));
                if (identity != null && identity.getIntValue("status") == VERIFY_PENDING) {
                    throw fail("您的实名认证正在审核中");
                }
                if (identity != null && identity.getIntValue("status") == VERIFY_PASSED) {
                    throw fail("您已通过实名认证");
                }
                if (req.param("img").isEmpty() || req.param("identity_name").isEmpty()) {
                    throw fail("请上传手持身份证照片并填写姓名");
                }
                if (!validIdentityNo(req.param("identity_no"))) {
                    throw fail("证件号码有误，请核对");
                }
                if (identity == null) {
                    identity = new JSONObject(true);
                    identity.put("uid", user.getString("uid"));
                    identities.add(identity);
                }
                identity.put("identity_name", req.param("identity_name"));
                identity.put("identity_no", req.param("identity_no").toUpperCase());
                identity.put("img", JSON.parseObject(req.param("img")).getString("url"));
                identity.put("status", VERIFY_PENDING);
                identity.put("post_time", now());
                return reply("提交成功，请等待审核", "");
            }
        });
    }

    private static String tableOf(int type) {
        if (type == 1) {
            return "tutors";
        } else if (type == 2) {
            return "nannies";
        } else if (type == 3) {
            return "rentals";
        }
        throw fail("参数错误");
    }

    /** 用户自己的一条发布（type、id） */
    private JSONObject myAd(Req req) {
        JSONObject ad = find(table(tableOf(number(req.param("type")))), "id", req.param("id"));
        if (ad == null || !ownedBy(ad, req.user())) {
            throw fail("很抱歉，您要操作的记录不存在或无权操作");
        }
        return ad;
    }

    /**
     * 我的发布的一行（PublishOfMineListEntity）。保姆、家教的 state：1 未认证，2 认证审核中，3 认证未通过，
     * 4 显示中，5 不显示；租房的：1 显示中，2 不显示，房屋不再审核通过时 is_verified 为 0
     */
    private JSONObject mineRow(int type, JSONObject ad) {
        JSONObject row;
        if (type == 3) {
            row = rental(ad, false);
            row.put("state", ad.getBooleanValue("visible") ? 1 : 2);
            row.put("is_verified", houseValid(ad) ? 1 : 0);
        } else {
            row = type == 1 ? tutor(ad) : nanny(ad);
            int verify = verifyOf(ad);
            row.put("state", verify == VERIFY_PASSED ? (ad.getBooleanValue("visible") ? 4 : 5) : verify + 1);
            row.put("is_verified", verify == VERIFY_PASSED ? 1 : 0);
            if (row.getString("sex").equals("0")) {
                row.put("sex", "");
            }
        }
        row.put("id", ad.getString("id"));
        row.put("type", type);
        row.put("post_time", ad.getString("post_time"));
        return row;
    }

    /************************** 共用 **************************/

    private JSONArray table(String name) {
        return backend.table("circle", name);
    }

    /** 用户已审核的房屋（HouseEntity），address 为小区名加房屋名 */
    private JSONArray myHouses(JSONObject user) {
        JSONArray houses = new JSONArray();
        for (Object item : Backend.filter(user.getJSONArray("houses"), "status", "1")) {
            JSONObject mine = (JSONObject) item;
            JSONObject community = AccountApi.community(backend, mine.getString("house_id"));
            JSONObject house = find(community.getJSONArray("houses"), "house_id", mine.getString("house_id"));
            JSONObject row = new JSONObject(true);
            row.put("row_id", mine.getString("row_id"));
            row.put("house_id", house.getString("house_id"));
            row.put("house_name", house.getString("house_name"));
            row.put("community_id", community.getString("community_id"));
            row.put("corp_id", community.getString("corp_id"));
            row.put("app_id", community.getString("app_id"));
            row.put("address", community.getString("community_name") + house.getString("house_name"));
            row.put("status", mine.getString("status"));
            row.put("default_addr", mine.getString("default_addr"));
            row.put("is_verified", "1");
            houses.add(row);
        }
        return houses;
    }

    private JSONObject myHouse(JSONObject user, String key, String value) {
        return value.isEmpty() ? null : find(myHouses(user), key, value);
    }

    /** access_token / session_id 有效时的用户，否则 null（公开的接口） */
    private static JSONObject optionalUser(Req req) {
        try {
            return req.user();
        } catch (Backend.Fail e) {
            return null;
        }
    }

    private static boolean ownedBy(JSONObject row, JSONObject user) {
        return user != null && user.getString("uid").equals(row.getString("uid"));
    }

    /** 条件为空时不限 */
    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    /** 关键字为空，或某个字段含有它 */
    private static boolean contains(String keyword, JSONObject row, String... keys) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            String value = row.getString(key);
            if (value != null && value.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static List<Object> newestFirst(JSONArray table, String timeKey) {
        List<Object> rows = new ArrayList<>(table);
        rows.sort(Comparator.comparing((Object row) -> ((JSONObject) row).getString(timeKey)).reversed());
        return rows;
    }

    /** 上传回复拼成的 JSON 数组里的地址 */
    private static JSONArray urls(String files) {
        JSONArray urls = new JSONArray();
        if (!files.isEmpty()) {
            for (Object file : JSON.parseArray(files)) {
                urls.add(((JSONObject) file).getString("url"));
            }
        }
        return urls;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
