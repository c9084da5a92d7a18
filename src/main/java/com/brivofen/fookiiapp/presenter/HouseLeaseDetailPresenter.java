/*
 * Loads one rental house by the id in the launching intent, turns its fields into display strings
 * and passes them to the view, or shows a no-data view when nothing comes back. The banner adapter
 * is created before the request, so showHouseImgForBanner can fill it once the view has the
 * picture list. The view is expected to call back showRadioButtons and showHouseImgForBanner with
 * the lists it receives. onResume and onPause pass the house id with kind 3 to CollectionDao.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.BannerAdapter;
import com.brivofen.fookiiapp.entity.BannerEntity;
import com.brivofen.fookiiapp.entity.RentHouseEntity;
import com.brivofen.fookiiapp.iview.IHouseLeaseDetailView;
import com.brivofen.fookiiapp.model.IPublishModel;
import com.brivofen.fookiiapp.model.PublishModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.rollviewpager.RollPagerView;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class HouseLeaseDetailPresenter {
	private Context context;
	private IHouseLeaseDetailView iHouseLeaseDetailView;
	private IPublishModel iPublishModel;
	private String houseId;
	private BannerAdapter bannerAdapter;
	public HouseLeaseDetailPresenter(IHouseLeaseDetailView iHouseLeaseDetailView) {
		this.iHouseLeaseDetailView = iHouseLeaseDetailView;
		iPublishModel = new PublishModel();
	}
	
	/**
	 * Sets up the banner before sending the request, because showHouseImgForBanner uses
	 * bannerAdapter.
	 */
	public void intehouseDetailView(Context context,Intent intent,RollPagerView rollPagerView) {
		this.context = context;
		initBannerViewPager(rollPagerView);
		iHouseLeaseDetailView.showLoadingView();
		houseId = intent.getStringExtra("houseId");
		gethouseDetail(houseId);
	}
	private void initBannerViewPager(RollPagerView rollPagerView) {
		bannerAdapter = new BannerAdapter(rollPagerView);
		rollPagerView.setAdapter(bannerAdapter);
		// Banner slides whose image fails to load show property_logo, stretched to fill the slide.
		bannerAdapter.setErrorId(R.drawable.property_logo);
		bannerAdapter.setScaleType(ImageView.ScaleType.FIT_XY);
	}

	private void gethouseDetail(String houseId) {
		final String accessToken = LoginDao.getAccessToken();
		iPublishModel.getRentHouseDetail(context, accessToken, houseId, new ResponseResultCallBack() {
			@Override
			public void onError(Call call, Exception e) {
				// Cancelled calls leave the view unchanged; other failures show a toast and the
				// error view.
				if (!call.isCanceled()) {
					iHouseLeaseDetailView.showToast(R.string.net_error_msg);
					iHouseLeaseDetailView.showNoNetErrorView();
				}
			}

			@Override
			public void onResponse(ResponseEntity responseEntity) {
				// Stays null for a missing or unsuccessful reply, and showHouseDetailView then
				// shows the no-data view.
				RentHouseEntity houseLeaseEntity = null;
				if (responseEntity != null && responseEntity.isSuccess()) {
					houseLeaseEntity = (RentHouseEntity) responseEntity.getEntity(RentHouseEntity.class);
				}
				showHouseDetailView(houseLeaseEntity);
			}
		});
	}
	public void onResume(){
		// houseId is null until intehouseDetailView has run.
		CollectionDao.onResume(houseId, 3);
	}
	public void onPause(){
		CollectionDao.onPause(houseId, 3);
	}

	//租房
	private void showHouseDetailView(RentHouseEntity houseLeaseEntity) {
		if (houseLeaseEntity != null) {
			// Fields are shown with units added, for example lease_price 1500 becomes "1500元/月",
			// and floor 3 of 6 becomes "3层/共6层".
			String houssePrise=StringUtils.getNoEmpty(houseLeaseEntity.lease_price)+"元/月";
			String houseMianji=StringUtils.getNoEmpty(houseLeaseEntity.area)+"平";
			String houseHuxing="";
			String leaseType=StringUtils.getNoEmpty(houseLeaseEntity.lease_name);
			int house_type=houseLeaseEntity.lease_type;
			int share_type=houseLeaseEntity.share_type;
			// An entire rental shows room, hall and bathroom counts; a shared rental maps
			// share_type 1 to 4 to a room label, and any other value leaves the label empty.
			if(house_type==PublishModel.ENTIRE_RENT){
				houseHuxing=StringUtils.getNoEmpty(houseLeaseEntity.room)+"室"+StringUtils.getNoEmpty(houseLeaseEntity.hall)+"厅"+StringUtils.getNoEmpty(houseLeaseEntity.bathroom)+"卫";
			}else{
				if(share_type==1){
					houseHuxing="主卧";
				}else if(share_type==2){
					houseHuxing="次卧";
				}else if(share_type==3){
					houseHuxing="隔断间";
				}else if(share_type==4){
					houseHuxing="床位";
				}
			}
			String houseLouceng=StringUtils.getNoEmpty(houseLeaseEntity.floor)+"层/共"+StringUtils.getNoEmpty(houseLeaseEntity.floor_total)+"层";
			ArrayList<String> imgurlList = houseLeaseEntity.pictures; 
			ArrayList<Integer> houseSheshi=houseLeaseEntity.device;
			iHouseLeaseDetailView.setHouseDetailDetailAllName(StringUtils.getNoEmpty(houseLeaseEntity.title));
			iHouseLeaseDetailView.showHousetype(leaseType);
			iHouseLeaseDetailView.showHouseprise(houssePrise);
			iHouseLeaseDetailView.showHousemianji(houseMianji);
			iHouseLeaseDetailView.showHousehuxing(houseHuxing);
			iHouseLeaseDetailView.showHouseloucen(houseLouceng);
			iHouseLeaseDetailView.setHousedescrebe(StringUtils.getNoEmpty(houseLeaseEntity.brief));
			iHouseLeaseDetailView.sethousexiaoquName(StringUtils.getNoEmpty(houseLeaseEntity.community_name));
			iHouseLeaseDetailView.sethousexiaoquAddress(StringUtils.getNoEmpty(houseLeaseEntity.community_address));
			iHouseLeaseDetailView.sethouseTel(StringUtils.getNoEmpty(houseLeaseEntity.mobile));
			iHouseLeaseDetailView.sethousewuyexia(StringUtils.getNoEmpty(houseLeaseEntity.fullname));
			iHouseLeaseDetailView.setHouseImg(imgurlList);
			iHouseLeaseDetailView.setHousesheshi(houseSheshi);
			iHouseLeaseDetailView.dissLoadView();
		} else {
			iHouseLeaseDetailView.showNoDataView("暂无数据");
		}
	}

	/**
	 * The i-th device flag sets the i-th button, checked for 1 and unchecked otherwise, so
	 * radiosList must be at least as long as houseSheshi.
	 */
	public void showRadioButtons(ArrayList<Integer> houseSheshi, ArrayList<RadioButton> radiosList) {
		int size = houseSheshi.size();
		for(int i=0;i<size;i++){
			int result = houseSheshi.get(i);
			if(result ==1){
				radiosList.get(i).setChecked(true);
			}else{
				radiosList.get(i).setChecked(false);
			}
		}
	}

	public void showHouseImgForBanner(ArrayList<String> imgurlList) {
		 ArrayList<BannerEntity> bannerEntities=new ArrayList<BannerEntity>(); 
		 // Each picture URL becomes one banner slide, and an empty list gives a banner with no
		 // slides.
		 int size = ListUtils.getSize(imgurlList);
		 for(int i=0;i<size;i++){
			 BannerEntity bannerEntity = new BannerEntity();
			 bannerEntity.banner_path = imgurlList.get(i);
			 bannerEntities.add(bannerEntity);
		 }
		 bannerAdapter.updateBanner(bannerEntities);
	}
	
	public void clickHouseDetailPhone(){
		//房屋详情 打电话
		String tel =iHouseLeaseDetailView.gethouseTel();
		if(!StringUtils.isEmpty(tel)){
			// ACTION_DIAL opens the dialer with the number filled in and places no call; nothing
			// happens when the number is empty.
			Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" +tel));
			iHouseLeaseDetailView.stepToCallPhone(intent);
		}
	}
}
