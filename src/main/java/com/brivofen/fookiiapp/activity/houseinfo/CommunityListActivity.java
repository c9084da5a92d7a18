/*
 * Shows the communities of one city, fetched page by page from HouseDao with the search keyword
 * and a running offset. The "flag" intent extra picks the mode. With "apply_house", the city
 * arrives in the intent and a tapped community is posted on the EventBus before the page closes.
 * Otherwise the city comes from saved preferences, the page registers for city-change events, and
 * a tap opens that community's house list. refreshStatu records which request is in flight, so
 * each response either replaces the list or appends to it.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.CommunityAdapter;
import com.brivofen.fookiiapp.config.LocationConfig;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.brivofen.fookiiapp.model.dao.HouseDao;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 选择小区页（点击城市列表页面城市跳转该页面，此页调取接口显示该城市小区列表）
 */
public class CommunityListActivity extends BaseActivity implements XListView.IXListViewListener {

	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleText;
	@Bind(R.id.pub_rgt_txt_right_txt)
	TextView titleRightText;
	@Bind(R.id.location_city_search_edit)
	EditText searchEdit;
	@Bind(R.id.location_city_listview)
	XListView listView;
	@Bind(R.id.location_city_linearlayout)
	LinearLayout cityLayout;

	@Bind(R.id.location_city_loading_layout)
	LoadingProgressLayout loadingProgressLayout;

	/**
	 * 0 means a first load, new search or city change; 1 means a pull refresh; 2 means load more.
	 * onError and onResponse branch on this value.
	 */
	private int refreshStatu;
	private String flag;
	private CityEntity cityBean;
	/**
	 * Offset of the first community requested. It resets to 0, grows by 20 on each load more and
	 * drops by 20 when that load fails. Example: after two load-mores it is 40; a failed third
	 * load moves it to 60 and back to 40.
	 */
	private int locationCount = 0;
	/**
	 * Last search keyword. Refresh and load more reuse it, so paging stays within the same search.
	 */
	private String key = "";
	CommunityAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.location_city_layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		cityLayout.removeAllViews();

		adapter = null;
		cityBean = null;
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {
		// listView is only set once findView has bound the views.
		listView.setXListViewListener(this);
	}

	@Override
	protected void initData() {

		flag = getIntent().getStringExtra("flag");
		if (isFromApplyHouse(flag)) {
			stepFromPropertyApplyHouse();
		} else {
			stepFromPropertyInfo();
		}

		searchEdit.setHint("请输入小区名称");
		loadingProgressLayout.showLoadingView();
		refreshStatu = 0;
		getCommunityListByNet(key, locationCount);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * A null or empty flag gives false before equals is reached, so equals is never called on
	 * null.
	 */
	private boolean isFromApplyHouse(String flag) {
		return StringUtils.isEmpty(flag) ? false : flag.equals("apply_house");
	}

	/**
	 * Builds cityBean from the stored city and province names. A "市" suffix is removed before the
	 * id lookup and before it is kept as the name. EventBus registration happens only in this
	 * mode, so only this mode receives the update_community_list and commuity_list events. The
	 * fallback title changes only the displayed text; cityBean keeps the empty name.
	 */
	private void stepFromPropertyInfo() {
		titleRightText.setVisibility(View.VISIBLE);
		EventBus.getDefault().register(this);
		titleRightText.setText("绑定码");

		cityBean = new CityEntity();

		String city = SharedpreferencesUtil.getString("city_name");
		if (city.contains("市")) {
			city = city.replace("市", "").trim();
		}

		String pro = SharedpreferencesUtil.getString("province");
		LocationEntity cityEntity = LocationConfig.getCityIdByName(pro, city);
		cityBean.setCity_id(cityEntity.getId());
		cityBean.setCity_name(city);

		city = StringUtils.isEmpty(city) ? "定位失败，选择城市" : city;
		titleText.setText(city);
		titleText.setClickable(true);
		initXialaView(titleText);
	}

	/**
	 * In apply mode the city comes from the intent, and the title is made unclickable so the city
	 * cannot be changed here.
	 */
	private void stepFromPropertyApplyHouse() {
		titleRightText.setVisibility(View.GONE);
		titleText.setClickable(false);
		cityBean = getIntent().getParcelableExtra("cityBean");
		titleText.setText(cityBean.getCity_name());
	}

	/**
	 * 控制标题的下拉箭头
	 * 
	 * @param v
	 */
	private void initXialaView(TextView v) {
		// 下拉箭头
		Drawable drawable = getResources().getDrawable(R.drawable.grey_xiala_bg);
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		v.setCompoundDrawables(null, null, drawable, null);
		v.setCompoundDrawablePadding(5);
	}

	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick() {
		// flag 为 "1" 时回到首页，否则直接返回
		String flag = getIntent().getStringExtra("flag");

		// A flag of "1" opens TabHostActivity instead of finishing this page.
		if (StringUtils.isEmpty(flag) ? false : flag.equals("1")) {
			Intent intent = new Intent(getApplicationContext(), TabHostActivity.class);
			startActivity(intent);
		} else {
			finish();
		}
	}

	@OnClick(R.id.pub_rgt_txt_center_title)
	void stepToCityList() {
		IntentUtil.startActivity(this, CityListActivity.class);
	}

	@OnClick(R.id.pub_rgt_txt_right_txt)
	void stepToBindCode() {
		IntentUtil.startActivity(this, BindHouseActivity.class);
	}

	@OnClick(R.id.location_city_search_btn)
	void searchBtnClick() {
		// Starts a new search from offset 0. Pull-load stays off until the response shows at least
		// a full page.
		key = searchEdit.getText().toString().trim();
		locationCount = 0;
		refreshStatu = 0;
		loadingProgressLayout.showLoadingView();
		listView.setPullLoadEnable(false);
		getCommunityListByNet(key, locationCount);
	}

	@OnItemClick(R.id.location_city_listview)
	void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CorpEntity corpInfo = (CorpEntity) parent.getItemAtPosition(position + 1);
		if (corpInfo != null) {

			if (isFromApplyHouse(flag)) { // 如果是从申请页面跳转过来的

				// Hands the chosen community to subscribers of "modify_community", then closes.
				EventBus.getDefault().post(corpInfo, "modify_community");
				finish();
			} else {
				// 打开小区房源列表
				Intent intent = new Intent(getApplicationContext(), HouseForCommunityActivity.class);
				intent.putExtra("corpInfo", corpInfo); // 小区信息
				intent.putExtra("cityBean", cityBean);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "选择小区列表页");
		// onPause passes the same argument, 13, to the matching CollectionDao call.
		CollectionDao.onResume(13);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "选择小区列表页");
		CollectionDao.onPause(13);
	}

	/**
	 * 更新小区列表
	 * 
	 * @param cityBean
	 */
	@Subscriber(tag = "update_community_list")
	public void updateCommunityList(CityEntity cityBean) {
		// Sent by another page when the user picks a city. It clears the search and reloads from
		// offset 0 with refreshStatu 0, so the new result replaces the list.
		String cityName = cityBean.getCity_name();
		this.cityBean = cityBean;
		titleText.setText(cityName);
		locationCount = 0;
		refreshStatu = 0;
		searchEdit.setText("");
		key = "";
		loadingProgressLayout.showLoadingView();
		listView.setPullLoadEnable(false);
		getCommunityListByNet(key, locationCount);
	}

	@Subscriber(tag = "commuity_list")
	public void finish(boolean isFinish) {
		finish();
	}

	/*
	 * 获取城市编码
	 */
	private String getCityId() {
		// An empty id is sent when no city is known.
		return (cityBean == null ? "" : cityBean.getCity_id());
	}

	/**
	 * 获取小区列表
	 * 
	 * @param keyword
	 * @param locationCount
	 */
	private void getCommunityListByNet(String keyword, int locationCount) {
		String cityId = getCityId();
		String uid = LoginDao.getUid();
		HouseDao dao = new HouseDao();
		dao.getCommunityList(CommunityListActivity.this, uid, cityId, keyword, locationCount, new HttpResultCallBack() {

			@Override
			public void onError(final Call call, Exception e) {

				// A cancelled call returns without showing a toast or changing the view.
				if (call.isCanceled())
					return;
				CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				if (refreshStatu == 0) {
					loadingProgressLayout.showErrorView(R.drawable.no_net_error);

				} else if (refreshStatu == 1) {
					listView.stopRefresh();
				} else {
					// Undoes the step added in onLoadMore, so the next load more asks for the same
					// page again.
					CommunityListActivity.this.locationCount -= 20;
					listView.stopLoadMore();
				}
			}

			@Override
			public void onResponse(HttpResultEntity r) {
				ArrayList<CorpEntity> corpList = null;
				if (r != null) {
					corpList = r.getEntitys(CorpEntity.class);
				}
				int size = ListUtils.getSize(corpList);

				// Load more is enabled only when at least 20 items came back. Example: 13 items
				// means this was the last page, so it is disabled.
				listView.setPullLoadEnable(size >= 20);

				if (refreshStatu == 0 || refreshStatu == 1) {
					showRefreshList(corpList, size);
				} else {
					showMoreList(corpList, size);
				}
			}
		});
	}

	/**
	 * A non-empty page builds a new adapter that replaces the old list. An empty page shows the
	 * no-content view instead. Both paths stop the refresh header.
	 */
	private void showRefreshList(ArrayList<CorpEntity> corpList, int size) {
		if (size != 0) {
			adapter = new CommunityAdapter(getApplicationContext(), corpList);
			listView.setAdapter(adapter);
			loadingProgressLayout.dissLoadingView();
			listView.stopRefresh();
		} else {
			loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
			listView.stopRefresh();
		}
	}

	/**
	 * Appends only when an adapter exists from an earlier refresh. The load-more footer is stopped
	 * in every case.
	 */
	private void showMoreList(ArrayList<CorpEntity> corpList, int size) {
		if (size != 0) {
			if (adapter != null) {
				adapter.addMoreList(corpList);
			}
		}

		listView.stopLoadMore();
	}

	/**
	 * Keeps the current keyword and asks again from offset 0.
	 */
	@Override
	public void onRefresh() {
		refreshStatu = 1;
		locationCount = 0;
		getCommunityListByNet(key, locationCount);
	}

	/**
	 * Advances the offset by one page of 20 before the request.
	 */
	@Override
	public void onLoadMore() {
		refreshStatu = 2;
		locationCount = locationCount + 20;
		getCommunityListByNet(key, locationCount);
	}

}
