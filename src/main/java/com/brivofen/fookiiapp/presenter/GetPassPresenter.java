/*
 * Drives a password-recovery screen: sending a verification code to a phone number, running a
 * resend countdown, and submitting a new password. initGetPassConfig must be called first, because
 * it stores the context and creates the 60-second TimeCount that updateCode and finishTimeCount
 * use. getCodeByNet checks the phone number and requests a code; the countdown starts only after
 * the server reports success. getPassByNet checks all fields in order, submits them, and closes
 * the view on success. TimeCount passes each tick and the finish event to the view.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.IGetPassView;
import com.brivofen.fookiiapp.model.ILoginModel;
import com.brivofen.fookiiapp.model.LoginModel;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.StringUtils;

import okhttp3.Call;

/**
 * 获取密码
 */

public class GetPassPresenter {
    private IGetPassView mIGetPassView;
    private ILoginModel iLoginModel;
    private Context mContext;
    /**
     * Created in initGetPassConfig; updateCode and finishTimeCount dereference it, so calling them
     * before initialisation throws a NullPointerException.
     */
    private TimeCount timeCount;

    public GetPassPresenter(IGetPassView iGetPassView){
        this.mIGetPassView = iGetPassView;
        this.iLoginModel = new LoginModel();
    }
    // 初始化配置信息
    public void initGetPassConfig(Context mContext, Intent intent){
        this.mContext = mContext;
        // 60*1000 gives a total of 60000 ms with a tick every 1000 ms, so the view gets about 60
        // timeCountLoading calls and then one timeCountFinish.
        timeCount = new TimeCount(60*1000, 1000);
        mIGetPassView.initGetPassConfig();
        String account = LoginModel.getAccount(intent);
        mIGetPassView.setAccountText(StringUtils.getNoEmpty(account));
    }

    // 获取密码 提交网络，并成功显示结果
    public void getPassByNet(){
        if(!Constant.isFastDoubleClick()){
            String mobile = mIGetPassView.getAccount();
            String checkCode = mIGetPassView.getCode();
            String newPassword = mIGetPassView.getPassword();
            String verifyPassword = mIGetPassView.getConfirmPass();
            // validatePassword has already shown the reason as a toast, so this method just
            // returns without a request.
            if(!validatePassword(mobile, checkCode, newPassword, verifyPassword)){
                return;
            }
            mIGetPassView.showLoadingView("正在提交...");
            iLoginModel.getPass(mContext, mobile, checkCode, newPassword, new ResponseResultCallBack() {
                @Override
                public void onResponse(ResponseEntity entity) {
                    // The loading dialog is hidden before the result is handled, on both the
                    // response path and the error path.
                    mIGetPassView.hiddenLoadingView();
                    getPassword(entity);
                }

                @Override
                public void onError(Call call, Exception e) {
                    mIGetPassView.hiddenLoadingView();
                    mIGetPassView.showToast(false, Constant.getStr(R.string.net_error_msg));
                }
            });
        }
    }

    // 获取验证码 提交网络，并成功显示结果
    public void getCodeByNet(){
        String mobile = mIGetPassView.getAccount();
        if(!validateCheckCode(mobile)){
            return;
        }
        mIGetPassView.showLoadingView("正在获取验证码...");
        // The literal "3" is passed as the type argument of the shared login/register code
        // request.
        iLoginModel.getLoginOrRegisterCode(mContext, mobile, "3", new ResponseResultCallBack() {
            @Override
            public void onResponse(ResponseEntity entity) {
                mIGetPassView.hiddenLoadingView();
                updateCode(entity);
            }

            @Override
            public void onError(Call call, Exception e) {
                mIGetPassView.hiddenLoadingView();
                mIGetPassView.showToast(false, Constant.getStr(R.string.net_error_msg));
            }
        });
    }

    // 获取返回结果
    private void getPassword(ResponseEntity responseEntity){
        if(null != responseEntity){
            boolean state = responseEntity.isSuccess();
            // The server message is shown in every non-null case, with false as the toast flag;
            // the view is finished only when the response reports success.
            mIGetPassView.showToast(false, responseEntity.msg);
            if(state){
                mIGetPassView.finishView();
            }
        }else{
            mIGetPassView.showToast(false, "获取密码失败!");
        }
    }
    // 验证码获取返回结果
    private void updateCode(ResponseEntity entity){
        if(null != entity){
            boolean state = entity.isSuccess();
            if(state){
                // A failed code request never starts the countdown, so the 60-second timer runs
                // only after the server accepts the request.
                timeCount.start();
            }
            mIGetPassView.showToast(state, entity.msg);
        }else{
            mIGetPassView.showToast(false, "验证码获取失败!");
        }
    }
    // 验证码定时器结束
    public void finishTimeCount(){
        // CountDownTimer.cancel stops further ticks and does not fire onFinish, so timeCountFinish
        // is not called when the timer is cancelled here.
        timeCount.cancel();
    }

    // 获取验证码前验证手机号格式是否正确
    private boolean validateCheckCode(String mobile){
        // The checks run in order and stop at the first failure. For example, an empty mobile
        // gives the "cannot be empty" message, and "12" fails telMatcher and gives the "enter a
        // correct number" message. Only one toast is shown.
        boolean result = false;String content = "";
        if(StringUtils.isEmpty(mobile)){
            content = "手机号码不能为空!";
        }else if(!Constant.telMatcher(mobile)){
            content = "请输入正确的手机号!";
        }else{
            result = true;
        }
        if(!result){
            mIGetPassView.showToast(false, content);
        }
        return result;
    }
    // 验证找回密码的输入
    private boolean validatePassword(String mobile, String code, String password,
                                     String verifyPass){
        // Stops at the first failing field. For example, a valid phone and code with password "a"
        // and confirmation "b" pass the emptiness checks and fail on the mismatch. Because
        // password is already known to be non-empty, equals is called only on a real value.
        boolean result = false; String content = "";
        if(StringUtils.isEmpty(mobile)){
            content = "手机号不能为空!";
        }else if(!Constant.telMatcher(mobile)){
            content = "请输入正确的手机号!";
        }else if(StringUtils.isEmpty(code)){
            content = "验证码不能为空!";
        }else if(StringUtils.isEmpty(password)){
            content = "新密码不能为空!";
        }else if(StringUtils.isEmpty(verifyPass)){
            content = "确认密码不能为空!";
        }else if(!password.equals(verifyPass)){
            content = "两次密码输入不一致!";
        }else{
            result = true;
        }
        if(!result){
            mIGetPassView.showToast(false, content);
        }
        return result;
    }
    // 输入框不为空，显示删除按钮
    public void setDeleteImgVisible(EditText editText, ImageView btnDeleteAccount){
        // Trimming makes whitespace-only input count as empty, which hides the delete button.
        String content = editText.getText().toString().trim();
        if(!StringUtils.isEmpty(content)){
            btnDeleteAccount.setVisibility(View.VISIBLE);
        }else{
            btnDeleteAccount.setVisibility(View.GONE);
        }
    }

    /**
     * A non-static inner class, so its callbacks can reach the presenter's mIGetPassView.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mIGetPassView.timeCountFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The remaining time is passed in milliseconds, unformatted; for example, about 59000
            // on the first tick.
            mIGetPassView.timeCountLoading(millisUntilFinished);
        }
    }

}
