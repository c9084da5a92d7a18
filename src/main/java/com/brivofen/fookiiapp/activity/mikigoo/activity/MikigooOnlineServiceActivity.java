/*
 * Shows the online customer-service screen, with three QQ numbers, a telephone number and service
 * hours that MikigooOnlineServicePresenter fills in through the IMikigooOnlineServiceView setters.
 * onCreate inflates the layout, findView binds the views, and initData hands the activity to the
 * presenter. initData uses bound fields, so it depends on findView having run first. Taps on the
 * QQ and phone entries read the displayed text back and pass it to the presenter, while Baidu page
 * statistics mark each period between onResume and onPause.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.presenter.MikigooOnlineServicePresenter;
import com.brivofen.fookiiapp.activity.mikigoo.view.IMikigooOnlineServiceView;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

public class MikigooOnlineServiceActivity extends BaseActivity implements IMikigooOnlineServiceView {

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;

    @Bind(R.id.qq1)
    TextView qq1Txt;

    @Bind(R.id.qq2)
    TextView qq2Txt;

    @Bind(R.id.qq3)
    TextView qq3Txt;

    @Bind(R.id.mytelphone)
    TextView telPhoneTxt;

    @Bind(R.id.property_setting_inline_telphone_txt)
    TextView serviceTimeTxt;

    @Bind(R.id.setting_inline_service)
    LoadingProgressLayout loadingProgressLayout;

    /**
     * Built during field initialisation with this activity as its view, which happens before
     * onCreate, when no view is bound yet.
     */
    private MikigooOnlineServicePresenter mikigooOnlineServicePresenter
            = new MikigooOnlineServicePresenter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_setting_inline_service);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The presenter receives the activity here; the setter methods further down are the
        // interface through which the screen's values can be filled in.
        mikigooOnlineServicePresenter.initOnlineServiceView(MikigooOnlineServiceActivity.this);
        titleText.setText("在线客服");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label must match the one in onPause exactly so Baidu can pair the start and end of
        // the same page visit.
        StatService.onPageStart(this, "美国生活馆在线客服页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆在线客服页");
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    @OnClick(R.id.mytelphone)
    void clickTelPhoneBtn() {
        mikigooOnlineServicePresenter.callTelphone(MikigooOnlineServiceActivity.this);
    }

    @OnClick(R.id.qq1)
    void clickQQ1Btn() {
        // The QQ number to contact is whatever text the view shows now, so it only means something
        // after setServiceQQ1 has filled it in. The first argument, 1, tells the presenter which
        // of the three slots was tapped.
        String uin1 = qq1Txt.getText().toString().trim();
        mikigooOnlineServicePresenter.onClickStartWPA(1, uin1);
    }

    @OnClick(R.id.qq2)
    void clickQQ2Btn() {
        String uin2 = qq2Txt.getText().toString().trim();
        mikigooOnlineServicePresenter.onClickStartWPA(2, uin2);
    }

    @OnClick(R.id.qq3)
    void clickQQ3Btn() {
        String uin3 = qq3Txt.getText().toString().trim();
        mikigooOnlineServicePresenter.onClickStartWPA(3, uin3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass has finished its own teardown.
        ButterKnife.unbind(MikigooOnlineServiceActivity.this);
    }

    @Override
    public void setServiceQQ1(String qq) {
        qq1Txt.setText(qq);
    }

    @Override
    public void setServiceQQ2(String qq) {
        qq2Txt.setText(qq);
    }

    @Override
    public void setServiceQQ3(String qq) {
        qq3Txt.setText(qq);
    }

    @Override
    public void setServiceTime(String serviceTime) {
        serviceTimeTxt.setText(serviceTime);
    }

    @Override
    public void setTelPhone(String telPhone) {
        telPhoneTxt.setText(telPhone);
    }

    @Override
    public void showToast(String string) {
        // The application context is passed so the toast does not keep a reference to this
        // activity.
        CustomToast.showToast(this.getApplicationContext(), string, true);
    }

    @Override
    public String getTelPhone() {
        // The presenter reads the phone number from here, so it gets exactly what setTelPhone last
        // displayed, with surrounding spaces trimmed.
        return telPhoneTxt.getText().toString().trim();
    }

    @Override
    public void showNoNetView() {
        // Replaces the service screen's content with the no-network error image.
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }
}
