/*
 * Supplies MVCHelper with new footer and list state views. The footer is a single TextView whose
 * text and click listener change with the load-more state. The list states are whole layouts
 * swapped in over the switch view through VaryViewHelper, while a failure with data already shown
 * only raises a toast.
 */
package com.support.refreshview.loadview_factory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.support.refreshview.mvc.FootViewAdder;
import com.support.refreshview.mvc.ILoadMoreView;
import com.support.refreshview.mvc.ILoadView;
import com.support.refreshview.mvc.ILoadViewFactory;
import com.support.refreshview.view.vary.VaryViewHelper;
import com.view.CustomToast;

/**
 * 默认的加载中、空、失败和加载更多提示
 */
public class MyLoadViewFactory implements ILoadViewFactory {

    @Override
    public ILoadMoreView madeLoadMoreView() {
        return new LoadMoreView();
    }

    @Override
    public ILoadView madeLoadView() {
        return new LoadView();
    }

    private static class LoadMoreView implements ILoadMoreView {
        private TextView footView;
        private View.OnClickListener onClickLoadMoreListener;

        @Override
        public void init(FootViewAdder footViewHolder, View.OnClickListener onClickLoadMoreListener) {
            // The root of mvc_foot is cast to TextView, so that layout's root must be a TextView.
            footView = (TextView) footViewHolder.addFootView(R.layout.mvc_foot);
            this.onClickLoadMoreListener = onClickLoadMoreListener;
            showNormal();
        }

        @Override
        public void showNormal() {
            // Taps load more only in the normal and failed states; loading and no-more clear the
            // listener so that taps do nothing.
            footView.setText("点击加载更多");
            footView.setOnClickListener(onClickLoadMoreListener);
        }

        @Override
        public void showLoading() {
            footView.setText("正在加载中..");
            footView.setOnClickListener(null);
        }

        @Override
        public void showFail(Exception e) {
            footView.setText("加载失败，点击重新加载");
            footView.setOnClickListener(onClickLoadMoreListener);
        }

        @Override
        public void showNomore() {
            footView.setText("已经加载完了");
            footView.setOnClickListener(null);
        }
    }

    private static class LoadView implements ILoadView {
        private VaryViewHelper helper;
        private Context context;
        private View.OnClickListener onClickRefreshListener;

        @Override
        public void init(View switchView, View.OnClickListener onClickRefreshListener) {
            // Only the application context is kept, for the toast in tipFail.
            this.context = switchView.getContext().getApplicationContext();
            this.onClickRefreshListener = onClickRefreshListener;
            // VaryViewHelper looks up the parent only on its first showLayout, so switchView need
            // not be attached yet when init runs.
            helper = new VaryViewHelper(switchView);
        }

        @Override
        public void restore() {
            helper.restoreView();
        }

        @Override
        public void showLoading() {
            // Each call inflates a new view, so repeated calls replace the shown layout instead of
            // reusing it.
            helper.showLayout(helper.inflate(R.layout.mvc_loading));
        }

        @Override
        public void tipFail(Exception e) {
            // Only a toast: the list and its data stay on screen.
            CustomToast.showToast(context, "网络不给力，请稍后重试", false);
        }

        @Override
        public void showFail(Exception e) {
            View failView = helper.inflate(R.layout.mvc_fail);
            // 点击失败提示重新刷新
            failView.setOnClickListener(onClickRefreshListener);
            // The fail view takes the switch view's slot, layout params and index.
            helper.showLayout(failView);
        }

        @Override
        public void showEmpty() {
            helper.showLayout(helper.inflate(R.layout.mvc_empty));
        }
    }
}
