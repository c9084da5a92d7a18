/*
 * Shows one private teacher's profile. initData sets the title, shows the loading state and hands
 * the launching Intent to PrivateTeacherDetailPresenter. That presenter is built with this
 * activity as its view, and the ITeacherDetailVew setters let it fill in the name, contact,
 * gender, subject, service city and zone, address, native place, description, phone, verification
 * text and photo. The loading layout switches between loading, no-content and no-network states,
 * and dissLoadView hides it. A tap on the call button goes to the presenter, and stepToCallPhone
 * starts whatever Intent comes back. Page start and end are reported to Baidu mobile statistics in
 * onResume and onPause.
 */
package com.brivofen.fookiiapp.activity.privateteacher;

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
import com.brivofen.fookiiapp.iview.ITeacherDetailVew;
import com.brivofen.fookiiapp.presenter.PrivateTeacherDetailPresenter;
import com.utils.imageloader.ImageLoader;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

/**
 * 家教的详情页，点击条目进入家教详情页
 */
public class PrivateTeacherDetailActivity extends BaseActivity implements ITeacherDetailVew {
    /**
     * Created at construction, before onCreate runs, with this activity as its view so the
     * presenter can call the setters below.
     */
    private PrivateTeacherDetailPresenter teacherDetailPresenter = new PrivateTeacherDetailPresenter(this);
    @Bind(R.id.pub_rgt_txt_left_layout)
    RelativeLayout comebackLayout;
    @Bind(R.id.pub_rgt_txt_center_title)//标题
            TextView titleText;
    @Bind(R.id.teacher_detail_img)//家教头像
            ImageView teacherimg;
    @Bind(R.id.teacher_detail_name)//名字
            TextView teacherName;
    @Bind(R.id.teacher_Id_gender)//性别
            TextView teacherIdgender;
    @Bind(R.id.teacher_detail_subject)//科目
            TextView teachersubject;
    @Bind(R.id.teacher_detail_servicecity)//服务城市
            TextView teacherServicecity;
    @Bind(R.id.teacher_detail_servicezone)//服务区
            TextView teacherServiceZone;
    @Bind(R.id.teacher_detail_address)//办公地址
            TextView teacheraddress;
    @Bind(R.id.teacher_detail_nativeplace)//籍贯
            TextView teacherNativ;
    @Bind(R.id.teacher_detail_describe)//教育经历
            TextView teacherdescribe;
    @Bind(R.id.teacher_detail_nametwo)//联系人
            TextView teacherNametwo;
    @Bind(R.id.teacher_detail_phone)//联系人电话
            TextView teacherPhone;
    @Bind(R.id.teacher_detail_renzheng)//是否认证
            TextView teacherRenZheng;
    @Bind(R.id.teacher_detail_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set here because ButterKnife.bind in findView looks up views from it
        // and fails on any missing id.
        setContentView(R.layout.teacher_detail_layout);

    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText("家教详情");
        loadingProgressLayout.showLoadingView();
        // The launching Intent is passed whole, so the extras that
        // PrivateTeacherMainActivity.stepToDetail kept on it reach the presenter. The application
        // context is passed, not the activity.
        teacherDetailPresenter.inteTeacherDetail(getApplicationContext(), getIntent());
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page label is used in onPause, so page start and page end pair up in the
        // statistics.
        StatService.onPageStart(this, "家教详细页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "家教详细页");
    }

    /**点击回退键*/
    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick(){
        finish();
    }
    /**点击拨打电话*/
    @OnClick(R.id.teacher_detail_call)
    void clickMobile(){teacherDetailPresenter.clickTeacherPhone();}
    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void showNoDataView(String message) {
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    @Override
    public void dissLoadView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void showToast(int textId) {
        CustomToast.showToast(getApplicationContext(), textId, false);
    }

    @Override
    public void showNoNetErrorView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void setTeacherDetailName(String contact,String showName) {
        // showName goes into the header name view and contact into the contact row, so the screen
        // can show two different names for one record.
        teacherName.setText(showName);
        teacherNametwo.setText(contact);
    }

    @Override
    public void setTeacherIdandGender(String gender) {
        teacherIdgender.setText(gender);
    }

    @Override
    public void setTeacherTel(String tel) {
        teacherPhone.setText(tel);
    }

    @Override
    public String getTeacherTel() {
        // Reads back the number as it is displayed, with surrounding spaces trimmed, so the
        // presenter can get it through the view interface.
        return teacherPhone.getText().toString().trim();
    }

    @Override
    public void setTeacherDetailVerify(int verifyPhone,String verify) {

            teacherRenZheng.setText(verify);
    }

    @Override
    public void setTeacherSubject(String subject) {
        // Only the subject goes through StringUtils.getNoEmpty before display. The other setters
        // show their argument as given.
        teachersubject.setText(StringUtils.getNoEmpty(subject));
    }



    @Override
    public void setTeacherServiceCity(String city) {
        teacherServicecity.setText(city);
    }

    @Override
    public void setTeacherservicezone(String zone) {
        teacherServiceZone.setText(zone);
    }

    @Override
    public void setTeacherAddress(String address) {
        teacheraddress.setText(address);
    }

    @Override
    public void setTeacherNativeplace(String nativeplace) {
        teacherNativ.setText(nativeplace);

    }

    @Override
    public void setTeacherDescribe(String describe) {
        teacherdescribe.setText(describe);
    }

    @Override
    public void setTeacherImg(String img) {
        // Loads the photo from the network address img into the avatar view through the shared
        // ImageLoader instance.
        ImageLoader.getImageLoader().showNetImage(img, teacherimg);
    }

    @Override
    public void stepToCallPhone(Intent intent) {
        // Starts the Intent the presenter built for the call as it is. The activity neither sets
        // its class nor checks it.
        startActivity(intent);
    }
}
