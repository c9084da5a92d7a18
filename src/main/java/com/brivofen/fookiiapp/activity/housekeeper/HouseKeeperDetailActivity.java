/*
 * Shows one housekeeper's profile screen as the passive view of a presenter. The presenter is
 * created with this activity and started from onCreate with the launching Intent. It then pushes
 * each profile value back through the IHousekeeperDetailView setters. The screen begins in a
 * loading state, which the presenter later clears or replaces with a no-data or no-network error
 * image. For the call button, clickMobile defers to the presenter, which can read the shown number
 * through getHousekeeperTel and hand back an Intent that stepToCallPhone starts. Page start and
 * end are reported to Baidu Mobstat around resume and pause.
 */
package com.brivofen.fookiiapp.activity.housekeeper;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.iview.IHousekeeperDetailView;
import com.brivofen.fookiiapp.presenter.HouseKeeperDetailPresenter;
import com.utils.imageloader.ImageLoader;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

public class HouseKeeperDetailActivity extends BaseActivity implements IHousekeeperDetailView {
    @Bind(R.id.pub_rgt_txt_left_layout)
    RelativeLayout comebackLayout;             // 返回按钮
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;                        // 标题控件
    /**
     * Covers the content while data loads and also serves as the error display. The view callbacks
     * below switch it between these states.
     */
    @Bind(R.id.housekeeper_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.housekeeper_detail_img)
    ImageView housekeeperimg;                 // 图片控件
    @Bind(R.id.housekeeper_detail_name)
    TextView housekeeperName;                 // 名字控件
    @Bind(R.id.housekeepe_type)
    TextView housekeeperType;                 // 属性控件
    @Bind(R.id.housekeepe_Id_age_gender)
    TextView housekeeperIdgenderage;          // id/年龄/性别控件
    @Bind(R.id.housekeeper_detail_subject)
    TextView housekeepersubject;              // 主修控件
    @Bind(R.id.housekeeper_detail_servicecity)
    TextView housekeeperServicecity;          // 服务城市控件
    @Bind(R.id.housekeeper_detail_servicezone)
    TextView housekeeperServiceZone;          // 服务区域控件
    @Bind(R.id.housekeeper_detail_address)
    TextView housekeeperaddress;            // 详细地址控件
    @Bind(R.id.housekeeper_detail_nativeplace)
    TextView housekeeperNativ;              // 籍贯控件
    @Bind(R.id.housekeeper_detail_describe)
    TextView housekeeperdescribe;           // 自我描述
    @Bind(R.id.housekeeper_detail_nametwo)
    TextView housekeeperNametwo;          // 名字
    @Bind(R.id.housekeeper_detail_phone)
    TextView housekeeperPhone;          // 电话
    @Bind(R.id.housekeeper_detail_verify)
    TextView housekeeperDetailVerify;          //是否认证
    /**
     * Created in the constructor, before onCreate, and never reassigned, so the same presenter
     * with this activity as its view serves the whole lifetime.
     */
    private HouseKeeperDetailPresenter houseKeeperDetailPresenter;

    public HouseKeeperDetailActivity() {
        houseKeeperDetailPresenter = new HouseKeeperDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before the presenter starts, because its callbacks write
        // into the bound widgets.
        setContentView(R.layout.housekeeper_detail_layout);
        // getIntent() hands the launch extras to the presenter unchanged. The application context
        // is passed instead of the activity.
        houseKeeperDetailPresenter.inteHouseKeeperDetail(getApplicationContext(), getIntent());
    }


    @Override
    protected void findView() {
        // Runs the generated $$ViewBinder. It needs the layout from setContentView already in
        // place, since every lookup there is required.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText("保姆详情");
        // Loading stays visible until the presenter calls dissLoadView or one of the error views.
        loadingProgressLayout.showLoadingView();
    }

    @Override
    protected void setListener() {
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name so Mobstat can time each
        // visit. Changing one label without the other breaks the pairing.
        StatService.onPageStart(this, "保姆详细页");
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "保姆详细页");
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        HouseKeeperDetailActivity.this.finish();
    }

    @OnClick(R.id.housekeeper_detail_call)
    void clickMobile() {
        // Any Activity start that results from this tap comes back through stepToCallPhone.
        houseKeeperDetailPresenter.clickTeacherPhone();
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void showNoDataView(String state) {
        // The state text is not displayed; only the generic no-content image is shown.
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    @Override
    public void dissLoadView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void showToast(int id) {
        // The string resource id is forwarded as is, together with the application context.
        CustomToast.showToast(getApplicationContext(), id, false);
    }

    @Override
    public void showNoNetErrorView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void setHousekeeperDetailBottomName(String housekeeperDetaiBottomlName) {
        // Writes the second name widget; the header name has its own setter below.
        housekeeperNametwo.setText(housekeeperDetaiBottomlName);
    }

    @Override
    public void setHousekeeperDetailName(String housekeeperDetailName) {
        housekeeperName.setText(housekeeperDetailName);
    }

    @Override
    public void setHousekeeperGenderidage(String housekeeperGenderAgeId) {
        housekeeperIdgenderage.setText(housekeeperGenderAgeId);
    }

    @Override
    public void setHousekeeperZhujaiTime(String changYuServiceTypeJianGuoZhongZhuanTime) {
        // Despite the setter's name, the value is shown in the housekeeper type line.
        housekeeperType.setText(changYuServiceTypeJianGuoZhongZhuanTime);
    }

    @Override
    public void setHousekeeperTel(String housekeeperTel) {
        housekeeperPhone.setText(housekeeperTel);
    }

    @Override
    public String getHousekeeperTel() {
        // Reads back the text that setHousekeeperTel displayed, trimmed of surrounding whitespace.
        // If nothing has been set yet, the result is an empty string.
        return housekeeperPhone.getText().toString().trim();
    }

    @Override
    public void setHousekeeperSubject(String housekeeperSubjectAndFuCong) {
        housekeepersubject.setText(housekeeperSubjectAndFuCong);
    }

    @Override
    public void setHousekeeperServiceCity(String housekeeperServiceCity) {
        housekeeperServicecity.setText(housekeeperServiceCity);
    }

    @Override
    public void setHousekeeperServicezone(String housekeeperservicezone) {
        housekeeperServiceZone.setText(housekeeperservicezone);
    }


    @Override
    public void sethousekeeperDetailVerify(int isVisible, String state) {
        housekeeperDetailVerify.setText(state);
    }

    @Override
    public void setHousekeeperAddress(String housekeeperAddress) {
        housekeeperaddress.setText(housekeeperAddress);
    }

    @Override
    public void setHousekeeperNativeplace(String housekeeperNativeplace) {
        housekeeperNativ.setText(housekeeperNativeplace);
    }

    @Override
    public void setHousekeeperDescribe(String housekeeperDescribe) {
        housekeeperdescribe.setText(housekeeperDescribe);
    }

    @Override
    public void setHousekeeperImg(String housekeeperImg) {
        // Fetching and displaying the image are left to the shared ImageLoader instance.
        ImageLoader.getImageLoader().showNetImage(housekeeperImg, housekeeperimg);
    }

    @Override
    public void stepToCallPhone(Intent intent) {
        // Starts the Intent exactly as the presenter supplied it.
        startActivity(intent);
    }
}
