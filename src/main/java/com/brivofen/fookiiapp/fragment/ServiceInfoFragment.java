/*
 * Shows the community's service listings in a pull-to-refresh list paged 20 at a time, with the
 * same flow as the notice list. lazyLoad runs the first page, and onRefresh and onLoadMore handle
 * the pull gestures; each sets refreshStatu and locationCount before getServiceInfoList runs. The
 * callback takes the rows out of a CommonTelEntity and, depending on the mode, builds a new
 * adapter or appends to the current one. Tapping a row opens the detail screen with the row's
 * bm_id.
 */
package com.brivofen.fookiiapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.PropertyInfoDetailActivity;
import com.brivofen.fookiiapp.activity.base.BaseFragment;
import com.brivofen.fookiiapp.adapter.ServiceInfoAdapter;
import com.brivofen.fookiiapp.entity.CommonTelEntity;
import com.brivofen.fookiiapp.entity.ConvenientEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.brivofen.fookiiapp.model.dao.PropertyInfoDao;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 物业信息-服务信息
 */
public class ServiceInfoFragment extends BaseFragment implements XListView.IXListViewListener {

    XListView mListView;
    LoadingProgressLayout loadingProgressLayout;
    private ServiceInfoAdapter adapter;

    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private View rootView;
    /**
     * 0 初始化，1 下拉刷新，2 加载更多
     */
    private int refreshStatu;
    /**
     * Request offset: 0 for the first load and refresh, plus 20 for each load-more, and minus 20
     * again when that request fails, so a retry fetches the same page.
     */
    private int locationCount;

    public static ServiceInfoFragment getInstance(int position) {
        ServiceInfoFragment fragment = new ServiceInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and cached; later onCreateView calls reuse the same views, listeners and
        // loaded data rather than inflating and fetching again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ziizaa_refresh_listview_layout, null);
            loadingProgressLayout = (LoadingProgressLayout) rootView.findViewById(R.id.property_info_loading_progress_view);
            mListView = (XListView) rootView.findViewById(R.id.refresh_listview);
            mListView.setPullLoadEnable(false);
            mListView.setXListViewListener(this);
            mListView.setOnItemClickListener(onItemClickListener);
            isPrepared = true;
            lazyLoad();
        }
        // Detaches the cached view from its old parent, because Android throws when a view that
        // still has a parent is added elsewhere.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            loadingProgressLayout.showLoadingView();
            refreshStatu = 0;
            locationCount = 0;
            getServiceInfoList();
        }
    }

    private void getServiceInfoList() {
        String sessionId = LoginDao.getAccessToken();
        String corpId = PropertyHomepageDao.getCorpId();
        String communityId = PropertyHomepageDao.getCommunityId();
        PropertyInfoDao propertyInfoDao = new PropertyInfoDao();
        propertyInfoDao.getServiceInfoList(getActivity(), sessionId, corpId, communityId, locationCount, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    CustomToast.showToast(getActivity(), R.string.net_error_msg, false);
                    // Recovery depends on the mode: a first load shows the no-network view, a
                    // refresh stops the header, and a load-more stops the footer and undoes its
                    // offset step, e.g. 40 back to 20.
                    if (refreshStatu == 0) {
                        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    } else if (refreshStatu == 1) {
                        mListView.stopRefresh();
                    } else {
                        locationCount = locationCount - 20;
                        mListView.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                showServiceList(response);
            }
        });
    }

    private void showServiceList(HttpResultEntity response) {
        ArrayList<ConvenientEntity> serviceList = null;
        if (response != null && response.state) {
            // The payload here is one CommonTelEntity whose list field holds the rows; a missing
            // entity leaves serviceList null, which is handled like an empty page.
            CommonTelEntity entity = (CommonTelEntity) response.getEntity(CommonTelEntity.class);
            if (entity != null) {
                serviceList = entity.list;
            }
        }
        if (mListView == null) {
            return;
        }
        int size = ListUtils.getSize(serviceList);
        if (refreshStatu == 2) {
            mListView.stopLoadMore();
            if (size > 0) {
                // Appends through loadMoreData and then redraws with notifyDataSetChanged; this
                // needs an adapter created by an earlier non-empty first load or refresh.
                adapter.loadMoreData(serviceList);
                adapter.notifyDataSetChanged();
            }
        } else {
            mListView.stopRefresh();
            if (size > 0) {
                adapter = new ServiceInfoAdapter(getActivity(), serviceList);
                mListView.setAdapter(adapter);
                mHasLoadedOnce = true;
                loadingProgressLayout.dissLoadingView();
            } else if (refreshStatu == 0) {
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        }
        // 每页20条，不足一页说明没有更多
        mListView.setPullLoadEnable(size >= 20);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ConvenientEntity entity = (ConvenientEntity) parent.getItemAtPosition(position + 1);
            if (entity != null) {
                Intent intent = new Intent(getActivity(), PropertyInfoDetailActivity.class);
                // Concatenating with an empty string puts bm_id into the extra as a String,
                // whatever its own type.
                intent.putExtra("rowId", "" + entity.getBm_id());
                // Service rows send action 1 and no isRead extra, where the notice list sends
                // action 0 with one.
                intent.putExtra("action", 1);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onRefresh() {
        refreshStatu = 1;
        locationCount = 0;
        getServiceInfoList();
    }

    @Override
    public void onLoadMore() {
        refreshStatu = 2;
        // Advanced before the fetch, e.g. from 0 to 20 for the second page.
        locationCount = locationCount + 20;
        getServiceInfoList();
    }
}
