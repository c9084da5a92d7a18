/*
 * Runs the screen for publishing or editing a housekeeper listing. It implements
 * IPublishHouseKeeperView, so a presenter created in the constructor can read the form through
 * getters and fill it through setters. Button taps are forwarded to that presenter, or open the
 * city list, login, verification or service-type screens. Results from other screens come back
 * through two EventBus subscriber methods, which receive events only between the register call in
 * initData and the unregister call in onDestroy. The widgets the presenter reads (text, checked
 * radio buttons and the city id stored as a view tag) are the state the presenter and the view
 * share.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.houseinfo.CityListActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.HouseKeeperServiceTypeEntity;
import com.brivofen.fookiiapp.iview.IPublishHouseKeeperView;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.presenter.PublishHouseKeeperPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import java.io.File;
import java.util.ArrayList;

/**
 * 发布保姆
 */
public class PublishHouseKeeperActivity extends BaseActivity implements IPublishHouseKeeperView {
    /**
     * These fields are null until findView calls ButterKnife.bind. Every getter and setter below
     * dereferences them, so none may run before binding.
     */
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;  //标题
    @Bind(R.id.publish_nanny_pic_imageview)
    ImageView imageView;    //头像
    @Bind(R.id.publish_nanny_service_type_layout)
    LinearLayout linearLayout;  //服务类型
    @Bind(R.id.publish_nanny_service_type_txt)
    TextView serviceTypeTxt;
    @Bind(R.id.publish_nany_city_edit)
    TextView cityTxt;   //城市
    @Bind(R.id.publish_nany_region_edit)
    EditText regionEdit;    //详细地区
    @Bind(R.id.publish_nanny_owner_name_edit)
    EditText ownerNameEdit; //联系人
    @Bind(R.id.publish_nanny_mobile_edit)
    TextView mobileTxt; //联系电话
    @Bind(R.id.publish_nanny_address_edit)
    EditText addressEdit;   //地址
    @Bind(R.id.publish_nanny_intro_edit)
    EditText introEdit;
    @Bind(R.id.publish_nanny_time_radiobtn1)
    RadioButton timeRadioBtn1;
    @Bind(R.id.publish_nanny_time_radiobtn2)
    RadioButton timeRadioBtn2;
    @Bind(R.id.publish_nanny_living_home_radiobtn1)
    RadioButton livingHomeRadioBtn1;
    @Bind(R.id.publish_nanny_living_home_radiobtn2)
    RadioButton livingHomeRadioBtn2;
    @Bind(R.id.publish_family_education_commit_btn)
    Button commitBtn;   //提交

    /**
     * The presenter gets this activity before onCreate runs, when no views exist yet. It can
     * therefore touch the view only through calls made after findView.
     */
    private PublishHouseKeeperPresenter publishHouseKeeperPresenter;
    /**
     * A null value means no loading dialog is showing. showLoadingDialog and dissDialog use it so
     * that at most one dialog exists at a time.
     */
    private ProgressDialog progressDialog;

    public PublishHouseKeeperActivity() {
        publishHouseKeeperPresenter = new PublishHouseKeeperPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findView binds the fields, because the binder looks each
        // id up in this content view.
        setContentView(R.layout.publish_nanny_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // This registration pairs with unregister in onDestroy. Without it, selectCity and
        // getServiceType would never be called.
        EventBus.getDefault().register(this);

        //获取登录帐号
        String account = LoginDao.getLoginAccount();
        // The contact phone starts as the logged-in account, and getOwnerMobile returns it unless
        // it is changed.
        mobileTxt.setText(account);

        publishHouseKeeperPresenter.initView(getApplicationContext(), getIntent());
    }

    @Override
    protected void setListener() {

    }

    //提交
    @OnClick(R.id.publish_family_education_commit_btn)
    void clickCommitBtn() {
        // This time-based check adds to the binder's debouncing, so a second tap soon after a
        // submit does not send the listing twice.
        if (Constant.isFastDoubleClick()) return;
        publishHouseKeeperPresenter.commitNanny(getApplicationContext());
    }

    //返回
    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    //选择相片
    @OnClick(R.id.publish_nanny_photo_imageview)
    void clickSelectPhotoBtn() {
        publishHouseKeeperPresenter.selectPhoto(this, getSupportFragmentManager());
    }

    @OnClick(R.id.publish_nany_city_edit)
    void clickCityBtn() {
        Intent cityEditIntent = new Intent(getApplicationContext(), CityListActivity.class);
        int startWay = 2;
        cityEditIntent.putExtra("is_publish_city", startWay);
        startActivity(cityEditIntent);
    }

    //服务类型编辑
    @OnClick(R.id.publish_nanny_service_type_layout)
    void clickServiceTypeBtn() {
        publishHouseKeeperPresenter.stepToServiceType();
    }

    //获取城市
    @Subscriber(tag = "get_city_for_publish_nanny")
    void selectCity(CityEntity cityEntity) {
        // A null city is ignored. Otherwise the name is shown, and the id is kept as the view tag
        // for getCityId to read later.
        if (cityEntity != null) {
            cityTxt.setText(cityEntity.getCity_name());
            cityTxt.setTag(cityEntity.getCity_id());
        }
    }

    //获取服务类型列表
    @Subscriber(tag = "get_service_type_by_publish_house_keep")
    void getServiceType(ArrayList<HouseKeeperServiceTypeEntity> serviceTypeList) {
        publishHouseKeeperPresenter.showServiceTypeView(serviceTypeList);
    }

    @Override
    public void initView() {
        // Each radio pair defaults to its first button, which the getters report as "1".
        timeRadioBtn1.setChecked(true);
        livingHomeRadioBtn1.setChecked(true);
    }

    @Override
    public void showTitleView(String edite) {
        // An empty string selects the publish title. Any other value, such as an id being edited,
        // selects the edit title.
        if (StringUtils.isEquals(edite, ""))
            titleTxt.setText("发布保姆");
        else
            titleTxt.setText("编辑保姆");
    }

    @Override
    public void showToast(String message) {
        CustomToast.showToast(getApplicationContext(), message);
    }

    @Override
    public void showLoadingDialog() {
        // If a dialog already exists, this call does nothing, so repeated calls do not stack
        // dialogs.
        if (progressDialog == null) {
            progressDialog = Constant.showDialog(this, "", "提交数据中...");
        }
    }

    @Override
    public void dissDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
        // The field is reset to null so that the next showLoadingDialog call creates a new dialog.
        progressDialog = null;
    }

    @Override
    public String getCityId() {
        // Before any city is chosen the tag is null, so the presenter receives "". Otherwise it
        // receives the id's string form.
        Object o = cityTxt.getTag();
        return o == null ? "" : o.toString();
    }

    @Override
    public String getRegion() {
        // Text is trimmed, so "  Central  " becomes "Central", and input made only of spaces
        // becomes "".
        return regionEdit.getText().toString().trim();
    }

    @Override
    public String getOwnerName() {
        return ownerNameEdit.getText().toString().trim();
    }

    @Override
    public String getOwnerMobile() {
        return mobileTxt.getText().toString().trim();
    }

    @Override
    public String getIsLivingHome() {
        // Returns "1" when the first living-at-home button is checked and "0" otherwise.
        // setIsLivingHome uses the same encoding.
        return livingHomeRadioBtn1.isChecked() ? "1" : "0";
    }

    @Override
    public String getWorkTime() {
        // Uses the same "1"/"0" encoding for work time, matching setDuration.
        return timeRadioBtn1.isChecked() ? "1" : "0";
    }

    @Override
    public String getAddress() {
        return addressEdit.getText().toString().trim();
    }

    @Override
    public String getIntro() {
        return introEdit.getText().toString().trim();
    }

    @Override
    public void showPhotoView(File file) {
        // The local file's absolute path is passed to the same image loader that
        // showPersonPhotoByNet uses for URLs.
        String photoName = file.getAbsolutePath();
        if (!StringUtils.isEmpty(photoName) && !photoName.equals(""))
            ImageLoader.getImageLoader().showNetImage(photoName, imageView);
    }

    @Override
    public void stepToVerify() {
        startActivity(new Intent(getApplicationContext(), PublishAuthenticationActivity.class));
    }

    @Override
    public void stepToLogin() {
        startActivity(new Intent(getApplicationContext(), LoginByPasswordActivity.class));
    }

    @Override
    public void setCommitTxt(String commitStr) {
        commitBtn.setText(commitStr);
    }

    @Override
    public void showPersonPhotoByNet(String imgUrl) {
        if (!StringUtils.isEmpty(imgUrl) && !imgUrl.equals(""))
            ImageLoader.getImageLoader().showNetImage(imgUrl, imageView);
    }

    @Override
    public void setServiceType(String serviceType) {
        serviceTypeTxt.setText(serviceType);
    }

    @Override
    public void setCityTxt(CityEntity cityEntity) {
        // Sets both the name and the tag, like selectCity, so getCityId returns this city's id.
        cityTxt.setText(cityEntity.getCity_name());
        cityTxt.setTag(cityEntity.getCity_id());
    }

    @Override
    public void setRegion(String region) {
        regionEdit.setText(region);
    }

    @Override
    public void setContact(String contact) {
        ownerNameEdit.setText(contact);
    }

    @Override
    public void setIsLivingHome(String isLivingHome) {
        // "1" checks the first button and "0" the second. Any other value leaves the current
        // choice, the default set by initView, unchanged.
        if (isLivingHome.equals("1"))
            livingHomeRadioBtn1.setChecked(true);
        else if (isLivingHome.equals("0"))
            livingHomeRadioBtn2.setChecked(true);
    }

    @Override
    public void setDuration(String duration) {
        // Uses the same mapping as setIsLivingHome: "1" checks the first time button, "0" the
        // second, and other values change nothing.
        if (duration.equals("1"))
            timeRadioBtn1.setChecked(true);
        else if (duration.equals("0"))
            timeRadioBtn2.setChecked(true);
    }


    @Override
    public void setAddress(String address) {
        addressEdit.setText(address);
    }

    @Override
    public void setIntro(String intro) {
        introEdit.setText(intro);
    }

    @Override
    public void stepToServiceType(Intent intent) {
        // setClass only sets the target screen, so any extras the presenter placed on the intent
        // are kept.
        intent.setClass(getApplicationContext(), HouseKeeperServiceTypeActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the subscriber methods from touching views after the activity
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
