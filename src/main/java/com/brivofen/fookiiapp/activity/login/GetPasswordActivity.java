/*
 * Runs a screen that collects a phone number, a verification code and a new password typed twice,
 * acting as the IGetPassView side of GetPassPresenter. Clicks on the get-code button and getTijiao
 * go to getCodeByNet and getPassByNet on the presenter, and each text change lets
 * setDeleteImgVisible update the clear icon for that field. The screen is changed from outside
 * only through the interface methods: trimmed field getters, the title setup, the account prefill,
 * a single loading dialog, toasts and the countdown label on getCheckCodeButton. The presenter is
 * built with this activity, gets the launch Intent in initData, and is told to finish its
 * countdown in onDestroy.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IGetPassView;
import com.brivofen.fookiiapp.presenter.GetPassPresenter;
import com.view.CustomToast;

/**
 * 找回密码
 */
public class GetPasswordActivity extends BaseActivity implements IGetPassView{
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView commitTxt;
    @Bind(R.id.zj_getpass_mobile_edit)
    EditText phoneNumberEdit;
    @Bind(R.id.zj_getpass_get_code_edit)
    EditText checkCodeEdit;
    @Bind(R.id.zj_getpass_put_pass_edit)
    EditText newPasswordEdit;
    @Bind(R.id.zj_getpass_comfirm_pass_edit)
    EditText verifyPasswordEdit;
    @Bind(R.id.zj_getpass_get_code_btn)
    Button getCheckCodeButton;
    @Bind(R.id.get_pass_delete_account_img)
    ImageView deleteAccountImg;
    @Bind(R.id.get_pass_delete_code_img)
    ImageView deleteCodeImg;
    @Bind(R.id.get_pass_delete_password_img)
    ImageView deletePassImg;
    @Bind(R.id.get_pass_delete_confirm_password_img)
    ImageView deleteConfirmPassImg;
    @Bind(R.id.get_pass_tijiao)
    Button getTijiao;

    /**
     * Created with the activity, before onCreate, so the presenter holds this view from the start.
     * initGetPassConfig, setAccountText and the countdown methods write to bound fields, so they
     * only work once findView has bound them.
     */
    private GetPassPresenter getPassPresenter = new GetPassPresenter(this);
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_password_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        getPassPresenter.initGetPassConfig(getApplicationContext(),getIntent());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same label as onPageEnd in onPause, so the two calls bracket each visible
        // stretch of the screen.
        StatService.onPageStart(this,"找回密码");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"找回密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing any dialog here keeps it from outliving the activity's window; finishTimeCount
        // then goes to the presenter as the screen ends.
        hiddenLoadingView();
        getPassPresenter.finishTimeCount();
    }

    @Override
    public String getAccount() {
        // trim drops leading and trailing whitespace, e.g. " abc " becomes "abc", and an empty
        // field gives an empty string, not null.
        return phoneNumberEdit.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return checkCodeEdit.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // Trimmed like the other getters, so spaces at either end of a new password are not part
        // of the value the presenter receives.
        return newPasswordEdit.getText().toString().trim();
    }

    @Override
    public String getConfirmPass() {
        return verifyPasswordEdit.getText().toString().trim();
    }

    @Override
    public void initGetPassConfig() {
        titleText.setText(R.string.password_getback);
        getTijiao.setText(getResources().getString(R.string.button_post));
        commitTxt.setVisibility(View.GONE);
    }

    @Override
    public void setAccountText(String currMobile) {
        phoneNumberEdit.setText(currMobile);
    }

    @Override
    public void showLoadingView(String msg) {
        // A call while a dialog is already showing does nothing and keeps the first message;
        // hiddenLoadingView resets the field, so the next call builds a fresh dialog.
        if (dialog == null){
            dialog = Constant.showDialog(this,"",
                    msg);
        }
    }

    @Override
    public void hiddenLoadingView() {
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showToast(boolean isTrue,String toast) {
        CustomToast.showToast(getApplicationContext(),toast,isTrue);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void timeCountFinish() {
        getCheckCodeButton.setText("获取验证码");
        getCheckCodeButton.setClickable(true);
        getCheckCodeButton.setTextColor(getResources().getColor(R.color.titlebar_color));
        getCheckCodeButton.setBackgroundResource(R.drawable.get_mobile_code_bg);
    }

    @Override
    public void timeCountLoading(long millisUntilFinished) {
        getCheckCodeButton.setBackgroundResource(R.drawable.get_mobile_code_again);
        // Unclickable while counting down, so getCodeBtnClick cannot fire again until
        // timeCountFinish restores it.
        getCheckCodeButton.setClickable(false);
        getCheckCodeButton.setTextColor(getResources().getColor(R.color.white));
        // Integer division truncates, e.g. 59500 ms left shows 59 and 999 ms shows 0.
        getCheckCodeButton.setText("重新获取("+millisUntilFinished / 1000+")");
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick(){
        hiddenSoftKeyBroad();
        finishView();
    }

    @OnClick(R.id.get_pass_tijiao)
    void commitTxtClick(){
        getPassPresenter.getPassByNet();
    }

    @OnClick(R.id.zj_getpass_get_code_btn)
    void getCodeBtnClick(){
        getPassPresenter.getCodeByNet();
    }

    @OnClick(R.id.get_pass_delete_account_img)
    void cleanAccount(){
        // Clearing the text fires mobileEditChange through the watcher, which lets the presenter
        // update deleteAccountImg for the now empty field.
        phoneNumberEdit.setText("");
    }

    @OnClick(R.id.get_pass_delete_code_img)
    void cleanCode(){
        checkCodeEdit.setText("");
    }

    @OnClick(R.id.get_pass_delete_password_img)
    void cleanPassword(){
        newPasswordEdit.setText("");
    }

    @OnClick(R.id.get_pass_delete_confirm_password_img)
    void cleanConfirmPass(){
        verifyPasswordEdit.setText("");
    }

    @OnTextChanged(R.id.zj_getpass_mobile_edit)
    void mobileEditChange(){
        // Runs on every text change, including programmatic ones; setDeleteImgVisible decides the
        // icon's visibility from the field's current content.
        getPassPresenter.setDeleteImgVisible(phoneNumberEdit,deleteAccountImg);
    }

    @OnTextChanged(R.id.zj_getpass_get_code_edit)
    void codeEditChange(){
        getPassPresenter.setDeleteImgVisible(checkCodeEdit,deleteCodeImg);
    }

    @OnTextChanged(R.id.zj_getpass_put_pass_edit)
    void passEditChange(){
        getPassPresenter.setDeleteImgVisible(newPasswordEdit,deletePassImg);
    }

    @OnTextChanged(R.id.zj_getpass_comfirm_pass_edit)
    void confirmPassEditChange(){
        getPassPresenter.setDeleteImgVisible(verifyPasswordEdit,deleteConfirmPassImg);
    }

}
