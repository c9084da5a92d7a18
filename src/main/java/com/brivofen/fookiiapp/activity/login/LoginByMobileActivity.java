/*
 * Runs a login screen that takes an account and the text in passwordEdit, acting as the
 * ILoginByCodeView for LoginByCodePresenter. Clicks go to getLoginCode and login on the presenter,
 * and text changes go to setDeleteImgVisible. The screen is changed from outside through the
 * interface methods: the title, the account prefill, the countdown on getCodeBtn, a loading
 * dialog, toasts and the move to TabHostActivity. When an activity started from here returns
 * RESULT_OK, its data is passed back to this screen's caller and this screen closes.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.ILoginByCodeView;
import com.brivofen.fookiiapp.presenter.LoginByCodePresenter;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;

/**
 * 采用动态验证码登陆
 */
public class LoginByMobileActivity extends BaseActivity implements ILoginByCodeView {
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView loginTitleTxt;
    @Bind(R.id.login_by_code_account_edit)
    EditText accountEdit;
    @Bind(R.id.login_by_code_password_edit)
    EditText passwordEdit;
    @Bind(R.id.login_by_code_mobile_btn)
    Button getCodeBtn;
    @Bind(R.id.login_by_code_delete_account_img)
    ImageView deleteAccountImg;
    @Bind(R.id.login_by_code_delete_password_img)
    ImageView deletePassImg;

    private ProgressDialog dialog;
    private LoginByCodePresenter loginByCodePresenter;

    /**
     * The presenter is built in the constructor, before onCreate or any view binding, so it holds
     * the view reference from the start.
     */
    public LoginByMobileActivity(){
        loginByCodePresenter = new LoginByCodePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ziizaa_login_by_code_layout);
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
        // Passes the application context and the launch Intent. initLoginView and initLoginConfig
        // write to bound fields, so they work only after findView has run.
        loginByCodePresenter.initLoginView(getApplicationContext(),getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this,"快速登录界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"快速登录界面");
    }

    @Override
    public String getAccount() {
        return accountEdit.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // Trimmed, so spaces at either end are dropped; an empty field gives an empty string.
        return passwordEdit.getText().toString().trim();
    }

    @Override
    public void initLoginView() {
        loginTitleTxt.setText(getResources().getString(R.string.fast_login_txt));
    }

    @Override
    public void initLoginConfig(String account) {
        accountEdit.setText(account);
    }

    @Override
    public void showTimeCountFinishView() {
        getCodeBtn.setText("获取验证码");
        getCodeBtn.setClickable(true);
        getCodeBtn.setTextColor(getResources().getColor(R.color.titlebar_color));
        getCodeBtn.setBackgroundResource(R.drawable.get_mobile_code_bg);
    }

    @Override
    public void showTimeCountLoadingView(long millisUntilFinished) {
        getCodeBtn.setBackgroundResource(R.drawable.get_mobile_code_again);
        // Unclickable during the countdown until showTimeCountFinishView re-enables it.
        getCodeBtn.setClickable(false);
        getCodeBtn.setTextColor(getResources().getColor(R.color.white));
        // Whole seconds by integer division, e.g. 4999 ms left shows 4.
        getCodeBtn.setText("重新获取("+millisUntilFinished / 1000+")");
    }

    @OnClick(R.id.login_by_code_delete_account_img)
    void deleteAccountEdit(){
        accountEdit.setText("");
        // setText("") already triggers accountEditTextChange through the watcher; focus then
        // returns to the field for retyping.
        accountEdit.requestFocus();
    }

    @OnClick(R.id.login_by_code_delete_password_img)
    void cleanPassEdit(){
        passwordEdit.setText("");
        passwordEdit.requestFocus();
    }

    @OnTextChanged(R.id.login_by_code_account_edit)
    void accountEditTextChange(){
        loginByCodePresenter.setDeleteImgVisible(accountEdit,deleteAccountImg);
    }

    @OnTextChanged(R.id.login_by_code_password_edit)
    void passwordEditChange(){
        loginByCodePresenter.setDeleteImgVisible(passwordEdit,deletePassImg);
    }

    @Override
    public void hintSoftKeyboard() {
        hiddenSoftKeyBroad();
    }

    @Override
    public void showToast(boolean isTrue,String content) {
        CustomToast.showToast(getApplicationContext(),content,isTrue);
    }

    @Override
    public void showLoadingView(int resoucesId) {
        // Only the first call creates a dialog. Later calls while it shows keep its original
        // message until hiddenLogingView clears the field.
        if (dialog == null){
            dialog = Constant.showDialog(this,"",getResources().getString(resoucesId));
        }
    }

    @Override
    public void hiddenLogingView() {
        if (dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void stepToPropertyHomePage() {
        // Opens TabHostActivity through IntentUtil without finishing this activity here.
        IntentUtil.startActivity(this,TabHostActivity.class);
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick(){
        hintSoftKeyboard();
        finishView();
    }

    @OnClick(R.id.login_by_code_commit_btn)
    void loginBtnClick(){
        loginByCodePresenter.login();
    }

    @OnClick(R.id.login_by_code_mobile_btn)
    void getMobileCode(){
        loginByCodePresenter.getLoginCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including RESULT_CANCELED, leaves this screen open. On RESULT_OK
        // the returned data is forwarded unchanged to this activity's caller before it finishes.
        if (resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK,data);
            finishView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog left open, then calls timeCountFinish on the presenter as part of
        // teardown.
        hiddenLogingView();
        loginByCodePresenter.timeCountFinish();
    }
}
