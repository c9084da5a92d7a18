package backend;

/**
 * 业主圈、商圈与分类信息（后台替身的一部分）：帖子、商家、租房、家政、家教与我的发布。
 */
class CircleApi {

    CircleApi(final Backend backend) {
    }
}
