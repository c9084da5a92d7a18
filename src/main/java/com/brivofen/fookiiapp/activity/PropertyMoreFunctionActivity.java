/*
 * Lists further property-service functions and opens the screen for the one tapped. A
 * PropertyMoreFunctionPresenter gets the starting Intent. The IPropertyFunctionView methods
 * implemented here let it show the loading, error and no-network states, fill the list, show
 * toasts and navigate. A tapped entity's id is mapped to an activity class through
 * PropertyHomepageModel.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.PropertyMoreFunctionAdapter;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.iview.IPropertyFunctionView;
import com.brivofen.fookiiapp.model.PropertyHomepageModel;
import com.brivofen.fookiiapp.presenter.PropertyMoreFunctionPresenter;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;

/**
 * @ClassName: PropertyMoreFunctionActivity.java
 * @Description:物业服务页面的更多功能列表页面
 *
 */
public class PropertyMoreFunctionActivity extends BaseActivity implements IPropertyFunctionView{
	
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleTxt;
	@Bind(R.id.property_more_function_listview)
	ListView mListView;
	@Bind(R.id.property_more_function_loading_layout)
	LoadingProgressLayout loadingProgressLayout;
	PropertyMoreFunctionAdapter functionAdapter;
	/**
	 * Built during field initialisation with this activity as its view, so it exists before any
	 * lifecycle method runs.
	 */
	PropertyMoreFunctionPresenter functionPresenter = new PropertyMoreFunctionPresenter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_more_function_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		// The adapter is created before the presenter starts, so a setAdapter call from the
		// presenter finds functionAdapter non-null.
		initAdapter();
		titleTxt.setText(R.string.more_property_function);
		functionPresenter.initView(getIntent());
	}

	@Override
	protected void setListener() {
		
	}
	
	@OnClick(R.id.pub_rgt_img_left_layout)
	void clickComebackBtn(){
		finish();
	}
	
	@OnItemClick(R.id.property_more_function_listview)
	void onItemClick(AdapterView<?> parent,int position){
		// The item comes from the list's adapter; a null item opens nothing.
		ServiceFunctionEntity item = (ServiceFunctionEntity) parent.getItemAtPosition(position);
		if(item != null){			
			// The target class depends only on the entity's id, and the new Intent carries no
			// extras.
			Class<?> cls = PropertyHomepageModel.getClassByServiceType(item.id);
			Intent intent = new Intent(getApplicationContext(),cls);
			startActivity(intent);
		}
	}
	
	private void initAdapter(){
		functionAdapter = new PropertyMoreFunctionAdapter(getApplicationContext());
		mListView.setAdapter(functionAdapter);
	}

	@Override
	public void showLoadingView() {
		loadingProgressLayout.showLoadingView();
	}

	@Override
	public void dissLoadingView() {
		loadingProgressLayout.dissLoadingView();
	}

	@Override
	public void showErrorView() {
		// showErrorView and showNoNetView share the same error display and differ only in the
		// drawable passed.
		loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
	}

	@Override
	public void showNoNetView() {
		loadingProgressLayout.showErrorView(R.drawable.no_net_error);
	}

	@Override
	public void setAdapter(ArrayList<ServiceFunctionEntity> mlist) {
		functionAdapter.updateItemView(mlist);
	}

	@Override
	public void showToast(String msg) {
		CustomToast.showToast(getApplicationContext(), msg);
	}

	@Override
	public void stepToNext(Intent param,Class cls) {
		// setClass replaces any target already in param but keeps its extras, so the caller's data
		// reaches cls.
		param.setClass(getApplicationContext(), cls);
		startActivity(param);
	}
	
}
