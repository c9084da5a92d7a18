/*
 * Holds the base addresses of several backend services and the full endpoint URLs built on them.
 * Each service has three literal hosts and a private selector that maps an int flag to one of
 * them. Each public host field is set once at class initialization by calling its selector with 2.
 * Endpoint constants join a chosen host with a path and query string, so changing one flag moves
 * every endpoint built on that host. All fields are static and final, so nothing changes after the
 * class loads.
 */
package com.brivofen.fookiiapp.config;

/**
 * @Description:对接口的路径统一管理
 */

public class UrlConfig {
    //切换环境
    // 0:测试  1:预生产 2：生产
    private static final String PRODUCATION_EU_HOST = "http://eu.prod.example";

    /**
     * The host literals are compile-time constants, so they hold their values before any static
     * initializer runs and the selector calls can read them.
     */
    private static final String DEV_EU_HOST = "http://eu.dev.example";
    private static final String QA_EU_HOST = "http://eu.qa.example";
    /**
     * Flag 2 matches neither 0 nor 1, so the production branch is taken; any other int, such as 5
     * or -1, would also give production.
     */
    public static final String EU_HOST = getEuHost(2);

    /**
     * The nested conditional returns dev for 0, QA for 1 and production for every other value, so
     * it never returns null or throws.
     */
    private static String getEuHost(int flag) {
        return flag == 0 ? DEV_EU_HOST : flag == 1 ? QA_EU_HOST : PRODUCATION_EU_HOST;
    }

    private static final String DEV_FOOKII_HOST = "http://www.dev.example";
    private static final String QA_FOOKII_HOST = "http://www.qa.example";
    private static final String PRODUCATION_FOOKII_HOST = "http://www.prod.example";
    /**
     * With flag 2, FOOKII_HOST resolves to the production www host by the same fall-through as
     * EU_HOST.
     */
    public static final String FOOKII_HOST = getFookiiHost(2);

    private static String getFookiiHost(int flag) {
        return flag == 0 ? DEV_FOOKII_HOST : flag == 1 ? QA_FOOKII_HOST : PRODUCATION_FOOKII_HOST;
    }

    /**
     * 推送的地址
     **/
    private static final String DEV_PUSH_HOST = "http://push.qa.example";
    private static final String QA_PUSH_HOST = "http://push.qa.example";
    private static final String PRODUCTION_PUSH_HOST = "http://push.prod.example";

    /**
     * This selector uses the same 0, 1, other mapping as the others but over the push hosts.
     */
    private static String getPushHost(int flag) {
        return flag == 0 ? DEV_PUSH_HOST : flag == 1 ? QA_PUSH_HOST : PRODUCTION_PUSH_HOST;
    }

    private static final String DEV_ZIIZAA_HOST = "http://portal.dev.example";
    private static final String QA_ZIIZAA_HOST = "http://portal.qa.example";
    private static final String PRODUCATION_ZIIZAA_HOST = "http://portal.prod.example";
    /**
     * With flag 2, ZIIZAA_HOST is the production portal host; a flag of 0 here would switch only
     * this field to dev and leave the other hosts as they are.
     */
    public static final String ZIIZAA_HOST = getZiizaaHost(2);
    private static String getZiizaaHost(int flag) {
        return flag == 0 ? DEV_ZIIZAA_HOST : flag == 1 ? QA_ZIIZAA_HOST : PRODUCATION_ZIIZAA_HOST;
    }


    //商城的地址
    private static final String DEV_MIKIGOO_HOST = "http://shop.dev.example";
    private static final String QA_MIKIGOO_HOST = "http://shop.dev.example";
    private static final String PRODUCTION_MIKIGOO_HOST = "http://shop.prod.example";
    /**
     * MIKIGOO_HOST comes from a method call, so it is not a compile-time constant. The endpoint
     * fields below that concatenate it are therefore evaluated at class initialization in textual
     * order. They must stay below this line, or they would read null and produce strings such as
     * "null/api/order.php?...".
     */
    public static final String MIKIGOO_HOST = getMikigooHost(2);

    private static String getMikigooHost(int flag) {
        return flag == 0 ? DEV_MIKIGOO_HOST : flag == 1 ? QA_MIKIGOO_HOST : PRODUCTION_MIKIGOO_HOST;
    }

    //开放接口地址
    private static final String DEV_NEW_ZIIZAA_HOST = "http://api.qa.example";
    private static final String QA_NEW_ZIIZAA_HOST = "http://api.qa.example";
    private static final String PRODUCATION_NEW_ZIIZAA_HOST = "http://api.prod.example";
    /**
     * ZIIZAA_API is drawn from the NEW_ZIIZAA hosts, not from the ZIIZAA_* literals above; with
     * flag 2 it is the production api host.
     */
    public static final String ZIIZAA_API = getNewZiizaaHost(2);

    private static String getNewZiizaaHost(int flag) {
        return flag == 0 ? DEV_NEW_ZIIZAA_HOST : flag == 1 ? QA_NEW_ZIIZAA_HOST : PRODUCATION_NEW_ZIIZAA_HOST;
    }

//    线上支付
    private static final String DEV_PAY_ONLINE_HOST = "http://pay.qa.example";
    private static final String QA_PAY_ONLINE_HOST = "http://pay.qa.example";
    private static final String PRODUCATION_PAY_ONLINE_HOST = "http://pay.prod.example";
    /**
     * With flag 2, PAY_ONLINE_HOST resolves to the production pay host.
     */
    public static final String PAY_ONLINE_HOST = getPayHost(2);
    private static String getPayHost(int flag) {
        return flag == 0 ? DEV_PAY_ONLINE_HOST : flag == 1 ? QA_PAY_ONLINE_HOST : PRODUCATION_PAY_ONLINE_HOST;
    }

    //网站地址
    private static final String DEV_MIKIGOOWU_HOST = "http://site.qa.example";
    private static final String QA_MIKIGOOWU_HOST = "http://site.qa.example";
    private static final String PRODUCATION_MIKIGOOWU_HOST = "http://site.prod.example";
    /**
     * MIKIGOOWU_HOST is the base for the logistics endpoint, the only endpoint below not built on
     * MIKIGOO_HOST. With flag 2 that URL is the production site host plus
     * "/api/express.php?method=express_info...". Like MIKIGOO_HOST, it must be declared above that
     * endpoint.
     */
    public  static final String MIKIGOOWU_HOST = getMikigoowuHost(2);

    private static String getMikigoowuHost(int flag) {
        return flag == 0 ? DEV_MIKIGOOWU_HOST : flag == 1 ? QA_MIKIGOOWU_HOST : PRODUCATION_MIKIGOOWU_HOST;
    }



    /*********************************商城相关操作***************************************/

    //支付宝回调地址
    public static final String ALiPAY_NOTIFY_URL = MIKIGOO_HOST + "/payment/mu_alipay/order_notify.php";
    //在线客服
    public static final String MIKIGOO_ONLINE_SERVICE = MIKIGOO_HOST + "/api/user.php?method=custom_service";

    //邮寄地址修改
    public static final String GET_POSTALIDENTITY_MODIFY_INFO = MIKIGOO_HOST + "/api/user.php?method=get_identity_detail";
    //获得首页数据
    public static final String GET_ECOM_MAIN_PAGE_DATA_V2 = MIKIGOO_HOST + "/api/home_page.php?method=get_home_page_v3&rsa=RSA_KEY_PLACEHOLDER";

    //获得商品分类
    public static final String GET_MIKIGOO_CLASSFY_LIST = MIKIGOO_HOST + "/api/product.php?method=get_product_category&rsa=RSA_KEY_PLACEHOLDER";

    //商品评论
    public static final String GET_APPRAISE_LIST = MIKIGOO_HOST + "/api/product.php?method=get_product_evaluate&rsa=RSA_KEY_PLACEHOLDER";

    //商品信息
    public static final String GET_GOODS_SHOW_DATA = MIKIGOO_HOST + "/api/product.php?method=get_product_item_v2&rsa=RSA_KEY_PLACEHOLDER";

    //添加收藏
    public static final String ADD_COLLECTION = MIKIGOO_HOST + "/api/user.php?method=add_user_fav&rsa=RSA_KEY_PLACEHOLDER";

    //取消收藏
    public static final String CANCEL_COLLECTION = MIKIGOO_HOST + "/api/user.php?method=del_user_fav&rsa=RSA_KEY_PLACEHOLDER";

    //添加商品评价
    public static final String ADD_GOODS_APPRAISE = MIKIGOO_HOST + "/api/product.php?method=add_product_evaluate&rsa=RSA_KEY_PLACEHOLDER";

    //获得运费
    public static final String GET_CARRIAGE = MIKIGOO_HOST + "/api/order.php?method=get_config&rsa=RSA_KEY_PLACEHOLDER";

    //退货接口
    public static final String RETURN_GOODS_INFO = MIKIGOO_HOST + "/api/order.php?method=apply_refund&rsa=RSA_KEY_PLACEHOLDER";

    //获得退换货金额
    public static final String RETURN_GOODS_PRICE = MIKIGOO_HOST + "/api/order.php?method=get_refund_info&rsa=RSA_KEY_PLACEHOLDER";

    //获取退货订单
    public static final String RETURN_GOODS_LIST = MIKIGOO_HOST + "/api/order.php?method=get_order_product&rsa=RSA_KEY_PLACEHOLDER";

    //商品详情
    public static final String GET_GOODS_DETAIL = MIKIGOO_HOST + "/api/product.php?method=get_product_detail&rsa=RSA_KEY_PLACEHOLDER";

    //售后服务
    public static final String GET_SALED_SERVICE = MIKIGOO_HOST + "/api/product.php?method=get_after_service&rsa=RSA_KEY_PLACEHOLDER";

    //我的收藏
    public static final String GET_MY_COLLECTION = MIKIGOO_HOST + "/api/user.php?method=get_user_fav&rsa=RSA_KEY_PLACEHOLDER";

    //搜索
    public static final String GET_SEARCH_RESULT_DATA = MIKIGOO_HOST + "/api/product.php?";
    /*******************************商城订单相关接口*****************************************/
    //商城订单列表
    public static final String ECOM_GET_ORDER_LIST = MIKIGOO_HOST + "/api/order.php?method=get_order_list&rsa=RSA_KEY_PLACEHOLDER";

    //请求提交订单-获取用户默认收货信息
    public static final String GET_USER_DEFAULT_INFO = MIKIGOO_HOST + "/api/user.php?method=get_user_default_address&rsa=RSA_KEY_PLACEHOLDER";

    //请求提交订单
    public static final String SUBMIT_ORDER_NEW = MIKIGOO_HOST + "/api/order.php?method=submit_order_v2&rsa=RSA_KEY_PLACEHOLDER";

    //获取支付信息
    public static final String GET_PAYMENT_INFO = MIKIGOO_HOST + "/api/order.php?method=payment&rsa=RSA_KEY_PLACEHOLDER";

    //商城订单详情
    public static final String ECOM_GET_ORDER_DETAIL = MIKIGOO_HOST + "/api/order.php?method=get_order_detail&rsa=RSA_KEY_PLACEHOLDER";

    //物流信息
    public static final String GET_LOGISTIC_INFO_NET = MIKIGOOWU_HOST + "/api/express.php?method=express_info&rsa=RSA_KEY_PLACEHOLDER";

    //获取订单数量
    public static final String ECOM_GET_ORDER_STATE = MIKIGOO_HOST + "/api/user.php?method=my_account&rsa=RSA_KEY_PLACEHOLDER";

    //    客户取消订单
    public static final String ECOM_CANCEL_ORDER = MIKIGOO_HOST + "/api/order.php?method=cancel_order&rsa=RSA_KEY_PLACEHOLDER";

    //    客户确认收货
    public static final String ECOM_CONFIRM_RECEIPT = MIKIGOO_HOST + "/api/order.php?method=confirm_receipt&rsa=RSA_KEY_PLACEHOLDER";

    //物流追踪
    public static final String LOGISTICSTRACKING_LIST = MIKIGOO_HOST + "/api/order.php?method=order_package&rsa=RSA_KEY_PLACEHOLDER";

/*******************************身份信息接口********************************************************/

    //保存身份信息到我的信息里面
    public static final String SAVE_IDENTITY_INFO = MIKIGOO_HOST + "/api/user.php?";
    //获取用户身份信息
    public static final String GET_IDENTITY_INFO = MIKIGOO_HOST + "/api/user.php?method=get_identity_info&rsa=RSA_KEY_PLACEHOLDER";

    /********************************常见服务相关*********************************/
    //常见问题
    public static final String GET_PROBLEM = MIKIGOO_HOST + "/api/user.php?method=get_faq&rsa=RSA_KEY_PLACEHOLDER&from=hwzg";
    //政策法规
    public static final String GET_POLICY = MIKIGOO_HOST + "/api/user.php?method=get_policy_page&rsa=RSA_KEY_PLACEHOLDER";
    //授权
    public static final String GET_AUTHORIZE = MIKIGOO_HOST + "/api/user.php?method=get_authorize_page&rsa=RSA_KEY_PLACEHOLDER";

}
