/*
 * A fragment that lists all of the user's store orders in an XListView, loading pages of 20 from
 * PropertyStoreDao with the saved session, app id and corp id. lazyLoad starts the first load once
 * the view exists and the fragment is visible. Pull-to-refresh, load-more and an EventBus message
 * all reuse getOrderList, and refreshStatu tells showOrderList and the error handler which of
 * these is in flight. locationCount is the record offset sent with each request. Tapping a row
 * opens PropertyOrderDetailActivity with that order's order_sn.
 */
package com.brivofen.fookiiapp.activity.property_store;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseFragment;
import com.brivofen.fookiiapp.adapter.PropertyStoreOrderAdapter;
import com.brivofen.fookiiapp.entity.PropertyOrderEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.brivofen.fookiiapp.model.dao.PropertyStoreDao;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 小区即送订单列表（订单列表页中的一页）
 */
public class PropertyStoreOrderActivity extends BaseFragment implements XListView.IXListViewListener {

    /**
     * 订单状态：0 全部订单
     */
    private static final String ALL_ORDER_STATUS = "0";

    XListView mListView;
    LoadingProgressLayout loadingProgressLayout;
    private PropertyStoreOrderAdapter adapter;

    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private View rootView;
    /**
     * 0 初始化，1 下拉刷新，2 加载更多
     */
    private int refreshStatu;
    /**
     * Offset of the first order requested: 0 for a first load or refresh, raised by 20 for each
     * load-more, so the third page is requested at 40.
     */
    private int locationCount;

    public static PropertyStoreOrderActivity getInstance() {
        return new PropertyStoreOrderActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and set up only once and then reused on later calls, so listeners
        // and the EventBus registration are not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ziizaa_refresh_listview_layout, container, false);
            loadingProgressLayout = (LoadingProgressLayout) rootView.findViewById(R.id.property_info_loading_progress_view);
            mListView = (XListView) rootView.findViewById(R.id.refresh_listview);
            // Load-more stays off until a full page of 20 arrives; showOrderList turns it on.
            mListView.setPullLoadEnable(false);
            mListView.setXListViewListener(this);
            mListView.setOnItemClickListener(onItemClickListener);
            EventBus.getDefault().register(this);
            isPrepared = true;
            lazyLoad();
        }
        // A reused root view may still be attached to its old container, and Android lets a view
        // have only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // mHasLoadedOnce is set only when rows arrive, so an empty or failed first load lets a
        // later lazyLoad call try again.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            loadingProgressLayout.showLoadingView();
            refreshStatu = 0;
            locationCount = 0;
            getOrderList();
        }
    }

    private void getOrderList() {
        String sessionId = LoginDao.getAccessToken();
        String appId = PropertyHomepageDao.getAppId();
        String corpId = PropertyHomepageDao.getCorpId();
        PropertyStoreDao propertyStoreDao = new PropertyStoreDao();
        propertyStoreDao.getPropertyStoreOrderList(getActivity(), sessionId, appId, corpId, ALL_ORDER_STATUS, locationCount, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Canceled calls are ignored; otherwise the error view, the refresh header or the
                // load-more footer is closed, depending on refreshStatu.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getActivity(), R.string.net_error_msg, false);
                    if (refreshStatu == 0) {
                        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    } else if (refreshStatu == 1) {
                        mListView.stopRefresh();
                    } else {
                        mListView.stopLoadMore();
                        // Undoes the step taken in onLoadMore so the failed page is asked for
                        // again: a failed request at 40 sets the offset back to 20.
                        locationCount = locationCount - 20;
                    }
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                showOrderList(response);
            }
        });
    }

    private void showOrderList(HttpResultEntity response) {
        ArrayList<PropertyOrderEntity> orderList = null;
        // A null response or one with state false is handled like an empty page.
        if (response != null && response.state) {
            orderList = response.getEntitys(PropertyOrderEntity.class);
        }
        // Stops here if the view was never created.
        if (mListView == null) {
            return;
        }
        int size = ListUtils.getSize(orderList);
        if (refreshStatu == 2) {
            mListView.stopLoadMore();
            if (size > 0) {
                // Appends to the adapter made by an earlier first load or refresh.
                adapter.addData(orderList);
                adapter.notifyDataSetChanged();
            }
        } else {
            mListView.stopRefresh();
            if (size > 0) {
                // A first load or refresh replaces the adapter, dropping any pages added before
                // it.
                adapter = new PropertyStoreOrderAdapter(getActivity(), orderList);
                mListView.setAdapter(adapter);
                mHasLoadedOnce = true;
                loadingProgressLayout.dissLoadingView();
            } else if (refreshStatu == 0) {
                // An empty refresh keeps the old rows; only an empty first load shows the
                // no-content view.
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        }
        // 每页20条，不足一页说明没有更多
        mListView.setPullLoadEnable(size >= 20);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PropertyOrderEntity entity = (PropertyOrderEntity) parent.getItemAtPosition(position + 1);
            if (entity != null) {
                Intent intent = new Intent(getActivity(), PropertyOrderDetailActivity.class);
                intent.putExtra("order_sn", entity.order_sn);
                startActivity(intent);
            }
        }
    };

    /**
     * 订单状态改变(如确认收货)后重新加载列表
     */
    @Subscriber(tag = "property_store_order_list")
    private void updateOrderList(boolean isRefresh) {
        // Reloads from offset 0 when a post with this tag carries true; the null check skips it if
        // the view was never built.
        if (isRefresh && mListView != null) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        refreshStatu = 1;
        locationCount = 0;
        getOrderList();
    }

    @Override
    public void onLoadMore() {
        refreshStatu = 2;
        locationCount = locationCount + 20;
        getOrderList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
