/*
 * Shows the launch screen and lets a presenter decide where to go next. Calling setContentView in
 * onCreate runs the base class hooks, which bind the image and show the default launch picture.
 * The first onResume starts the presenter's welcome flow, and the IWelcomeView methods let it show
 * a clickable ad, open the guide page or move on to the tab home screen. onDestroy releases the
 * presenter and unbinds the view.
 */
package com.brivofen.fookiiapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.iview.IWelcomeView;
import com.brivofen.fookiiapp.presenter.WelcomePresenter;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;

/**
 * 欢迎引导页面
 */
public class WelcomeActivity extends BaseActivity implements IWelcomeView {

    /**
     * Package-visible so the generated binder in the same package can assign it; it is null again
     * after onDestroy unbinds.
     */
    @Bind(R.id.main_loading_image) ImageView mImageView;

    /**
     * Created with this screen as its view; onDestroy calls its gc.
     */
    private WelcomePresenter welcomePresenter = new WelcomePresenter(this);

    private boolean welcomeStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class runs findView before initData here, so mImageView is already bound when
        // the launch image is set.
        setContentView(R.layout.lead_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        ImageLoader.getImageLoader().showDrawableImage(R.mipmap.ziizaa_default_launch, mImageView);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The welcome flow starts on the first resume and again on coming back from the guide page,
        // not on other returns to this screen.
        if (!welcomeStarted) {
            welcomeStarted = true;
            // Passes the application context rather than the activity.
            welcomePresenter.initWelcomeView(getApplicationContext());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        welcomePresenter.gc();
        ButterKnife.unbind(this);
    }

    @Override
    public void stepToHomepageView(Intent intent) {
        // 点了启动广告，已去广告页
        if (isFinishing()) {
            return;
        }
        Bundle bundle = getIntent().getBundleExtra("push_bundle"); // 获取推送过来的参数，并传递到主页
        if (bundle != null) {
            intent.putExtra("push_bundle",bundle);
        }
        // setClass replaces any target component but keeps the extras the presenter already put in
        // the intent.
        intent.setClass(getApplicationContext(), TabHostActivity.class);
        startActivity(intent);
        // Finishing removes the launch screen, so back from the home screen does not return here.
        finish();
    }

    @Override
    public void stepToGuideView(Intent intent) {
        // The screen stays open under the guide page, so clearing the flag lets the next onResume
        // start the flow again.
        welcomeStarted = false;
        intent.setClass(getApplicationContext(), GuidePageActivity.class);
        startActivity(intent);
    }

    @Override
    public void showWelcomeAd(final Bundle ad) {
        // 没有广告时仍显示默认启动图；广告来晚了、欢迎页已离开时不再显示
        if (StringUtils.isEmpty(ad.getString("imageUrl")) || isFinishing()) {
            return;
        }
        // The default launch image stays as the placeholder while the ad image downloads or if it
        // fails.
        ImageLoader.getImageLoader().showNetImage(ad.getString("imageUrl"), mImageView, R.mipmap.ziizaa_default_launch);
        // The click handler is only attached when an ad URL exists, so the plain default image
        // does nothing when tapped.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击广告打开广告页，欢迎页不再自动往下走；广告页返回时进入主页
                Intent intent = new Intent(getApplicationContext(), SpashDetailActivity.class);
                intent.putExtra("content", ad.getString("clickUrl"));
                startActivity(intent);
                // Once finish is called, isFinishing is true, so a later stepToHomepageView or
                // showWelcomeAd returns without acting.
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
