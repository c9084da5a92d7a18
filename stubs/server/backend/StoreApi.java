package backend;

/**
 * 促销与物业商城（后台替身的一部分）：促销商品与订单、商城商品、购物车下单与订单。
 */
class StoreApi {

    StoreApi(final Backend backend) {
    }
}
