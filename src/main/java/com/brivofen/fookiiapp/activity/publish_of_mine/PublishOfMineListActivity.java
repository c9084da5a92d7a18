/*
 * Shows the user's own published entries in a pull-to-refresh list and passes each list action to
 * a presenter or another screen. The presenter drives the page through the IPublishOfMineListView
 * callbacks: loading and error states, data via setAdapter, a progress dialog, single-row and full
 * reloads, and refresh completion. Each row's tap, delete, edit and status button goes to a
 * listener installed along with the data. Posts tagged get_publish_of_mine_list also trigger a
 * reload, so the EventBus registration in initData must stay paired with the unregister in
 * onDestroy.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.housekeeper.HouseKeeperDetailActivity;
import com.brivofen.fookiiapp.activity.houselease.HouseLeaseDetailActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.privateteacher.PrivateTeacherDetailActivity;
import com.brivofen.fookiiapp.adapter.PublishOfMineListAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PublishOfMineListEntity;
import com.brivofen.fookiiapp.iview.IPublishOfMineListView;
import com.brivofen.fookiiapp.presenter.PublishOfMineListPrestener;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.tools.LogUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

/**
 * 我的发布列表页面
 */
public class PublishOfMineListActivity extends VisitorBaseActivity implements IPublishOfMineListView {

	@Bind(R.id.pub_rgt_txt_right_txt)
	TextView rightTxt;
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleTxt;
	@Bind(R.id.publish_of_mine_list_loading)
	LoadingProgressLayout loadingProgressLayout;
	@Bind(R.id.publish_Of_mine_listview)
	ListView mListView;
	@Bind(R.id.publish_of_mine_ptrframe_layout)
	PtrClassicFrameLayout ptrLayout;

	private PublishOfMineListAdapter adapter;
	private Dialog deleteDialog;

	/**
	 * Built with this activity as its view, so the presenter's results arrive through the callback
	 * methods below.
	 */
	PublishOfMineListPrestener publishOfMineListPrestener = new PublishOfMineListPrestener(this);
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_of_mine_list_layout);
	}

	@Override
	protected void findView() {
		// Binding searches the content view, so it only works after onCreate has called
		// setContentView.
		ButterKnife.bind(this);
	}

	/**
	 * Relies on the views bound in findView. It sets the titles, subscribes to EventBus,
	 * configures pull-to-refresh, asks the presenter for the first load and then attaches an empty
	 * adapter.
	 */
	@Override
	protected void initData() {
		titleTxt.setText(R.string.publish_of_mine_str);
		rightTxt.setText(R.string.publish_info_str);
		EventBus.getDefault().register(this);
		initRefreshView();
		publishOfMineListPrestener.initView(getApplicationContext());

		initAdapter();
	}

	private void initRefreshView() {
		ptrLayout.setLastUpdateTimeRelateObject(this);
		ptrLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Checks mListView rather than the passed content view, so a pull starts a refresh
				// only when the list is scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// stopRefresh is the callback that ends this refresh by collapsing the header.
				publishOfMineListPrestener.onRefresh(getApplicationContext());
			}
		});
		ptrLayout.setResistance(1.7f);
		ptrLayout.setRatioOfHeaderHeightToRefresh(1.2f);
		ptrLayout.setDurationToClose(200);
		ptrLayout.setDurationToCloseHeader(1000);
		// With pull-to-refresh turned off, the refresh starts on release after pulling 1.2 times
		// the header height, and the header stays visible while it runs.
		ptrLayout.setPullToRefresh(false);
		ptrLayout.setKeepHeaderWhenRefresh(true);
	}

	private void initAdapter() {
		adapter = new PublishOfMineListAdapter(getApplicationContext());
		mListView.setAdapter(adapter);
	}

	@Override
	protected void setListener() {

	}

	@OnClick(R.id.pub_rgt_txt_left_layout)
	void clickComebackBtn() {
		finish();
	}

	@OnClick(R.id.pub_rgt_txt_right_txt)
	void clickRightTitlebarBtn() {
		 actionForVisitor(this);
	}

	/**
	 * The loading and error views replace the list: each of them hides mListView, and only
	 * dissMissLoadingView shows it again.
	 */
	@Override
	public void showLoadingView() {
		loadingProgressLayout.showLoadingView();
		mListView.setVisibility(View.GONE);
	}

	@Override
	public void dissMissLoadingView() {
		loadingProgressLayout.dissLoadingView();
		mListView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showErrorView(int imageId) {
		loadingProgressLayout.showErrorView(imageId);
		mListView.setVisibility(View.GONE);
	}

	@Override
	public void showToast(String message) {
		CustomToast.showToast(getApplicationContext(), message);
	}

	/**
	 * Runs for each new data set; it refreshes the rows and installs a new row listener, replacing
	 * any earlier one.
	 */
	@Override
	public void setAdapter(ArrayList<PublishOfMineListEntity> list) {
		adapter.updateItemView(list);
		adapter.setOnPublishOfMineItemClickListener(new PublishOfMineListAdapter.PublishOfMineItemClickListener() {

			// Type picks the detail page and its id key: 1 uses teacherId, 2 uses housekeeperId
			// and 3 uses houseId. Only types 1 and 2 also pass state.
			@Override
			public void onItemClickListener(String id, int type, int state) {
				Intent intent = new Intent();
				if (type == 1) {
					intent.setClass(getApplicationContext(), PrivateTeacherDetailActivity.class);
					intent.putExtra("teacherId", id);
					intent.putExtra("state", state);
				} else if (type == 2) {
					intent.setClass(getApplicationContext(), HouseKeeperDetailActivity.class);
					intent.putExtra("housekeeperId", id);
					intent.putExtra("state", state);
				} else if (type == 3) {
					intent.setClass(getApplicationContext(), HouseLeaseDetailActivity.class);
					intent.putExtra("houseId", id);
				}
				startActivity(intent);
			}

			@Override
			public void deletePublishOfMine(final int position, final PublishOfMineListEntity entity) {
				// Deletion waits for confirmation; the confirm button closes the dialog, then
				// hands position and entity to the presenter.
				deleteDialog = PubAlert.showExitDialog(PublishOfMineListActivity.this, "", "是否删除这条发布信息?", "删除", "取消",
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								deleteDialog.dismiss();
								publishOfMineListPrestener.deletePublishOfMine(getApplicationContext(), position, entity);
							}
						});
			}

			// Opens the publish form that matches the entity's type and passes the bianji marker,
			// the type and the id, so the form receives this entry.
			@Override
			public void editPubilshOfMine(final int position, final PublishOfMineListEntity entity) {
				Intent intent = new Intent();
				int type = entity.type;
				if (type == 1) { // 教育
					intent.setClass(getApplicationContext(), PublishFamilyEducationActivity.class);
				} else if (type == 2) {// 家政
					intent.setClass(getApplicationContext(), PublishHouseKeeperActivity.class);
				} else if (type == 3) { // 租房
					intent.setClass(getApplicationContext(), PublishRentHouseActivity.class);
				}
				intent.putExtra("bianji", "编辑");
				intent.putExtra("publish_bundle_type", entity.type);
				intent.putExtra("publish_bundle_id", entity.id);
				startActivity(intent);
			}

			// Types 1 and 2 in state 1 or 3 go to the authentication page, as type 2 with state 3
			// does. Anything else, such as type 3 with state 1, asks the presenter to change the
			// entry's visibility.
			@Override
			public void clickIDetityBtn(final int position, final PublishOfMineListEntity entity) {
				int type = entity.type;
				int state = entity.state;
				// 展示状态
				if ((type == 1 || type == 2) && (state == 1 || state == 3)) { // 未认证
					startActivity(new Intent(getApplicationContext(), PublishAuthenticationActivity.class));
				} else {
					publishOfMineListPrestener.setPublishOfMineVisible(getApplicationContext(), entity);
				}
			}

		});
	}

	@Override
	public void stepToLogin() {
		startActivity(new Intent(getApplicationContext(), LoginByPasswordActivity.class));
	}

	@Override
	public void showLoadingDialog() {
		// Creates a dialog only when none exists, so repeated calls during one submission show a
		// single dialog.
		if (dialog == null)
			dialog = Constant.showDialog(this, "", "正在提交数据...");

	}

	@Override
	public void dissDialog() {
		if (dialog != null)
			dialog.dismiss();
		// Cleared in every case so the next showLoadingDialog builds a new dialog.
		dialog = null;
	}

	@Override
	public void updateListView() {
		// Full reload through the presenter. updateListView(int) instead updates one row through
		// the adapter and does nothing before the adapter exists.
		publishOfMineListPrestener.initView(getApplicationContext());
	}

	@Override
	public void updateListView(int position) {
		if (adapter != null)
			adapter.updateAdapterView(position);
	}

	@Override
	public void stopRefresh() {
		ptrLayout.refreshComplete();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the confirm dialog if one was created, and unregisters from EventBus to match the
		// registration in initData.
		if (deleteDialog != null)
			deleteDialog.dismiss();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Any post with this tag reloads the list; the flag only decides whether a log line is
	 * written.
	 */
	@Subscriber(tag = "get_publish_of_mine_list")
	void updatePublishListView(boolean isRefresh) {
		if (isRefresh)
			LogUtils.e("=========updatePublishListView===========");
		publishOfMineListPrestener.initView(getApplicationContext());
	}

	@Override
	public void doCommonAccount() {
			Intent intent = new Intent(getApplicationContext(), PublishTypeActivity.class);
			startActivity(intent);
	}

}
