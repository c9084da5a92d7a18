/*
 * Shows a paged list of promotion orders and lets the user pay again for an order. initView,
 * onRefresh and onLoadMore each set refreshStatu (0, 1 or 2) and the offset location, then share
 * one request, whose callbacks branch on refreshStatu to pick the view update. clickPayBtn
 * confirms the order with commitAgain, and payAgain then copies orderSn, prepayId and amount into
 * fields and starts the payment. The payment callback, or a later showWxPayResult or
 * showUnionPayResult, reads those fields to report the result to the server. So the result methods
 * depend on payAgain having run first.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalvilor.IPayResultCallback;
import com.dalvilor.PayOnlineUtil;
import com.dalvilor.alipay.PayStatu;
import com.dalvilor.wxpay.WXPayUtil;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.PromotionOrderEntity;
import com.brivofen.fookiiapp.iview.IPromotionOrderListView;
import com.brivofen.fookiiapp.model.IPromotionModel;
import com.brivofen.fookiiapp.model.PromotionModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyFeeDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class PromotionOrderListPrestener {
    private IPromotionModel iPromotionModel = new PromotionModel();
    private IPromotionOrderListView iPromotionOrderListView;
    /**
     * Mode of the latest list request: 0 is the first load, 1 is a pull refresh and 2 is load
     * more. The asynchronous callbacks read it, so a response is handled by whichever mode was set
     * most recently.
     */
    private int refreshStatu;
    /**
     * Offset of the first order requested. It moves in steps of 20, which matches the page size
     * that onResponse checks realsize against.
     */
    private int location;
    /**
     * Set only in clickPayBtn. payAgain and sendPayResultToService pass it on, so they rely on
     * clickPayBtn having run first.
     */
    private Activity activity;
    /**
     * Copied from the chosen order in payAgain. They stay null until a payAgain has run, yet
     * showWxPayResult and showUnionPayResult send them to the server.
     */
    private String orderSn,amount,prepayId;

    public PromotionOrderListPrestener(IPromotionOrderListView iPromotionOrderListView){
        this.iPromotionOrderListView = iPromotionOrderListView;
    }

    /**
     * A first load shows the full loading view, and a failure on this path replaces the page with
     * the no-network error view.
     */
    public void initView(Context context){
        this.refreshStatu = 0;
        this.location = 0;
        iPromotionOrderListView.showLoadingView();
        getPromotionOrderList(context);
    }

    public void onRefresh(Context context){
        this.refreshStatu = 1;
        this.location = 0;
        getPromotionOrderList(context);
    }

    /**
     * The offset is advanced before the request, for example from 20 to 40. A network error or an
     * empty page later subtracts 20 again, so the next attempt asks for the same page.
     */
    public void onLoadMore(Context context){
        this.refreshStatu = 2;
        this.location += 20;
        getPromotionOrderList(context);
    }

    /**
     * 获取订单列表
     * @param context
     */
    private void getPromotionOrderList(Context context) {
        String token = LoginDao.getAccessToken();
        iPromotionModel.getPromotionOrderList(context, token, location, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call changes nothing: there is no toast, no view change and no
                // rollback of location.
                if(!call.isCanceled()){
                    iPromotionOrderListView.showToast(Constant.getStr(R.string.net_error_msg));
                    if(refreshStatu == 0){
                        iPromotionOrderListView.showErrorView(R.drawable.no_net_error);
                    }else if(refreshStatu == 1){
                        iPromotionOrderListView.stopRefesh();
                    }else if(refreshStatu == 2){
                        // Undoes the +20 from onLoadMore, so a retry requests the page that
                        // failed.
                        location -= 20;
                        iPromotionOrderListView.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(ResponseEntity responseEntity) {
                // A null or unsuccessful response leaves list null, and the branches below decide
                // by realsize alone.
                ArrayList<PromotionOrderEntity> list = null;
                if(responseEntity != null && responseEntity.isSuccess()){
                    list = responseEntity.getEntitys(PromotionOrderEntity.class);
                }
                int realsize = ListUtils.getSize(list);
                // A full page suggests more data. For example, 20 items shows the load-more
                // control and 13 items hides it.
                iPromotionOrderListView.setLoadMoreVisible(realsize >= 20);
                if(refreshStatu == 0){
                    showInitView(realsize,list);
                }else if(refreshStatu == 1){
                    showRefreshView(realsize,list);
                }else if(refreshStatu == 2){
                    showLoadMoreView(realsize,list);
                }
            }
        });
    }

    /**
     * 显示初始数据
     * @param realsize
     * @param list
     */
    private void showInitView(int realsize, ArrayList<PromotionOrderEntity> list) {
        // An empty first page shows the no-content image. Only a non-empty page sets the adapter
        // and hides the loading view.
        if(realsize == 0){
            iPromotionOrderListView.showErrorView(R.drawable.icon_for_no_content);
        }else{
            iPromotionOrderListView.setAdapter(list);
            iPromotionOrderListView.dissLoadingView();
        }
    }

    /**
     * 刷新数据
     * @param realsize
     * @param list
     */
    private void showRefreshView(int realsize, ArrayList<PromotionOrderEntity> list) {
        // The refresh indicator always stops, and an empty result keeps the list that is already
        // shown.
        iPromotionOrderListView.stopRefesh();
        if(realsize != 0){
            iPromotionOrderListView.updateRefreshView(list);
        }
    }

    /**
     * 加载更多数据
     * @param realsize
     * @param list
     */
    private void showLoadMoreView(int realsize, ArrayList<PromotionOrderEntity> list) {
        iPromotionOrderListView.stopLoadMore();
        if(realsize != 0){
            iPromotionOrderListView.updateLoadMoreView(list);
        }else{
            // An empty extra page means there is nothing more, so the offset goes back to the last
            // page that had data.
            location -= 20;
        }
    }

    /**
     * 点击支付按钮
     * @param entity
     */
    public void clickPayBtn(Activity activity, final PromotionOrderEntity entity) {
        this.activity = activity;
        String token = LoginDao.getAccessToken();
        String orderSn = entity.order_sn;
        iPromotionOrderListView.showDialog("正在支付....");
        // The server is asked about the order before any payment starts. Success leads to
        // payAgain. A server message or a null response shows a toast and refreshes the list.
        iPromotionModel.commitAgain(activity.getApplicationContext(), token, orderSn, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                iPromotionOrderListView.dissDialog();
                if(!call.isCanceled()){
                    iPromotionOrderListView.showToast(Constant.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(ResponseEntity responseEntity) {
                iPromotionOrderListView.dissDialog();
                if(responseEntity != null){
                    if(responseEntity.isSuccess()){
                        payAgain(entity);
                    }else{
                        iPromotionOrderListView.showToast(responseEntity.msg);
                        onRefresh(activity);
                    }
                }else{
                    onRefresh(activity);
                    iPromotionOrderListView.showToast("获取订单失败!");
                }
            }
        });
    }

    /**
     * 再次支付
     * @param entity
     */
    private void payAgain(final PromotionOrderEntity entity) {
        // Stored in fields because the WeChat and UnionPay results arrive later through separate
        // public methods that need them.
        this.orderSn = entity.order_sn;
        this.prepayId = entity.prepay_id;
        this.amount = entity.order_amount;
        int payAway = entity.pay_way;
        // The WeChat flags are reset before every payment, whatever pay_way is. saveWxPay(true) is
        // the value that hasGetResultForWX later checks through isWxPay.
        WXPayUtil.saveHasNoResultForWx(false);
        PayOnlineUtil payOnlineUtil = new PayOnlineUtil();
        WXPayUtil.saveWxPay(true);
        String functionName = "特价活动-订单号:";
        String grantId = orderSn;
        payOnlineUtil.payByWay(activity, functionName, grantId, prepayId, payAway, amount, Api.PROMOTION_PAY_NOTIFY, new IPayResultCallback() {
            @Override
            public void payResult(int statu, String msg) {
                // A status of 0 is rewritten to 9000 with a success message, and other codes get
                // their text from PayStatu. The code is reported as a string, for example "9000".
                if(statu == 0){
                    statu = 9000;
                    msg = "支付成功!";
                }else{
                    msg = PayStatu.getStrByPayStatu(statu+"");
                }
                iPromotionOrderListView.showToast(msg);
                sendPayResultToService(orderSn,amount,prepayId,statu+"");
            }
        });
    }

    /**
     * 提交服务端支付结果
     */
    private void sendPayResultToService(String orderSn, String orderAmount, String prepayId,String errInfo) {
        String token = LoginDao.getAccessToken();
        ApiParams apiParams = PropertyFeeDao.getParamForCommitPayResult(token,orderSn,orderAmount,prepayId,errInfo);
        // onError is empty, so a failed report gives no feedback. Only a response triggers the
        // list refresh.
        iPromotionModel.commitResultForPay(activity, apiParams, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
            }
            @Override
            public void onResponse(ResponseEntity responseEntity) {
                onRefresh(activity);
            }
        });
    }

    /**
     * 显示微信支付结果
     * @param baseResul
     */
    public void showWxPayResult(String baseResul) {
        String str = baseResul;
        // The code is the text before the first colon; for example, "-2:..." gives "-2" and the
        // cancel message. Any unlisted code is shown as a failure.
        String errCode = str.split(":")[0];
        String msg;
        if (errCode.equals("0")) {
            msg = "支付成功";
        } else if (errCode.equals("-1")) {
            msg = "支付失败";
        } else if (errCode.equals("-2")) {
            msg = "取消支付";
        } else {
            msg = "支付失败";
        }
        iPromotionOrderListView.showToast(msg);
        sendPayResultToService(orderSn,amount,prepayId,errCode+"");
    }

    /**
     * 微信支付获取错误码
     */
    public void hasGetResultForWX() {
        boolean isWxPay = WXPayUtil.isWxPay();
        boolean hasResultForWX = WXPayUtil.hasResultForWX();
        // WeChat was the chosen path but no result was recorded, so the payment is treated as
        // cancelled. Clearing the wxPay flag keeps this from repeating on later calls.
        if(isWxPay && !hasResultForWX){//无返回数据
            iPromotionOrderListView.showToast("取消支付");
            WXPayUtil.saveWxPay(false);
        }
    }

    /**
     * 银联返回数据
     * @param data
     */
    public void showUnionPayResult(Intent data) {
        String str = "";
        String msg = "";
        if (data != null) {
            // A value other than success, fail or cancel leaves msg empty. Whatever the value, the
            // raw pay_result text is sent to the server as the result code.
            str = data.getStringExtra("pay_result");
            if (str.equalsIgnoreCase("success")) {
                msg = "支付成功！";
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "取消了支付";
            }
        }
        iPromotionOrderListView.showToast(StringUtils.getNoEmpty(msg));
        sendPayResultToService(orderSn,amount,prepayId,str);
    }

    /**
     * 根据支付名称获取支付方式
     * @param sourcePay
     * @return
     */
    private int getPayWay(String sourcePay) {
        // Maps a payment name to its code: 1 for Alipay, 2 for UnionPay and 3 for WeChat. Empty or
        // unknown names give -1, the same "none" value that the payment screen checks for.
        int payWay = -1;
        if(StringUtils.isEmpty(sourcePay)){
            return payWay;
        }
        String pay = sourcePay.trim();
        if(pay.equals("支付宝")){
            payWay = 1;
        }else if(pay.equals("银联支付")){
            payWay = 2;
        }else if(pay.equals("微信支付")){
            payWay = 3;
        }
        return payWay;
    }
}
