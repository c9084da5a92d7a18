/*
 * Shows the user's shop order summary. Each time the screen becomes visible, it requests
 * per-status order counts for the logged-in session and writes them into five badge TextViews,
 * hiding any whose count is "0". Tapping a status button or the all-orders row opens
 * MikigooAllOrderActivity with a status code and a title. Other rows open the collection, online
 * service and problem screens, the last only when a network is connected. The entity from the
 * latest successful response is handed to the online-service screen.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.entity.UserInfoEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import okhttp3.Call;

/**
 * 用户个人信息页面
 */
public class MikigooSettingActivity extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in findView; null before that and after unbind.
     */
    @Bind(R.id.pub_rgt_img_center_title)
    TextView title;
    @Bind(R.id.number_1)
    TextView num_1;
    @Bind(R.id.number_2)
    TextView num_2;
    @Bind(R.id.number_3)
    TextView num_3;
    @Bind(R.id.number_4)
    TextView num_4;
    @Bind(R.id.number_5)
    TextView num_5;
    @Bind(R.id.ecom_special_content_text1)
    TextView ecomSpecialText;

    /**
     * Last successfully parsed order-state response; null until one arrives, and left unchanged by
     * failed requests.
     */
    UserInfoEntity entity;
    /**
     * Tracks whether clickSpecialContentBtn last made ecomSpecialText visible. Because it starts
     * false, the first tap shows the text.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecom_person_info_layout);

    }

    @Override
    protected void findView() {
        // Needs the layout set in onCreate to be in place, since every bound id is required.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        title.setText(R.string.myorder_mikigoo_text);
    }

    @Override
    protected void onStart() {
        // Fetching here refreshes the counts each time the activity becomes visible again, for
        // example on returning from the order list, not only on first creation.
        getOrderState();
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆设置页");  //统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆设置页");   //统计
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.state_1)
    void clickStateNum1() {
        stepToOrderList("0", "待付款");
    }

    @OnClick(R.id.state_2)
    void clickStateNum2() {
        stepToOrderList("1", "待发货");
    }

    @OnClick(R.id.state_3)
    void clickStateNum3() {
        stepToOrderList("2", "待收货");
    }

    @OnClick(R.id.state_4)
    void clickStateNum4() {
        stepToOrderList("3", "待评价");
    }

    @OnClick(R.id.state_5)
    void clickStateNum5() {
        stepToOrderList("4", "已完成");
    }

    @OnClick(R.id.person_info_dingdan_layout)
    void clickAllOrderBtn() {
        stepToOrderList("", "全部订单");
    }

    /**
     * 订单列表
     *
     * @param params
     */
    private void stepToOrderList(String params, String title) {
        // params becomes the "status" extra: "0" to "4" for the five state buttons in order, ""
        // for all orders. For example, clickStateNum3 sends "2" with the title 待收货.
        Intent intent = new Intent(this, MikigooAllOrderActivity.class);
        intent.putExtra("status", params);
        intent.putExtra("title", title);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    @OnClick(R.id.person_info_shoucan_layout)
    void clickCollectionBtn() {
        Intent intent = new Intent(this, MikigooCollectionActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R.id.person_info_online_layout)
    void clickServiceOnlineBtn() {
        Intent intent = new Intent(this, MikigooOnlineServiceActivity.class);
        // entity is null until getOrderState has had a successful response, so the online-service
        // screen may receive no entity.
        intent.putExtra("entity", entity);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R.id.person_info_problem_layout)
    void clickProblemBtn() {
        //判断网络是否可用
        if (!isNetworkAvailable(MikigooSettingActivity.this)) {
            // The problem screen opens only when some network is connected; otherwise a toast
            // shows the network error message.
            CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
        } else {
            Intent intent = new Intent(getBaseContext(), MikigooProblemActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    @OnClick(R.id.ecom_special_content_layout)
    void clickSpecialContentBtn() {
        // flag flips together with the visibility, so successive taps alternate between shown and
        // hidden. INVISIBLE keeps the text's space in the layout.
        if (flag) {
            ecomSpecialText.setVisibility(View.INVISIBLE);
            flag = false;
        } else {
            flag = true;
            ecomSpecialText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取订单的状态
     */
    private void getOrderState() {
        ApiParams params = new ApiParams();
        params.append("session_id", LoginDao.getAccessToken());
        // The request is asynchronous, and the badges update whenever the callback arrives.
        // onError, a null response or state false all leave entity and the badges as they were.
        HttpUtils.get(this, UrlConfig.ECOM_GET_ORDER_STATE, params, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(HttpResultEntity response) {
                if (response != null) {
                    if (response.state) {
                        entity = (UserInfoEntity) response.getEntity(UserInfoEntity.class);
                        if (entity != null) {
                            String order_1 = entity.getState1();
                            String order_2 = entity.getState2();
                            String order_3 = entity.getState3();
                            String order_4 = entity.getState4();
                            String order_5 = entity.getState5();
                            setOrderStatu(num_1, order_1);
                            setOrderStatu(num_2, order_2);
                            setOrderStatu(num_3, order_3);
                            setOrderStatu(num_4, order_4);
                            setOrderStatu(num_5, order_5);
                        }
                    }
                }
            }
        });
    }

    private void setOrderStatu(TextView textView, String number) {
        // A count that equals "0" after StringUtils.getNoEmpty hides the badge with GONE, so it
        // takes no space. Any other value, such as "3", is shown as the raw number.
        if (!StringUtils.getNoEmpty(number).equals("0")) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(number);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    //反馈返回信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads the counts. The request code is not checked, so any result
        // returning OK causes a refresh.
        if (resultCode == RESULT_OK) {
            getOrderState();
        }
    }


    /**
     * 判断是否有网络
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true as soon as any network listed by getAllNetworkInfo is CONNECTED. A missing
        // service, a null array or no connected entry gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
