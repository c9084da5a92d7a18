/*
 * Shows a web page whose address arrives in the intent extra "content". findView binds the views
 * and initData configures the WebView and loads the page, so the bound fields must exist before
 * initData runs. The inner MainPageDetailClient shows the progress bar while a page loads and
 * hides it when loading ends. Both the header back button and the first press of the hardware back
 * key start TabHostActivity and finish this screen. onResume and onPause report page start and end
 * to StatService under one page name.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.utils.safewebview.HostJsScope;
import com.utils.safewebview.InjectedChromeClient;

public class SpashDetailActivity extends BaseActivity {
	@Bind(R.id.pub_rgt_img_center_title)
	TextView titleText;
	@Bind(R.id.home_page_detail_webview)
	WebView webView;
	@Bind(R.id.webview_progress)
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page_detail_layout);
	}

	@Override
	protected void findView() {
		ButterKnife.bind(this);
	}

	@Override
	protected void initData() {
		titleText.setText("详情");
		WebSettings mWebSettings = webView.getSettings();
		mWebSettings.setJavaScriptEnabled(true); // 设置支持Javascript
		mWebSettings.setSupportZoom(true); // 设置可以支持缩放
		mWebSettings.setBuiltInZoomControls(true); // 设置出现缩放工具
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.setWebChromeClient(new InjectedChromeClient("HostApp",
				HostJsScope.class));
		webView.setWebViewClient(new MainPageDetailClient());
		mWebSettings.setDefaultTextEncodingName("UTF-8");
		// The address loaded is whatever the caller put in the "content" extra.
		String content = getIntent().getStringExtra("content");
		webView.loadUrl(content);
	}

	@Override
	protected void setListener() {
	}

	@OnClick(R.id.pub_rgt_img_left_layout)
	void comebackClick() {
		// getToMainPage already finishes the activity; this finish repeats that call.
		getToMainPage();
		finish();
	}

	class MainPageDetailClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// Runs for every navigation the WebView starts, including links followed inside the
			// page, so the bar reappears for each one.
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The same page name is passed in onPause, so start and end pair up for the statistics.
		StatService.onPageStart(this, "居家生活详细页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "居家生活详细页");
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first ACTION_DOWN of a back press (repeat count 0) opens the main page, so
		// holding the key starts TabHostActivity once.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			getToMainPage();
		}
		// The event still goes to super, so the normal back handling runs after the main page is
		// started.
		return super.dispatchKeyEvent(event);
	}

	private void getToMainPage() {
		// Uses the application context to build the intent for the main tab screen, then closes
		// this one.
		Intent intent = new Intent(getApplicationContext(), TabHostActivity.class);
		startActivity(intent);
		finish();
	}
}
