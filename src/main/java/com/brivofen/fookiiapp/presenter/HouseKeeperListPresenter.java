/*
 * Loads a paged list of housekeepers filtered by service, gender, age, search keyword and city,
 * and drives the view through its loading, empty, no-network, refresh and load-more states.
 * listStatus picks how a reply is shown (0 first load, 1 replace, 2 append), and locationCount is
 * the paging offset, which moves in steps of 20. Picking a filter in the popup, submitting a
 * search or pulling to refresh resets the offset to 0 and asks again with status 1.
 * inteHouseKeeperLisetView must run first, because it stores the context that the option lists and
 * requests use.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.OwnerCirclePopAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.HouseKeeperEntity;
import com.brivofen.fookiiapp.entity.TypeEntity;
import com.brivofen.fookiiapp.iview.IHousekeeperListView;
import com.brivofen.fookiiapp.model.IPublishModel;
import com.brivofen.fookiiapp.model.PublishModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class HouseKeeperListPresenter {
	private Context context;
	private IHousekeeperListView iHousekeeperListView;
	private IPublishModel iPublishModel;
	/**
	 * listStatus is copied into each request when it is sent, so changing it later does not affect
	 * replies already on the way; locationCount is the offset passed to the model.
	 */
	private int listStatus, locationCount;
	private ArrayList<TypeEntity> typeList;
	private ArrayList<TypeEntity> serviceTypes;
	private ArrayList<TypeEntity> genderTypes;
	private ArrayList<TypeEntity> ageTypes;
	/**
	 * Holds the popup most recently opened by showTypeList; the item click listener dismisses it.
	 */
	private PopupWindow pop;

	private String type = "";
	/**
	 * Filter ids sent with every request; they stay empty until an option is picked in the popup.
	 */
	private String typeservice = "";
	private String typegender = "";
	private String typeage = "";
	public HouseKeeperListPresenter(IHousekeeperListView iHousekeeperListView) {
		this.iHousekeeperListView = iHousekeeperListView;
		iPublishModel = new PublishModel();
	}

	/**
	 * Hides the list and shows the loading view, builds the option lists, then asks for the first
	 * page at offset 0 with status 0.
	 */
	public void inteHouseKeeperLisetView(Context context) {
		this.context = context;
		showLoadinView();
		initTypeList();
		listStatus = 0;
		locationCount = 0;
		getHouseKeeperList(locationCount);
	}

	/**
	 * Builds the three option lists from string arrays, and each option's id is its index as a
	 * string, so the third service entry gets id "2".
	 */
	private void initTypeList() {
		//保姆服务类型
		serviceTypes = new ArrayList<TypeEntity>();
		String[] serviceItems = context.getResources().getStringArray(R.array.housekeeper_service_selecet_item);
		for (int i = 0; i < serviceItems.length; i++) {
			TypeEntity typeEntity = new TypeEntity();
			typeEntity.setId(i + "");
			typeEntity.setName(serviceItems[i]);
			serviceTypes.add(typeEntity);
		}
		//性别
		genderTypes = new ArrayList<TypeEntity>();
		String[] genderItems = context.getResources().getStringArray(R.array.housekeeper_gender_selecet_item);
		for (int i = 0; i < genderItems.length; i++) {
			TypeEntity typeEntity = new TypeEntity();
			typeEntity.setId(i + "");
			typeEntity.setName(genderItems[i]);
			genderTypes.add(typeEntity);
		}
		//年龄
		ageTypes = new ArrayList<TypeEntity>();
		String[] ageItems = context.getResources().getStringArray(R.array.housekeeper_age_selecet_item);
		for (int i = 0; i < ageItems.length; i++) {
			TypeEntity typeEntity = new TypeEntity();
			typeEntity.setId(i + "");
			typeEntity.setName(ageItems[i]);
			ageTypes.add(typeEntity);
		}
		
	}

	/**
	 * Each request carries the access token, the current keyword, the three filter ids, the stored
	 * row_id and the name returned by cityName.
	 */
	private void getHouseKeeperList(final int locationCount) {
		String accesstoken = LoginDao.getAccessToken();
		String keyword = iHousekeeperListView.getKeyword();
		String rowid = StringUtils.getNoEmpty(SharedpreferencesUtil.getString("row_id"));
		String citysname = cityName();
		// A stored row_id of "0" is sent as an empty string.
		if(StringUtils.isEquals(rowid, "0")){
			rowid="";
		}
		final int requestStatus = listStatus;
		iPublishModel.getNannyList(context, accesstoken, typeservice,typegender,typeage,keyword,rowid,citysname, locationCount, new ResponseResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				// Cancelled calls are ignored, so the view is not touched after a request has been
				// dropped.
				if (!call.isCanceled()) {
					iHousekeeperListView.showToast(Constant.getStr(R.string.net_error_msg));
					if (requestStatus == 0) {
						dissLoadViewWithNoData();
					} else if (requestStatus == 1) {
						iHousekeeperListView.stopRefresh();
					} else {
						// A failed load-more rolls the offset back by 20 so the next load-more
						// asks for the same page, but only if no newer request has moved the
						// offset since; for example, a failure at offset 40 returns it to 20, and
						// the next load-more asks for 40 again.
						if (HouseKeeperListPresenter.this.locationCount == locationCount) {
							HouseKeeperListPresenter.this.locationCount -= 20;
						}
						iHousekeeperListView.stopLoadMore();
					}
				}
			}

			@Override
			public void onResponse(ResponseEntity responseEntity) {
				// The list stays null when the reply is missing or not successful, and the
				// first-load handler shows the no-network view for null.
				ArrayList<HouseKeeperEntity> houseKeeperEntityArrayList = null;
				if (responseEntity != null && responseEntity.isSuccess()) {
					houseKeeperEntityArrayList = responseEntity.getEntitys(HouseKeeperEntity.class);
				}

				// listStatus is read when the request was sent, so each reply is shown the way
				// its own request asked for.
				switch (requestStatus) {
				case 0:
					showHouseKeeperView(houseKeeperEntityArrayList);
					break;
				case 1:
					showRefreshListView(houseKeeperEntityArrayList);
					break;
				case 2:
					showLoadMoreListView(houseKeeperEntityArrayList);
					break;
				}
			}
		});
	}

	/**
	 * Refresh starts again from offset 0 and replaces the list; load-more moves the offset forward
	 * by 20 and appends.
	 */
	public void setRefreshOrLoadMoreListener(XListView xListView) {
		xListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				listStatus = 1;
				locationCount = 0;
				getHouseKeeperList(locationCount);
			}

			@Override
			public void onLoadMore() {
				listStatus = 2;
				locationCount += 20;
				getHouseKeeperList(locationCount);
			}
		});
	}

	private void showHouseKeeperView(ArrayList<HouseKeeperEntity> houseKeeperEntities) {
		if (houseKeeperEntities != null) {
			int size = ListUtils.getSize(houseKeeperEntities);
			// A page of 20 or more turns load-more on, and a shorter page marks the end; for
			// example, 13 results turn it off.
			iHousekeeperListView.setLoadMoreView(size >= 20 ? true : false);
			if (size == 0) {
				dissLoadViewWithNoListData();
			} else {
				iHousekeeperListView.setAdapter(houseKeeperEntities);
				dissLoadView();
			}
		} else {
			dissLoadViewWithNoData();
		}
	}

	/**
	 * Replaces the list contents, shows the empty state when there are no results, and always
	 * stops the refresh indicator.
	 */
	private void showRefreshListView(ArrayList<HouseKeeperEntity> houseKeeperEntities) {
		int size = ListUtils.getSize(houseKeeperEntities);
		iHousekeeperListView.setLoadMoreView(size >= 20 ? true : false);
		if (size == 0) {
			dissLoadViewWithNoListData();
		} else {
			iHousekeeperListView.updateListView(houseKeeperEntities);
			dissLoadView();
		}
		iHousekeeperListView.stopRefresh();
	}

	/**
	 * Appends only a non-empty page; the load-more indicator is stopped in every case.
	 */
	private void showLoadMoreListView(ArrayList<HouseKeeperEntity> houseKeeperEntities) {
		int size = ListUtils.getSize(houseKeeperEntities);
		iHousekeeperListView.setLoadMoreView(size >= 20 ? true : false);
		if (size != 0) {
			iHousekeeperListView.loadMoreData(houseKeeperEntities);
		}
		iHousekeeperListView.stopLoadMore();
	}

	private void showLoadinView() {
		iHousekeeperListView.setListViewVisible(View.GONE);
		iHousekeeperListView.showLoadingView();
	}

	/**
	 * No-network state: the list is hidden and the category bar is left as it was.
	 */
	private void dissLoadViewWithNoData() {
		iHousekeeperListView.setListViewVisible(View.GONE);
		iHousekeeperListView.showNoNetView();
	}

	/**
	 * Empty-result state: the category bar stays visible so the user can change filters.
	 */
	private void dissLoadViewWithNoListData() {
		iHousekeeperListView.setCategoryVisible(View.VISIBLE);
		iHousekeeperListView.setListViewVisible(View.GONE);
		iHousekeeperListView.failedLoadData();
	}

	private void dissLoadView() {
		iHousekeeperListView.setCategoryVisible(View.VISIBLE);
		iHousekeeperListView.setListViewVisible(View.VISIBLE);
		iHousekeeperListView.dissLoadingView();
	}

	/**
	 * typeID 1 shows the gender options, 2 shows the age options, and any other value shows the
	 * service options; the popup is as wide as layout.
	 */
	public void showTypeList(Context context, RelativeLayout layout, RelativeLayout categoryImgLayout,Integer typeID) {
		View view = LayoutInflater.from(context).inflate(R.layout.pop_list_layout, null);
		view.setBackgroundResource(R.drawable.business_cirlce_category_bg);
		ListView listView = (ListView) view.findViewById(R.id.pop_listview);
		listView.setSelector(R.drawable.pop_list_item_bg);
		listView.setOnItemClickListener(itemClickListener);
		if(typeID==1){
			typeList = genderTypes;
		}else if(typeID==2){
			typeList = ageTypes;
		}else{
			typeList = serviceTypes;
		}
		OwnerCirclePopAdapter adapter = new OwnerCirclePopAdapter(context, typeList);
		listView.setAdapter(adapter);

		int height;
		// Short lists wrap their content and longer ones get a fixed 250 dp height; for example, 3
		// options wrap, while 6 options take 250 dp and scroll.
		if (ListUtils.getSize(typeList) < 5) {
			height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			height = Constant.dip2px(context, 250);
		}

		pop = new PopupWindow(view, layout.getWidth(), height);
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(), ""));
		pop.showAsDropDown(categoryImgLayout, -90, -20);
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (pop != null) {
					pop.dismiss();
				}
			}
		});
	}

	/**
	 * Tells which filter was used from the number of rows: 3 rows set gender, 6 rows set age, and
	 * any other count sets service, so this depends on the string arrays keeping those sizes.
	 */
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> listView, View view, int position, long l) {
			if (pop != null) {
				pop.dismiss();
			}
			TypeEntity typeEntity = (TypeEntity) listView.getItemAtPosition(position);
			String name = typeEntity.getName();
			int count = listView.getCount();
			if(count==3){
				iHousekeeperListView.setCategoryGenderTxt(StringUtils.getNoEmpty(name));
				typegender = typeEntity.getId();
			}else if (count == 6) {
				iHousekeeperListView.setCategoryAgeTxt(StringUtils.getNoEmpty(name));
				typeage = typeEntity.getId();
			} else {
				iHousekeeperListView.setCategoryServiceTxt(StringUtils.getNoEmpty(name));
				typeservice = typeEntity.getId();
				//服务类型8 请求时按100传
				if(StringUtils.isEquals(typeservice, "8")){
					typeservice = 100+"";
				}
			}
			type = typeEntity.getId();
			// Status 1 with offset 0 makes the filtered reply replace the whole list.
			listStatus = 1;
			locationCount = 0;
			getHouseKeeperList(locationCount);
		}
	};

	public void clickItem(AdapterView<?> adapterView, int position) {
		// A null item at the looked-up position is ignored, so nothing opens.
		HouseKeeperEntity housekeeperEntity = (HouseKeeperEntity) adapterView.getItemAtPosition(position + 1);
		if (housekeeperEntity != null) {
			stepToDetail(housekeeperEntity);
		}
	}
	
	/**
	 * The detail screen receives the id as a string and the picture under the extras
	 * "housekeeperId" and "img".
	 */
	private void stepToDetail(HouseKeeperEntity houseKeeperEntity){
		Intent intent = new Intent();
		intent.putExtra("housekeeperId", houseKeeperEntity.id+"");
		intent.putExtra("img", houseKeeperEntity.picture);
		iHousekeeperListView.stepToDetail(intent);
	}
	
	public void setSearchEdit(){
		String keyword = iHousekeeperListView.getKeyword();
		// The clear-keyword icon is shown only while the keyword is non-empty.
		int status = StringUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE;
		iHousekeeperListView.setDelImgVisible(status);
	}
	
	public void clickSearchBtn(int actionId, KeyEvent event) {
		// Runs a search on the IME search action or on an Enter key event; event may be null,
		// which is checked before its key code is read.
		if (actionId==EditorInfo.IME_ACTION_SEARCH || (event !=null && event.getKeyCode()==KeyEvent.KEYCODE_ENTER)) {
        	locationCount = 0;
        	listStatus = 1;
        	getHouseKeeperList(locationCount);
        }
	}
	//显示本地城市
	public  String cityName(){
		// Reads "cityname" when row_id is not "0" and "city_name" when it is, then removes every
		// "市" and trims, so "北京市" becomes "北京".
		String value="";
		String row_id = StringUtils.getNoEmpty(SharedpreferencesUtil.getString("row_id"));
		if(!StringUtils.isEquals(row_id, "0")){
			//不是0 显示的是城市
			value = SharedpreferencesUtil.getString("cityname");
			LogUtils.e("得到的cityname"+value);
		}else{
			//是0 显示的定位城市
			value = SharedpreferencesUtil.getString("city_name");
			LogUtils.e("定位的cityname"+value);
		}
		if(!StringUtils.isEmpty(value)&&value.contains("市")){
			value=value.replace("市", "").trim();
		}
		return value;
	}
	
	public void stepToMyHouseInfo(){
		String row_id = StringUtils.getNoEmpty(SharedpreferencesUtil.getString("row_id"));
		// The intent is opened only when row_id is not "0", and it is passed without extras.
		if(!StringUtils.isEquals(row_id, "0")){
			Intent intent = new Intent();
			iHousekeeperListView.stepToMyHouseInfo(intent);
		}
	}
}
