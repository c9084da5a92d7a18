/*
 * Shows pushed messages in a pull-to-refresh list, hands item taps to a PushListPresenter and
 * marks messages as read. initRefreshView creates pushAdapter and styles the refresh header.
 * initAdapter then connects an MVCUltraHelper to the frame, a NoticeCenterDataSource and that
 * adapter, and starts the first load. Read marks arrive in two ways: through setPushReaded and
 * through EventBus events tagged "update_notice_info". The EventBus registration made in initData
 * is released in onDestroy, together with the helper.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.PropertyPushAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PushDetailEntity;
import com.brivofen.fookiiapp.iview.IPushListView;
import com.brivofen.fookiiapp.model.datasource.NoticeCenterDataSource;
import com.brivofen.fookiiapp.presenter.PushListPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.support.refreshview.help.MVCUltraHelper;
import com.support.refreshview.loadview_factory.MyLoadViewFactory;
import com.support.refreshview.mvc.MVCHelper;
import com.view.CustomToast;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;

/**
 *@ClassName: PushListActivity.java
 *@Description:推送消息列表页面
 */
public class PushListActivity extends BaseActivity implements IPushListView{
	
	@Bind(R.id.notice_center_ptr_frame_layout)
	PtrClassicFrameLayout ptrFrameLayout;
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleTxt;
	private MVCHelper<ArrayList<PushDetailEntity>> mvcHelper;
	private PropertyPushAdapter pushAdapter;
	private PushListPresenter pushListPresenter = new PushListPresenter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_center_layout);
	}

	@Override
	protected void findView() {
		 ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		EventBus.getDefault().register(this);
		titleTxt.setText("消息中心");
		// initRefreshView must run first because it creates pushAdapter, which initAdapter passes
		// to both the data source and the helper.
		initRefreshView();
		initAdapter();
	}

	@Override
	protected void setListener() {
		
	}
	
	private void initRefreshView(){
		pushAdapter = new PropertyPushAdapter(this);
		//设置全局默认的loadViewFractory
		MVCHelper.setLoadViewFractory(new MyLoadViewFactory());
		//使用Material header
		MaterialHeader header = new MaterialHeader(getApplicationContext());
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width header whose height
		// comes from its content. The padding puts 15dp above it and 10dp below.
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1,-2));
		header.setPadding(0, Constant.dip2px(getApplicationContext(), 15),0,Constant.dip2px(getApplicationContext(), 10));
		//设置刷新的view
		header.setPtrFrameLayout(ptrFrameLayout);
		//设置最短加载时间
		ptrFrameLayout.setLoadingMinTime(800);
		//设置关闭header动画的duration
		ptrFrameLayout.setDurationToCloseHeader(800);
		ptrFrameLayout.setHeaderView(header);
		//header作为PtrUIHandler接收刷新状态
		ptrFrameLayout.addPtrUIHandler(header);
	}
	
	private void initAdapter(){
		mvcHelper = new MVCUltraHelper<>(ptrFrameLayout);
		mvcHelper.setDataSource(new NoticeCenterDataSource(getApplicationContext(), pushAdapter));
		mvcHelper.setAdapter(pushAdapter);
		// Starts the first load as soon as the screen is set up, without the user having to pull.
		mvcHelper.refresh();
	}

	@Override
	public void showToast(String msg) {
		CustomToast.showToast(getApplicationContext(), msg,false);
	}

	@Override
	public void stepToPushDetail(Class cls, Intent param) {
		param.setClass(getApplicationContext(), cls);
		startActivity(param);
	}

	@Override
	public void setPushReaded(int position) {
		// The null check covers calls that arrive before initRefreshView has created the adapter.
		if(pushAdapter != null){
			pushAdapter.setPushReaded(position);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without unregister, the bus would keep a reference to this finished activity and keep
		// delivering events to it.
		mvcHelper.destory();
		EventBus.getDefault().unregister(this);
	}
	
	@OnClick(R.id.pub_rgt_img_left_layout)
	void clickComebackBtn(){
		finish();
	}
	
	@OnItemClick(R.id.notice_center_listview)
	void clickItem(AdapterView<?> parent ,int position){
		pushListPresenter.itemClick(parent, position);
	}
	
	/**
	 * Receives an int position posted under this tag. A value of -1 means there is no row to mark,
	 * and the call is also skipped while the adapter is missing.
	 */
	@Subscriber(tag = "update_notice_info")
	void updatePushStatu(int position){
		if(pushAdapter != null && position != -1){
			pushAdapter.setPushReaded(position);
		}
	}
}
