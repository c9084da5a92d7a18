/*
 * Product holder that gathers fields from several shapes (cart lines, product detail, order
 * packages, logistics and time-limited sale info) into one public-field object, then copies all
 * fifty fields through a Parcel. writeToParcel and the protected constructor share an order that
 * differs from the declaration order, so those two methods, not the field layout, define the
 * format. Every value is a String except count, an int that defaults to 0.
 */
package com.brivofen.fookiiapp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/******************
 * 存储商品实体类
 ******************/
public class GoodsEntity implements Parcelable {

    public String imageUrl;
    public String goodsId;
    public String id;
    public String goodsName;
    public String marketPrice;
    public String unitPrice;
    public String goodsAmount;
    public String totalPrice;
    public String img_more;//更高多种规格的图片，横向滑动的时候用的
    public String sku_no;
    public String goodsAttr;
    public String img;
    public String fav_Id;
    public String statusDesc;//状态描述
    public String packId;
    public String isEvaluate; //是否允許評價 1 允許 其他値不允許
    public String packStatus; //訂單狀態 1 訂單處理中，2 商家拒絕接單， 3 送貨中， 4 在提貨中， 5 可評價， 6 禮包過期
    public String selectCount;
    public String num; // 商品数量
    public String pid; // 商品id

    /**
     * The only non-String field. It is parcelled with writeInt between unit and spec_info, so
     * changing its type means changing both the write and the read at that slot.
     */
    public int count = 0;

    /**
     * pid : 22
     * pname : 海信TLM55EC530U 55吋3D LED LCD电视
     * price : 8998.00
     * sell_num : 0
     * goods_state : 1
     * discount_price : null
     * img : http://localhost/upload/attach/image/201310/thumb_eb2cf3839e75238dd22c7db8508b69f7.jpg
     * storage : 200
     * unit : null
     */

    public String pname;
    public String price;
    public String sell_num;
    public String goods_state;
    public String discount_price;
    public String storage;
    public String unit;
    public String spec_info;

    // 物流信息
    public String express_name; // "广州圆通"
    public String express_code; // "YTO"
    public String number;


    /**
     * goods_name : 妙卡汽车充气泵
     * product_name : 黑色
     * price : 300.00
     * number : 1
     * pid : 123
     * product_price : 1000
     * product_number : 0
     * is_promote : False
     * spec_open : False
     * spec_goods_price : <ul class="goods_attr" goods_pid="000016343"><li class="spec_value active" data-id="gg16343-1">魔卡博士蓝色炫彩内呼吸吸盘式车载氧吧</li><li class="spec_value"  data-id="gg16343-2">魔卡博士紫色静电吸尘魔毯香薰出风口苹果车载氧吧</li><li class="spec_value "  data-id="gg16343-3">魔卡博士Q2个性信号灯车载氧吧</li></ul>
     * promote_price : 0.00
     * promote_start_date : 1431612000
     * promote_end_date : 1431698400
     * is_evaluate : True
     * status_desc : 订单完成
     */


    public String product_name;
    public String product_price;
    public String product_img;
    public String product_number;
    /**
     * Flags such as is_promote and spec_open hold text like the sample's True/False rather than
     * booleans, so they must be compared as strings.
     */
    public String is_promote;
    public String spec_open;
    public String spec_goods_price;
    public String promote_price;
    /**
     * promote_start_date and promote_end_date are kept as strings; nothing in this class converts
     * them, so any time arithmetic happens in the caller.
     */
    public String promote_start_date;
    public String promote_end_date;
    /**
     * This field is separate from isEvaluate; both are parcelled independently, so setting one
     * does not update the other.
     */
    public String is_evaluate;
    /**
     * This field is stored and parcelled apart from statusDesc; the class never copies one into
     * the other.
     */
    public String status_desc;

    public String xianshi_starttime;
    public String xianshi_endtime;
    public String buy_limit;
    public String xianshi_discount;
    public String xianshi_flag;

    public String goods_can_buy;//(True可购买，False不可购买)


    public GoodsEntity() {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the parcelled values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order starts with id and then goodsId, and places imageUrl eighth, unlike the
        // declarations; the constructor mirrors this order one for one.
        dest.writeString(this.id);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.marketPrice);
        dest.writeString(this.unitPrice);
        dest.writeString(this.goodsAmount);
        dest.writeString(this.totalPrice);
        dest.writeString(this.imageUrl);
        dest.writeString(this.img_more);
        dest.writeString(this.sku_no);
        dest.writeString(this.goodsAttr);
        dest.writeString(this.fav_Id);
        dest.writeString(this.statusDesc);
        dest.writeString(this.packId);
        dest.writeString(this.isEvaluate);
        dest.writeString(this.packStatus);
        dest.writeString(this.selectCount);
        dest.writeString(this.num);
        dest.writeString(this.pid);
        dest.writeString(this.pname);
        // img is written after pname, far from where it is declared, and the constructor reads it
        // at the same slot.
        dest.writeString(this.img);
        dest.writeString(this.price);
        dest.writeString(this.sell_num);
        dest.writeString(this.goods_state);
        dest.writeString(this.discount_price);
        dest.writeString(this.storage);
        dest.writeString(this.unit);
        // An int in the middle of the stream: using readString here instead of readInt would
        // desynchronise every field that follows.
        dest.writeInt(this.count);
        dest.writeString(this.spec_info);
        dest.writeString(this.express_name);
        dest.writeString(this.express_code);
        dest.writeString(this.number);
        dest.writeString(this.product_name);
        dest.writeString(this.product_price);
        dest.writeString(this.product_img);
        dest.writeString(this.product_number);
        dest.writeString(this.is_promote);
        dest.writeString(this.spec_open);
        dest.writeString(this.spec_goods_price);
        dest.writeString(this.promote_price);
        dest.writeString(this.promote_start_date);
        dest.writeString(this.promote_end_date);
        dest.writeString(this.is_evaluate);
        dest.writeString(this.status_desc);
        dest.writeString(this.xianshi_starttime);
        dest.writeString(this.xianshi_endtime);
        dest.writeString(this.buy_limit);
        dest.writeString(this.xianshi_discount);
        dest.writeString(this.xianshi_flag);
        dest.writeString(this.goods_can_buy);
    }

    /**
     * Reads the fifty values back by position. To add a field, append it at the end of both
     * methods so that earlier slots keep their positions.
     */
    protected GoodsEntity(Parcel in) {
        this.id = in.readString();
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.marketPrice = in.readString();
        this.unitPrice = in.readString();
        this.goodsAmount = in.readString();
        this.totalPrice = in.readString();
        this.imageUrl = in.readString();
        this.img_more = in.readString();
        this.sku_no = in.readString();
        this.goodsAttr = in.readString();
        this.fav_Id = in.readString();
        this.statusDesc = in.readString();
        this.packId = in.readString();
        this.isEvaluate = in.readString();
        this.packStatus = in.readString();
        this.selectCount = in.readString();
        this.num = in.readString();
        this.pid = in.readString();
        this.pname = in.readString();
        this.img = in.readString();
        this.price = in.readString();
        this.sell_num = in.readString();
        this.goods_state = in.readString();
        this.discount_price = in.readString();
        this.storage = in.readString();
        this.unit = in.readString();
        this.count = in.readInt();
        this.spec_info = in.readString();
        this.express_name = in.readString();
        this.express_code = in.readString();
        this.number = in.readString();
        this.product_name = in.readString();
        this.product_price = in.readString();
        this.product_img = in.readString();
        this.product_number = in.readString();
        this.is_promote = in.readString();
        this.spec_open = in.readString();
        this.spec_goods_price = in.readString();
        this.promote_price = in.readString();
        this.promote_start_date = in.readString();
        this.promote_end_date = in.readString();
        this.is_evaluate = in.readString();
        this.status_desc = in.readString();
        this.xianshi_starttime = in.readString();
        this.xianshi_endtime = in.readString();
        this.buy_limit = in.readString();
        this.xianshi_discount = in.readString();
        this.xianshi_flag = in.readString();
        this.goods_can_buy = in.readString();
    }

    /**
     * The unqualified Creator resolves to Parcelable.Creator because the class implements
     * Parcelable; the framework finds the field by this exact static name.
     */
    public static final Creator<GoodsEntity> CREATOR = new Creator<GoodsEntity>() {
        public GoodsEntity createFromParcel(Parcel source) {
            return new GoodsEntity(source);
        }

        public GoodsEntity[] newArray(int size) {
            return new GoodsEntity[size];
        }
    };
}
