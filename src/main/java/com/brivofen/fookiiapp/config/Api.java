/*
 * Holds every endpoint address as a string constant built once, when the class loads, by joining a
 * host from UrlConfig with a path. Most endpoints hang off two private bases, API and PORTAL, and
 * the others sit on separate hosts for goods pages, uploads and payments. GET_PROPERTY_GOODSDETAIL
 * already contains a query string, so the pid and app_id that callers add must start with "&", not
 * "?". Nothing here sends requests; callers pass these strings to their own network code.
 */
package com.brivofen.fookiiapp.config;

/**
 * @Description:业务接口地址
 * ZIIZAA_API 的接口用 access_token，返回 {ret, msg, data}；
 * ZIIZAA_HOST 的接口用 session_id，返回 {state, errCode, errMsg, data}。
 */
public class Api {

    /**
     * Base for the access_token endpoints; API and PORTAL must stay above the constants that use
     * them, because static fields are set in text order and one declared later would still read as
     * null unless it is a compile-time constant.
     */
    private static final String API = UrlConfig.ZIIZAA_API + "/api";
    /**
     * Base for the session_id endpoints; it adds the same "/api" segment to a different host, so
     * moving a constant between the two blocks changes its host and the response shape it returns.
     */
    private static final String PORTAL = UrlConfig.ZIIZAA_HOST + "/api";

    /*********************************账号相关***************************************/
    //登录
    public static final String ZIIZAA_LOGIN = API + "/user/login";
    //注册
    public static final String ZIIZAA_REGISTER = API + "/user/register";
    //获取登录或注册验证码
    public static final String GET_VERIFICATION_CODE = API + "/user/sms_code";
    //设置密码
    public static final String SETTING_PASSWORD = API + "/user/set_password";
    //找回密码
    public static final String GET_FORGET_PASSWORD = API + "/user/forget_password";
    //修改密码
    public static final String MODIFY_PASSWORD = API + "/user/modify_password";
    //检查access_token
    public static final String CHECK_ACCESS_TOKEN = API + "/user/check_token";
    //获取业主信息
    public static final String GET_PERSONCENTER_INFO = API + "/user/info";
    //修改业主信息
    public static final String SAVE_OWNNER_INFO = API + "/user/update_info";
    //创建子账户
    public static final String CREATE_CHILD_ACCOUNT = API + "/user/create_child";
    //修改手机号获取验证码
    public static final String MODIFY_PHONE_GET_CODE = API + "/user/mobile_code";
    //修改绑定手机号
    public static final String MOBILE_AUTHENTICATION = API + "/user/modify_mobile";

    /*********************************收货地址***************************************/
    public static final String GET_ADDRESS = API + "/address/list";
    /**
     * Add, modify and delete share the "/address" prefix with the list endpoint, so all four
     * change together if that segment moves.
     */
    public static final String ADD_ADDRESS = API + "/address/add";
    public static final String MODIFY_ADDRESS = API + "/address/modify";
    public static final String DELETE_ADDRESS = API + "/address/delete";

    /*********************************意见反馈***************************************/
    public static final String ADD_FEEDBACK = API + "/feedback/add";
    /**
     * All four feedback addresses are on the API base.
     */
    public static final String FEEDBACK_LIST = API + "/feedback/list";
    public static final String FEEDBACK_DETAIL = API + "/feedback/detail";
    public static final String FEEDBACK_REPLY = API + "/feedback/reply";

    /*********************************推送与版本***************************************/
    public static final String GET_PUSH_STATU = API + "/push/status";
    /**
     * VERSION_CHECK sits in this block and uses the API base too, although its path is under
     * "/app" rather than "/push".
     */
    public static final String SET_PUSH_STATU = API + "/push/set_status";
    public static final String PUSH_REGISTER = API + "/push/register";
    public static final String UNREGISTER_TOKEN = API + "/push/unregister";
    public static final String GET_PUSH_LIST = API + "/push/list";
    public static final String VERSION_CHECK = API + "/app/version";

    /*********************************门禁***************************************/
    public static final String GET_KEYS_FOR_DOORS = API + "/door/keys";
    /**
     * The key list, the open-door history and the record upload all share the "/door" prefix on
     * the API base.
     */
    public static final String GET_RECORD_FOR_OPEN_DOORS = API + "/door/records";
    public static final String UPLOAD_RECORD_FOR_OPEN_DOORS = API + "/door/upload_record";

    /*********************************房屋绑定***************************************/
    public static final String BIND_HOUSE_BY_MANUAL = API + "/house/bind_manual";
    /**
     * Manual and code binding, and confirming a recommended house, all go to the API base.
     */
    public static final String BIND_HOUSE_BY_CODE = API + "/house/bind_code";
    //确认推荐的房屋
    public static final String SET_DEFAULT_HOUSE = API + "/house/confirm";

    /*********************************物业首页与物业费***************************************/
    public static final String GET_PROPERTY_HOMEPAGE_URL = API + "/property/homepage";
    /**
     * Fee list, fee detail and fee order are on the API base, while the paid-fee list and the fee
     * notice live in the PORTAL block, so one fee feature uses both response shapes.
     */
    public static final String GET_PROPERTY_FEE = API + "/property/fee_list";
    public static final String GET_PROPERTY_DETAIL_FEE = API + "/property/fee_detail";
    public static final String PROPERTY_FEE_COMMIT_ORDER = API + "/property/fee_order";

    /*********************************促销***************************************/
    public static final String GET_PROMOTION_GOODS_LIST = API + "/promotion/goods_list";
    /**
     * Every promotion address, paying again included, uses the API base.
     */
    public static final String GET_PROMOTION_GOODS_DETAIL = API + "/promotion/goods_detail";
    public static final String GET_PROMOTION_ORDER_LIST = API + "/promotion/order_list";
    public static final String COMMIT_PROMOTION_ORDER = API + "/promotion/commit_order";
    public static final String PROMOTION_PAY_AGAIN = API + "/promotion/pay_again";

    /*********************************商圈***************************************/
    public static final String GET_OWNER_BUSSINESS_LIST = API + "/business/list";
    /**
     * Business list and detail share the "/business" prefix.
     */
    public static final String GET_OWNER_BUSINESS_DETAIL = API + "/business/detail";

    /*********************************家教、保姆、租房、我的发布***************************************/
    public static final String GET_FAMILY_EDUCATION_LIST = API + "/education/list";
    /**
     * Education, nanny and rent_house each have the same list, detail and publish trio under their
     * own path segment.
     */
    public static final String GET_FAMILY_EDUCATION_DETAIL = API + "/education/detail";
    public static final String PUBLISH_FAMILY_EDUCATION = API + "/education/publish";
    public static final String GET_NANY_LIST = API + "/nanny/list";
    public static final String GET_NANY_DETAIL = API + "/nanny/detail";
    public static final String PUBLISH_NANY = API + "/nanny/publish";
    public static final String GET_RENT_HOUSE_LIST = API + "/rent_house/list";
    public static final String GET_RENT_HOUSE_DETAIL = API + "/rent_house/detail";
    public static final String PUBLISH_RENT_HOUSE = API + "/rent_house/publish";
    //发布租房时可选的我的房屋
    public static final String GET_HOUSE_LIST_OF_MINE = API + "/rent_house/my_houses";
    /**
     * The "/my_publish" group lists, edits, saves, deletes and hides the user's own posts on the
     * API base.
     */
    public static final String GET_PUBLISH_LIST_OF_MINE = API + "/my_publish/list";
    public static final String GET_PUBLISH_OF_MINE_DETAIL_FOR_EDIT = API + "/my_publish/detail";
    public static final String SAVE_PUBLISHOFMINE_BY_MODIFY = API + "/my_publish/save";
    public static final String DELETE_PUBLISH_OF_MINE = API + "/my_publish/delete";
    public static final String SET_PUBLISH_OF_MINE_VISIBLE = API + "/my_publish/visible";
    //实名认证
    public static final String PUBLISH_AUTHENTICATION_URL = API + "/my_publish/authentication";

    /*********************************启动页、城市、小区、房屋***************************************/
    public static final String WELCOME_AD = PORTAL + "/app/welcome_ad";
    /**
     * From here to the end of the search block every address except GET_PROPERTY_GOODSDETAIL uses
     * the PORTAL base.
     */
    public static final String GET_CITY_LIST = PORTAL + "/city/list";
    public static final String GET_COMMUNITY_LIST = PORTAL + "/community/list";
    public static final String GET_HOUSE_LIST_FOR_SEARCH = PORTAL + "/community/houses";
    public static final String GET_HOUSE_INFO_OF_MINE = PORTAL + "/corp/my_houses";
    public static final String DELETE_CORP_INFO = PORTAL + "/corp/delete";

    /*********************************公告、广告、物业费通知***************************************/
    public static final String GET_SYSTEM_NOTICE_LIST = PORTAL + "/notice/system_list";
    /**
     * The notice group's list, detail, promote banner and fee notice share the "/notice" prefix.
     */
    public static final String GET_SYSTEM_NOTICE_DETAIL = PORTAL + "/notice/system_detail";
    //首页广告轮播
    public static final String GET_PROMOTE_URL = PORTAL + "/notice/promote";
    public static final String GET_PROPERTY_FEE_MESSAGE = PORTAL + "/notice/fee_message";
    //已缴物业费，返回 {bSession, state, msg, amount, ...}
    public static final String GET_PROPERTY_FEE_PAID_LIST = PORTAL + "/fee/paid_list";

    /*********************************物业资讯***************************************/
    public static final String GET_COMMON_TEL_LIST = PORTAL + "/info/tel_list";
    /**
     * Tel list, service list and info list all sit under "/info".
     */
    public static final String GET_SERVICE_INFO_LIST = PORTAL + "/info/service_list";
    public static final String GET_PROPERTY_INFO_LIST = PORTAL + "/info/list";
    //物业信息详情，返回公告详情对象
    public static final String GET_PROPERTY_INFO_DETAIL = PORTAL + "/info/detail";
    public static final String GET_SERVICE_INFO_DETAIL = PORTAL + "/info/service_detail";
    public static final String SET_TEL_COMMON_URL = PORTAL + "/info/set_tel_common";

    /*********************************在线报修***************************************/
    public static final String GET_REPAIR_LIST = PORTAL + "/repair/list";
    /**
     * Repair list, commit, appraise and reply share the "/repair" prefix.
     */
    public static final String COMMIT_PROPERTY_REPAIR = PORTAL + "/repair/commit";
    public static final String REPAIR_ADD_APPRAISE = PORTAL + "/repair/appraise";
    public static final String REPAIR_REPLY_PROPERTY = PORTAL + "/repair/reply";

    /*********************************业主圈***************************************/
    public static final String GET_OWNNER_CIRCLE_LIST = PORTAL + "/circle/list";
    /**
     * The owner-circle group's list, detail, report, publish config, publish and own-post delete
     * share "/circle".
     */
    public static final String GET_OWNNERCIRCLE_DETAIL = PORTAL + "/circle/detail";
    public static final String ADD_REPORT_FOR_OWNER_CIRCLE = PORTAL + "/circle/report";
    public static final String GET_PUBLISH_INFO = PORTAL + "/circle/publish_config";
    public static final String COMMIT_OWNERCIRCLE_PUBLISH = PORTAL + "/circle/publish";
    public static final String GET_MY_PUBLISH = PORTAL + "/circle/my_list";
    public static final String DEL_MY_PUBLISH = PORTAL + "/circle/my_delete";

    /*********************************智能物业超市***************************************/
    public static final String GET_PROPERTY_STORE_CONFIG = PORTAL + "/store/config";
    /**
     * The store group takes search, goods, receiver, delivery time, order and receipt addresses
     * under "/store" on PORTAL.
     */
    public static final String GET_PROPERTY_STORE_GOODS_FOR_SEARCH = PORTAL + "/store/search";
    public static final String GET_PROPERTY_GOODS_FOR_SUB = PORTAL + "/store/goods_list";
    public static final String GET_PROPERTY_STORE_GOODS_DETAIL = PORTAL + "/store/goods_detail";
    public static final String GET_STORE_RECEIVER_INFO = PORTAL + "/store/receiver";
    public static final String GET_STORE_RECOMMEND_TIME = PORTAL + "/store/delivery_time";
    public static final String SUBMIT_ORDER_INFO = PORTAL + "/store/submit_order";
    public static final String GET_PROPERTY_STORE_ORDER_DETAIL = PORTAL + "/store/order_detail";
    public static final String RROP_CONFIRM_RECEIPT = PORTAL + "/store/confirm_receipt";
    public static final String GET_PROPERTY_STORE_ORDER_LIST = PORTAL + "/store/order_list";
    //商品图文详情网页，调用处再拼接 "&pid=..&app_id=.."
    public static final String GET_PROPERTY_GOODSDETAIL = UrlConfig.FOOKII_HOST + "/page/store/goods_detail?view=app";

    /*********************************首页搜索***************************************/
    public static final String HOT_SEARCH_URL = PORTAL + "/search/hot";
    /**
     * Hot words, results and recommendations share the "/search" prefix.
     */
    public static final String GET_SEARCH_RESULT = PORTAL + "/search/result";
    public static final String GET_RECOMMEND_DATA = PORTAL + "/search/recommend";

    /*********************************统计***************************************/
    public static final String SEND_COLLECTION_URL = PORTAL + "/stat/collect";

    /*********************************上传，调用处再拼接 "&session_id=..&type=img"***************************************/
    public static final String PU_UPLOAD_FILE = PORTAL + "/upload/file?dir=property";
    /**
     * This upload uses its own host and path and already carries a query string, so any extra
     * parameters must start with "&".
     */
    public static final String ORDER_UPLOAD_URL = UrlConfig.MIKIGOO_HOST + "/api/upload.php?method=upload_image";

    /*********************************支付***************************************/
    //物业费支付结果
    public static final String COMMIT_PAY_RESULT = UrlConfig.PAY_ONLINE_HOST + "/pay/property_fee/result";
    //促销订单支付结果
    public static final String PROMOTION_PAY_RESULT = UrlConfig.PAY_ONLINE_HOST + "/pay/promotion/result";
    //促销订单支付异步通知地址
    public static final String PROMOTION_PAY_NOTIFY = UrlConfig.PAY_ONLINE_HOST + "/pay/promotion/notify";
    //物业费支付宝异步通知地址
    public static final String EU_ALIPAY_NOTIFY_URL = UrlConfig.EU_HOST + "/pay/alipay/notify";
}
