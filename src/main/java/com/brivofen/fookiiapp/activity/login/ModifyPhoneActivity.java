/*
 * Lets the user change the bound phone number by entering the new number, an SMS code and the
 * account password, while ModifyPhonePresenter holds all the logic. The presenter is created in
 * the constructor with this page as its IModifyPhoneView. It reads the inputs through getMobile,
 * getMobileCode and getPassword, and drives the page back through the loading, toast, countdown
 * and finish callbacks. initData needs findView's binding to have run first, because it writes to
 * the bound title and submit views.
 */
package com.brivofen.fookiiapp.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IModifyPhoneView;
import com.brivofen.fookiiapp.presenter.ModifyPhonePresenter;
import com.view.CustomToast;

/**
 * 修改手机号码的页面
 */
public class ModifyPhoneActivity extends BaseActivity  implements IModifyPhoneView{
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;                                             //标题栏文字
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView commitTxt;                                             //提交按钮
    @Bind(R.id.app_modify_mobile_number_edit)
    EditText phoneEdit;                                             //手机号码框
    @Bind(R.id.app_modify_mobile_code_edit)
    EditText checkCodeEdit;                                         //验证码编辑框
    @Bind(R.id.app_modify_mobile_password_edit)
    EditText passwordEdit;                                          //账户密码输入框
    @Bind(R.id.app_modify_mobile_code_button)
    Button  checkCodeButton;                                        //验证码获取按钮
    private ModifyPhonePresenter modifyPhonePresenter;              //修改手机号码的Presenter
    private ProgressDialog dialog;                                  //弹出进度框

    /**
     * Creating the presenter here means it exists before onCreate, so every later lifecycle
     * callback and click can use it without a null check.
     */
    public ModifyPhoneActivity(){
        modifyPhonePresenter = new ModifyPhonePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_modify_mobile_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        titleText.setText("手机认证");
        commitTxt.setText("提交");
        // The shared title bar's right-hand text is made visible so that it can serve as this
        // page's submit button.
        commitTxt.setVisibility(View.VISIBLE);
        modifyPhonePresenter.initModifyPhoneView(getApplicationContext());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to cancel its countdown as the page goes away; the countdown
        // callbacks below write to checkCodeButton.
        modifyPhonePresenter.timeCountCancel();
    }

    @Override
    protected  void onResume() {
        super.onResume();
        // The page name must match the one passed in onPause so the statistics service can pair
        // the start and end of the visit.
        StatService.onPageStart(this,"修改联系方式页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"修改联系方式页");
    }

    /**
     * 结束页面
     * */
    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick(){
        finish();
    }


    /**
     * 提交绑定或修改手机号码
     * */
    @OnClick(R.id.pub_rgt_txt_right_txt)
    void commitMobile(){
        modifyPhonePresenter.commitModifyPhone();
    }

    /**
     * 获取编辑框的手机号码
     * @return 手机号码
     * */
    @Override
    public String getMobile() {
        // The text is trimmed, so an empty or all-space field yields an empty string; getPassword
        // and getMobileCode follow the same rule.
        return phoneEdit.getText().toString().trim();
    }

    /**
     *获取编辑框的当前登录用户的密码
     * @return  密码
     * */
    @Override
    public String getPassword() {
        return passwordEdit.getText().toString().trim();
    }

    /**
     * 获取编辑框的验证码
     * @return 验证码
     * */
    @Override
    public String getMobileCode() {
        return checkCodeEdit.getText().toString().trim();
    }

    /**
     * 获取手机验证码
     * */
    @OnClick(R.id.app_modify_mobile_code_button)
    void clickCodeBtn(){
        modifyPhonePresenter.getCode();
    }

    /**
     * 显示加载视图
     * @param message 加载说明信息
     */
    @Override
    public void showLoadingView(String message) {
        // Only one dialog is ever created; a second call while it is still showing keeps the first
        // message.
        if (dialog == null) {
            dialog = Constant.showDialog(ModifyPhoneActivity.this,"",message);
        }
    }

    /**
     *隐藏加载视图
     */
    @Override
    public void hiddenLoadingView() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference lets the next showLoadingView build a fresh dialog; calling
            // this with no dialog showing does nothing.
            dialog = null;
        }
    }

    /**
     * 显示弹出框
     * @param messsage  弹出框的说明信息
     * @param isTrue    弹出结果
     */
    @Override
    public void showToast(String messsage, boolean isTrue) {
        CustomToast.showToast(getApplicationContext(), messsage, isTrue);
    }

    /**
     *完成验证码发送后的效果
     * */
    @Override
    public void timeCountFinish() {
        checkCodeButton.setText("获取验证码");
        // Re-enabling clicks undoes timeCountLoading, which disables the button while the
        // countdown runs.
        checkCodeButton.setClickable(true);
        checkCodeButton.setTextColor(getResources().getColor(R.color.titlebar_color));
        checkCodeButton.setBackgroundResource(R.drawable.get_mobile_code_bg);
    }

    /**
     *验证码发送过程的动画
     * @param millisUntilFinished 剩余时间，单位 ms
     */
    @Override
    public void timeCountLoading(long millisUntilFinished) {
        checkCodeButton.setBackgroundResource(R.drawable.get_mobile_code_again);
        checkCodeButton.setClickable(false);
        checkCodeButton.setTextColor(getResources().getColor(R.color.white));
        // Remaining time is shown in whole seconds by integer division, so 59999 ms shows 重新获取(59)
        // and the label can stay on one value for up to a second.
        checkCodeButton.setText("重新获取(" + millisUntilFinished / 1000 + ")");
    }

    /**
     * 结束修改页面
     */
    @Override
    public void finishView() {
        finish();
    }

}
