package backend;

/**
 * 个人中心（后台替身的一部分）：我的资料、收货地址、意见反馈、家庭成员账号与推送设置。
 */
class PersonalApi {

    PersonalApi(final Backend backend) {
    }
}
