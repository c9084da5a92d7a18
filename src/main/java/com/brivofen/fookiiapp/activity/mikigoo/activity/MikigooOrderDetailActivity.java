/*
 * Displays the details of one shop order. initData reads the order number, id and status from the
 * launching Intent. onStart shows a loading view and requests the order from
 * UrlConfig.ECOM_GET_ORDER_DETAIL using the session token. The callback passes the response to
 * showData, which fills the address, payment, total and note fields and attaches a
 * MikigooOrderDetailAdapter for the product list. If no order entity can be parsed, showData shows
 * an empty-content view instead. toAppraise opens MikigooAddAppraiseActivity for a single product
 * of this order.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooOrderDetailAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooOrderEntity;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.StringUtils;
import com.view.CustomListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

import okhttp3.Call;

public class MikigooOrderDetailActivity extends BaseActivity {
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;

    @Bind(R.id.username)
    TextView username;

    @Bind(R.id.mobile)
    TextView mobileText;

    @Bind(R.id.telphone)
    TextView telphoneText;

    @Bind(R.id.address)
    TextView addressTxt;

    @Bind(R.id.pay_type)
    TextView payType;

    @Bind(R.id.total_price)
    TextView totalPrice;

    @Bind(R.id.order_detail_num_msg)
    TextView orderNumTv;

    @Bind(R.id.zipcode)
    TextView zipcodeTxt;

    @Bind(R.id.order_detail_expandableListview)
    CustomListView listview;

    @Bind(R.id.mikigoo_order_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    @Bind(R.id.order_note)
    TextView order_note;

    /**
     * A new adapter replaces this one on every successful load.
     */
    private MikigooOrderDetailAdapter adapter;
    /**
     * orderSn selects the order in the detail request, while orderId is only passed on to the
     * appraise screen.
     */
    private String orderSn,orderId;
    private String orderStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    /**
     * Uses titleText and orderNumTv, so it relies on findView having bound them first; an extra
     * that is missing from the Intent leaves its field null.
     */
    @Override
    protected void initData() {
        titleText.setText(R.string.order_detail_text);
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("order_sn");
        orderId = intent.getStringExtra("order_id");
        orderStatus = intent.getStringExtra("order_status");

        orderNumTv.setText("订单号：" + orderSn);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }

    @Override
    protected void onStart() {
        // Runs every time the activity returns to the foreground, so coming back from the appraise
        // screen fetches the order again. The loading view is shown before the request so it
        // covers the old content until showData or onError replaces it.
        loadingProgressLayout.showLoadingView();
        loadData(orderSn);
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆订单详细页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆订单详细页");
    }

    private void loadData(String orderSn) {
        String URL = UrlConfig.ECOM_GET_ORDER_DETAIL;

        ApiParams params = new ApiParams();
        // The access token is sent as session_id, and the order is chosen by orderSn alone.
        params.append("session_id", LoginDao.getAccessToken());
        params.append("order_sn", orderSn);

        HttpUtils.get(MikigooOrderDetailActivity.this, URL, params, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call is ignored and leaves the views as they are; only a real
                // failure shows the no-network view and a toast.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity info) {
                showData(info);
            }
        });
    }

    private void showData(HttpResultEntity info) {
        // A null response and a response that getEntity cannot turn into an order both end in the
        // no-content view further down.
        MikigooOrderEntity orderEntity = null;
        if(info != null){
            orderEntity = (MikigooOrderEntity) info.getEntity(MikigooOrderEntity.class);
        }
        if (orderEntity != null) {

            AddressEntity addressEntity = orderEntity.user_address_info;
            // Empty-string defaults let the text and visibility logic below run unchanged when the
            // order has no address block.
            String username = "";
            String mobile = "";
            String telphone = "";
            String address = "";
            String zipcode = "";
            if(addressEntity != null) {
                 username = addressEntity.username;
                 mobile = addressEntity.mobile;
                 telphone = addressEntity.tel;
                 address = addressEntity.address;
                 zipcode = addressEntity.zipcode;
            }

            this.username.setText(StringUtils.getNoEmpty(username));

            // For example, if mobile is empty and tel is "12345", the mobile row is hidden and the
            // phone row shows "固话:12345"; the two numbers are handled independently.
            if (!StringUtils.isEmpty(mobile)) {
                this.mobileText.setText("手机:"+ mobile);
                this.mobileText.setVisibility(View.VISIBLE);
            } else {
                this.mobileText.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(telphone)) {
                this.telphoneText.setText("固话:"+telphone);
                this.telphoneText.setVisibility(View.VISIBLE);
            } else {
                this.telphoneText.setVisibility(View.GONE);
            }

            this.addressTxt.setText(StringUtils.getNoEmpty(address));
            // Unlike the phone rows, the zipcode row is always visible, so an empty zipcode shows
            // only the prefix.
            this.zipcodeTxt.setText("邮编:"+zipcode);
            this.payType.setText("支付方式："+orderEntity.pay_type);
            // The amount is appended exactly as received, with no formatting of decimals.
            this.totalPrice.setText("订单总金额：¥"+orderEntity.order_amount);
            this.order_note.setText(StringUtils.getNoEmpty(orderEntity.order_note));
            ArrayList<GoodsEntity> list = orderEntity.product_list;

            // orderStatus goes to the adapter along with the product list; this screen makes no
            // other use of it.
            adapter = new MikigooOrderDetailAdapter(MikigooOrderDetailActivity.this,list,orderStatus);

            this.listview.setAdapter(adapter);

            // The loading view is dismissed only in this success branch.
            loadingProgressLayout.dissLoadingView();
        } else {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }
    }

    /**
     * Public so that code holding this activity can start an evaluation of one product. putExtra
     * only accepts the entity if GoodsEntity is Serializable or Parcelable. orderId comes from the
     * launching Intent, and the transition slides the new screen in from the side.
     */
    public void toAppraise(GoodsEntity entity) {
        Intent intent = new Intent(getBaseContext(), MikigooAddAppraiseActivity.class);
        intent.putExtra("goods_entity",entity);
        intent.putExtra("order_id",orderId);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

}
