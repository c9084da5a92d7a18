/*
 * Shows a single system notice fetched by row id. initData sets the header, shows the loading view
 * and asks PersonCenterDao for the notice with the login access token. The response callback fills
 * in the title, the body as plain text and the post date, then dismisses the loading view. A null
 * response shows the no-content view, and an error on a request that was not cancelled shows the
 * no-network view. When the notice came with a "push_row_id" or its "isRead" extra is "1", it
 * posts true under "update_notice_info", which makes the notice list fetch again.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.entity.SystemNoticeEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PersonCenterDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.DateTimeUtil;
import com.utils.tools.StringUtils;
import com.view.LoadingProgressLayout;

import okhttp3.Call;

/**
 * 消息详情
 * 
 */
public class SystemNoticeDetailActivity extends BaseActivity {
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleTxt;
	@Bind(R.id.zj_system_notice_detail_txt)
	TextView textView;
	@Bind(R.id.zj_system_notice_detail_title)
	TextView noticeTitleTxt;
	@Bind(R.id.zj_system_notice_detail_time_txt)
	TextView timeTxt;
	@Bind(R.id.system_notice_detail_loading_layout)
	LoadingProgressLayout loadingProgressLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_notice_detail_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleTxt.setText("消息详情");
		loadingProgressLayout.showLoadingView();
		String sessionId = LoginDao.getAccessToken();
		String rowId = getIntent().getStringExtra("rowId");
		// The list screen passes "rowId"; when that is missing or empty the id is taken from
		// "push_row_id" instead.
		if (StringUtils.isEmpty(rowId)) {
			rowId = getIntent().getStringExtra("push_row_id");
		}
		getSystemNoticeDetailByNet(sessionId, rowId);
	}

	@Override
	protected void setListener() {
	}

	@OnClick(R.id.pub_rgt_img_left_layout)
	public void comebackOnClick(View v) {
		finish();
	}

	private void getSystemNoticeDetailByNet(String accessToken, String rowId) {
		PersonCenterDao getNoticeDetail = new PersonCenterDao(
				new HttpResultCallBack() {
					@Override
					public void onResponse(HttpResultEntity appResponse) {
						if (appResponse != null) {
							// When state is false no field is filled, but the loading view is
							// still dismissed below.
							if (appResponse.state) {
								SystemNoticeEntity mEntity = (SystemNoticeEntity) appResponse
										.getEntity(SystemNoticeEntity.class);
								// fromHtml parses the content and toString keeps only its text, so
								// tags and styling are dropped from the body.
								textView.setText(Html.fromHtml(
										StringUtils.getNoEmpty(mEntity.content))
										.toString());
								noticeTitleTxt.setText(mEntity.title);
								String postTime = mEntity.post_time;
								if (!StringUtils.isEmpty(postTime)) {
									// Long.parseLong requires post_time to be a plain number; a
									// non-numeric value throws NumberFormatException inside this
									// callback.
									String time = DateTimeUtil.getStrTime(Long
											.parseLong(postTime), "yyyy-MM-dd");
									timeTxt.setText(time);

								}
								String isRead = getIntent().getStringExtra(
										"isRead");
								String rowId = getIntent().getStringExtra(
										"push_row_id");
								// Reads the intent again: a non-empty "push_row_id" alone posts
								// the update. Otherwise "isRead" must equal "1", so "0" or a
								// missing value posts nothing.
								if (!StringUtils.isEmpty(rowId)
										|| (!StringUtils.isEmpty(isRead) && isRead
												.equals("1"))) {
									EventBus.getDefault().post(true,
											"update_notice_info");
								}
							}
							loadingProgressLayout.dissLoadingView();
						} else {
							loadingProgressLayout
									.showErrorView(R.drawable.icon_for_no_content);
						}
					}

					@Override
					public void onError(Call request, Exception e) {
						// Errors from cancelled requests leave the loading view unchanged.
						if (!request.isCanceled()) {
							loadingProgressLayout
									.showErrorView(R.drawable.no_net_error);
						}
					}
				});
		getNoticeDetail.getSystemNoticeDetailInfo(this, accessToken, rowId);
	}

	/**
	 * Bound to the same back layout as comebackOnClick, so one click runs both.
	 */
	@OnClick(R.id.pub_rgt_img_left_layout)
	void comebackClick() {
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Uses the application context and the same page name as onPause so the two statistics
		// calls pair up.
		StatService.onPageStart(getApplicationContext(),"系统消息详细");
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(getApplicationContext(),"系统消息详细");
	}

}
