/*
 * Drives a form for publishing or editing a tutoring listing, as the view side of a presenter. The
 * activity only shows and reads widget values, while PublishFamilyEducationPrestener fills the
 * form through the setters and reads it through the getters when committing. The chosen city comes
 * back over EventBus and is kept as display text plus a view tag holding its id. A pair of radio
 * buttons switches between a personal listing, with the organization name row hidden, and an
 * organization listing, with it shown. EventBus registration in initData is paired with
 * unregistering in onDestroy.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.brivofen.fookiiapp.iview.IPublishFamilyEducationView;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.presenter.PublishFamilyEducationPrestener;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import java.io.File;

/**
 * 发布家教
 */
public class PublishFamilyEducationActivity extends BaseActivity implements IPublishFamilyEducationView {


    @Bind(R.id.publish_family_education_subject_edit)
    EditText subjectEdit;//科目
    @Bind(R.id.publish_family_education_city_txt)
    TextView cityTxt;//所在城市
    @Bind(R.id.publish_family_education_region_eidt)
    EditText regionEdit;//期望授课区域
    @Bind(R.id.publish_family_education_contact_edit)
    EditText contactTxt;//真实姓名
    @Bind(R.id.publish_family_education_tel_txt)
    TextView mobileTxt;//手机号码
    @Bind(R.id.publish_family_education_address_edit)
    EditText addressEdit;//地址
    @Bind(R.id.publish_family_education_pic_imageview)
    ImageView imageView;//头像
    @Bind(R.id.publish_family_education_intro_edit)
    EditText introEdit;//简介
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;//标题
    @Bind(R.id.publish_family_education_commit_btn)
    Button commitBtn;//提交

    @Bind(R.id.publish_family_education_radio_btn1)
    RadioButton radioButton1;//个人
    @Bind(R.id.publish_family_education_radio_btn2)
    RadioButton radioButton2;

    @Bind(R.id.publish_family_education_organization_name_edit)
    EditText organizationaNameEdit;//机构名称
    @Bind(R.id.publish_family_education_organization_layout)
    LinearLayout organizationLayout;//机构名称布局
    @Bind(R.id.publish_family_education_identity_edit)
    EditText identityEdit;//身份编号

    /**
     * Created during field initialization, before onCreate, with this activity as its view; the
     * widget fields are still null at that point, so view calls from the presenter only work once
     * findView has bound them.
     */
    PublishFamilyEducationPrestener publishFamilyEducationPrestener = new PublishFamilyEducationPrestener(this);
    /**
     * Non-null only while a loading dialog exists; showLoadingView creates it and dissLoadingView
     * resets it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind in findView, because bind looks up the
        // views in the activity's content.
        setContentView(R.layout.publish_family_education_layout);

    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        // Registering here lets getCityId and finishView receive their tagged events.
        EventBus.getDefault().register(this);

        // The mobile field is prefilled with the logged-in account rather than typed, and
        // getMobile reads it back from this view.
        String account = LoginDao.getLoginAccount();
        mobileTxt.setText(account);
        // The organization row starts hidden, matching the personal mode that getType reports as
        // "1" when the first button is checked.
        organizationLayout.setVisibility(View.GONE);

        // Runs after the defaults above, so anything the presenter sets from the intent through
        // the setters overrides them.
        publishFamilyEducationPrestener.initView(getApplicationContext(), getIntent());

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.publish_family_education_photo_imageview)
    void clickPhotoBtn() {
        publishFamilyEducationPrestener.selectPhoto(this, getSupportFragmentManager());
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn() {
        finish();
    }

    @OnClick(R.id.publish_family_education_city_txt)//选择所在城市
    void clickCityBtn() {
        Intent intent = new Intent(getApplicationContext(), CityListActivity.class);
        // The extra value 3 is read by CityListActivity. This screen does not wait for an activity
        // result; it takes the chosen city from the get_city_for_publish_education event in
        // getCityId.
        intent.putExtra("is_publish_city", 3);
        startActivity(intent);
    }

    @Subscriber(tag = "get_city_for_publish_education")
    void getCityId(CityEntity cityEntity) {
        // A null entity is ignored, leaving any previously chosen city in place.
        if (cityEntity != null) {
            String cityName = cityEntity.getCity_name();
            cityTxt.setText(cityName);
            // The id is kept in the view tag so that getCityId can return it later without a
            // separate field.
            cityTxt.setTag(cityEntity.getCity_id());
        }
    }

    @OnClick(R.id.publish_family_education_commit_btn)
    void clickCommitBtn() {
        // Skips the commit when Constant.isFastDoubleClick reports a rapid repeat.
        if (!Constant.isFastDoubleClick())
            publishFamilyEducationPrestener.commitFamilyEducation(getApplicationContext());
    }

    @OnClick({R.id.publish_family_education_radio_btn1, R.id.publish_family_education_radio_btn2})
    void onGroupRadiCohange(RadioButton radioButton) {
        // Both buttons are set explicitly so exactly one stays checked. The first button's id
        // selects personal mode, and any other id switches to organization mode and shows the name
        // row.
        if (radioButton.getId() == R.id.publish_family_education_radio_btn1) {
            radioButton1.setChecked(true);
            radioButton2.setChecked(false);

            organizationLayout.setVisibility(View.GONE);
        } else {
            radioButton1.setChecked(false);
            radioButton2.setChecked(true);
            organizationLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering ends delivery of the city and finish events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "finish_publish_type")
    void finishView(boolean isRefresh) {
        // Only a true payload closes the screen; false is ignored.
        if (isRefresh)
            finish();
    }

    @Override
    public void showLoadingView() {
        // The null check keeps repeated calls from stacking a second dialog over the first.
        if (progressDialog == null) {
            progressDialog = Constant.showDialog(PublishFamilyEducationActivity.this, "", "提交数据中...");
        }
    }

    @Override
    public void showTitleView(String edite) {
        // An edite value equal to the empty string means a new listing and gives the publish
        // title; any other value gives the edit title.
        if (StringUtils.isEquals(edite, "")) {
            titleTxt.setText("发布家教");
        } else {
            titleTxt.setText("编辑家教");
        }
    }

    @Override
    public void dissLoadingView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cleared even when it was already null, so the next showLoadingView always builds a fresh
        // dialog.
        progressDialog = null;
    }

    @Override
    public void showToast(String message) {
        CustomToast.showToast(getApplicationContext(), message);
    }

    @Override
    public String getSubject() {
        return subjectEdit.getText().toString().trim();
    }

    @Override
    public String getCityId() {


        // The tag is written only by getCityId and setCityTxt. Before either runs it is null, so a
        // form submitted without choosing a city yields an empty id.
        Object cityId = cityTxt.getTag();
        if (cityId == null) {
            return "";
        }
        return cityId.toString().trim();
    }

    @Override
    public String getRegion() {
        return regionEdit.getText().toString().trim();
    }

    @Override
    public String getContact() {
        return contactTxt.getText().toString().trim();
    }

    @Override
    public String getIdentity() {
        return identityEdit.getText().toString().trim();
    }

    @Override
    public String getMobile() {
        return mobileTxt.getText().toString().trim();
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
    public String getType() {
        // Maps the radio state to the codes read on commit: "1" when the first button is checked,
        // and "2" otherwise, including when neither is checked.
        if (radioButton1.isChecked()) {
            return "1";
        } else {
            return "2";
        }
    }

    @Override
    public String getOrganizationName() {
        return organizationaNameEdit.getText().toString().trim();
    }

    @Override
    public void showPersonPhoto(File file) {
        // Shows the picked file through the image loader by its absolute path; a file whose path
        // is empty is skipped.
        if (!StringUtils.isEmpty(file.getAbsolutePath()) && !file.getAbsolutePath().equals(""))
            ImageLoader.getImageLoader().showNetImage(file.getAbsolutePath(), imageView);
    }

    @Override
    public void stepToLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginByPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void stepToVerify() {
        startActivity(new Intent(getApplicationContext(), PublishAuthenticationActivity.class));
    }

    @Override
    public void setCommitTxt(String commitName) {
        commitBtn.setText(commitName);
    }

    @Override
    public void showPersonPhotoByNet(String imgUrl) {

        // An empty URL leaves the current image in place.
        if (!StringUtils.isEmpty(imgUrl) && !imgUrl.equals(""))
            ImageLoader.getImageLoader().showNetImage(imgUrl, imageView);
    }

    @Override
    public void setSubject(String subject) {
        subjectEdit.setText(subject);
    }


    /**
     * Stores the city the same way the get_city_for_publish_education handler does, so an edited
     * listing's city id is read back by getCityId on commit.
     */
    @Override
    public void setCityTxt(CityEntity cityEntity) {
        cityTxt.setText(cityEntity.getCity_name());
        cityTxt.setTag(cityEntity.getCity_id());
    }

    @Override
    public void setRegion(String region) {
        regionEdit.setText(region);
    }

    @Override
    public void setContact(String name) {
        contactTxt.setText(name);
    }

    @Override
    public void setIdentity(String identity) {
        identityEdit.setText(identity);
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
    public void setType(int type) {

        // Uses the same codes as getType: 1 selects personal mode and hides the organization row,
        // and every other value selects organization mode. For example, setType(3) followed by
        // getType returns "2".
        if (type == 1) {
            radioButton1.setChecked(true);
            radioButton2.setChecked(false);
            organizationLayout.setVisibility(View.GONE);
        } else {
            radioButton1.setChecked(false);
            radioButton2.setChecked(true);
            organizationLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setGroupName(String groupName) {
        // The name passes through StringUtils.getNoEmpty before it is shown in the organization
        // name field.
        organizationaNameEdit.setText(StringUtils.getNoEmpty(groupName));
    }
}
