/*
 * Shows an order's logistics tracking as an expandable list loaded from the server. initData
 * relies on findView having bound the views first. It reads the order number from the "order_sn"
 * extra, shows a loading view and calls loadData. The HTTP callback parses the response into a map
 * and hands it to showData, which either fills the list with every group expanded or shows an
 * error view. The order number is kept in orderSn so that steptoLogisticsdetails can pass it on
 * together with an express code.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooLogisticsListAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooGoodsModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooLogisticsTrackingListEntity;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.utils.tools.MapUtils;
import com.view.CustomExpandableListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * @Description: 物流跟踪
 */

public class MikigooLogisticsTrackingActivity extends BaseActivity {


    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleTxt;

    @Bind(R.id.logistics_tracking_exlistview)
    CustomExpandableListView mExpandableListView;

    @Bind(R.id.mikigoo_logistics_tracking_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.pub_rgt_txt_left_layout)
    RelativeLayout backLayout;

    private MikigooLogisticsListAdapter adapter;

    /**
     * Order number from the launching intent, null if the extra was absent; it is reused when
     * opening the details screen.
     */
    private String orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistics_tracking_expandablelistview_layout);

    }

    @Override
    protected void onDestroy() {
        backLayout.removeAllViews();
        super.onDestroy();
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        titleTxt.setText(R.string.ecom_logistics_title);
        orderSn = getIntent().getStringExtra("order_sn");
        // The loading view stays up until showData dismisses it or onError replaces it with the
        // network error view.
        loadingProgressLayout.showLoadingView();
        loadData(orderSn);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //百度统计
        StatService.onPageStart(this, "美国生活馆物流详细页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //百度统计
        StatService.onPageEnd(this, "美国生活馆物流详细页");
    }

    // 加载数据
    private void loadData(String order_sn) {
        String url = UrlConfig.LOGISTICSTRACKING_LIST;
        ApiParams params = new ApiParams();
        // The request carries the session token from LoginDao along with the order number.
        params.append("session_id", LoginDao.getAccessToken());
        params.append("order_sn", order_sn);
        HttpUtils.get(this, url, params, new HttpResultCallBack() {

            @Override
            public void onError(Call call, Exception e) {
                // Cancelled calls are ignored, so a cancelled request shows neither the error view
                // nor the toast.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                // The parsed map is passed on as is; all branching on its contents happens in
                // showData.
                HashMap<String, Object> map = MikigooGoodsModel.getLogisticsTrackingList(response);
                showData(map);
            }

        });

    }

    // 显示物流数据
    private void showData(HashMap<String, Object> map) {
        if (loadingProgressLayout != null) {
            loadingProgressLayout.dissLoadingView();
        }
        // An empty map and a false "state" flag both end on the same no-content error view.
        if (MapUtils.isEmpty(map)) {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        } else {
            // Expects a Boolean under "state" whenever the map is non-empty; unboxing a missing
            // value would throw.
            boolean state = (boolean) map.get("state");
            if (state) {
                ArrayList<MikigooLogisticsTrackingListEntity> list = (ArrayList<MikigooLogisticsTrackingListEntity>) map.get("logtackList");
                // With state true but an empty list, the loading view is dismissed and nothing
                // else is shown.
                if (!ListUtils.isEmpty(list)) {
                    adapter = new MikigooLogisticsListAdapter(MikigooLogisticsTrackingActivity.this,
                            mExpandableListView, list);
                    mExpandableListView.setAdapter(adapter);
                    int size = ListUtils.getSize(list);
                    // Every group is expanded so each tracking entry appears open; with three
                    // entries, groups 0, 1 and 2 are expanded.
                    for (int i = 0; i < size; i++) {
                        mExpandableListView.expandGroup(i);
                    }
                }
            } else {
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        }


    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }


    /**
     * Opens the logistics details screen with this screen's order number and the given express
     * code, then applies a slide-left transition.
     */
    public void steptoLogisticsdetails(String expresscode) {
        Intent intent = new Intent(this, MikigooGoodsLogisticsdetailsActivity.class);
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("express_code", expresscode);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
