/*
 * Shows the paid property fee records in an XListView with pull-to-refresh and load-more turned
 * off, and loads them lazily. onCreateView inflates and caches the root view, binds mListView,
 * marks the fragment prepared and calls lazyLoad. lazyLoad fetches only when the fragment is
 * prepared, visible (isVisible comes from BaseFragment) and not yet loaded. getPropertyFeeRecord
 * reads the access token and the app, house and corp ids, then asks PropertyFeeDao for the paid
 * list. Its callback either fills the list with a PropertyFeeRecordAdapter or switches
 * loadingProgressLayout to an error or empty view.
 */
package com.brivofen.fookiiapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseFragment;
import com.brivofen.fookiiapp.adapter.PropertyFeeRecordAdapter;
import com.brivofen.fookiiapp.entity.PropertyFeePaidEntity;
import com.brivofen.fookiiapp.entity.PropertyPaidYearEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyFeeDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.http.callback.PropertyFeePaidCallback;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 已缴费金额
 *
 */

public class PropertyFeePaidFragment extends BaseFragment {

    @Bind(R.id.refresh_listview)
    XListView mListView;
    /**
     * Found by id in onCreateView rather than bound by ButterKnife; it switches between the
     * loading, error and content states.
     */
    LoadingProgressLayout loadingProgressLayout;

    /**
     * Set once the view is inflated and bound, so lazyLoad can't start a request before mListView
     * and loadingProgressLayout exist.
     */
    private boolean isPrepared;
    /**
     * Set only after a non-empty list is shown; errors and empty results leave it false, so a
     * later lazyLoad tries again.
     */
    private boolean mHasLoadedOnce;
    /**
     * Kept across onCreateView calls so the list and its adapter survive when the view is
     * recreated.
     */
    private View rootView;

    /**
     * Stores the tab position in the argument bundle under "position".
     */
    public static PropertyFeePaidFragment getInstance(int position) {
        PropertyFeePaidFragment fragment = new PropertyFeePaidFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and the first lazyLoad happen only on the first call; later calls
        // return the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ziizaa_refresh_listview_layout, null);
            loadingProgressLayout = (LoadingProgressLayout) rootView.findViewById(R.id.property_info_loading_progress_view);
            ButterKnife.bind(this, rootView);
            mListView.setPullLoadEnable(false);
            mListView.setPullRefreshEnable(false);
            mListView.setDivider(null);
            mListView.setDividerHeight(0);
            isPrepared = true;
            lazyLoad();
        }
        // The cached view may still be attached to the container from an earlier creation, and
        // Android rejects adding a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        CollectionDao.onResume(23);
    }

    @Override
    public void onPause() {
        super.onPause();
        CollectionDao.onPause(23);
    }

    private void getPropertyFeeRecord() {
        String sessionId = LoginDao.getAccessToken();
        String appId = PropertyHomepageDao.getAppId();
        String houseId = PropertyHomepageDao.getHouseId();
        String corpId = PropertyHomepageDao.getCorpId();
        PropertyFeeDao propertyFeeDao = new PropertyFeeDao(new PropertyFeePaidCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call changes nothing on screen, so the loading view stays as it was.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getActivity(), R.string.net_error_msg, false);
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                }
            }

            @Override
            public void onResponse(PropertyFeePaidEntity response) {
                ArrayList<PropertyPaidYearEntity> paidYearList = null;
                if (response != null) {
                    paidYearList = response.amount;
                }
                // A null response, a null or empty amount list, or an unbound mListView all take
                // the empty-content branch.
                if (!ListUtils.isEmpty(paidYearList) && mListView != null) {
                    PropertyFeeRecordAdapter adapter = new PropertyFeeRecordAdapter(getActivity(), paidYearList);
                    mListView.setAdapter(adapter);
                    mHasLoadedOnce = true;
                    loadingProgressLayout.dissLoadingView();
                } else {
                    loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
                }
            }

        });
        propertyFeeDao.getPropertyFeePaidList(getActivity(), sessionId, appId, houseId, corpId);
    }


    @Override
    protected void lazyLoad() {
        // All three must hold; for example, a call made before onCreateView sees isPrepared false
        // and does nothing.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            loadingProgressLayout.showLoadingView();
            getPropertyFeeRecord();
        }
    }

}
