/*
 * Collects a name, an identity number and a photo for identity authentication, and hands the work
 * to PublishAuthenticationPresenter. The activity implements IPublishAuthenticationView so the
 * presenter can read the inputs and drive the UI. Clicks go through onClick: back finishes the
 * screen, the post row asks the presenter to commit, and the photo asks it to pick an image. The
 * presenter calls back through showLoadingDialog and dissDialog around its work. It uses
 * showPhototView to display the chosen file, showToast for messages and stepToLogin to open the
 * login screen.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IPublishAuthenticationView;
import com.brivofen.fookiiapp.presenter.PublishAuthenticationPresenter;
import com.utils.imageloader.ImageLoader;
import com.view.CustomToast;

import java.io.File;

public class PublishAuthenticationActivity extends BaseActivity implements IPublishAuthenticationView {

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleTxt;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView rightTxt;
    @Bind(R.id.publish_authentication_upload_img)
    ImageView imageView;
    @Bind(R.id.publish_authentication_name_edit)
    EditText nameEdit;
    @Bind(R.id.publish_authentication_number_edit)
    EditText numberEdit;

    /**
     * Null whenever no loading dialog is showing; showLoadingDialog and dissDialog keep that
     * invariant.
     */
    private ProgressDialog dialog;

    private PublishAuthenticationPresenter publishAuthenticationPresenter;

    public PublishAuthenticationActivity() {
       // Created in the constructor, before onCreate, so the presenter exists before any click can
       // reach onClick.
       publishAuthenticationPresenter = new PublishAuthenticationPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_authentication_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("身份认证");
        rightTxt.setText(R.string.button_post);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.pub_rgt_txt_left_layout, R.id.pub_right_txt_titlebar_layout, R.id.publish_authentication_upload_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pub_rgt_txt_left_layout:
                finish();
                break;
            case R.id.pub_right_txt_titlebar_layout:
                publishAuthenticationPresenter.commitAuthentication(getApplicationContext());
                break;
            case R.id.publish_authentication_upload_img:
                publishAuthenticationPresenter.selectPhoto(this, getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void stepToLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginByPasswordActivity.class);
        // Opens the login screen without finishing this one, so going back returns here.
        startActivity(intent);
    }

    @Override
    public String getName() {
        // Trimmed, so a field holding only spaces reads as an empty string.
        return nameEdit.getText().toString().trim();
    }

    @Override
    public String getNumber() {
        return numberEdit.getText().toString().trim();
    }

    @Override
    public void dissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Reset even when it is already null, so the next showLoadingDialog builds a fresh dialog.
        dialog = null;
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(getApplicationContext(), msg);
    }

    @Override
    public void showPhototView(File file) {
        ImageLoader.getImageLoader().showSdCardImage(file, imageView, 0);
    }

    @Override
    public void showLoadingDialog() {
        // The null check means repeated calls while loading reuse the one dialog instead of
        // stacking several.
        if (dialog == null)
            dialog = Constant.showDialog(this, "", "正在上传...");
    }
}
