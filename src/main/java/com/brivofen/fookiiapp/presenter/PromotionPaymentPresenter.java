/*
 * Runs the checkout for a single promotion item. initView reads the PromotionEntity from the
 * intent and fills the view, showing only the payment options listed in entity.pay_way and
 * preselecting the first available one. The minus and plus buttons keep goodsNums at 1 or more and
 * below limit_nums, and each change recomputes amount as sale_price times the quantity.
 * commitOrder checks the login, the community id and the payment choice, posts the order, and on
 * success passes order_sn and prepay_id to payFeeByWay. Each result path reports to the server,
 * and all but testAlipay's non-success case then post two EventBus events and leave for the order
 * list.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvilor.IPayResultCallback;
import com.dalvilor.PayOnlineUtil;
import com.dalvilor.alipay.PayStatu;
import com.dalvilor.wxpay.WXPayUtil;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.brivofen.fookiiapp.iview.IPromotionPaymentView;
import com.brivofen.fookiiapp.model.IPromotionModel;
import com.brivofen.fookiiapp.model.PromotionModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyFeeDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class PromotionPaymentPresenter {
    private IPromotionPaymentView iPromotionPaymentView;
    private IPromotionModel iPromotionModel;
    private PromotionEntity entity;
    /**
     * Quantity starts at 1 and the minus button never takes it below 1.
     */
    private int goodsNums = 1;
    /**
     * Latest total from updateAmountTxt. It is sent both with the order and with the payment
     * report, and it stays null while entity is null.
     */
    private String amount;
    /**
     * Filled from the commitOrder response. showWxPayResult and showUnionPayResult read them
     * later, so those methods assume an order was committed first.
     */
    private String orderSn,prepayId;
    private Activity activity;

    public PromotionPaymentPresenter(IPromotionPaymentView iPromotionPaymentView){
        this.iPromotionPaymentView = iPromotionPaymentView;
        iPromotionModel = new PromotionModel();
    }

    /**
     * 初始化视图
     * @param intent
     */
    public void initView(Activity activity,Intent intent) {
        this.activity = activity;
        // getParcelableExtra gives null when the extra is missing. In that case
        // showOrderDetailView does nothing and amount is never computed.
        entity = intent.getParcelableExtra("promotion_info");
        showOrderDetailView();
    }

    /**
     * 点击减号按钮
     */
    public void clickReduceBtn() {
        // The quantity is clamped at 1, but the view and the total are refreshed either way.
        if(goodsNums > 1){
            --goodsNums;
        }
        iPromotionPaymentView.setNums(goodsNums+"");
        updateAmountTxt();
    }

    /**
     * 点击加号按钮
     */
    public void clickInCreaseBtn() {
        // A null entity gives a limit of 0, so the quantity never grows and the stock toast
        // appears instead.
        int maxGoodsCout = entity != null ? entity.limit_nums : 0;
        if(goodsNums < maxGoodsCout){
            ++goodsNums;
        }else{
            iPromotionPaymentView.showToast("购买数量超出库存");
        }
        iPromotionPaymentView.setNums(goodsNums+"");
        updateAmountTxt();
    }

    /**
     * 更新支付金额
     */
    private void updateAmountTxt(){
        if(entity == null){
            return;
        }
        // The total is the product of sale_price and goodsNums, computed from their string forms.
        // The view shows it with a ￥ prefix.
        this.amount = NumberUtil.multiply(entity.sale_price,goodsNums+"");
        iPromotionPaymentView.setAmount("￥"+amount);
    }

    /**
     * 显示订单详情
     */
    private void showOrderDetailView() {
        if(entity != null){
            ArrayList<String> payList = entity.pay_way;
            // A null or empty pay_way list skips every visibility and default call, so the view
            // keeps its own initial state.
            if(!ListUtils.isEmpty(payList)){
                // The codes "1", "2" and "3" drive the Alipay, UnionPay and WeChat controls. The
                // default follows that priority. For example, ["2","3"] hides Alipay, shows the
                // other two and preselects UnionPay.
                boolean hasAlipay = payList.contains("1") ? true : false;
                if(hasAlipay){
                    iPromotionPaymentView.setAlipayDefault();
                    iPromotionPaymentView.setAlipayVisible(View.VISIBLE);
                }else{
                    iPromotionPaymentView.setAlipayVisible(View.GONE);
                }

                boolean hasUnionPay = payList.contains("2") ? true : false;
                if(hasUnionPay){
                    if(!hasAlipay){
                        iPromotionPaymentView.setUnionPayDefault();
                    }
                    iPromotionPaymentView.setUnionPayVisible(View.VISIBLE);
                }else{
                    iPromotionPaymentView.setUnionPayVisible(View.GONE);
                }

                boolean hasWXPay = payList.contains("3") ? true : false;
                if(hasWXPay){
                    if(!hasAlipay && !hasUnionPay){
                        iPromotionPaymentView.setWxPayDefault();
                    }
                    iPromotionPaymentView.setWxPayVisible(View.VISIBLE);
                }else{
                    iPromotionPaymentView.setWxPayVisible(View.GONE);
                }
            }

            String deliveryStr = PromotionModel.getDeliveryStrById(entity.shipping_code);
            iPromotionPaymentView.setDeliveryWay(deliveryStr);
            iPromotionPaymentView.showGoodsImg(entity.goods_img);
            iPromotionPaymentView.setGoodsName(entity.goods_name);
            iPromotionPaymentView.setPrice("￥"+entity.sale_price);
            iPromotionPaymentView.setNums(goodsNums+"");
            iPromotionPaymentView.setAddress(entity.house_addr);
            // Runs last so that amount is set before commitOrder sends it.
            updateAmountTxt();
        }
    }

    /**
     * 提交订单
     */
    public void commitOrder(Context context) {
        String token = LoginDao.getAccessToken();
        // Without a token the user is sent to log in and no request is made.
        if(StringUtils.isEmpty(token)){
            iPromotionPaymentView.stepToLogin();
            return;
        }
        String cropId = SharedpreferencesUtil.getCorpRowId();
        // An empty community id or "0" means the user has not joined a community, and the order is
        // refused.
        if(StringUtils.isEmpty(cropId) || cropId.equals("0")){
            iPromotionPaymentView.showToast("您还没有加入该小区，无法提交订单");
            return;
        }
        int payAway = iPromotionPaymentView.getPayAway();
        String deliveryId = entity.shipping_code+"";
        // -1 from the view means no payment option is selected.
        if(payAway == -1){
            iPromotionPaymentView.showToast("请选择支付方式!");
            return;
        }

        String remark = iPromotionPaymentView.getSubcribe();
        iPromotionPaymentView.showDialog("正在提交订单...");
        //商品数量，支付方式，配送方式,商品id,实付金额,小区id,备注
        iPromotionModel.commitPromotionOrder(context, token, entity.id, cropId, iPromotionPaymentView.getNums() + "", amount, payAway + "", deliveryId, remark, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if(!call.isCanceled()){
                    iPromotionPaymentView.dissDialog();
                    iPromotionPaymentView.showToast(Constant.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(ResponseEntity responseEntity) {
                iPromotionPaymentView.dissDialog();
                if(responseEntity != null){
                    if(responseEntity.isSuccess()){
                        //支付相关操作
                        JSONObject jsonObject = JSON.parseObject(responseEntity.data);
                        orderSn = jsonObject.getString("order_sn");
                        prepayId = jsonObject.getString("prepay_id");
                        payFeeByWay(orderSn,prepayId);
                    }else{
                        iPromotionPaymentView.showToast(responseEntity.msg);
                    }
                }else{
                    iPromotionPaymentView.showToast("获取订单失败!");
                }
            }
        });
    }

    /**
     * Pays through Alipay with the supplied partner, seller and key instead of payByWay. Unlike
     * payFeeByWay, it moves to the order list only when the status ends up as 9000.
     */
    private void testAlipay(final String orderSn, final String prepayId,String PARTNER,String SELLER,String RSA_PRIVATE){
        //将prepay_id与订单号返回后台
        WXPayUtil.saveHasNoResultForWx(false);
        PayOnlineUtil payOnlineUtil = new PayOnlineUtil();
        int payAway = iPromotionPaymentView.getPayAway();
        String functionName = "特价活动-订单号:";
        String grantId = orderSn;
        payOnlineUtil.payFeeByAlipay(activity,PARTNER,SELLER,RSA_PRIVATE, functionName, grantId, amount, Api.PROMOTION_PAY_NOTIFY, new IPayResultCallback() {
            @Override
            public void payResult(int statu, String msg) {
                if(statu == 0){
                    statu = 9000;
                    msg = "支付成功!";
                }else{
                    msg = PayStatu.getStrByPayStatu(statu+"");
                }
                iPromotionPaymentView.showToast(msg);
                sendPayResultToService(orderSn + "",amount+"",prepayId+"",statu+"");
                if(statu == 9000){
                    stepToOrderList();
                }
            }
        });
    }

    /**
     * 按所选支付方式发起支付
     * @param orderSn
     * @param prepayId
     */
    private void payFeeByWay(final String orderSn, final String prepayId) {
        // The WeChat flag is reset before each payment so that hasGetResultForWX sees a fresh
        // state.
        WXPayUtil.saveHasNoResultForWx(false);
        PayOnlineUtil payOnlineUtil = new PayOnlineUtil();
        int payWay = iPromotionPaymentView.getPayAway();
        String functionName = "特价活动-订单号:";
        String grantId = orderSn;
        payOnlineUtil.payByWay(activity, functionName, grantId, prepayId, payWay, amount, Api.PROMOTION_PAY_NOTIFY, new IPayResultCallback() {
            @Override
            public void payResult(int statu, String msg) {
                // A status of 0 becomes 9000 with a success message, and other codes get their
                // text from PayStatu. The result is reported and the screen then leaves for the
                // order list, whatever the outcome.
                if(statu == 0){
                    statu = 9000;
                    msg = "支付成功!";
                }else{
                    msg = PayStatu.getStrByPayStatu(statu+"");
                }
                iPromotionPaymentView.showToast(msg);
                sendPayResultToService(orderSn,amount,prepayId,statu+"");
                stepToOrderList();
            }
        });
    }

    /**
     * 提交服务端支付结果
     * @param orderSn 订单号
     * @param priceFee 总价
     * @param transID prepay_id
     * @param errInfo 支付结果码
     */
    private void sendPayResultToService(String orderSn, String priceFee, String transID,String errInfo) {
        String token = LoginDao.getAccessToken();
        ApiParams apiParams = PropertyFeeDao.getParamForCommitPayResult(token,orderSn,priceFee,transID,errInfo);
        // Both callbacks are empty, so reporting is fire-and-forget: failures and replies have no
        // effect on the screen.
        iPromotionModel.commitResultForPay(activity, apiParams, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
            }
            @Override
            public void onResponse(ResponseEntity responseEntity) {
            }
        });
    }

    public void showWxPayResult(String baseResul) {
        String payStatu = "支付失败";
        // The code is the text before the first colon; for example, "0:..." means success.
        // Unlisted codes keep the default failure text.
        String errCode = baseResul.split(":")[0];
        if (errCode.equals("0")) {
            payStatu = "支付成功";
        } else if (errCode.equals("-1")) {
            payStatu = "支付失败";
        } else if (errCode.equals("-2")) {
            payStatu = "取消支付";
        }
       // The result is reported before the toast and before navigating away.
       sendPayResultToService(orderSn,amount,prepayId,errCode);
       iPromotionPaymentView.showToast(payStatu);
       stepToOrderList();
    }

    /**
     * 微信支付获取错误码
     */
    public void hasGetResultForWX() {
        boolean isWxPay = WXPayUtil.isWxPay();
        boolean hasResultForWX = WXPayUtil.hasResultForWX();
        // No WeChat result was recorded, so the payment is treated as cancelled. The flag is
        // cleared so this fires only once, and then the screen navigates.
        if(isWxPay && !hasResultForWX){//无返回数据
            iPromotionPaymentView.showToast("取消支付");
            WXPayUtil.saveWxPay(false);
            stepToOrderList();
        }
    }

    /**
     * 银联支付结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void showUnionPayResult(int requestCode, int resultCode, Intent data) {
        String str = "";
        String msg = "";
        if (data != null) {
            // Only success, fail and cancel produce a message. The raw pay_result string is sent
            // as the result code either way.
            str = data.getStringExtra("pay_result");
            if (str.equalsIgnoreCase("success")) {
                msg = "支付成功！";
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "取消了支付";
            }
        }
        iPromotionPaymentView.showToast(StringUtils.getNoEmpty(msg));
        sendPayResultToService(orderSn,amount,prepayId,str);
        stepToOrderList();
    }

    /**
     * 跳转到订单列表
     */
    void stepToOrderList() {
        // Posts true under the "finish_promotion_view" and "update_promotion_list" tags before the
        // view navigates to the order list.
        EventBus.getDefault().post(true,"finish_promotion_view");
        EventBus.getDefault().post(true,"update_promotion_list");
        iPromotionPaymentView.stepToOrderList();
    }
}
