package backend;

/**
 * 网上商城（后台替身的一部分）：首页、分类、商品、收藏、订单、物流、评价与身份信息。
 */
class ShopApi {

    ShopApi(final Backend backend) {
    }
}
