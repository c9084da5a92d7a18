/*
 * Shows KeysEntity items in a pull-to-refresh list, with DownLoadKeysPresenter doing the loading.
 * setListener hands the list to the presenter. initData shows the right header button and asks the
 * presenter to fill the screen, and that button calls downLoadKeys. The presenter answers through
 * the IDownloadKeysView methods, which show states on the loading layout, a single dialog, new
 * list data and the end of a refresh.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.KeysListAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.iview.IDownloadKeysView;
import com.brivofen.fookiiapp.presenter.DownLoadKeysPresenter;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

public class DownloadKeysActivity extends BaseActivity implements IDownloadKeysView{
	@Bind(R.id.keys_list_listview) XListView mListView;
	@Bind(R.id.pub_rgt_img_right_layout) RelativeLayout rightLayout;
	@Bind (R.id.pub_rgt_img_right_img) ImageView rightImage;
	@Bind(R.id.pub_rgt_img_center_title) TextView titleText;
	@Bind(R.id.keys_list_loading_layout) LoadingProgressLayout loadingProgressLayout;
	private KeysListAdapter adapter;
	private Dialog dialog;
	/**
	 * Created at construction, before onCreate, with this activity as its view.
	 */
	private DownLoadKeysPresenter downLoadKeysPresenter = new DownLoadKeysPresenter(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.keys_list_layout);
	}
	
	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {
		downLoadKeysPresenter.setRefreshListener(mListView);
	}

	@Override
	protected void initData() {
		titleText.setText("钥匙串");
		rightImage.setImageResource(R.drawable.icon_for_refresh);
		rightLayout.setVisibility(View.VISIBLE);
		// Loading more by pulling up at the end of the list is turned off.
		mListView.setPullLoadEnable(false);
		downLoadKeysPresenter.initKeysView(getApplicationContext());
	}
	
	/**
     * 展示加载布局 
	 */
	@Override
	public void showLoadingView() {
		loadingProgressLayout.showLoadingView();
	}
	
	/**
	 * 消失加载布局
	 */
	@Override
	public void dissLoadingView() {
		loadingProgressLayout.dissLoadingView();
	}
	
	/**
	 * 消失加载布局，展示异常布局
	 */
	@Override
	public void dissLoadingView(String msg) {
		loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
	}
	
	/**
	 * 展示网络异常布局
	 */
	@Override
	public void showNetErrorView() {
		loadingProgressLayout.showErrorView(R.drawable.no_net_error);
	}
	
	/**
	 * 填充数据
	 */
	@Override
	public void setAdapter(ArrayList<KeysEntity> list) {
		 // The first list creates the adapter and attaches it. Later lists go to updateListView on
		 // that same adapter.
		 if(adapter == null){
		        	adapter = new KeysListAdapter(getApplicationContext(), list);
		        	mListView.setAdapter(adapter);
		        }else{
		        	adapter.updateListView(list);
		        }
	}
	
	/**
	 * 消失遮罩层
	 */
	@Override
	public void dismissDialog() {
		// Nulling the reference lets showDialogView create a new dialog next time. With no dialog
		// open, this does nothing.
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
	}
	
	/**
	 * 弹出提示
	 */
	@Override
	public void showToast(String msg, boolean state) {
		CustomToast.showToast(getApplicationContext(), msg, state);
	}
	
	/**
	 * 显示遮罩层
	 */
	@Override
	public void showDialogView() {
		// While a dialog is open, further calls create no second one.
		if(dialog == null){
			dialog = Constant.showDialog(this, "", "正在下载钥匙串...");
		}
	}
	
	@OnClick(R.id.pub_rgt_img_right_layout)
	void rightBtnClick(){
		downLoadKeysPresenter.downLoadKeys();
	}
	
	@OnClick(R.id.pub_rgt_img_left_layout)
	void finishView(){
		finish();
	}
	
	/**
	 * 停止刷新
	 */
	@Override
	public void stopRefresh() {
		// Called by the presenter to end the list's refresh state.
		mListView.stopRefresh();
	}

}
