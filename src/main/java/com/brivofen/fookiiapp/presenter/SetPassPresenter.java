/*
 * Submits a new password for the logged-in user through LoginModel.setPassword, using the access
 * token that LoginDao holds. Without a token it sends the view to login. Otherwise it checks both
 * password fields with isPassRight and sends the request only if they pass. A successful response
 * stores the has_pass flag in shared preferences and closes the view.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.iview.ISetPassView;
import com.brivofen.fookiiapp.model.ILoginModel;
import com.brivofen.fookiiapp.model.LoginModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class SetPassPresenter {
    private ISetPassView iSetPassView;
    private ILoginModel loginModel;
    private Context context;

    public SetPassPresenter(ISetPassView iSetPassView) {
        this.iSetPassView = iSetPassView;
        loginModel = new LoginModel();
    }

    public void commitPassword(Context context) {
        this.context = context;
        // An empty token skips the field checks entirely and goes straight to the login view.
        String access_token = LoginDao.getAccessToken();
        if (StringUtils.isEmpty(access_token))
            iSetPassView.stepToLoginView();
        else {
            String password = iSetPassView.getPassword();
            String certifyPass = iSetPassView.getConfirmPassword();
            boolean judgeFlag = isPassRight(password, certifyPass);
            if (judgeFlag) {
                iSetPassView.showLoadingView("正在提交...");
                loginModel.setPassword(context, access_token, password, new ResponseResultCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A cancelled call returns early and leaves the loading view as it is.
                        if (call.isCanceled())
                            return;

                        iSetPassView.hiddenLoadingView();
                        iSetPassView.showToast(false, Constant.getStr(R.string.net_error_msg));
                    }

                    @Override
                    public void onResponse(ResponseEntity responseEntity) {
                        iSetPassView.hiddenLoadingView();
                        // A null response shows a fixed failure text. Otherwise the server msg is
                        // shown with the success flag, and only on success is has_pass stored and
                        // the view finished.
                        if (responseEntity != null) {
                            boolean flag = responseEntity.isSuccess();
                            iSetPassView.showToast(flag, responseEntity.msg);
                            if (flag) {
                                // 保存修改过密码的标志
                                SharedpreferencesUtil.putBoolean("has_pass", true);
                                iSetPassView.finishView();
                            }
                        } else iSetPassView.showToast(false, "设置密码失败!");
                    }
                });
            }
        }

    }

    //判断密码输入是否正确
    private boolean isPassRight(String password, String certifyPass) {
        boolean judgeFlag = false;
        String judgeMsg = null;
        // The first failure wins; TextUtils.equals compares by content, so both entries must match
        // character for character.
        if (StringUtils.isEmpty(password))
            judgeMsg = "密码不能为空";
        else if (StringUtils.isEmpty(certifyPass))
            judgeMsg = "请输入确认密码!";
        else if (!TextUtils.equals(password, certifyPass))
            judgeMsg = "密码不一致!";
        else judgeFlag = true;

        if (!judgeFlag)
            iSetPassView.showToast(false, judgeMsg);

        return judgeFlag;
    }
}
