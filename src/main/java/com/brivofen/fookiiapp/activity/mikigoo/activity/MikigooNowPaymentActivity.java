/*
 * Shows an order's payment summary and starts payment for it through Alipay. initData relies on
 * findView having bound the views. It takes the order number from the "order_sn" extra and
 * requests the payment info. The response fills the address block, the list of sub-orders,
 * delivery time, total, amount due and pay type, and stores the amount due in payAmount. A later
 * tap on submit reads orderSn and payAmount to start the payment. On success the result callback
 * returns RESULT_OK to the caller or opens the full order list, then closes this screen.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.dalvilor.IPayResultCallback;
import com.dalvilor.alipay.AlipayUtil;
import com.dalvilor.alipay.PayResult;
import com.dalvilor.alipay.PayStatu;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooOrderEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooPayNowEntity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.eventbus.EventBus;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * @Description: 美国生活馆立即付款页
 */
public class MikigooNowPaymentActivity extends BaseActivity {

    @Bind(R.id.settlement_name_text)
    TextView nameText;
    @Bind(R.id.settlement_mobile_text)
    TextView mobileText;
    @Bind(R.id.settlement_telphone_text)
    TextView telText;
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;
    @Bind(R.id.settlement_address_text)
    TextView addressText;
    @Bind(R.id.settlement_zipid_text)
    TextView zipidText;
    @Bind(R.id.send_goods_time)
    TextView sendGoodsTime;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.settlement_pay_money_text)
    TextView payMoney;
    @Bind(R.id.pay_type)
    TextView payType;
    @Bind(R.id.now_pay_ordermsg)
    TextView orderMsg;
    @Bind(R.id.mikigoo_now_payment_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    /**
     * Order number from the launching intent, sent both in the info request and as the payment's
     * order id.
     */
    private String orderSn;
    /**
     * Amount to charge, taken from the response's amount field; it stays null until a response
     * with an entity arrives.
     */
    private String payAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecom_now_payment_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("立即付款");
        orderSn = getIntent().getStringExtra("order_sn");
        loadingProgressLayout.showLoadingView();
        getNowPaymentInfo(orderSn);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        // The same page name is used in onPageStart and onPageEnd, so the two statistics calls
        // refer to one page.
        super.onResume();
        //百度统计
        StatService.onPageStart(this, "美国生活馆立即付款页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //百度统计
        StatService.onPageEnd(this, "美国生活馆立即付款页");
    }

    //获取数据
    private void getNowPaymentInfo(String order_sn) {
        ApiParams params = new ApiParams();
        params.append("session_id", LoginDao.getAccessToken());
        params.append("order_sn", order_sn);
        HttpUtils.get(this, UrlConfig.GET_PAYMENT_INFO, params, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Cancelled requests leave the loading view as it is and show no toast.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                // Loading is dismissed before parsing, so a null response or unparsed entity
                // leaves the screen with neither a loading view nor an error view.
                loadingProgressLayout.dissLoadingView();
                MikigooPayNowEntity nowEntity = null;
                if (response != null) {
                    nowEntity = (MikigooPayNowEntity) response.getEntity(MikigooPayNowEntity.class);}
                if (nowEntity != null) {
                    //设置显示用户信息部分
                    AddressEntity userEntity = nowEntity.user_address_info;
                    showPaidPersonInfo(userEntity);
                    //设置显示订单详情
                    ArrayList<MikigooOrderEntity> orderList = nowEntity.order_detail;
                    showOrderDetailView(orderList);
                    //设置支付详情
                    NumberFormat nf = new DecimalFormat("0.00");
                    sendGoodsTime.setText(StringUtils.getNoEmpty(nowEntity.order_delivery));
                    // Index 6 is the "￥" in the seven-character prefix, so the currency sign and
                    // the amount are colored and the label is not.
                    totalPrice.setText(changTextColor("订单总金额：￥" + nf.format(Double.valueOf(nowEntity.pay_amount)), 6));
                    // The amount shown in payMoney and later charged comes from amount, while the
                    // total line above shows pay_amount.
                    payAmount = nowEntity.amount;
                    payMoney.setText("￥" + nf.format(Double.valueOf(payAmount)));
                    payMoney.setTextColor(getResources().getColor(R.color.light_red));
                    // The prefix is five characters long, so start 5 colors only the pay type
                    // value.
                    payType.setText(changTextColor("支付方式：" + nowEntity.pay_type, 5));
                }
            }
        });
    }

    //设置顶部显示用户信息部分的数据
    private void showPaidPersonInfo(AddressEntity addressEntity) {
        String userName = "";
        String mobile = "";
        String telPhone = "";
        String address = "";
        String zipCode = "";
        // A null entity leaves every value empty, so the name and address show blank and both
        // phone lines are hidden.
        if (addressEntity != null) {
            userName = addressEntity.username;
            mobile = addressEntity.mobile;
            telPhone = addressEntity.tel;
            address = addressEntity.address;
            zipCode = addressEntity.zipcode;
        }
        nameText.setText(StringUtils.getNoEmpty(userName));
        // Each phone line is shown only when it has a value, so an empty one leaves no bare label
        // on screen.
        if (!StringUtils.isEmpty(mobile)) {
            mobileText.setText("手机:" + mobile);
            mobileText.setVisibility(View.VISIBLE);
        } else {
            mobileText.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(telPhone)) {
            telText.setText("固话:" + telPhone);
            telText.setVisibility(View.VISIBLE);
        } else {
            telText.setVisibility(View.GONE);
        }
        addressText.setText(StringUtils.getNoEmpty(address));
        zipidText.setText("邮编:" + zipCode);
    }


    //设置订单信息部分的数据(订单详情)
    private void showOrderDetailView(ArrayList<MikigooOrderEntity> orderList) {
        // Builds two lines per sub-order: the store name with the label, then the order number
        // indented by three tabs. Cutting at the last newline drops the trailing one. For stores A
        // and B with orders 1 and 2, the text ends "B订单号：\n\t\t\t2" with nothing after it. An
        // empty list gives an empty string, lastIndexOf returns -1 and nothing is cut.
        int size = ListUtils.getSize(orderList);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            MikigooOrderEntity orderEntity = orderList.get(i);
            String order_sn = orderEntity.order_sn;
            String store_name = orderEntity.store_name;
            sb.append(store_name)
                    .append("订单号：\n\t\t\t")
                    .append(order_sn)
                    .append("\n");
        }
        String str = sb.toString();
        int lastBreak = str.lastIndexOf("\n");
        if (lastBreak >= 0) {
            str = str.substring(0, lastBreak);
        }
        orderMsg.setText(str);
    }

    //更改字体颜色
    public SpannableStringBuilder changTextColor(String text, int start) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(255, 34, 23));
        spannableString.setSpan(foregroundColorSpan, start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }


    // 支付宝付款
    @OnClick((R.id.settlement_commit_button))
    void commitBtnClick() {
        // Continues only when Constant.isFastDoubleClick returns false. The payment then starts
        // after 100 ms through a Handler bound to the calling thread's looper.
        if (!Constant.isFastDoubleClick()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlipayUtil alipay = new AlipayUtil(MikigooNowPaymentActivity.this, new IPayResultCallback() {
                        @Override
                        public void payResult(int state, String result) {
                            // An empty result string is ignored, with no toast and no navigation.
                            if (!StringUtils.isEmpty(result)) {
                                PayResult payResult = new PayResult(result);
                                String resultStatus = payResult.getResultStatus();
                                // Status "9000" is treated as success; any other status is turned
                                // into a message by PayStatu, and the screen stays open.
                                if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                                    CustomToast.showToast(getApplicationContext(), "支付成功!", true);
                                    // When launched with "is_order_list" true, the caller receives
                                    // RESULT_OK. Otherwise the full order list opens and true is
                                    // posted on EventBus under "finish_goods_buy_view". In both
                                    // cases finish runs afterwards.
                                    if (getIntent().getBooleanExtra("is_order_list", false)) {
                                        setResult(RESULT_OK);
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), MikigooAllOrderActivity.class);
                                        startActivity(intent);
                                        EventBus.getDefault().post(true,"finish_goods_buy_view");
                                    }
                                    finish();
                                } else {//支付失败
                                    CustomToast.showToast(getApplicationContext(), PayStatu.getStrByPayStatu(resultStatus), false);
                                }
                            }
                        }
                    });
                    String productname = "订单号:" + orderSn;
                    // Passes orderSn as the order id, "订单号:" plus the order number as the product
                    // name, and payAmount as the amount. A tap before the info response arrives
                    // therefore passes a null amount.
                    alipay.pay(orderSn, productname, getAlipayBody(), payAmount, UrlConfig.ALiPAY_NOTIFY_URL);
                }
            }, 100);
        }
    }

    /**
     * Joins two label/value pairs with no separator, so the second label directly follows the
     * first value.
     */
    private String getAlipayBody() {
        StringBuilder sb = new StringBuilder();
        sb.append("收款方:").append("示例商户");
        sb.append("费用类型:").append("美国生活馆商品");
        return sb.toString();
    }


}
