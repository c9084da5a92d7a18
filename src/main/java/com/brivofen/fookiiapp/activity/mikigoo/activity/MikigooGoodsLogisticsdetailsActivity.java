/*
 * Shows the shipment tracking entries for one order. initData reads the order number and express
 * code from the intent, shows the loading view and calls loadData. loadData requests the logistics
 * info with the session token. The response is parsed by MikigooGoodsModel into a map, and
 * showData either sets an adapter over its list or shows the no-content image. The fields are
 * filled by ButterKnife in findView, so findView has to run before initData touches them.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooLogisticsAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooGoodsModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooLogisticsTrackingEntity;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.MapUtils;
import com.view.CustomListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;

public class MikigooGoodsLogisticsdetailsActivity extends BaseActivity {

	@Bind(R.id.pub_rgt_txt_left_layout)
	RelativeLayout backLayout;
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleTxt;
	@Bind(R.id.logistics_tracking_listview)
	CustomListView listView;
	@Bind(R.id.logistics_tracking_detail_loading_layout)
	LoadingProgressLayout loadingProgressLayout;

	private MikigooLogisticsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logistics_tracking_layout);
	}

	@Override
	protected void onDestroy() {
		backLayout.removeAllViews();
		super.onDestroy();
	}

	@Override
	protected void findView() {
		// Binding needs the content view set in onCreate; the generated ViewBinder fills the four
		// @Bind fields and wires the back click to comebackClick.
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleTxt.setText(R.string.ecom_logistics_title);
		// Missing extras come back as null and are passed into the request parameters unchanged.
		String orderSN = getIntent().getStringExtra("order_sn");
		String expressCode = getIntent().getStringExtra("express_code");
		loadingProgressLayout.showLoadingView();
		loadData(orderSN, expressCode);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page timing is started here and ended in onPause under the same page name, so the two
		// strings must stay identical.
		StatService.onPageStart(this, "美国生活馆物流详细页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "美国生活馆物流详细页");
	}

	private void loadData(final String orderSN, final String expressCode) {
		String _url = UrlConfig.GET_LOGISTIC_INFO_NET;
		ApiParams params = new ApiParams();
		params.append("session_id", LoginDao.getAccessToken());
		params.append("order_sn", orderSN);
		params.append("code", expressCode);
		HttpUtils.get(this, _url, params, new HttpResultCallBack() {

			@Override
			public void onError(Call call, Exception e) {
				// A cancelled request returns here without changing the views, so the loading view
				// stays as it was.
				if (call.isCanceled()) {
					return;
				}
				loadingProgressLayout.showErrorView(R.drawable.no_net_error);
				CustomToast.showToast(getApplicationContext(),
						R.string.net_error_msg, false);
			}

			@Override
			public void onResponse(HttpResultEntity response) {
				try {
					HashMap<String, Object> map = MikigooGoodsModel
							.getJsonToLogisticsInfo(response);
					showData(map);
				} catch (JSONException e) {
					loadingProgressLayout
							.showErrorView(R.drawable.icon_for_no_content);
				}
			}
		});
	}

	private void showData(HashMap<String, Object> map) {
		// A non-empty map must hold a Boolean under "state", and when that is true an ArrayList
		// under "list"; the casts below rely on both.
		if (MapUtils.isEmpty(map)) {
			loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
		} else {
			boolean state = (Boolean) map.get("state");
			if (state) {
				ArrayList<MikigooLogisticsTrackingEntity> list = (ArrayList<MikigooLogisticsTrackingEntity>) map
						.get("list");
				// Only a non-empty list replaces the loading view. An empty list and a false state
				// both end on the no-content image.
				if (!list.isEmpty()) {
					adapter = new MikigooLogisticsAdapter(getBaseContext(), list);
					listView.setAdapter(adapter);
					loadingProgressLayout.dissLoadingView();
				} else {
					loadingProgressLayout
							.showErrorView(R.drawable.icon_for_no_content);
				}

			} else {
				loadingProgressLayout
						.showErrorView(R.drawable.icon_for_no_content);
			}
		}
	}

	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick() {
		finish();
	}
}
