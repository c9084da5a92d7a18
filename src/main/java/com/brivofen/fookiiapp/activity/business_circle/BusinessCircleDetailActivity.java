/*
 * Shows one business's detail page. Calling setContentView in onCreate runs findView, which binds
 * the views, then initData, which sets up the WebView, sets the title, shows the loading view and
 * asks the presenter to load the business named by the launching intent. The presenter fills the
 * screen through the IBusinessCircleDetailVew methods here and reads the phone and address back
 * from the text views when the user taps call or map. onResume and onPause report page start and
 * end to StatService and the presenter. onDestroy detaches the presenter, tears down the WebView
 * and unbinds the views.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.iview.IBusinessCircleDetailVew;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

/**
 * 社区商圈详细
 */
public class BusinessCircleDetailActivity extends BaseActivity implements IBusinessCircleDetailVew {

    /**
     * The bound fields are package-visible so the generated binder can assign and clear them.
     */
    @Bind(R.id.business_detail_img)
    ImageView businessDetailImg; // 商圈图片
    @Bind(R.id.business_detail_name)
    TextView businessDetailNameTxt; // 商户名称
    @Bind(R.id.business_detail_tel)
    TextView businessDetailTelTxt; // 商户联系方式
    @Bind(R.id.business_detail_address)
    TextView businessDetailAddressTxt; // 商户地址
    @Bind(R.id.business_detail_time)
    TextView businessDetailTimeTxt; // 商户营业时间
    @Bind(R.id.business_detail_product)
    TextView businessDetailProductTxt; // 商户公告

    @Bind(R.id.pub_rgt_txt_left_layout)
    RelativeLayout comebackLayout;

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;

    @Bind(R.id.business_detail_webview)
    WebView webView; // 商户介绍

    @Bind(R.id.business_circle_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    /**
     * Built with this screen as its view; onDestroy detaches it.
     */
    private BusinessCircleDetailPresenter businessCircleDetailPresenter = new BusinessCircleDetailPresenter(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_circle_detail_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initWebView();
        titleText.setText("商户详情"); // 修改标题
        loadingProgressLayout.showLoadingView(); // 显示加载中
        // The presenter reads the business id from the intent's sq_id extra.
        businessCircleDetailPresenter.initBusinessCircleDetail(getApplicationContext(), getIntent());
    }

    /**
     * 初始化webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.setFocusable(false);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);  // 支持js
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setLoadsImagesAutomatically(true);
        // Cached content is used even when expired, and the network is only used when nothing is
        // cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // SINGLE_COLUMN lays out the HTML to fit the view's width.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        // With the wide viewport off, the page's own viewport setting is ignored and the layout
        // width matches the view.
        mWebSettings.setUseWideViewPort(false);
        // The client hides the WebView while a page loads or fails and shows it again when loading
        // finishes.
        webView.setWebViewClient(new DetailWebChromeClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page name as onPageEnd in onPause, so the two calls pair up in the stats.
        StatService.onPageStart(this,"社区商圈详细页");
        // The presenter reports the start of viewing to CollectionDao; onPause reports the end.
        businessCircleDetailPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"社区商圈详细页");
        businessCircleDetailPresenter.onPause();
    }

    @Override
    protected void setListener() {
    }

    /**
     * 返回
     */
    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    /**
     * 打电话
     */
    @OnClick(R.id.business_detail_call)
    void clickMobile() {
        // The presenter reads the number back from the phone text view and does nothing if it is
        // empty.
        businessCircleDetailPresenter.clickBusinessPhone();
    }

    /**
     * 查看地图
     */
    @OnClick(R.id.business_detail_see_address)
    void stepToAddressMap() {
        businessCircleDetailPresenter.clickMap();
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void showNoDataView(String msg) {
        // msg is not shown; every no-data case shows the same no-content picture in place of the
        // loading view.
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    @Override
    public void dissLoadView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void showToast(int resId) {
        CustomToast.showToast(getApplicationContext(), resId, false);
    }

    @Override
    public void showNoNetErrorView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void setBusinessDetailName(String businessName) {
        businessDetailNameTxt.setText(StringUtils.getNoEmpty(businessName));
    }

    @Override
    public void setBusinessTel(String tel) {
        businessDetailTelTxt.setText(tel);
    }

    @Override
    public String getBusinessTel() {
        // Trimmed, so a phone text of only spaces counts as empty and no dialer opens.
        return businessDetailTelTxt.getText().toString().trim();
    }

    @Override
    public void setBusinessAddress(String address) {
        businessDetailAddressTxt.setText(address);
    }

    @Override
    public String getBusinessDetailAddress() {
        // The trimmed address is sent to the route screen as the address extra.
        return businessDetailAddressTxt.getText().toString().trim();
    }

    @Override
    public void setBusinessTime(String serviceTime) {
        businessDetailTimeTxt.setText(serviceTime);
    }

    @Override
    public void setBusinessProduct(String content) {
        businessDetailProductTxt.setText(content);
    }

    @Override
    public void showBusinessDetailImg(String imgUrl) {
        ImageLoader.getImageLoader().showNetImage(imgUrl, businessDetailImg);
    }

    @Override
    public void setWebViewVisible(int flag) {
        webView.setVisibility(flag);
    }

    @Override
    public void showBusinessIntro(String content) {
        // With a null base URL the HTML is loaded as about:blank, so relative links in it do not
        // resolve against any site.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void stepToCallPhone(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void stepToSeeRote(Intent intent) {
        // setClass keeps the address, longitude and latitude extras the presenter already put in
        // the intent.
        intent.setClass(getApplicationContext(), SeeRouteActivity.class);
        startActivity(intent);
    }

    /**
     * Makes the WebView's visibility follow page loading. For example, the presenter sets it
     * VISIBLE after loading HTML, onPageStarted then hides it, and onPageFinished shows it once
     * the page is ready.
     */
    class DetailWebChromeClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            webView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The view is hidden before the framework's default error handling runs.
            webView.setVisibility(View.GONE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter means a reply that arrives after this point no longer reaches
        // the views.
        businessCircleDetailPresenter.onDestroy();
        comebackLayout.removeAllViews();
        // The check guards against a WebView that is already null.
        if (webView != null) {
            webView.removeAllViews();
            // Loading is stopped before destroy, so nothing is still running when the WebView is
            // released.
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        // Unbinding comes last because the lines above still use the bound fields; after this they
        // are null.
        ButterKnife.unbind(this);
    }
}
