/*
 * Lists system notices. initData registers with EventBus, disables load-more, shows the loading
 * view and fetches the whole list with refreshStatu 0. Pull-to-refresh sets refreshStatu to 1 and
 * fetches again. The response callback reads that flag: it either builds the adapter and dismisses
 * the loading layout, or updates the existing adapter and stops the refresh. An
 * "update_notice_info" event from the detail screen triggers another fetch with the current flag.
 * Tapping a row opens SystemNoticeDetailActivity with that notice's row id and read flag.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.SystemNoticeListAdapter;
import com.brivofen.fookiiapp.entity.SystemNoticeEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PersonCenterDao;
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
 * 消息界面
 * 
 */
public class SystemNoticeListActivity extends BaseActivity implements
		XListView.IXListViewListener {
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;
	@Bind(R.id.zj_system_notice_list_listview)
	XListView mListView;
	@Bind(R.id.system_notice_list_loading_layout)
	LoadingProgressLayout loadingProgressLayout;
	SystemNoticeListAdapter adapter;
	/**
	 * 0 means the first load, which owns the loading layout; 1 means a pull-to-refresh. After the
	 * first refresh it is never set back to 0.
	 */
	private int refreshStatu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zj_system_notice_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// Registered here and unregistered in onDestroy, so updateNotice gets events for the
		// activity's whole life.
		EventBus.getDefault().register(this);
		titleText.setText("系统消息");
		mListView.setPullLoadEnable(false);
		loadingProgressLayout.showLoadingView();
		refreshStatu = 0;
		getSystemNotice();
	}

	@Override
	protected void setListener() {
		mListView.setXListViewListener(this);
	}

	@OnItemClick(R.id.zj_system_notice_list_listview)
	void onItemClick(AdapterView<?> a, View v, int position, long id) {
		SystemNoticeEntity noticeBean = (SystemNoticeEntity) a
				.getItemAtPosition(position + 1);
		// Positions with no notice, where getItemAtPosition returns null, do nothing.
		if (null != noticeBean) {
			Intent intent = new Intent(getApplicationContext(),
					SystemNoticeDetailActivity.class);
			intent.putExtra("rowId", noticeBean.row_id);
			intent.putExtra("isRead", noticeBean.isread);
			startActivity(intent);
		}
	}

	// 消息状态变化后重新加载列表
	@Subscriber(tag = "update_notice_info")
	private void updateNotice(boolean isRefresh) {
		// The boolean payload is ignored; any event refetches. While refreshStatu is still 0 the
		// response builds a new adapter instead of updating the old one.
		getSystemNotice();
	}

	private void getSystemNotice() {
		String sessionId = LoginDao.getAccessToken();
		getSystemNoticeByNet(sessionId);
	}

	private void getSystemNoticeByNet(String accessToken) {
		PersonCenterDao personCenterDao = new PersonCenterDao(
				new HttpResultCallBack() {
					// Holds the entities parsed from the latest response for this request.
					ArrayList<SystemNoticeEntity> mList;

					@Override
					public void onResponse(HttpResultEntity appResponse) {
						if (appResponse != null) {
							mList = appResponse
									.getEntitys(SystemNoticeEntity.class);
						} else {
							// A null response is treated as an empty list, so it reaches the empty
							// branch below.
							mList = new ArrayList<SystemNoticeEntity>();
						}
						mListView.setPullLoadEnable(false);
						// An empty result on first load shows the no-content view; on a refresh it
						// only stops the refresh, and the rows already shown stay.
						if (ListUtils.isEmpty(mList)) {
							if (refreshStatu == 0) {
								loadingProgressLayout
										.showErrorView(R.drawable.icon_for_no_content);
							} else {
								mListView.stopRefresh();
							}

						} else {
							if (refreshStatu == 0) {
								adapter = new SystemNoticeListAdapter(
										getApplicationContext(), mList);
								mListView.setAdapter(adapter);
								loadingProgressLayout.dissLoadingView();
							} else if (refreshStatu == 1) {
								// Replaces the rows of the adapter built by an earlier first load
								// instead of creating a new one.
								adapter.updateSystemNotice(mList);
								mListView.stopRefresh();
							}
						}
					}

					@Override
					public void onError(Call request, Exception e) {
						// Cancelled requests are ignored; any other error stops the loading state
						// for the current mode and shows the network error toast.
						if (!request.isCanceled()) {
							if (refreshStatu == 0) {
								loadingProgressLayout
										.showErrorView(R.drawable.no_net_error);
							} else {
								mListView.stopRefresh();
							}
							CustomToast.showToast(getApplicationContext(),
									R.string.net_error_msg, true);
						}
					}
				});
		personCenterDao.getSystemNoticeList(getApplicationContext(),
				accessToken);
	}

	@OnClick(R.id.pub_rgt_img_left_layout)
	void comebackClick() {
		finish();
	}

	@Override
	public void onRefresh() {
		refreshStatu = 1;
		getSystemNotice();
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initData so the bus no longer calls updateNotice.
		EventBus.getDefault().unregister(this);
	}
}
