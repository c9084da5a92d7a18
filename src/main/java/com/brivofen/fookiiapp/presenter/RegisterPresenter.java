/*
 * Drives a registration screen through the IRegiterView interface: it reads the phone number, SMS
 * code and passwords from the view, checks them locally, and only then asks LoginModel to request
 * a code or to register. initRegisterConfig must run before getCode or register, because it
 * supplies the Context passed to the model and creates the 60-second countdown that a successful
 * code request starts. The network callbacks hide the loading view and pass the response to
 * getCodeResult or registerSuccess. registerSuccess stores the login data and picks the next
 * screen. finishTimeCount releases the countdown when the screen goes away.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.BindHouseEntity;
import com.brivofen.fookiiapp.entity.LoginEntity;
import com.brivofen.fookiiapp.iview.IRegiterView;
import com.brivofen.fookiiapp.model.ILoginModel;
import com.brivofen.fookiiapp.model.LoginModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class RegisterPresenter {
    /**
     * Null until initRegisterConfig runs, and null again after finishTimeCount; getCodeResult
     * starts it without a null check.
     */
    private TimeCount timeCount;
    private Context context;
    private IRegiterView iRegiterView;
    private ILoginModel iLoginModel;

    public RegisterPresenter(IRegiterView iRegiterView) {
        this.iRegiterView = iRegiterView;
        iLoginModel = new LoginModel();
    }

    /**
     * Stores the Context used for every model request and builds a countdown of 60000 ms that
     * ticks every 1000 ms, so the view gets about 60 updates before timeCountFinish.
     */
    public void initRegisterConfig(Context context) {
        this.context = context;
        // 倒计时
        timeCount = new TimeCount(60000, 1000);
    }

    //注册请求
    public void register() {
        // The keyboard is hidden before the double-click guard, so a rejected rapid second tap
        // still closes it; that tap then returns without checking fields or sending anything.
        iRegiterView.hiddenSoftKeyboard();
        if (Constant.isFastDoubleClick())
            return;

        String mobile = iRegiterView.getAccount();
        String code = iRegiterView.getCode();
        String password = iRegiterView.getPass();
        String certifyPass = iRegiterView.getConfirmpass();
        // validate stops at the first failed check and shows its message, so the request is sent
        // only when every check passes.
        boolean judgeFlag = validate(mobile, code, password, certifyPass);
        if (judgeFlag) {
            iRegiterView.showLoadingView(R.string.waiting_text);
            iLoginModel.register(context, mobile, code, password, new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    // A cancelled call returns without hiding the loading view or showing the
                    // network error; any other failure hides the loading view and shows the
                    // generic network message.
                    if (call.isCanceled())
                        return;

                    iRegiterView.hiddenLoadingView();
                    iRegiterView.showToast(false, Constant.getStr(R.string.net_error_msg));
                }

                @Override
                public void onResponse(ResponseEntity responseEntity) {
                    // The loading view is hidden before the result is inspected, so it goes away
                    // for null, failed and successful responses alike.
                    iRegiterView.hiddenLoadingView();
                    registerSuccess(responseEntity);
                }
            });
        }
    }


    //获取验证码
    public void getCode() {
        String mobile = iRegiterView.getAccount();
        boolean flag = mobileMatcher(mobile);
        if (flag) {
            iRegiterView.showLoadingView(R.string.waiting_text);
            // Only the mobile checks run before this request; the code, password and agreement
            // fields are not looked at here.
            iLoginModel.getLoginOrRegisterCode(context, mobile, "1", new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    if (call.isCanceled())
                        return;

                    iRegiterView.hiddenLoadingView();
                    iRegiterView.showToast(false, Constant.getStr(R.string.net_error_msg));
                }

                @Override
                public void onResponse(ResponseEntity responseEntity) {
                    iRegiterView.hiddenLoadingView();
                    // On a successful response, getCodeResult starts the resend countdown.
                    getCodeResult(responseEntity);
                }
            });
        }

    }


    //验证手机号
    private boolean mobileMatcher(String mobile) {
        boolean judgeFlag = false;
        String judgeMsg = "";
        // Empty is checked before format, so an empty number gets the empty-number message and not
        // the format one.
        if (StringUtils.isEmpty(mobile))
            judgeMsg = "手机号不能为空!";
        else if (!Constant.telMatcher(mobile))
            judgeMsg = "手机号码格式不正确!";
        else judgeFlag = true;

        if (!judgeFlag)
            iRegiterView.showToast(false, judgeMsg);

        return judgeFlag;
    }

    //注册回调结果
    private void registerSuccess(ResponseEntity responseEntity) {
        // There are three outcomes. A null response shows a fixed failure text, and a failed
        // response shows the server msg. A successful one parses a LoginEntity and, when one is
        // present, stores the account and moves to the next screen.
        if (responseEntity != null) {
            if (responseEntity.isSuccess()) {
                iRegiterView.showToast(true, "注册成功!");
                LoginEntity loginEntity = (LoginEntity) responseEntity.getEntity(LoginEntity.class);
                if (loginEntity != null) {
                    loginEntity.getAccess_token();
                    ArrayList<BindHouseEntity> list = loginEntity.getRecommend_addr();

                    // The account and password are read from the view again when the response
                    // arrives, so the saved values are whatever the fields hold at that moment.
                    String mobile = iRegiterView.getAccount();
                    String password = iRegiterView.getPass();
                    //设置该用户没有访客身份
                    LoginDao.saveVisitor(false);
                    // The visitor flag is cleared and the credentials and login entity are saved
                    // before navigation.
                    iLoginModel.saveLoginAccountInfo(mobile, password, loginEntity, true);
                    //跳转对应界面
                    stepToConfirmHouseOrPrev(list);
                } else iRegiterView.showToast(false, responseEntity.msg);
            } else iRegiterView.showToast(false, responseEntity.msg);
        } else iRegiterView.showToast(false, "注册失败!");
    }

    //注册后有推荐房产则跳转到确认房产页面 没有则直接进入物业首页
    private void stepToConfirmHouseOrPrev(ArrayList<BindHouseEntity> list) {
        // A recommended-address list with at least one entry opens the property confirmation view
        // and leaves this screen open. An empty list goes to the property homepage and finishes
        // this view.
        if (!ListUtils.isEmpty(list)) {
            iRegiterView.stepToPropertyConfirmView("1");
        } else {
            iRegiterView.stepToPropertyHomepage();
            //结束Register页面
            iRegiterView.finishViewForResult();
        }

    }

    private void getCodeResult(ResponseEntity responseEntity) {
        if (responseEntity != null) {
            boolean flag = responseEntity.isSuccess();
            // The countdown starts only on success; the server msg is shown either way, marked as
            // success or failure by flag.
            if (flag)
                timeCount.start();

            iRegiterView.showToast(flag, responseEntity.msg);
        } else iRegiterView.showToast(false, "获取验证码失败!");
    }

    // 判断注册
    private boolean validate(String mobile, String code, String password,
                             String certifyPass) {
        String judgeMsg = "";
        boolean judgeFlag = false;
        // The checks run in this order and the first failure wins. For example, a valid number
        // with an empty code shows the code message and never reaches the password or agreement
        // checks.
        if (StringUtils.isEmpty(mobile))
            judgeMsg = "手机号码不能为空";
        else if (!Constant.telMatcher(mobile))
            judgeMsg = "手机号码格式不正确";
        else if (StringUtils.isEmpty(code))
            judgeMsg = "手机验证码不能为空";
        else if (StringUtils.isEmpty(password))
            judgeMsg = "密码不能为空";
        else if (StringUtils.isEmpty(certifyPass))
            judgeMsg = "请再次输入密码!";
        else if (!password.equals(certifyPass))
            judgeMsg = "两次输入密码不正确!";
        else if (!iRegiterView.getCheck())
            judgeMsg = "亲，需选择同意服务协议才能注册哦";
        else judgeFlag = true;

        if (!judgeFlag)
            iRegiterView.showToast(false, judgeMsg);

        return judgeFlag;
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            iRegiterView.timeCountFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Passes the remaining milliseconds to the view, about 59000 on the first tick of the
            // 60000 ms countdown.
            iRegiterView.timeCountloading(millisUntilFinished);
        }
    }

    public void finishTimeCount() {
        // Cancels the countdown and drops it; another successful code request needs
        // initRegisterConfig to have recreated it first.
        timeCount.cancel();
        timeCount = null;
    }

    public void setDeleteImgVisible(EditText editText, ImageView imageView) {
        // The text is trimmed first, so a field holding only spaces hides the clear icon.
        String value = editText.getText().toString().trim();
        if (!StringUtils.isEmpty(value)) {
            imageView.setVisibility(View.VISIBLE);
        } else
            imageView.setVisibility(View.GONE);
    }
}
