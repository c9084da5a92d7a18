/*
 * Shows and edits the user's personal profile as the view for OwnerInfoPresenter, which fills the
 * text fields through the setters and reads them back through the getters. Taps on the editable
 * rows forward to the presenter along with the row's layout id, while the address and mobile
 * entries open their screens directly through stepToNext. Profile updates arrive as EventBus
 * events tagged update_owner_info and are handed to the presenter, so the activity must stay
 * registered from initData until onDestroy. The avatar is picked and uploaded through PhotoTool,
 * and its result is also routed to the presenter.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.ModifyPhoneActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.iview.IOwnerInfoView;
import com.brivofen.fookiiapp.presenter.OwnerInfoPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.tools.StringUtils;
import com.view.CircularImage;
import com.view.CustomToast;

import java.io.File;

/**
 * 功能及描述：个人资料页
 */

public class PersonInfoActivity extends BaseActivity implements IOwnerInfoView {
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleTxt;
    @Bind(R.id.owner_info_add_pic_img)
    CircularImage potraitImg;
    @Bind(R.id.owner_info_neakname_txt)
    TextView neakNameTxt;
    @Bind(R.id.owner_info_sex_txt)
    TextView sexTxt;
    @Bind(R.id.owner_info_birthday_txt)
    TextView birthdayTxt;
    @Bind(R.id.owner_info_profession_txt)
    TextView professionTxt;
    @Bind(R.id.owner_info_hobby_txt)
    TextView hobbyTxt;

    /**
     * Holds the progress dialog while one is shown. Null means no dialog is shown, and
     * showLoadingView and hiddenLoadingView rely on this to avoid stacking dialogs.
     */
    private ProgressDialog dialog;
    // 业务处理
    private OwnerInfoPresenter ownerInfoPresenter = new OwnerInfoPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_info_layout);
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
        titleTxt.setText("个人资料");
        // Registered here and unregistered in onDestroy. updateOwnerInfo receives events only
        // while the activity is registered.
        EventBus.getDefault().register(this);
        ownerInfoPresenter.initOwnerInfoView(this, getIntent());
    }

    @Override
    public String getNeakName() {
        // The getters return the displayed text trimmed, so leading or trailing spaces never reach
        // the caller.
        return neakNameTxt.getText().toString().trim();
    }

    @Override
    public void setNeakName(String neakName) {
        // The setters pass values through StringUtils.getNoEmpty before display, and the getters
        // read back whatever text that produced.
        neakNameTxt.setText(StringUtils.getNoEmpty(neakName));
    }

    @Override
    public String getSex() {
        return sexTxt.getText().toString().trim();
    }

    @Override
    public void setSex(String sex) {
        sexTxt.setText(StringUtils.getNoEmpty(sex));
    }

    @Override
    public String getBirthday() {
        return birthdayTxt.getText().toString().trim();
    }

    @Override
    public void setBirthday(String birthday) {
        birthdayTxt.setText(StringUtils.getNoEmpty(birthday));
    }

    @Override
    public String getProfession() {
        return professionTxt.getText().toString().trim();
    }

    @Override
    public void setProfession(String profession) {
        professionTxt.setText(StringUtils.getNoEmpty(profession));
    }

    @Override
    public String getHobby() {
        return hobbyTxt.getText().toString().trim();
    }

    @Override
    public void setHobby(String hobby) {
        hobbyTxt.setText(StringUtils.getNoEmpty(hobby));
    }

    @Override
    public CircularImage getOwnerImg() {
        // Returns the image view itself so the caller can load the portrait into it directly.
        return potraitImg;
    }

    /**
     * 步骤流转
     * @param clas 目标页面
     * @param bundle 传递的数据
     */
    @Override
    public void stepToNext(Class clas, Bundle bundle) {
        // The bundle is stored under the key "bundle", so target screens must read it with that
        // key. A null bundle, as passed for address and mobile, is stored as a null extra.
        Intent intent = new Intent(this.getApplicationContext(), clas);
        intent.putExtra("bundle", bundle);
        this.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //百度统计
        StatService.onPageStart(this, "个人资料页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //百度统计
        StatService.onPageEnd(this, "个人资料页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the event bus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    // 返回上一页
    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        this.finish();
    }

    // 上传头像
    @OnClick(R.id.owner_info_add_pic_img)
    void addOwnerPic() {
        // The callback passes the result code, the returned file entity and the local file
        // unchanged to the presenter.
        PhotoTool photoTool=new PhotoTool(this, new IUploadFilecallBack() {
            @Override
            public void onUploadFileResult(int code, FileEntity fileEntity, File file) {
                ownerInfoPresenter.uploadPhoto(code, fileEntity, file);
            }
        });
        // Cropping is enabled before initConfig runs, and the choice dialog is shown last through
        // the support fragment manager.
        photoTool.setAllowCorp(true);
        photoTool.initConfig();
        photoTool.showPhotoAlert(getSupportFragmentManager());
    }

    // 修改昵称
    @OnClick(R.id.owner_info_neakname_layout)
    void modifyNeakName() {
        // Nickname, profession and hobby all open OwnerInfoDetailActivity. The layout id passed
        // with each tap is the only thing that tells the presenter which field is being edited.
        ownerInfoPresenter.stepToNext(OwnerInfoDetailActivity.class, R.id.owner_info_neakname_layout);
    }

    // 修改性别
    @OnClick(R.id.owner_info_sex_layout)
    void modifySex() {
        ownerInfoPresenter.stepToNext(OwnerInfoSexActivity.class, R.id.owner_info_sex_layout);
    }

    // 修改生日
    @OnClick(R.id.owner_info_birthday_layout)
    void modifyBirthday() {
        ownerInfoPresenter.stepToNext(OwnerInfoDatePickerActivity.class, R.id.owner_info_birthday_layout);
    }

    // 修改职业
    @OnClick(R.id.owner_info_profession_layout)
    void modifyProfession() {
        ownerInfoPresenter.stepToNext(OwnerInfoDetailActivity.class, R.id.owner_info_profession_layout);
    }

    // 修改爱好
    @OnClick(R.id.owner_info_hobby_layout)
    void modifyHobby() {
        ownerInfoPresenter.stepToNext(OwnerInfoDetailActivity.class, R.id.owner_info_hobby_layout);
    }

    // 修改地址
    @OnClick(R.id.owner_info_myaddress_title_txt)
    void modifyAddress() {
        // Address and mobile skip the presenter and open their screens without a bundle.
        stepToNext(AddressListActivity.class, null);
    }

    // 修改登陆密码
    @OnClick(R.id.owner_info_password_set_txt)
    void modifyPassword() {
        // The password screen is chosen by the presenter rather than passed in here.
        ownerInfoPresenter.stepToPasswordView();
    }

    // 修改绑定手机
    @OnClick(R.id.owner_info_mobile_vertify_txt)
    void modifyMobile() {
        stepToNext(ModifyPhoneActivity.class, null);
    }

    /**
     * Runs for EventBus posts tagged update_owner_info that carry a Bundle, and hands that bundle
     * to the presenter unchanged.
     */
    @Subscriber(tag = "update_owner_info")
    void updateOwnerInfo(Bundle bundle) {
        ownerInfoPresenter.updateOwnerInfo(bundle);
    }


    @Override
    public void showLoadingView(String message) {
        // A second call while a dialog is already showing does nothing, so its message is ignored
        // until hiddenLoadingView clears the field.
        if (dialog == null) {
            dialog = Constant.showDialog(this, "", message);
        }
    }

    @Override
    public void hiddenLoadingView() {
        if (dialog != null) {
            dialog.dismiss();
            // Resetting the field to null lets the next showLoadingView create a fresh dialog.
            dialog = null;
        }
    }

    @Override
    public void showToast(boolean isSucess, String message) {
        CustomToast.showToast(getApplicationContext(), message, isSucess);
    }
}
