/*
 * Logs in with a phone number and a verification code. getLoginCode checks the number, requests a
 * code and starts a 60-second countdown when the reply reports success. login checks both fields
 * before sending them to the login model. Replies arrive through ResponseResultCallBack and are
 * turned into toasts, a saved login and navigation by loginSuccess and getCodeSuccess.
 * initLoginView must run first, because it stores the context used by requests and creates the
 * timer that timeCountStart uses; timeCountFinish cancels that timer.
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
import com.brivofen.fookiiapp.entity.LoginEntity;
import com.brivofen.fookiiapp.iview.ILoginByCodeView;
import com.brivofen.fookiiapp.model.ILoginModel;
import com.brivofen.fookiiapp.model.LoginModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class LoginByCodePresenter {

    private ILoginModel iLoginModel;
    private ILoginByCodeView mILoginByCodeView;
    private Context mContext;
    /**
     * Created in initLoginView, which must run before timeCountStart; timeCountFinish checks for
     * null, so it may be called earlier.
     */
    private TimeCount timeCount;

    public LoginByCodePresenter(ILoginByCodeView iLoginByCodeView) {
        this.mILoginByCodeView = iLoginByCodeView;
        this.iLoginModel = new LoginModel();
    }

    public void initLoginView(Context context, Intent intent) {
        this.mContext = context;
        // 60000 ms in total with a tick every 1000 ms, so the view gets one update of the
        // remaining milliseconds per second.
        timeCount = new TimeCount(60000, 1000);
        mILoginByCodeView.initLoginView();
        initLoginConfig(intent);
    }

    private void initLoginConfig(Intent intent) {
        // Prefills the account taken from the launching Intent via LoginModel.getAccount.
        String loginAccount = LoginModel.getAccount(intent);
        mILoginByCodeView.initLoginConfig(loginAccount);
    }

    /*
    * 登录
    */
    public void login() {
        String account = mILoginByCodeView.getAccount();
        String password = mILoginByCodeView.getPassword();
        // The keyboard is hidden before validation, so it closes even when the checks fail.
        mILoginByCodeView.hintSoftKeyboard();
        // isFastDoubleClick is checked first, so a rapid repeat tap is dropped before validation
        // and shows no toast.
        if (!Constant.isFastDoubleClick() && isNoEmpty(account, password)) {
            mILoginByCodeView.showLoadingView(R.string.logining_text);
            // Account type "1" is passed unchanged; the password presenter sends "2" to the same
            // call.
            String accountType = "1";
            iLoginModel.login(mContext, account, password, accountType, new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    // Any error hides the loading view and shows the network-error toast.
                    mILoginByCodeView.hiddenLogingView();
                    mILoginByCodeView.showToast(false, Constant.getStr(R.string.net_error_msg));
                }

                @Override
                public void onResponse(ResponseEntity entity) {
                    // loginSuccess hides the loading view itself before showing the outcome.
                    loginSuccess(entity);
                }
            });
        }
    }

    /*
    * 获取验证码
    */
    public void getLoginCode() {
        String account = mILoginByCodeView.getAccount();
        // Nothing is requested and no loading view appears unless mobileMatcher passes; it shows
        // its own toast on failure.
        if (mobileMatcher(account)) {
            mILoginByCodeView.showLoadingView(R.string.get_code_loading);
            // Code type "2" is sent as-is to getLoginOrRegisterCode.
            String codeType = "2";
            iLoginModel.getLoginOrRegisterCode(mContext, account, codeType, new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    mILoginByCodeView.hiddenLogingView();
                    mILoginByCodeView.showToast(false, Constant.getStr(R.string.net_error_msg));
                }

                @Override
                public void onResponse(ResponseEntity entity) {
                    mILoginByCodeView.hiddenLogingView();
                    getCodeSuccess(entity);
                }
            });
        }
    }

    /**
     * 验证手机号
     */
    private boolean mobileMatcher(String account) {
        // Checks run in order and stop at the first failure (empty account, then
        // Constant.telMatcher), so exactly one toast is shown.
        boolean isPass = false;
        String message = "";
        if (StringUtils.isEmpty(account)) {
            message = "账号不能为空!";
        } else if (!Constant.telMatcher(account)) {
            message = "请填写正确的手机号!";
        } else {
            isPass = true;
        }
        if (!isPass) {
            mILoginByCodeView.showToast(false, message);
        }
        return isPass;
    }

    //验证登录信息
    private boolean isNoEmpty(String account, String password) {
        // Same order as mobileMatcher with an empty-code check last; e.g. a valid number with a
        // blank code shows only the empty-code message.
        String message = "";
        boolean isPass = false;
        if (StringUtils.isEmpty(account)) {
            message = "账号不能为空!";
        } else if (!Constant.telMatcher(account)) {
            message = "手机号码格式不正确!";
        } else if (StringUtils.isEmpty(password)) {
            message = "验证码不能为空!";
        } else {
            isPass = true;
        }
        if (!isPass) {
            mILoginByCodeView.showToast(false, message);
        }
        return isPass;
    }

    /**
     * 验证码计时器开始
     */
    public void timeCountStart() {
        // Called from getCodeSuccess only after the server reports success.
        timeCount.start();
    }

    public void timeCountFinish() {
        // The null check lets this run before initLoginView has built the timer.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    //登录
    private void loginSuccess(ResponseEntity responseEntity) {
        // A null response, an unsuccessful one (its msg is toasted) and a missing LoginEntity each
        // end in a toast without saving anything.
        mILoginByCodeView.hiddenLogingView();
        if (responseEntity != null) {
            if (responseEntity.isSuccess()) {  //请求成功
                LoginEntity login = (LoginEntity) responseEntity.getEntity(LoginEntity.class);
                if (login != null) {
                    mILoginByCodeView.showToast(true, "登录成功!");
                    // The account is read from the view again at response time rather than
                    // captured when the request was sent.
                    String account = mILoginByCodeView.getAccount();
                    //保存登录信息
                    LoginDao.saveVisitor(false);
                    // Saves the account with an empty password string and false as the last flag;
                    // the password presenter passes true.
                    iLoginModel.saveLoginAccountInfo(account, "", login, false);
                    mILoginByCodeView.stepToPropertyHomePage();
                } else {
                    mILoginByCodeView.showToast(false, "登录失败!");
                }
            } else {
                mILoginByCodeView.showToast(false, responseEntity.msg);
            }
        } else {
            mILoginByCodeView.showToast(false, "登录失败!");
        }
    }

    //获取验证码
    private void getCodeSuccess(ResponseEntity responseEntity) {
        // The server msg is toasted on both success and failure, and only success starts the
        // countdown.
        if (responseEntity != null) {
            boolean state = responseEntity.isSuccess();
            mILoginByCodeView.showToast(state, responseEntity.msg);
            if (state) {
                timeCountStart();
            }
        } else {
            mILoginByCodeView.showToast(false, "获取验证码失败!");
        }
    }

    /*
    * 倒计时
    */
    class TimeCount extends CountDownTimer {

        /**
         * Forwards each tick's remaining milliseconds to the view (e.g. 59000, then 58000) and
         * signals the view when it finishes.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mILoginByCodeView.showTimeCountFinishView();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mILoginByCodeView.showTimeCountLoadingView(millisUntilFinished);
        }
    }

    /**
     * 验证码编辑框删除按钮
     *
     * @param codeEditTxt
     * @param deleteImg
     */
    public void setDeleteImgVisible(EditText codeEditTxt, ImageView deleteImg) {
        // The trimmed text decides, so a code made only of spaces hides the delete button.
        String codeStr = codeEditTxt.getText().toString().trim();
        int flag = !StringUtils.isEmpty(codeStr) ? View.VISIBLE : View.GONE;
        deleteImg.setVisibility(flag);
    }
}
