package com.support.refreshview.mvc;

import android.view.View;

/**
 * 整个列表的状态视图：加载中、空、失败
 */
public interface ILoadView {

    /**
     * @param switchView             被替换的视图
     * @param onClickRefreshListener 点击后重新刷新
     */
    void init(View switchView, View.OnClickListener onClickRefreshListener);

    /**
     * 恢复显示原来的视图
     */
    void restore();

    void showLoading();

    /**
     * 已有数据时刷新失败，只提示
     */
    void tipFail(Exception e);

    /**
     * 没有数据时刷新失败
     */
    void showFail(Exception e);

    void showEmpty();
}
