/*
 * Shows the property-fee notices for the current house in a list that is fetched once, when the
 * fragment is both prepared and visible. onCreateView inflates and caches the root view, marks the
 * fragment prepared and calls lazyLoad, which starts getPropertyFeeNotice only if all its
 * conditions hold. The request callback either fills the list or shows an error or empty view. The
 * session, app, house and corp ids are read from LoginDao and PropertyHomepageDao at request time,
 * so they reflect whatever is current then.
 */
package com.brivofen.fookiiapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseFragment;
import com.brivofen.fookiiapp.adapter.PropertyFeeMessageAdapter;
import com.brivofen.fookiiapp.entity.PropertyFeeMessageEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyFeeDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 物业费通知
 */
public class PropertyFeeNoticeFragment extends BaseFragment {

    XListView mListView;
    LoadingProgressLayout loadingProgressLayout;

    private boolean isPrepared;
    /**
     * Set only after a non-empty list is shown, so a network error or an empty result leaves it
     * false and a later lazyLoad call fetches again.
     */
    private boolean mHasLoadedOnce;
    private View rootView;

    public static PropertyFeeNoticeFragment getInstance(int position) {
        PropertyFeeNoticeFragment fragment = new PropertyFeeNoticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once and cached, so views, list data and flags survive later
        // onCreateView calls instead of being inflated and fetched again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ziizaa_refresh_listview_layout, null);
            loadingProgressLayout = (LoadingProgressLayout) rootView.findViewById(R.id.property_info_loading_progress_view);
            mListView = (XListView) rootView.findViewById(R.id.refresh_listview);
            // Both pull gestures are off: this list has no refresh or paging and is loaded once.
            mListView.setPullLoadEnable(false);
            mListView.setPullRefreshEnable(false);
            mListView.setDivider(null);
            mListView.setDividerHeight(0);
            isPrepared = true;
            lazyLoad();
        }
        // A cached view can still be attached to its old parent; it is detached first, because
        // Android throws when a view that already has a parent is added to another.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void getPropertyFeeNotice() {
        String sessionId = LoginDao.getAccessToken();
        String appId = PropertyHomepageDao.getAppId();
        String houseId = PropertyHomepageDao.getHouseId();
        String corpId = PropertyHomepageDao.getCorpId();
        PropertyFeeDao propertyFeeDao = new PropertyFeeDao(new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A canceled call shows no toast and no error view, so a dropped request stays
                // silent.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getActivity(), R.string.net_error_msg, false);
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                ArrayList<PropertyFeeMessageEntity> messageList = null;
                if (response != null && response.state) {
                    messageList = response.getEntitys(PropertyFeeMessageEntity.class);
                }
                // A failed state, a null response and an empty list all end in the no-content
                // view; only a non-empty list replaces the loading view with data.
                if (!ListUtils.isEmpty(messageList) && mListView != null) {
                    PropertyFeeMessageAdapter adapter = new PropertyFeeMessageAdapter(getActivity(), messageList);
                    mListView.setAdapter(adapter);
                    mHasLoadedOnce = true;
                    loadingProgressLayout.dissLoadingView();
                } else {
                    loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                }
            }
        });
        propertyFeeDao.getPropertyFeeNotice(getActivity(), sessionId, corpId, appId, houseId);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the views exist, the fragment is visible (isVisible comes from
        // BaseFragment) and no successful load has happened yet.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            loadingProgressLayout.showLoadingView();
            getPropertyFeeNotice();
        }
    }

}
