/*
 * Shows the details of one rental listing and passes user actions to HouseLeaseDetailPresenter.
 * The presenter is created with this activity, gets the launch Intent and banner view in onCreate,
 * and then pushes each value back through the IHouseLeaseDetailView setters below, which write it
 * into the matching bound view. loadingProgressLayout switches between the loading, no-content and
 * no-network states as the presenter directs. Facility radio buttons are gathered into
 * radioButtons in a fixed order, so the presenter can mark them from a list of type numbers.
 */
package com.brivofen.fookiiapp.activity.houselease;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.iview.IHouseLeaseDetailView;
import com.brivofen.fookiiapp.presenter.HouseLeaseDetailPresenter;
import com.support.rollviewpager.RollPagerView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

public class HouseLeaseDetailActivity extends BaseActivity implements IHouseLeaseDetailView{

	@Bind(R.id.house_detail_main_banner)
	RollPagerView rollPagerView;
	
	@Bind(R.id.pub_rgt_txt_center_title)
	TextView titleText;//标题名称
	
	@Bind(R.id.house_detail_tetel_all)
	TextView tetelallText;//小区名称
	
	@Bind(R.id.house_detail_prise)
	TextView housepriseText;//房租
	
	@Bind(R.id.house_detail_type)
	TextView housetypeText;//房屋类型
	
	@Bind(R.id.house_detail_mianji)
	TextView housemianjiText;//房屋面积
	
	@Bind(R.id.house_detail_huxing)
	TextView househuxingText;//房屋户型
	
	@Bind(R.id.house_detail_loucen)
	TextView houseloucengText;//房屋楼层
	
	@Bind(R.id.house_detail_describe)
	TextView hosuedescribeText;//房屋描述
	
	@Bind(R.id.house_detail_wuye)
	TextView housexiaoquText;//小区名称
	
	@Bind(R.id.house_detail_wuye_address)
	TextView houseaddressText;//小区地址
	
	@Bind(R.id.house_detail_wuyexia)
	TextView housewuyeText;//物业名称
	
	@Bind(R.id.pub_rgt_txt_left_layout)
	RelativeLayout comebackLayout;
	
	@Bind(R.id.house_detailxq_loading_layout)
	LoadingProgressLayout loadingProgressLayout;
	
	@Bind(R.id.house_detail_phone)
	TextView hosuephoneText;//联系电话
	
	@Bind(R.id.house_detail_radiochuang)
	RadioButton houseDetailRadiochuang;
	
	@Bind(R.id.house_detail_radiokuangdai)
	RadioButton houseDetailRadiokuangdai;
	
	@Bind(R.id.house_detail_radiodianshi)
	RadioButton houseDetailRadiodianshi;
	
	@Bind(R.id.house_detail_radioxiyi)
	RadioButton houseDetailRadioxiyi;
	
	@Bind(R.id.house_detail_radionuanqi)
	RadioButton houseDetailRadionuanqi;
	
	
	@Bind(R.id.house_detail_radiokongtiao)
	RadioButton houseDetailRadiokongtiao;
	
	@Bind(R.id.house_detail_radiobingxiang)
	RadioButton houseDetailRadiobingxiang;
	
	@Bind(R.id.house_detail_radioreshuiqi)
	RadioButton houseDetailRadioreshuiqi;
	
	/**
	 * Built at field initialisation with this activity, so it exists before onCreate runs and
	 * holds a reference back to the view for its callbacks.
	 */
	private HouseLeaseDetailPresenter houseLeaseDetailPresenter = new HouseLeaseDetailPresenter(this);
	
	/**
	 * Filled only by addRadioButten. Its order is the order the presenter receives in
	 * showRadioButtons.
	 */
	private ArrayList<RadioButton> radioButtons = new ArrayList<RadioButton>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any view lookup can succeed.
		setContentView(R.layout.house_detail_layout);
		// Passes the application context, the launching Intent and rollPagerView as the field
		// holds it at this moment. It is the banner view only if ButterKnife.bind has already run.
		houseLeaseDetailPresenter.intehouseDetailView(getApplicationContext(),getIntent(),rollPagerView);
	}
	
	
	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}
	@Override
	protected void initData() {
		// Shows the loading state before any listing data arrives. It also fills radioButtons,
		// which setHousesheshi needs before the presenter can mark facilities.
		titleText.setText("房屋信息");
		loadingProgressLayout.showLoadingView();
		addRadioButten();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The same page name is used in onPause, so the start and end mark one page visit in the
		// Baidu statistics.
		StatService.onPageStart(this,"房屋租赁详细页");
	}
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this,"房屋租赁详细页");
	}
	@Override
	protected void setListener() {
		
	}
	@OnClick(R.id.pub_rgt_txt_left_layout)
	void comebackClick() {
		finish();
	}
	
	@OnClick(R.id.house_detail_call)
	void clickMobile() {
		houseLeaseDetailPresenter.clickHouseDetailPhone();
	}
	
	@Override
	public void showLoadingView() {
		loadingProgressLayout.showLoadingView();
	}
	@Override
	public void setBannerVisible(int isVisible) {
		
	}
	/**
	 * Every no-data case shows the same no-content icon.
	 */
	@Override
	public void showNoDataView(String tipText) {
		loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
	}
	@Override
	public void dissLoadView() {
		loadingProgressLayout.dissLoadingView();
	}
	@Override
	public void showToast(int id) {
		CustomToast.showToast(getApplicationContext(), id, false);
	}
	
	/**
	 * Uses a separate icon from showNoDataView, so a network failure looks different from an empty
	 * result.
	 */
	@Override
	public void showNoNetErrorView() {
		loadingProgressLayout.showErrorView(R.drawable.no_net_error);
	}
	@Override
	public void setHouseDetailDetailName(String name) {
		
	}
	/*
	 * 显示小区名称
	 */
	@Override
	public void setHouseDetailDetailAllName(String name) {
		tetelallText.setText(name);
	}
	@Override
	public void sethouseTel(String tel) {
		hosuephoneText.setText(tel);
	}
	/**
	 * Reads the number back from the displayed text, trimmed of surrounding spaces, so it returns
	 * whatever sethouseTel last set.
	 */
	@Override
	public String gethouseTel() {
		return hosuephoneText.getText().toString().trim();
	}
	@Override
	public void sethousewuyexia(String wuyename) {
		housewuyeText.setText(wuyename);
	}
	@Override
	public void sethousexiaoquAddress(String address) {
		houseaddressText.setText(address);
	}
	@Override
	public void sethousexiaoquName(String quname) {
		housexiaoquText.setText(quname);
	}
	@Override
	public void setHousedescrebe(String describe) {
		hosuedescribeText.setText(describe);
	}
	/**
	 * Hands the type numbers and the ordered button list to the presenter. If this runs before
	 * initData, the list is still empty.
	 */
	@Override
	public void setHousesheshi(ArrayList<Integer> typeArray) {
		houseLeaseDetailPresenter.showRadioButtons(typeArray,radioButtons);
	}
	/**
	 * Image paths go to the presenter, which drives the banner it received in onCreate.
	 */
	@Override
	public void setHouseImg(ArrayList<String> listpath) {
		houseLeaseDetailPresenter.showHouseImgForBanner(listpath);
	}
	@Override
	public void showHouseprise(String houseprise) {
		housepriseText.setText(houseprise);
	}


	@Override
	public void showHousetype(String housetype) {
		housetypeText.setText(housetype);
	}


	@Override
	public void showHousemianji(String housemianji) {
		housemianjiText.setText(housemianji);
	}


	@Override
	public void showHousehuxing(String househuxing) {
		househuxingText.setText(househuxing);
	}


	@Override
	public void showHouseloucen(String houseloucen) {
		houseloucengText.setText(houseloucen);
	}
	/**
	 * Starts whatever Intent the caller builds. This activity adds no check of its own before
	 * launching it.
	 */
	@Override
	public void stepToCallPhone(Intent intent) {
		startActivity(intent);
	}
	
	/**
	 * Appends all eight buttons in a fixed order. A second call would append them all again,
	 * giving the presenter a list of sixteen.
	 */
	public void addRadioButten() {
		radioButtons.add(houseDetailRadiochuang);
		radioButtons.add(houseDetailRadiokuangdai);
		radioButtons.add(houseDetailRadiodianshi);
		radioButtons.add(houseDetailRadioxiyi);
		radioButtons.add(houseDetailRadionuanqi);
		radioButtons.add(houseDetailRadiokongtiao);
		radioButtons.add(houseDetailRadiobingxiang);
		radioButtons.add(houseDetailRadioreshuiqi);
	}

	
	
}
