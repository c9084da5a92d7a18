/*
 * Loads and lists the fee entries named by the feeIds intent extra. initData checks the network,
 * shows the loading view and calls loadPropertyFeeDetail. Its callback either fills the ListView
 * with a PropertyFeeDetailAdapter or swaps the loading view for an error image.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.PropertyFeeDetailAdapter;
import com.brivofen.fookiiapp.entity.PropertyFeeEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyFeeDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.utils.tools.NetUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 物业费缴纳详细
 * <p/>
 */
public class PropertyFeeDetailActivity extends BaseActivity {
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.propertycost_detail_list_mylistview)
    ListView myListView;
    @Bind(R.id.property_fee_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fookiiapp_propertycost_detail_list);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        String feeIds = getIntent().getStringExtra("feeIds");
        titleText.setText("本月费用");
        // Offline, only a toast is shown: the loading view is never shown and no request is made.
        if (NetUtil.isConnectInternet(getBaseContext())) {
            loadingProgressLayout.showLoadingView();
            loadPropertyFeeDetail(feeIds);
        } else {
            CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * 返回
     */
    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause use the same page name for StatService and the same id for
        // CollectionDao.
        StatService.onPageStart(this, "缴物业费详细页");
        CollectionDao.onResume(25);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "缴物业费详细页");
        CollectionDao.onPause(25);
    }

    private void loadPropertyFeeDetail(String feeIds) {
        // The callback is built first and given to the DAO; the request itself starts at the end
        // of this method.
        PropertyFeeDao propertyFeeDao = new PropertyFeeDao(new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Cancelled calls leave the loading view as it is; other failures show the
                // no-network image.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                // Only a successful response with a non-empty list replaces the loading view with
                // the list; a null entity, a failed result or an empty list all fall through to
                // the no-content image.
                if (entity != null && entity.isSuccess()) {
                    ArrayList<PropertyFeeEntity> propertyFeeDetailList =
                            entity.getEntitys(PropertyFeeEntity.class);
                    if (!ListUtils.isEmpty(propertyFeeDetailList)) {
                        final PropertyFeeDetailAdapter adapter =
                                new PropertyFeeDetailAdapter(propertyFeeDetailList,
                                        PropertyFeeDetailActivity.this);
                        myListView.setAdapter(adapter);
                        loadingProgressLayout.dissLoadingView();
                        // Returning here keeps the no-content image below from replacing the list
                        // just shown.
                        return;
                    }
                }
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        });

        // The request carries the access token, the corp row id read from SharedPreferences and
        // the fee ids from the intent.
        String accessToken = LoginDao.getAccessToken();
        String rowId = SharedpreferencesUtil.getCorpRowId();
        propertyFeeDao.getPropertyDetailFee(this, accessToken, rowId, feeIds);
    }
}
