/*
 * Supplies the footer and the full-area state views for the online repair refresh list. The footer
 * view switches its text and click listener among the normal, loading, failed and no-more states.
 * The load view uses VaryViewHelper to cover the switch view with a loading, error or empty
 * layout, and to restore it. init must run on each view before any show method, because the views
 * and the helper are created there.
 */
package com.support.refreshview.loadview_factory;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.OnlineRepairListAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.support.eventbus.EventBus;
import com.support.refreshview.mvc.FootViewAdder;
import com.support.refreshview.mvc.ILoadMoreView;
import com.support.refreshview.mvc.ILoadView;
import com.support.refreshview.mvc.ILoadViewFactory;
import com.support.refreshview.view.vary.VaryViewHelper;
import com.view.CustomToast;

/**
 * 自定义加载更多和加载中的等图片提示
 * 在线报修使用
 */
public class OnlineRepairLoadViewFactory implements ILoadViewFactory {

	private OnlineRepairListAdapter adapter;

	public OnlineRepairLoadViewFactory(OnlineRepairListAdapter adapter) {
		this.adapter = adapter;
	}

	private class OnlineRepairLoadMoreView implements ILoadMoreView {
		protected TextView footView;
		protected View.OnClickListener onClickRefreshListener;

		@Override
		public void init(FootViewAdder footViewHolder, View.OnClickListener onClickRefreshListener) {
			// The footer layout's root is cast to TextView, so that layout must be a TextView;
			// showNormal then sets the first state.
			footView = (TextView) footViewHolder.addFootView(R.layout.layout_listview_foot);
			this.onClickRefreshListener = onClickRefreshListener;
			showNormal();
		}

		@Override
		public void showNormal() {
			footView.setVisibility(View.VISIBLE);
			footView.setText("点击加载更多");
			footView.setOnClickListener(onClickRefreshListener);
		}

		@Override
		public void showLoading() {
			footView.setText("正在加载中..");
			// Removing the listener while loading keeps a tap from starting a second load.
			footView.setOnClickListener(null);
		}

		@Override
		public void showFail(Exception e) {
			footView.setText("加载失败，点击重新加载");
			footView.setOnClickListener(onClickRefreshListener);
		}

		@Override
		public void showNomore() {
			// Hidden rather than retitled. showNormal makes the footer visible again.
			footView.setVisibility(View.GONE);
			footView.setOnClickListener(null);
		}
	}


	private class OnlineRepairLoadView implements ILoadView {

		private VaryViewHelper helper;
		private Context context;
		private View.OnClickListener onClickRefreshListener;

		public OnlineRepairLoadView() {

		}

		@Override
		public void init(View switchView, View.OnClickListener onClickRefreshListener) {
			// The application context outlives the switch view and is used only for the toast in
			// tipFail.
			this.context = switchView.getContext().getApplicationContext();
			this.onClickRefreshListener = onClickRefreshListener;
			helper = new VaryViewHelper(switchView);
		}

		@Override
		public void restore() {
			helper.restoreView();
		}

		@Override
		public void showLoading() {
			// Each show call inflates a fresh layout and hands it to helper, which shows it in
			// place of the switch view until restore.
			View loadView = helper.inflate(R.layout.load_ing);
			TextView textView = (TextView) loadView.findViewById(R.id.textView1);
			textView.setText("加载中...");
			helper.showLayout(loadView);
		}

		@Override
		public void tipFail(Exception e) {
			// Only a toast is shown, so the current content stays visible, unlike in showFail.
			CustomToast.showToast(context, Constant.getStr(R.string.net_error_msg), false);
		}

		@Override
		public void showFail(Exception e) {
			View loadErrorView = helper.inflate(R.layout.property_app_no_content);
			TextView textView = (TextView) loadErrorView.findViewById(R.id.property_app_no_content_text);
			ImageView imageView = (ImageView) loadErrorView.findViewById(R.id.property_goods_detail_no_data);
			RelativeLayout relativeLayout = (RelativeLayout) loadErrorView.findViewById(R.id.property_goods_detail_no_data_image);
			// The error layout's text is hidden and its image group is shown with the network
			// error drawable.
			imageView.setImageResource(R.drawable.no_net_error);
			textView.setVisibility(View.GONE);
			relativeLayout.setVisibility(View.VISIBLE);
			helper.showLayout(loadErrorView);
		}

		@Override
		public void showEmpty() {
			View emptyView = helper.inflate(R.layout.repair_online_list_error_layout);
			TextView published = (TextView) emptyView.findViewById(R.id.repair_online_list_tip_btn);
			published.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Posts true on the default EventBus with an empty tag, leaving the reaction
					// to whatever subscribes to it.
					EventBus.getDefault().post(true, "");
				}
			});

			helper.showLayout(emptyView);
		}
	}

	/**
	 * Each call builds a new view object, so each list keeps its own footer state.
	 */
	@Override
	public ILoadMoreView madeLoadMoreView() {
		return new OnlineRepairLoadMoreView();
	}

	@Override
	public ILoadView madeLoadView() {
		return new OnlineRepairLoadView();
	}


}
