/*
 * Registration page where the user enters a phone number, SMS code, password and confirmation,
 * accepts the agreement and submits. RegisterPresenter holds all the checks and requests; it is
 * created in the constructor with this page as its IRegiterView. It reads the inputs through the
 * getters and drives the page back through the loading, toast, countdown, keyboard and navigation
 * callbacks. A change to any edit text asks the presenter whether to show that field's clear icon.
 * The page registers on the default EventBus in initData, leaves it in onDestroy, and closes
 * itself when a close_register event arrives.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.brivofen.fookiiapp.activity.houseinfo.PropertyHouseConfirmActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IRegiterView;
import com.brivofen.fookiiapp.presenter.RegisterPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.tools.IntentUtil;
import com.view.CustomToast;

/**
 * description: 注册
 */
public class RegisterActivity extends BaseActivity implements IRegiterView{

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.zj_register_mobile_edit)
    EditText ownerMobileEdit;
    @Bind(R.id.zj_register_mobile_code_edit)
    EditText msgCodeEdit;
    @Bind(R.id.zj_register_password_edit)
    EditText passwordEdit;
    @Bind(R.id.zj_register_tip_checkbox)
    CheckBox checkBox;
    @Bind(R.id.zj_register_get_code_btn)
    Button msgCodeButton;
    @Bind(R.id.zj_register_password_confirm_edit)
    EditText confirmPassEdit;
    @Bind(R.id.zj_register_mobile_edit_delete)
    ImageView deleteAccountImg;
    @Bind(R.id.zj_register_code_edit_delete)
    ImageView deleteCodeImg;
    @Bind(R.id.zj_register_password_edit_delete)
    ImageView deletePassImg;
    @Bind(R.id.zj_register_confirm_password_edit_delete)
    ImageView deleteConfirmPassImg;
    private RegisterPresenter registerPresenter;                //注册界面逻辑Presenter
    private ProgressDialog dialog;                              //加载对话框

    /**
     * Creating the presenter here means it exists before onCreate, so bound handlers and lifecycle
     * callbacks can use it without a null check.
     */
    public RegisterActivity(){
        registerPresenter = new RegisterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fookiiapp_register);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // This registration pairs with the unregister in onDestroy; while registered,
        // closeRegister receives events tagged close_register.
        EventBus.getDefault().register(this);
        titleText.setText(getResources().getString(R.string.register));
        registerPresenter.initRegisterConfig(getApplicationContext());

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected  void onResume() {
        super.onResume();
        StatService.onPageStart(this,"注册界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"注册界面");
    }

    /**
     * 结束页面
     * */
    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick(){
        // The keyboard is hidden through passwordEdit before the page finishes.
        hiddenSoftKeyboard();
        finishView();
    }

    /**
     * 发送验证码
     * */
    @OnClick(R.id.zj_register_get_code_btn)
    void getMobileCode(){
        registerPresenter.getCode();
    }

    /**
     * 提交注册的信息
     * */
    @OnClick(R.id.zj_register_commit_btn)
    void registerAccount(){
        registerPresenter.register();
    }

    /**
     * 跳到注册协议页面
     * */
    @OnClick(R.id.zj_register_tip_treaty_text)
    void stepToTreatyDetail(){
        IntentUtil.startActivity(RegisterActivity.this, TreatyActivity.class);
    }

    /**
     * 清除手机输入框的内容
     * */
    @OnClick(R.id.zj_register_mobile_edit_delete)
    void deleteAccountClick(){
        // setText("") fires the mobile watcher, so accountTextChangeListener runs and the
        // presenter can hide deleteAccountImg; requestFocus then puts the cursor back in the
        // field.
        ownerMobileEdit.setText("");
        ownerMobileEdit.requestFocus();
    }

    /**
     * 清除验证码输入框的内容
     * */
    @OnClick(R.id.zj_register_code_edit_delete)
    void cleanCode(){
        // Unlike deleteAccountClick, this handler and the other two clear handlers below leave
        // focus where it is.
        msgCodeEdit.setText("");
    }

    /**
     *清除密码输入框的内容
     * */
    @OnClick(R.id.zj_register_password_edit_delete)
    void cleanPassword(){
        passwordEdit.setText("");
    }

    /**
     *清除确认密码输入框的内容
     * */
    @OnClick(R.id.zj_register_confirm_password_edit_delete)
    void cleanConfirmPass(){
        confirmPassEdit.setText("");
    }

    /**
     * 判断手机的内容被输入改变要显示输入删除的按钮
     * */
    @OnTextChanged(R.id.zj_register_mobile_edit)
    void accountTextChangeListener(){
        // The same presenter method serves all four fields, each one paired with its own clear
        // icon.
        registerPresenter.setDeleteImgVisible(ownerMobileEdit,deleteAccountImg);
    }

    /**
     * 判断验证码编辑框的内容有没改变
     * */
    @OnTextChanged(R.id.zj_register_mobile_code_edit)
    void codeEditChange(){
        registerPresenter.setDeleteImgVisible(msgCodeEdit,deleteCodeImg);
    }


    /**
     * 判断密码输入框的内容有没改变
     * */
    @OnTextChanged(R.id.zj_register_password_edit)
    void passEditChange(){
        registerPresenter.setDeleteImgVisible(passwordEdit,deletePassImg);
    }

    /**
     * 判断确认密码输入框的内容有没改变
     * */
    @OnTextChanged(R.id.zj_register_password_confirm_edit)
    void confirmPassEditChange(){
        registerPresenter.setDeleteImgVisible(confirmPassEdit,deleteConfirmPassImg);
    }


    @Override
    protected void onDestroy() {
        // Leaves the EventBus, dismisses any loading dialog still showing so it does not outlive
        // the page, and asks the presenter to stop the code countdown, whose callbacks write to
        // msgCodeButton.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        hiddenLoadingView();
        registerPresenter.finishTimeCount();
    }

    /**
     * 获取手机号码
     * @return 获取编辑框的手机号码
     */
    @Override
    public String getAccount() {
        // The text is trimmed, so an empty or all-space field yields an empty string; the code and
        // both password getters follow the same rule.
        return ownerMobileEdit.getText().toString().trim();
    }

    /**
     * 获取验证码
     * @return  验证码编辑框的输入内容
     * */
    @Override
    public String getCode() {
        return msgCodeEdit.getText().toString().trim();
    }

    /**
     * 获取密码
     * @return 密码编辑框的密码
     * */
    @Override
    public String getPass() {
        return passwordEdit.getText().toString().trim();
    }

    /**
     * 获取确认密码
     * @return 确认密码编辑框的密码
     * */
    @Override
    public String getConfirmpass() {
        return  confirmPassEdit.getText().toString().trim();
    }

    /**
     * 获取勾选协议的结果
     * @return 勾选的结果，true 表示勾选协议了，false 表示没有勾选
     * */

    @Override
    public boolean getCheck() {
        return checkBox.isChecked();
    }

    /**
     *初始化页面数据
     * @param account 用户的手机号码信息
     * */
    @Override
    public void initConfigView(String account) {
        // This setText fires the mobile field's watcher, so the clear icon's visibility follows
        // the prefilled number.
        ownerMobileEdit.setText(account);
    }

    /**
     *显示等待加载框的提示信息
     * @param message 加载框的提示信息
     */
    @Override
    public void showLoadingView(int message) {
        // message is a string resource id, resolved here. Only one dialog exists at a time, so
        // later calls while it is showing keep the first message.
        if (dialog==null){
            dialog = ProgressDialog.show(RegisterActivity.this,"",getResources().getString(message));
        }
    }

    /**
     * 隐藏登录加载数据弹出框
     */
    @Override
    public void hiddenLoadingView() {
        if (dialog!=null){
            dialog.dismiss();
            // Clearing the reference lets the next showLoadingView create a new dialog; onDestroy
            // relies on this method doing nothing when no dialog is showing.
            dialog=null;
        }
    }

    /**
     * 显示弹出框
     *
     * @param isTrue  弹出结果
     * @param message 弹出框的内容说明
     */
    @Override
    public void showToast(boolean isTrue, String message) {
        // Here the flag comes first, but CustomToast takes the message first, so the two arguments
        // swap order on the way through.
        CustomToast.showToast(getApplicationContext(), message, isTrue);
    }

    /**
     *完成验证码计时取消操作
     * */
    @Override
    public void timeCountFinish() {
        // Restores the idle look: clickable, white text on get_mobile_code_again, the reverse of
        // the colours timeCountloading uses while counting.
        msgCodeButton.setText("获取验证码");
        msgCodeButton.setClickable(true);
        msgCodeButton.setTextColor(getResources().getColor(R.color.white));
        msgCodeButton.setBackgroundResource(R.drawable.get_mobile_code_again);
    }

    /**
     *显示验证码倒计时动画
     * @param loadingTime   验证码倒计时时间 单位 ms
     * */
    @Override
    public void timeCountloading(long loadingTime) {
        msgCodeButton.setClickable(false);
        msgCodeButton.setBackgroundResource(R.drawable.get_mobile_code_bg);
        // The label uses whole seconds from integer division, so 60000 ms shows 重新获取(60) and 999
        // ms shows 重新获取(0).
        msgCodeButton.setText("重新获取(" + loadingTime / 1000 + ")");
        msgCodeButton.setTextColor(getResources().getColor(R.color.titlebar_color));
    }

    /**
     * 结束本次页面
     * */
    @Override
    public void finishView() {
        finish();
    }

    /**
     * 通知登录页面关闭
     * */
    @Override
    public void finishViewForResult() {
        // Posts true under the tag finish_login_view for whatever subscriber listens to that tag;
        // this page does not finish here.
        EventBus.getDefault().post(true,"finish_login_view");
    }

    /**
     * 隐藏软键盘
     * */
    @Override
    public void hiddenSoftKeyboard() {
        // passwordEdit is always the view passed to the keyboard helper, whichever field has
        // focus.
        Constant.hintSoftKeyboard(RegisterActivity.this,passwordEdit);
    }

    @Override
    public void stepToPropertyConfirmView(String flag) {
        Intent intent = new Intent(this,PropertyHouseConfirmActivity.class);
        // The flag string reaches PropertyHouseConfirmActivity under the extra key "flag", and the
        // slide-left animations replace the default transition.
        intent.putExtra("flag", flag);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Subscriber(tag = "close_register")
    void closeRegister(boolean isClose){
        // Returns RESULT_OK to the activity that started this page; the boolean payload is not
        // read.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void stepToPropertyHomepage() {
        // Opens TabHostActivity without finishing this page.
        IntentUtil.startActivity(this,TabHostActivity.class);
    }
}
