/*
 * Shows the details of one store order, identified by the "order_sn" intent extra. findView binds
 * the layout's views, which initData needs before it shows the loading view and requests the order
 * detail. A successful response fills the status, fee, receiver and goods-list sections, and
 * reveals the confirm-receipt bar only for state "2". Tapping confirm goes through the base
 * class's visitor check into doCommonAccount, which opens a dialog. Its confirm button sends the
 * receipt request, and on success the activity notifies order-list subscribers through EventBus
 * and reloads the detail.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.adapter.PropertyOrderDetailAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.brivofen.fookiiapp.entity.PropertyOrderEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.brivofen.fookiiapp.model.dao.PropertyStoreDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 订单详情界面
 */
public class PropertyOrderDetailActivity extends VisitorBaseActivity {

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.property_order_detail_fee_status_img)
    ImageView paymentStatusImg;
    @Bind(R.id.property_order_detail_fee_status_txt)
    TextView paymentStatusTxt;
    @Bind(R.id.property_order_detail_fee_number)
    TextView orderNumberTxt;
    @Bind(R.id.property_order_detail_receiver_name)
    TextView usernameTxt;
    @Bind(R.id.property_order_detail_receiver_mobile)
    TextView mobileTxt;
    @Bind(R.id.property_order_detail_receiver_address_info)
    TextView addressTxt;
    @Bind(R.id.property_order_detail_carriage_price)
    TextView carriageTxt;
    @Bind(R.id.property_order_detail_carriage_tip_txt)
    TextView minFeeTxt;
    @Bind(R.id.property_order_detail_fee)
    TextView totalPrice;
    @Bind(R.id.property_order_detail_payment_method)
    TextView payTypeTxt;
    @Bind(R.id.property_order_detail_select_time)
    TextView deliverGoodsTxt;
    @Bind(R.id.property_order_detail_buyer_message)
    TextView buyerMsgTxt;
    @Bind(R.id.property_order_detail_comfirm_goods_layout)
    RelativeLayout confirmGoodsLayout;
    @Bind(R.id.property_order_detail_listview)
    CustomListView mListView;
    @Bind(R.id.property_store_order_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.property_order_detail_scrollview)
    ScrollView scrollView;

    /**
     * Read once in initData and reused for the detail request, the confirm-receipt request and the
     * order-number label; it stays null when the extra is missing.
     */
    private String orderSn;
    /**
     * Kept as a field so the shared click listener can dismiss whichever dialog doCommonAccount
     * showed last.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind in findView, since every bound view is a required
        // lookup in this layout.
        setContentView(R.layout.property_order_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText("订单详情");
        orderSn = getIntent().getStringExtra("order_sn");
        // The loading view covers the content until getOrderDetail ends it, either with
        // dissLoadingView on success or with one of two error images.
        loadingProgressLayout.showLoadingView();
        getOrderDetail();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the matching calls in onPause so each visit opens and closes a page session
        // under the same name and number.
        StatService.onPageStart(this, "小区即送订单详细页");
        CollectionDao.onResume(37);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "小区即送订单详细页");
        CollectionDao.onPause(37);
    }

    /**
     * 获取订单详情数据
     */
    private void getOrderDetail() {
        PropertyStoreDao propertyStoreDao = new PropertyStoreDao();
        String sessionId = LoginDao.getAccessToken();
        String appId = PropertyHomepageDao.getAppId();
        propertyStoreDao.getPropertyStoreOrderDetail(this, sessionId, appId, orderSn, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call shows no toast and no error view, so the loading state stays as
                // it was.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                // A null response, a false state and a null entity all fall through to the
                // empty-content error below, while a network failure shows the no-network image
                // instead.
                if (response != null && response.state) {
                    PropertyOrderEntity propertyOrderEntity = (PropertyOrderEntity) response.getEntity(PropertyOrderEntity.class);
                    if (propertyOrderEntity != null) {
                        // Status, info, receiver and confirm-bar visibility are set independently;
                        // a null address or goods list leaves only that section unfilled.
                        initOrderStatus(propertyOrderEntity.order_state);
                        initOrderInfo(propertyOrderEntity);
                        initReceiverPersonInfo(propertyOrderEntity.user_address_info);
                        setConfirmGoodsVisible(propertyOrderEntity.order_state);
                        setGoodsListAdapter(propertyOrderEntity.goods_list);
                        // Scrolls back to the top and keeps the list from taking focus, so the
                        // list embedded in the ScrollView does not pull the page down to itself
                        // after loading.
                        scrollView.smoothScrollTo(0, 0);
                        mListView.setFocusable(false);
                        loadingProgressLayout.dissLoadingView();
                        // Returning here is what keeps the error view below from replacing a
                        // successfully filled page.
                        return;
                    }
                }
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        });
    }

    /**
     * 初始化订单状态
     *
     * @param orderStatus 1，未发货；2，已发货；4，交易完成；8,订单取消
     */
    private void initOrderStatus(String orderStatus) {
        // parseInt throws on any non-numeric text, so the value must be an integer string; for
        // example "4" shows the completed icon and text, while an unlisted value such as 3 leaves
        // the previous image and text unchanged.
        int state = Integer.parseInt(StringUtils.getNoEmptyPrice(orderStatus));
        if (state == 1) {
            paymentStatusImg.setImageResource(R.drawable.icon_for_order_state_no_send);
            paymentStatusTxt.setText("未发货");
        } else if (state == 2) {
            paymentStatusImg.setImageResource(R.drawable.icon_for_order_state_sended_goods);
            paymentStatusTxt.setText("已发货");
        } else if (state == 4) {
            paymentStatusImg.setImageResource(R.drawable.icon_for_order_state_ok);
            paymentStatusTxt.setText("交易完成");
        } else if (state == 8) {
            paymentStatusImg.setImageResource(R.drawable.icon_for_order_state_failed);
            paymentStatusTxt.setText("订单取消");
        }
        // The order-number label is set on every call, whatever the state, using the intent's
        // order number rather than a response field.
        orderNumberTxt.setText("订单号:" + orderSn);
    }

    /**
     * 设置确认收货按钮显示
     *
     * @param orderStatus 订单状态
     */
    private void setConfirmGoodsVisible(String orderStatus) {
        if (StringUtils.isEmpty(orderStatus)) {
            confirmGoodsLayout.setVisibility(View.GONE);
        } else {
            // The raw string is compared, so only exactly "2" shows the bar, while initOrderStatus
            // parses the value numerically.
            if (orderStatus.equals("2")) {
                confirmGoodsLayout.setVisibility(View.VISIBLE);
            } else {
                confirmGoodsLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置goodsListAdapter
     *
     * @param goodsList 总的商品列表
     */
    private void setGoodsListAdapter(ArrayList<GoodsEntity> goodsList) {
        // A null or empty list leaves any adapter already set in place, which also applies when
        // the detail is reloaded after confirming receipt.
        if (!ListUtils.isEmpty(goodsList)) {
            PropertyOrderDetailAdapter adapter = new PropertyOrderDetailAdapter(this,
                    goodsList);
            mListView.setAdapter(adapter);
        }
    }

    /**
     * 初始化收货人信息
     *
     * @param entity 收货人地址实体类
     */
    private void initReceiverPersonInfo(AddressEntity entity) {
        // A null address leaves the three receiver fields at their layout defaults.
        if (entity != null) {
            usernameTxt.setText(StringUtils.getNoEmpty(entity.username));
            mobileTxt.setText(StringUtils.getNoEmpty(entity.mobile));
            addressTxt.setText(StringUtils.getNoEmpty(entity.address));
        }
    }

    /**
     * 初始化运费、支付方式、实付金额等订单信息
     *
     * @param bean 订单实体类
     */
    private void initOrderInfo(PropertyOrderEntity bean) {
        carriageTxt.setText("￥" + StringUtils.getNoEmptyPrice(bean.shipping_fee));
        String minFee = StringUtils.getNoEmptyPrice(bean.min_fee);
        // Double.valueOf throws on non-numeric text; "0" or "0.00" blanks the tip, while "30"
        // shows "(满￥30免运费)".
        if (StringUtils.isEmpty(minFee) || Double.valueOf(minFee) == 0) {
            minFeeTxt.setText("");
        } else {
            minFeeTxt.setText("(满￥" + minFee + "免运费)");
        }
        payTypeTxt.setText(StringUtils.getNoEmpty(bean.pay_type));
        totalPrice.setText("￥" + StringUtils.getNoEmptyPrice(bean.order_amount));
        deliverGoodsTxt.setText(StringUtils.getNoEmpty(bean.deliver_period));
        buyerMsgTxt.setText(StringUtils.getNoEmpty(bean.order_message));
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    public void comebackOnClick(View v) {
        finish();
    }

    //确认收货按钮
    @OnClick(R.id.property_order_detail_comfirm_goods_btn)
    public void comfirmOnClick(View v) {
        // Hands off to the base class, whose visitor check decides whether doCommonAccount runs.
        actionForVisitor(this);
    }

    @Override
    public void doCommonAccount() {
        // A second guard on top of the click debouncing: a quick repeat shows a warning toast
        // instead of stacking another dialog.
        if (!Constant.isFastDoubleClick()) {
            dialog = PubAlert.showExitAlert(this,
                    "确认收货", "您已收到商品,欢迎再次购买,谢谢!", "确定", "取消", onClickListener);
        } else {
            CustomToast.showToast(getApplicationContext(), "请勿重复点击!", false);
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // dialog can be null only if no dialog was ever shown; dismissing before the request
            // keeps a second tap on the same dialog from being possible.
            if (dialog != null) {
                dialog.dismiss();
            }
            confirmReceipt();
        }
    };

    /**
     * 确认收货
     */
    private void confirmReceipt() {
        String accessToken = LoginDao.getAccessToken();
        String appId = PropertyHomepageDao.getAppId();
        PropertyStoreDao propertyStoreDao = new PropertyStoreDao();
        propertyStoreDao.confirmReceipt(this, accessToken, appId, orderSn, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                String msg;
                if (response != null) {
                    if (response.state) {
                        // On success, the server's data text becomes the toast, the order list is
                        // told through the "property_store_order_list" tag to refresh, and the
                        // detail is fetched again so the status and confirm bar reflect the new
                        // state.
                        msg = response.data;
                        EventBus.getDefault().post(true, "property_store_order_list");
                        getOrderDetail();
                    } else {
                        // On a rejected request, the server's error message is shown and the page
                        // is left as it is.
                        msg = response.errMsg;
                    }
                    CustomToast.showToast(getApplicationContext(), msg, false);
                } else {
                    // A null response gets a fixed failure toast, since there is no server message
                    // to show.
                    CustomToast.showToast(getApplicationContext(), "提交失败!", false);
                }
            }
        });

    }


}
