/*
 * Drives the property-fee payment screen. It loads the fee list and the allowed payment channels,
 * prices the chosen fees against an optional discount, and submits an order. It then launches the
 * chosen payment SDK and reports each outcome back to the server, after which the list reloads.
 * Fields carry state across these asynchronous steps: refreshStatu picks how load errors are
 * shown, promoteFee/promoteId/isPromote come from the launching intent, and orderSn, prepayId and
 * amount are set when ordering and reused when reporting. initPropertyFeeView must run first,
 * because it stores the context that every model request passes.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvilor.IPayResultCallback;
import com.dalvilor.PayOnlineUtil;
import com.dalvilor.alipay.PayStatu;
import com.dalvilor.wxpay.WXPayUtil;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.Api;
import com.brivofen.fookiiapp.entity.PropertyFeeByMonthEntity;
import com.brivofen.fookiiapp.entity.PropertyFeeMainEntity;
import com.brivofen.fookiiapp.iview.IPropertyFeeMainView;
import com.brivofen.fookiiapp.model.IpropertyFeeModel;
import com.brivofen.fookiiapp.model.PropertyFeeModel;
import com.brivofen.fookiiapp.model.dao.AccessLogic;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyFeeDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.NumberUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.PubAlert;

import java.util.ArrayList;

import okhttp3.Call;

public class PropertyFeeMainPresenter {
    private IPropertyFeeMainView iPropertyFeeMainView;
    private IpropertyFeeModel ipropertyFeeModel;
    private Context context;
    /**
     * 0 marks a full-screen load, where errors show the network-error view; 1 marks
     * pull-to-refresh, where errors only stop the refresh indicator.
     */
    private int refreshStatu = 0;
    /**
     * Discount from the launching intent; promoteFee defaults to "0.00" and is subtracted from the
     * selected total, and promoteId is sent with the order.
     */
    private String promoteFee, promoteId;
    private PropertyFeeMainActivity mActivity;
    private boolean isPromote = false;
    /**
     * Filled by the order response and the payment launch, then reused by every result report;
     * amount holds the total without its leading currency sign, and feeNotice is the server notice
     * shown when paying is not allowed.
     */
    private String orderSn, prepayId, amount, feeNotice;
    /**
     * Channel code sent with the order, 1 Alipay, 2 UnionPay, 3 WeChat, matching both the radio
     * buttons and the pay_way codes; it stays 0 until a channel is picked or defaulted.
     */
    private int payType = 0;
    public PropertyFeeMainPresenter(IPropertyFeeMainView iPropertyFeeMainView) {
        this.iPropertyFeeMainView = iPropertyFeeMainView;
        ipropertyFeeModel = new PropertyFeeModel();
    }

    public void initPropertyFeeView(Context context, Intent it) {
        this.context = context;
        // A user who is not the owner gets the empty view and no request is made.
        if (!PropertyHomepageDao.isCommunityCheck()) {
            iPropertyFeeMainView.showNothingView();
            iPropertyFeeMainView.showToast("很抱歉，您还不是当前房产的业主，不能进行缴费");
        } else {
            promoteFee = it.getStringExtra("promoteFee");
            promoteId = it.getStringExtra("promoteId");
            // Missing extras are defaulted so the Double.valueOf calls in showPromoteView and
            // calculateFactPrice get a number instead of null or an empty string.
            if (StringUtils.isEmpty(promoteFee)) {
                promoteFee = "0.00";
            }
            if (StringUtils.isEmpty(promoteId)) {
                promoteId = "";
            }
            isPromote = it.getBooleanExtra("promoteFlag", false);
            showPromoteView(promoteFee);
            iPropertyFeeMainView.showLoadingView();
            refreshStatu = 0;
            getPropertyFee();
        }
    }

    public void onRefresh() {
        refreshStatu = 1;
        getPropertyFee();
    }

    public void setPayTypeChangeListener(RadioGroup radioGroup) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves the previous payType in place.
                switch (checkedId) {
                    case R.id.property_fee_wx_rdbtn:
                        payType = 3;
                        break;
                    case R.id.property_fee_alipay_rdbtn:
                        payType = 1;
                        break;
                    case R.id.property_fee_union_rdbtn:
                        payType = 2;
                        break;
                }
            }
        });
    }

    /**
     * If a WeChat payment was started but no result was recorded, it is treated as a cancel and
     * reported as -1, and the WeChat flag is cleared so the same payment is not reported again.
     */
    public void hasGetResultForWX() {
        boolean isWxPay = WXPayUtil.isWxPay();
        boolean hasResultForWX = WXPayUtil.hasResultForWX();
        if (isWxPay && !hasResultForWX) {
            iPropertyFeeMainView.showToast("取消支付");
            commitFailedResultToService("-1", amount);
            WXPayUtil.saveWxPay(false);
        }
    }

    public void calculateFactPrice(String selectFee) {
        String practicalFee;
        // Example: selected "120.00" with promotion "20.00" shows "￥100.00". Selected "15.00" or
        // "20.00" with the same promotion shows "￥0.00", so the price never goes negative.
        if (Double.valueOf(selectFee) > Double.valueOf(promoteFee)) {
            practicalFee = NumberUtil.subtract(selectFee, promoteFee);
        } else {
            practicalFee = "0.00";
        }
        iPropertyFeeMainView.setFactFee("￥"+practicalFee);
    }

    private void showPromoteView(String promoteFee) {
        int flag;
        // A zero promotion hides the promotion row entirely.
        if (Double.valueOf(promoteFee) != 0) {
            iPropertyFeeMainView.setPromoteTxt("￥"+promoteFee);
            flag = View.VISIBLE;
        } else {
            flag = View.GONE;
        }
        iPropertyFeeMainView.setPromoteViewVisible(flag);
    }

    /**
     * The click has already toggled the checkbox, so isCheck is the state asked for: the box is
     * set back, and the fees take that state, which sets the box again.
     */
    public void clickFeeCheck() {
        boolean isCheck = iPropertyFeeMainView.getFeeChecked();
        iPropertyFeeMainView.setFeeChecked(!isCheck);
        iPropertyFeeMainView.updateFeeCheck(isCheck);
    }

    public void stepToFeeDetail(AdapterView<?> parent, int position) {
        PropertyFeeByMonthEntity monthFee = (PropertyFeeByMonthEntity) parent.getItemAtPosition(position);
        // A null item at the position is ignored; otherwise the row's fee ids go to the detail
        // screen.
        if (monthFee != null) {
            Intent intent = new Intent();
            String ids = monthFee.getIds();
            intent.putExtra("feeIds", ids);
            iPropertyFeeMainView.stepToFeeDetail(intent);
        }
    }

    /**
     * Drops the promotion, so later orders carry no promoteId and are priced in full, and reloads
     * with the full-screen loading state.
     */
    public void updateFeeOrPromoteStatu() {
        promoteFee = "0.00";
        promoteId = "";
        refreshStatu = 0;
        isPromote = false;
        getPropertyFee();
    }

    private void getPropertyFee() {
        String rowId = SharedpreferencesUtil.getCorpRowId();
        String accessToken = LoginDao.getAccessToken();
        ipropertyFeeModel.getPropertyFee(context, accessToken, rowId, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Cancelled calls end silently without touching the view.
                if (!call.isCanceled()) {
                    if (refreshStatu == 0) {
                        iPropertyFeeMainView.showNetErrorView();
                    } else {
                        iPropertyFeeMainView.stopRefresh();
                    }
                    iPropertyFeeMainView.showToast(Constant.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                showPropertyFeeView(entity);
            }
        });
    }

    private void commitOrder(ApiParams apiParams) {
        ipropertyFeeModel.commitOrder(context, apiParams, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    iPropertyFeeMainView.showToast(Constant.getStr(R.string.net_error_msg));
                    iPropertyFeeMainView.dismissDialog();
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                showResultForCommitOrder(entity);
            }
        });
    }

    private void commitPayResult(ApiParams apiParams) {

        ipropertyFeeModel.commitResultForPay(context, apiParams, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    iPropertyFeeMainView.showToast(Constant.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                // Whatever the server answers, the list reloads full-screen so it reflects the
                // payment; a network error here leaves the screen as it was.
                LogUtils.writeLogtoFile("提交支付结果到服务器:"+response.ret+"-"+response.msg+"-"+response.data);
                iPropertyFeeMainView.showLoadingView();
                refreshStatu = 0;
                getPropertyFee();
            }
        });
    }

    private void showPropertyFeeView(ResponseEntity entity) {
        boolean isEmpty = true;
        // Only a successful response with a non-empty fee list shows the list. A null response, a
        // failure or an empty list all end in the load-failed view.
        if (entity != null && entity.isSuccess()) {
            PropertyFeeMainEntity feeMainEntity = (PropertyFeeMainEntity) entity.getEntity(PropertyFeeMainEntity.class);
            feeNotice = feeMainEntity.notice;
            String feeWay = feeMainEntity.pay_way;
            showPayTypeView(feeWay);
            ArrayList<PropertyFeeByMonthEntity> feeByMonthEntities = feeMainEntity.fee_list;
            if (!ListUtils.isEmpty(feeByMonthEntities)) {
                isEmpty = false;
                iPropertyFeeMainView.setFeeAdapter(feeByMonthEntities);
                // All fees start selected: the box is checked and the same state is pushed to the
                // fee rows.
                iPropertyFeeMainView.setFeeChecked(true);
                iPropertyFeeMainView.updateFeeCheck(true);
                iPropertyFeeMainView.dissLoadView();
                iPropertyFeeMainView.stopRefresh();
            }
        }
        // In refresh mode the indicator is stopped on every outcome, including the empty and
        // failed ones.
        if (refreshStatu == 1) {
            iPropertyFeeMainView.stopRefresh();
        }
        iPropertyFeeMainView.updateNoticeView();
        if (isEmpty) {
            iPropertyFeeMainView.showLoadFailedView();
        }

    }

    public void clickCommitOrder(PropertyFeeMainActivity activity) {
        mActivity = activity;
        // The double-click guard keeps one tap from submitting two orders.
        if (!Constant.isFastDoubleClick()) {
            // Without pay access, the server's fee notice is shown as a tip instead of ordering.
            if (AccessLogic.getAccessForPropertyPayFee()) {
                boolean hasselectFee = iPropertyFeeMainView.hasSelectFee();
                if (hasselectFee) {
                    amount = iPropertyFeeMainView.getAmount();
                    String feeIds = iPropertyFeeMainView.getSelectIds();
                    // Drops the first character, so "￥100.00" becomes "100.00" before it is sent
                    // and stored.
                    amount = amount.substring(1);
                    iPropertyFeeMainView.showDialog();
                    ApiParams apiParams = getParamsForOrder(feeIds, amount);
                    commitOrder(apiParams);
                } else {
                    iPropertyFeeMainView.showToast("请选择要缴纳的费用!");
                }
            } else {
                PubAlert.showPropertyFeePayTip(activity, StringUtils.getNoEmpty(feeNotice));
            }
        }

    }

    private ApiParams getParamsForOrder(String feeIds, String amount) {
        String accessToken = LoginDao.getAccessToken();
        String rowId = SharedpreferencesUtil.getCorpRowId();
        return PropertyFeeDao.getParamsForCommitOrder(accessToken, rowId, amount, promoteId, feeIds, payType);
    }

    private void showPayTypeView(String feeWay) {
        if (!StringUtils.isEmpty(feeWay)) {
            // A value like ["1","2","3"] loses its quotes and brackets and splits on commas. trim
            // only strips the outer ends, so codes are matched exactly as written between commas.
            String[] feeWays = feeWay.replace("\"", "").replace("[", "").replace("]", "").trim().split(",");
            ArrayList<String> feeWayList = new ArrayList<>();
            for (String str : feeWays) {
                feeWayList.add(str);
            }
            // The first available channel becomes the default, in the order Alipay, UnionPay,
            // WeChat. Example: ["2","3"] hides Alipay, defaults to UnionPay with payType 2, and
            // shows WeChat unselected. If no known code is listed, payType keeps its earlier
            // value.
            boolean hasAlipay = true, hasUnionPay = true;
            //支付宝
            if (feeWayList.contains("1")) {
                iPropertyFeeMainView.setAlipayDefault();
                payType = 1;
                iPropertyFeeMainView.setAlipayVisible(View.VISIBLE);
            } else {
                hasAlipay = false;
                iPropertyFeeMainView.setAlipayVisible(View.GONE);
            }
            //银联
            if (feeWayList.contains("2")) {
                if (!hasAlipay) {
                    payType = 2;
                    iPropertyFeeMainView.setUnionPayDefault();
                }
                iPropertyFeeMainView.setUnionPayVisible(View.VISIBLE);
            } else {
                hasUnionPay = false;
                iPropertyFeeMainView.setUnionPayVisible(View.GONE);
            }
            //微信
            if (feeWayList.contains("3")) {
                if (!hasAlipay && !hasUnionPay) {
                    payType = 3;
                    iPropertyFeeMainView.setWxPayDefault();
                }
                iPropertyFeeMainView.setWxPayVisible(View.VISIBLE);
            } else {
                iPropertyFeeMainView.setWxPayVisible(View.GONE);
            }
        }
    }

    private void showResultForCommitOrder(ResponseEntity responseEntity) {
        iPropertyFeeMainView.dismissDialog();
        // A null or failed order response is reported as code -1 with the current amount; the
        // reload that follows the report replaces the loading view shown here.
        boolean isSuccess = false;
        if (responseEntity != null && responseEntity.isSuccess()) {
            JSONObject jsonObject = JSON.parseObject(responseEntity.data);
            orderSn = jsonObject.getString("order_sn");
            prepayId = jsonObject.getString("prepay_id");
            isSuccess = true;

            // mActivity is the activity stored by clickCommitOrder, which the payment SDK needs to
            // launch.
            successForCommitOrder(mActivity, orderSn, prepayId);
        }
        if (!isSuccess) {
            iPropertyFeeMainView.showToast("提交订单失败!");
            iPropertyFeeMainView.showLoadingView();
            commitFailedResultToService("-1", amount);
        }
    }
    private void successForCommitOrder(Activity activity, String orderSn, String prepayId) {
        String amount = iPropertyFeeMainView.getAmount().substring(1);
        // An order fully covered by a promotion counts as paid without any SDK call. Example: a
        // "20.00" promotion on a "15.00" fee gives "0.00", and the success screen opens with
        // status "9000".
        if (amount.equals("0.00") && isPromote) {
            Intent intent = new Intent();
            intent.putExtra("payStatu", "9000");
            iPropertyFeeMainView.stepToPaySuccess(intent);
        } else {
            // The stored WeChat result state is reset before a new payment is launched, so
            // hasGetResultForWX judges only this payment.
            WXPayUtil.saveHasNoResultForWx(false);
            payFeeByWay(activity, orderSn, prepayId, payType, amount);
        }
    }

    private void payFeeByWay(Activity activity, String orderSn, String prepayId, int payType, final String amount) {
        PayOnlineUtil payOnlineUtil = new PayOnlineUtil();
        // Stored so the later WeChat, UnionPay and cancel callbacks report against this order.
        this.amount = amount;
        this.prepayId = prepayId;
        this.orderSn = orderSn;
        String functionName = "物业缴费-订单号:";
        payOnlineUtil.payByWay(activity, functionName, orderSn, prepayId, payType, amount, Api.EU_ALIPAY_NOTIFY_URL, new IPayResultCallback() {
            @Override
            public void payResult(int resultCode, String msgStr) {
                String orderAmount = amount;
                // The SDK's 0 is reported to the server as 9000. Every outcome, success included,
                // is reported below, and the list reloads once the report is answered.
                if (resultCode == 0) {
                    resultCode = 9000;
                    iPropertyFeeMainView.showToast("支付成功");
                } else {
                    // For any non-zero code, the amount reported is the orderAmount parsed from
                    // the SDK result text, falling back to the screen total.
                    String message = PayStatu.getStrByPayStatu(""+resultCode);
                    iPropertyFeeMainView.showToast(message);
                    orderAmount = getAlipayAmount(msgStr);
                }
                commitFailedResultToService(""+resultCode, orderAmount);
            }
        });
    }

    /**
     * Used only by the WeChat success path and the UnionPay path: shows the message and reloads
     * full-screen without waiting for a report.
     */
    private void paySuccess(String message) {
        iPropertyFeeMainView.showToast(message);
        refreshStatu = 0;
        getPropertyFee();
    }

    private String getAlipayAmount(String result) {
        String orderAmount = PayOnlineUtil.getOrderInfoByAlipyResult(result).getString("orderAmount");
        if (StringUtils.isEmpty(orderAmount)) {
            // When the SDK result carries no orderAmount, the shown total without its currency
            // sign is used instead.
            String totalPrice = iPropertyFeeMainView.getAmount().substring(1);
            orderAmount = totalPrice;
        }
        return orderAmount;
    }


    /**
     * Reports any outcome, not only failures: callers pass -1, 9000, WeChat error codes or the
     * UnionPay result string, always with the stored orderSn and prepayId.
     */
    private void commitFailedResultToService(String resultCode, String orderAmount) {
        String accessToken = LoginDao.getAccessToken();
        ApiParams apiParams = PropertyFeeDao.getParamForCommitPayResult(accessToken, orderSn, orderAmount, prepayId, resultCode);
        commitPayResult(apiParams);
    }

    public void showWxPayResult(String result) {
        LogUtils.e("微信返回结果:"+result);
        // The result is expected as "errCode:..." text. Example: "-2:..." shows a cancel toast and
        // reports -2, while "0" shows success and reloads without any report. Any other code shows
        // the generic failure text.
        String[] strs = result.split(":");
        String errCode = strs[0];
        if (errCode.equals("0")) {
            paySuccess("支付成功");
        } else {
            String message = "支付失败";
            if(errCode.equals("-1")){
                message = "支付失败";
            }else if(errCode.equals("-2")){
                message="取消支付";
            }
            iPropertyFeeMainView.showToast(message);
            commitFailedResultToService(strs[0], amount);
        }
    }


    public void showUnionPayResult(int requestCode, int resultCode, Intent data) {

        String payResult = "";
        String message = "";
        // With null data, both the reported result and the toast are empty. An unrecognised result
        // string reports that string with an empty toast. In every case the list reloads at once
        // through paySuccess, and again when the report is answered.
        if (data != null) {
            payResult = data.getStringExtra("pay_result");
            if (payResult.equalsIgnoreCase("success")) {
                message = "支付成功！";
            } else if (payResult.equalsIgnoreCase("fail")) {
                message = "支付失败！";
            } else if (payResult.equalsIgnoreCase("cancel")) {
                message = "取消了支付";
            }
        }
        iPropertyFeeMainView.showToast(StringUtils.getNoEmpty(message));
        commitFailedResultToService(payResult, amount);
        paySuccess(message);
    }

}
