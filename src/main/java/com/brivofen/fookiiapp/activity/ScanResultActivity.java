/*
 * Shows the result string passed in the "param" extra, and tries to open it in another app when it
 * looks like a web link. An empty result shows the no-content error view instead of text. Page
 * start and page end are reported to Baidu mobile statistics in onResume and onPause.
 */
package com.brivofen.fookiiapp.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.utils.tools.StringUtils;
import com.view.LoadingProgressLayout;

/**
 *@ClassName: ScanResultActivity.java
 *@Description:二维码扫码后结果界面
 */
public class ScanResultActivity extends BaseActivity{
	
	@Bind(R.id.pub_rgt_img_left_layout)
	RelativeLayout comebackLayout;
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;
	@Bind(R.id.person_scan_result_msg)
	TextView contentTv;
	@Bind(R.id.scaner_detail_loading_layout)
	LoadingProgressLayout loadingProgressLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_scaner_detail_layout);
	}
	
	@Override
	protected void findView() {
		 ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleText.setText(R.string.scan_result_text);
		Intent intent = getIntent();
		String result = intent.getStringExtra("param");
		// The loading view is replaced at once below: by the error view when the result is empty,
		// or by dismissing it otherwise.
		loadingProgressLayout.showLoadingView();
		if(StringUtils.isEmpty(result)){
			loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
		}else{
			loadingProgressLayout.dissLoadingView();
			boolean result_url = (result.startsWith("http") || result.startsWith("https")) ? true : false;
			if(result_url){
				contentTv.setText(result);
				Uri uri = Uri.parse(result);
				Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					// The text was set before launching, so it stays on this screen behind the
					// opened app.
					startActivity(viewIntent);
				} catch (ActivityNotFoundException e) {
					// No app can open the link; the scanned text stays shown.
				}
			}else{
				contentTv.setText(result);
			}
		}
	}

	@Override
	protected void setListener() {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//百度移动统计
		StatService.onPageStart(this,"二维码扫描结果页");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Uses the same page name as onResume so the two calls pair up as one page view.
		StatService.onPageEnd(this,"二维码扫描结果页");
	}

	@OnClick(R.id.pub_rgt_img_left_layout)
	void clickComebackBtn(){
		finish();
	}
	
}
