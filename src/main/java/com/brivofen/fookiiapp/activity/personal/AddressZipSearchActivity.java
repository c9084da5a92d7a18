/*
 * Shows a web page in a Tencent SDK WebView, below a header title and a progress bar; the page
 * address comes from the "url" Intent extra. initData sets the title and the bar's range,
 * configures the WebView with the two client objects declared here, and then loads the page. The
 * chrome client moves the progress bar and asks the user before a page may read the location. Back
 * presses, the header back button and onStart each call hiddenSoftKeyBroad.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.utils.tools.StringUtils;

/**
 * 邮编查询
 */
public class AddressZipSearchActivity extends BaseActivity{
	@Bind(R.id.pub_rgt_img_center_title) TextView titleTxt;
	@Bind(R.id.webview_progress) ProgressBar progressBar;
	@Bind(R.id.tentcent_webview) WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.property_payment_address_zip_search_layout);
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
		titleTxt.setText("邮编查询");
		// The chrome client reports progress from 0 to 100, so with a maximum of 100 each value
		// can be set on the bar as it is.
		progressBar.setMax(100);
		// Settings and clients are in place before loadWebView starts loading, so the first page
		// already runs with JavaScript and progress callbacks.
		initZipWebview();
		loadWebView();
	}
	
	WebViewClient webViewClient = new WebViewClient(){

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// If automatic image loading is off when a page finishes, it is switched back on so
			// that images load after the page.
			if (view != null && !view.getSettings().getLoadsImagesAutomatically()) {
				view.getSettings().setLoadsImagesAutomatically(true);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false keeps every link followed inside this WebView instead of handing it
			// elsewhere.
			return false;
		}
	};
	WebChromeClient webChromeClient = new WebChromeClient(){
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if(progressBar != null){
				// At 100 the bar hides instead of filling. Any lower value, say 40, sets the bar
				// to 40 of 100 and shows the bar again if a finished load had hidden it.
				if(newProgress == 100){
					progressBar.setVisibility(View.GONE);
				}else{
					progressBar.setProgress(newProgress);
					if(progressBar.getVisibility() == View.GONE){
						progressBar.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin,final GeolocationPermissionsCallback callback) {
			// The dialog cannot be cancelled, so one of the two buttons must answer. The last
			// invoke argument is false, so the choice is not kept for later requests from that
			// origin.
			new AlertDialog.Builder(AddressZipSearchActivity.this)
					.setMessage(origin + " 请求获取您的位置信息")
					.setCancelable(false)
					.setPositiveButton("允许", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, true, false);
						}
					})
					.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, false, false);
						}
					})
					.show();
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}
	};
	
	private void initZipWebview() {
		// enable navigator.geolocation
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// KitKat and later load images with the page. Older releases instead get a hardware layer
		// where one is available (Honeycomb and up), and overview mode is switched off at this
		// point.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			webSettings.setLoadsImagesAutomatically(true);
		} else {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			}
			webSettings.setLoadWithOverviewMode(false);
		}
		// Uses a cached copy whenever one exists, even an expired one, and goes to the network
		// only when none does.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// 设置页面编码
		webSettings.setDefaultTextEncodingName("UTF-8");
		// 自适应屏幕
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDomStorageEnabled(true);// 启用or禁用html5 localstorage功能
		webSettings.setDatabaseEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath(getFilesDir().getPath());
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);
		webView.setInitialScale(200);
		webView.setWebChromeClient(webChromeClient);
		// 引进WebViewClient类
		webView.setWebViewClient(webViewClient);
	}

	private void loadWebView() {
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		// A missing or empty url extra means nothing is loaded.
		if (!StringUtils.isEmpty(url)) {
			progressBar.setVisibility(View.VISIBLE);
			webView.loadUrl(url);
		}
	}
	
	@OnClick(R.id.pub_rgt_img_left_layout)
	public void comebackOnClick(View view){
		hiddenSoftKeyBroad();
		finish();
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int action = event.getAction();
		// Only the first Back press counts, not auto-repeats while the key is held. The event
		// still goes on to super, so normal back handling follows.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0){
			hiddenSoftKeyBroad();
		}
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		hiddenSoftKeyBroad();
	}
}
