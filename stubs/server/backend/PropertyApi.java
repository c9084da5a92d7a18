package backend;

/**
 * 物业服务（后台替身的一部分）：物业费、报修、通知与便民信息、门禁。
 */
class PropertyApi {

    PropertyApi(final Backend backend) {
    }
}
