/*
 * Footer contract driven by MVCHelper: init once, then one show method per load-more state change.
 */
package com.support.refreshview.mvc;

import android.view.View;

/**
 * 列表底部的加载更多视图
 */
public interface ILoadMoreView {

    /**
     * @param footViewHolder         用来添加底部视图
     * @param onClickLoadMoreListener 点击后加载更多
     */
    void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener);

    void showNormal();

    void showLoading();

    void showFail(Exception e);

    void showNomore();
}
