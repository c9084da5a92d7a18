/*
 * Shows the user's approved communities and a list of recommended property managers, lets the user
 * pick a default community or delete one, and reloads on pull-to-refresh. initData registers for
 * EventBus events, hides both content areas, shows the loading view and starts the request. The
 * response goes to showHouseListView, which shows either the scroll view with both lists or the
 * no-content layout. A row click stores the chosen row id, posts "update_property_info" when it
 * changed, and fills the header texts through updateHouse. deleteCommunityInfoByNet records the
 * index, and showDeleteResult later uses it to remove that row.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.ApproveHouseListAdapter;
import com.brivofen.fookiiapp.adapter.HouseRecorderListAdapter;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.entity.MineHouseEntity;
import com.brivofen.fookiiapp.model.dao.HouseDao;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomListView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 个人房产列表
 */
public class HouseInfoActivity extends BaseActivity {

	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;  //title
	@Bind(R.id.ziizaa_house_info_community_name)
	TextView communityNameTxt;  //小区名
	@Bind(R.id.ziizaa_house_info_community_address)
	TextView addressTxt;   //地址
	@Bind(R.id.ziizaa_house_info_recorder_txt)
	TextView recorderTxt;   //推荐管辖物业提示文字View
	@Bind(R.id.ziizaa_house_info_listview)
	CustomListView mListView;  //已认证小区list
	@Bind(R.id.ziizaa_house_info_recorder_listview)
	CustomListView recordListView;   //推荐管辖物业list
	@Bind(R.id.ziizaa_house_info_no_content_layout)
	LinearLayout noContentLayout; 
	@Bind(R.id.ziizaa_house_info_scrollview)
	ScrollView scrollView; 
	@Bind(R.id.property_house_info_loading_layout)
	LoadingProgressLayout loadingProgressLayout;
	@Bind(R.id.property_house_info_ptr_frame_layout)
	PtrClassicFrameLayout ptrFrameLayout;

	/**
	 * Stays null until a response brings a non-empty approved list and is cleared in onDestroy, so
	 * each use checks it first.
	 */
	private ApproveHouseListAdapter adapter;
	/**
	 * Set in deleteCommunityInfoByNet and read only when the delete response arrives, so a second
	 * delete started before the first answer overwrites the index the first answer will use.
	 */
	private int deleteIndex = 0;
	/**
	 * 0 for the first load, set to 1 when a pull begins and never set back. From then on a failed
	 * request only closes the refresh header instead of showing the error view.
	 */
	private int refreshStatu; //刷新辅状态
	private String communityTel = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ziizaa_house_info_layout);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//注销EventBus
		EventBus.getDefault().unregister(this);
		adapter = null;
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {
		titleText.setText("我的小区");
		// This registration pairs with the unregister in onDestroy; the "house_info" and
		// "update_houseInfo" subscribers only receive events while the activity is registered.
		EventBus.getDefault().register(this);
		noContentLayout.setVisibility(View.GONE);
		scrollView.setVisibility(View.GONE);
		refreshStatu = 0;
		initRefreshView();
		loadingProgressLayout.showLoadingView();
		getHouseInfoOfMineByNet();
	}

	/**
	 * 设置加载动画属性
	 */
	private void initRefreshView() {
        ptrFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passing scrollView instead of the given content view means a pull starts a
                // refresh only while the scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, scrollView, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            	refreshStatu = 1;
            	getHouseInfoOfMineByNet();
            }
        });
        // The pull has a resistance of 1.7 and must reach 1.2 times the header height to refresh.
        // With pull-to-refresh off, the refresh starts on release, and the header stays visible
        // until refreshComplete is called.
        ptrFrameLayout.setResistance(1.7f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);		
	}

	/**
	 * 获取我的房产
	 */
	private void getHouseInfoOfMineByNet() {
		String sessionId = LoginDao.getAccessToken();
		HouseDao houseDao = new HouseDao();
		houseDao.getHouseInfoOfMine(HouseInfoActivity.this, sessionId, new HttpResultCallBack() {	
			@Override
			public void onError(Call call, Exception e) {
				// A cancelled call changes nothing on screen. Any other failure either closes the
				// pull header or replaces the loading view with the no-network error image, then
				// shows a toast.
				if(!call.isCanceled()) {
					if(refreshStatu == 1) { //下拉刷新
						ptrFrameLayout.refreshComplete();
					} else {
						loadingProgressLayout.showErrorView(R.drawable.no_net_error);	
					}			
					CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
				}
			}
			@Override
			public void onResponse(HttpResultEntity entity) {
				showHouseListView(entity);
			}
		});
	}

	/**
	 * 初始化已认证小区listview
	 * @param approveList
	 */
	private void initApproveView(ArrayList<CorpEntity> approveList) {
		adapter = new ApproveHouseListAdapter(HouseInfoActivity.this, approveList);
		mListView.setAdapter(adapter);
	}
	/**
	 * 初始化推荐物业管辖listview
	 * @param recorderList
	 */
	private void initRecorderView(ArrayList<CorpEntity> recorderList) {
		// The hint is hidden when the list is empty and shown otherwise, while the adapter is still set
		// even when the list is empty.
		if(ListUtils.isEmpty(recorderList)) {
			recorderTxt.setVisibility(View.GONE);
		} else {
			recorderTxt.setVisibility(View.VISIBLE);
		}
		HouseRecorderListAdapter adapter = new HouseRecorderListAdapter(getApplicationContext(), recorderList);
		recordListView.setAdapter(adapter);
	}

	@OnClick(R.id.pub_rgt_img_left_layout)
	public void comebackClick(View view) {
		System.gc();
		finish();
	}
	/**
	 * 跳转小区列表界面
	 */
	@OnClick(R.id.ziizaa_house_info_add_btn)
	public void addHouseClick(View view) {
		IntentUtil.startActivity(HouseInfoActivity.this, CommunityListActivity.class);
	}
	/**
	 * 推荐物业跳转小区列表界面
	 */
	@OnClick(R.id.ziizaa_house_info_step_to_select_house_layout)
	public void stepToCommunityList() {
		IntentUtil.startActivity(HouseInfoActivity.this, CommunityListActivity.class);
	}
	
	@OnItemClick(R.id.ziizaa_house_info_listview)
	public void itemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: clicking row 2 whose row id differs from the stored one saves the new id and
		// posts "update_property_info" once. updateHouse then finds the ids equal, so it does not
		// post a second time. The adapter marks row 2 as the default, and the header texts switch
		// to that community.
		CorpEntity corpInfo = (CorpEntity) parent.getItemAtPosition(position);
		if(corpInfo != null) {
			String rowId = corpInfo.getRow_id();
			if(!rowId.equals(SharedpreferencesUtil.getCorpRowId())) {
				SharedpreferencesUtil.saveCorpRowId(rowId);
				EventBus.getDefault().post(true, "update_property_info");
			}
		}
		//保存corp 信息
		PropertyHomepageDao.saveCorpInfo(corpInfo);
		if(adapter != null) {
			adapter.updateDefaultCommunity(position);
		}
		
		updateHouse(corpInfo);
	}

	/**
	 * 关闭当前界面
	 */
	@Subscriber(tag = "house_info")
	public void finish(boolean isFinish) {
		finish();
	}

	/**
	 * 更新房产信息
	 * @param corpInfo
	 */
	@Subscriber(tag = "update_houseInfo")
	public void updateHouse(CorpEntity corpInfo) {
		// Also reached through the "update_houseInfo" event. It shows the name, falling back as in
		// getCommunityName, and the address, keeps the service phone, and saves and announces the
		// row id only when it differs from the stored one.
		if(corpInfo != null) {
			String address = corpInfo.getAddress();
			communityTel = corpInfo.getService_phone();
			
			String communityName = getCommunityName(corpInfo);
			communityNameTxt.setText(StringUtils.getNoEmpty(communityName));
			addressTxt.setText(address);
			String rowId = SharedpreferencesUtil.getCorpRowId();
			if(!rowId.equals(corpInfo.getRow_id())) {
				SharedpreferencesUtil.saveCorpRowId(corpInfo.getRow_id());
				EventBus.getDefault().post(true, "update_property_info");
			}		
		}
		
	}

	/**
	 * Invoked with the row position and its entity. When corpInfo is null only deleteIndex changes
	 * and no request is sent; otherwise the ids taken from the entity go to HouseDao.deleteHouse,
	 * and the answer is handled in showDeleteResult.
	 */
	public void deleteCommunityInfoByNet(int position, CorpEntity corpInfo) {
		deleteIndex = position;
		String sessionId = LoginDao.getAccessToken();
		if(corpInfo != null) {
			String corpId = corpInfo.getCorp_id();
			String houseId = corpInfo.getHouse_id();
			String communityId = corpInfo.getCommunity_id();
			String appId = corpInfo.getApp_id();
			String rowId = corpInfo.getRow_id();
			HouseDao houseDao = new HouseDao();
			houseDao.deleteHouse(HouseInfoActivity.this, sessionId, corpId, communityId, houseId, appId, rowId, new HttpResultCallBack() {		
				@Override
				public void onResponse(HttpResultEntity response) {
					showDeleteResult(response);
				}	
				@Override
				public void onError(Call request, Exception e) {
					if(!request.isCanceled()) {
						CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
					}
				}
			});
		}
	}

	/**
	 * Prefers getName and falls back to getCommunity_name only when the name is null; a null
	 * corpInfo gives an empty string.
	 */
	private String getCommunityName(CorpEntity corpInfo) {
		String name = "";
		if(corpInfo != null) {
			name = corpInfo.getName();
			if(name == null) {
				name = corpInfo.getCommunity_name();
			}
		}
		return name;
	}

	@Override
	protected void onResume() {
		CollectionDao.onResume(10);
		super.onResume();
	}

	@Override
	protected void onPause() {
		CollectionDao.onPause(10);
		super.onPause();
	}

	/**
	 * Runs on each response, first load or refresh. Only a non-empty approved list shows the
	 * content: the recommended list is filled too, even when empty, and the scroll view becomes
	 * visible. A null entity, a failed parse or an empty approved list all fall through to the
	 * no-content layout.
	 */
	private void showHouseListView(HttpResultEntity entity) {
		loadingProgressLayout.dissLoadingView();
		if(refreshStatu == 1) { //下拉刷新
			ptrFrameLayout.refreshComplete();
		}
		if(entity != null) {
			MineHouseEntity mineHouseEntity = (MineHouseEntity) entity.getEntity(MineHouseEntity.class);
			if(mineHouseEntity != null) {
				ArrayList<CorpEntity> recorderList = mineHouseEntity.refuse_list;
				ArrayList<CorpEntity> approveList = mineHouseEntity.approve_list;
				//判断小区是否为空
				if(!ListUtils.isEmpty(approveList)) {
					initApproveView(approveList);
					initRecorderView(recorderList);
					noContentLayout.setVisibility(View.GONE);
					scrollView.setVisibility(View.VISIBLE);
					return;
				}
			}
		}
		
		noContentLayout.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
	}

	/**
	 * On success the "msg" value from the JSON in data is shown and the row at deleteIndex is
	 * removed from the approved list. A failed state shows errMsg, and a null entity shows a fixed
	 * failure message.
	 */
	private void showDeleteResult(HttpResultEntity entity) {
		if(entity != null) {
			if(entity.state) {
				JSONObject jsonObject = JSON.parseObject(entity.data);
				CustomToast.showToast(getApplicationContext(), jsonObject.getString("msg"), true);	
				if(adapter != null) {
					adapter.updateDeleteAdapter(deleteIndex);
				}
			} else {
				CustomToast.showToast(getApplicationContext(), entity.errMsg, true);
			}
		} else {
			CustomToast.showToast(getApplicationContext(), "解绑失败!", false);
		}
	}
}
