/*
 * Shows promotion orders in a pull-to-refresh list driven by PromotionOrderListPrestener through
 * IPromotionOrderListView. The first load waits until the view exists, isVisible is true and
 * nothing has loaded yet. setAdapter must run before updateRefreshView or updateLoadMoreView
 * because it creates the adapter they use. Refresh, load-more and item pay taps, plus EventBus
 * posts tagged wx_result_notice and PROMOTION_UNIONPAY_FLAG, are forwarded to the presenter.
 */
package com.brivofen.fookiiapp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseFragment;
import com.brivofen.fookiiapp.adapter.PromotionOrderListAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PromotionOrderEntity;
import com.brivofen.fookiiapp.iview.IPromotionOrderListView;
import com.brivofen.fookiiapp.presenter.PromotionOrderListPrestener;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

public class PromotionOrderFragment extends BaseFragment implements IPromotionOrderListView {

    @Bind(R.id.promotion_order_list_loadinglayout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.promotion_order_list_listview)
    XListView mListView;
    private View rootView;
    private PromotionOrderListAdapter adapter;
    PromotionOrderListPrestener promotionOrderListPrestener =
            new PromotionOrderListPrestener(this);
    private Dialog dialog;
    /**
     * Set once setAdapter delivers the first list; from then on lazyLoad does nothing.
     */
    private boolean mHasLoadedOnce;
    /**
     * True once the view is inflated and bound, so lazyLoad never reaches the presenter before the
     * views exist.
     */
    private boolean isPrepared;

    public static PromotionOrderFragment getInstance() {
        return new PromotionOrderFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate runs once, and the view is then reused. Bind and register run on every view
        // creation, since onDestroyView undoes them. isPrepared is set
        // before lazyLoad, so the first load can run at once if the fragment is already visible.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.promotion_order_list_layout, container, false);
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            isPrepared = true;
            lazyLoad();
        } else {
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
        }
        // The reused view may still have its old parent, and Android refuses to add a view that
        // already has one, so it is detached first.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the presenter's hasGetResultForWX check on every resume, whether or not the list
        // has loaded.
        promotionOrderListPrestener.hasGetResultForWX();
    }

    @Override
    protected void lazyLoad() {
        // Loads only when all three conditions hold: a visible but not yet inflated fragment
        // returns here, and so does any visit after the first list arrived.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        promotionOrderListPrestener.initView(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls both view fields while rootView stays cached, so the methods that
        // null-check mListView do nothing until the next onCreateView rebinds.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void showToast(String message) {
        CustomToast.showToast(getActivity(), message);
    }

    @Override
    public void showErrorView(int ResId) {
        loadingProgressLayout.showErrorView(ResId);
    }

    @Override
    public void stopRefesh() {
        if (mListView != null) {
            mListView.stopRefresh();
        }
    }

    @Override
    public void stopLoadMore() {
        mListView.stopLoadMore();
    }

    @Override
    public void setLoadMoreVisible(boolean setEnable) {
        if (mListView != null) {
            mListView.setPullLoadEnable(setEnable);
        }
    }

    @Override
    public void setAdapter(ArrayList<PromotionOrderEntity> orderLists) {
        // Marks the first load as done before the list is built, so lazyLoad will not start
        // another initial load.
        mHasLoadedOnce = true;
        // Each call builds a fresh adapter and reattaches the list and pay listeners, replacing
        // any earlier ones.
        adapter = new PromotionOrderListAdapter(getActivity());
        mListView.setAdapter(adapter);
        adapter.updateItemView(orderLists);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                promotionOrderListPrestener.onRefresh(getActivity());
            }

            @Override
            public void onLoadMore() {
                promotionOrderListPrestener.onLoadMore(getActivity());
            }
        });
        adapter.setOnItemPayListener(new PromotionOrderListAdapter.OnItemPayListener() {
            @Override
            public void itemPay(int position, PromotionOrderEntity promotionOrderEntity) {
                promotionOrderListPrestener.clickPayBtn(getActivity(), promotionOrderEntity);
            }
        });
    }

    @Override
    public void dissLoadingView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void updateRefreshView(ArrayList<PromotionOrderEntity> orderLists) {
        adapter.updateItemView(orderLists);
    }

    @Override
    public void updateLoadMoreView(ArrayList<PromotionOrderEntity> orderLists) {
        adapter.loadMoreView(orderLists);
    }

    @Override
    public void dissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showDialog(String message) {
        // Only one dialog exists at a time: a call while one is showing keeps it and drops the new
        // message, and dissDialog clears the reference so the next call builds a new one.
        if (dialog == null) {
            dialog = Constant.showDialog(getActivity(), "", message);
        }
    }

    @Subscriber(tag = "wx_result_notice")
    void getResultForWxPay(String errCode) {
        promotionOrderListPrestener.showWxPayResult(errCode);
    }

    @Subscriber(tag = "PROMOTION_UNIONPAY_FLAG")
    void getUnionPayResult(Intent intent) {
        promotionOrderListPrestener.showUnionPayResult(intent);
    }

}
