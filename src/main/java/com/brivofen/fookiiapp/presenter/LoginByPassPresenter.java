/*
 * Drives the password login screen. It offers ordinary login after field checks, a one-tap visitor
 * login with fixed credentials, and Bluetooth door opening through BluetoothModel. Door results
 * come back through the IOpenDoorsResult callbacks this class implements. Both login paths go
 * through login, and the isVisitor flag set just before the request tells loginSuccess whether to
 * store the typed account and password or empty strings. initLoginView must run first, because it
 * sets the context used by requests and BluetoothModel, prefills saved credentials and shows the
 * open-door button according to BleServiceDao.isKeysVisible.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.com.reformer.belmeNix.BleService;

import com.belmenix.BleServiceDao;
import com.belmenix.BluetoothModel;
import com.belmenix.IOpenDoorsResult;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.entity.LoginEntity;
import com.brivofen.fookiiapp.iview.ILoginByPassView;
import com.brivofen.fookiiapp.model.ILoginModel;
import com.brivofen.fookiiapp.model.LoginModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ActivityManager;
import com.utils.tools.BluetoothUtil;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class LoginByPassPresenter implements IOpenDoorsResult {

    private ILoginModel iLoginModel;
    private ILoginByPassView mILoginByPassView;
    /**
     * Replaced by a new instance on each door-open call, with this presenter as its result
     * listener.
     */
    private BluetoothModel bluetoothModel;

    private Context mContext;

    /**
     * Set right before each login request and read in loginSuccess; a second login sent before the
     * first answers overwrites it.
     */
    private boolean isVisitor = false;

    public LoginByPassPresenter(ILoginByPassView mILoginByPassView) {
        this.mILoginByPassView = mILoginByPassView;
        this.iLoginModel = new LoginModel();
    }

    /**
     * 初始化界面
     */
    public void initLoginView(Context context, Intent intent) {
        mContext = context;
        // Saved credentials prefill the form unless the stored account is empty or equals the
        // fixed visitor account, in which case both fields start blank.
        String account = LoginDao.getLoginAccount();
        String password = LoginDao.getLoginPass();
        if (StringUtils.isEmpty(account) || account.equals("66666666666")) {
            account = "";
            password = "";
        }
        boolean isVisible = BleServiceDao.isKeysVisible();
        // INVISIBLE rather than GONE keeps the hidden button's layout space.
        int flag = isVisible ? View.VISIBLE : View.INVISIBLE;
        mILoginByPassView.showOpenDoorBtn(flag);
        mILoginByPassView.initAccountAndPassText(account, password);
    }

    /*==========验证账户密码登录 start==========*/
    //账户密码登录
    public void loginByPassForCommon() {
        String account = mILoginByPassView.getAccount();
        String password = mILoginByPassView.getPassword();
        isVisitor = false;
        mILoginByPassView.hintSoftKeyboard();
        // The double-click guard runs before validation, so a rapid repeat tap shows no toast.
        if (!Constant.isFastDoubleClick() && isNoEmpty(account, password)) {
            mILoginByPassView.showLoadingView(R.string.logining_text);
            login(account, password);
        }
    }

    /**
     * 以访客登录
     */
    public void loginByPassForVisitor() {
        // No field checks or double-click guard here; the visitor flow logs in with the fixed
        // visitor account.
        mILoginByPassView.showLoadingView(R.string.logining_text);
        isVisitor = true;
        login( "66666666666", "GUEST_PASSWORD_PLACEHOLDER");
    }

    /**
     * 登录
     */
    private void login(String account, String password) {
        // Account type "2" is used for both ordinary and visitor logins.
        String accountType = "2";
        iLoginModel.login(mContext, account, password, accountType, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call returns with no toast and no view change.
                if (call.isCanceled()) {
                    return;
                }
                mILoginByPassView.hiddenLogingView();
                mILoginByPassView.showToast(Constant.getStr(R.string.net_error_msg), false);
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                mILoginByPassView.hiddenLogingView();
                loginSuccess(entity);
            }
        });
    }

    /**
     * 开锁
     */
    public void openDoor(Activity activity, BleService.RfBleKey rfBleKey) {
        // A session that LoginDao marks as visitor gets a prompt to log in instead of opening a
        // door.
        if (LoginDao.isVisitor()) {
            mILoginByPassView.showToast("暂时找不到您的用户信息，请先登录", false);
        } else {
            bluetoothModel = new BluetoothModel(mContext, this);
            // This presenter is passed both to the constructor and as the listener, so results
            // arrive in showResultForOpenDoors or stepToDoorsListView.
            bluetoothModel.openDoors(activity, rfBleKey, true, this);
        }
    }

    /**
     * 根据权限开锁
     */
    public void openDoorByKey(KeysEntity keysEntity, BleService.RfBleKey rfBleKey) {
        // Unlike openDoor, this checks that Bluetooth is on and makes no visitor check.
        if (!BluetoothUtil.getBlueth().isBluethOn()) {
            mILoginByPassView.showToast("请打开蓝牙", false);
        } else {
            bluetoothModel = new BluetoothModel(mContext, this);
            bluetoothModel.openDoorByKey(keysEntity, rfBleKey);
        }
    }

    /**
     * 编辑框删除按钮显示隐藏
     *
     * @param editText
     * @param deleteImg
     */
    public void setDeleteImgVisible(EditText editText, ImageView deleteImg) {
        // The trimmed text decides, so input made only of spaces hides the delete button.
        String account = editText.getText().toString().trim();
        if (!StringUtils.isEmpty(account)) {
            deleteImg.setVisibility(View.VISIBLE);
        } else {
            deleteImg.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到下个界面
     */
    public void stepToNext(Class aClass) {
        // The typed account goes into a Bundle under the key account, and that Bundle is stored
        // under the extra key bundle for the screen aClass.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        String account = mILoginByPassView.getAccount();
        bundle.putString("account", account);
        intent.putExtra("bundle", bundle);
        mILoginByPassView.stepToNext(intent, aClass);
    }

    //验证登录信息
    private boolean isNoEmpty(String account, String password) {
        String message = "";
        boolean isPass = false;
        // Checks stop at the first failure (empty account, phone format, empty password), so
        // exactly one toast is shown.
        if (StringUtils.isEmpty(account)) {
            message = "账号不能为空!";
        } else if (!Constant.telMatcher(account)) {
            message = "请填写正确的手机号!";
        } else if (StringUtils.isEmpty(password)) {
            message = "密码不能为空!";
        } else {
            isPass = true;
        }
        if (!isPass) {
            mILoginByPassView.showToast(message, false);
        }
        return isPass;
    }

    /**
     * 登录成功
     */
    private void loginSuccess(ResponseEntity responseEntity) {
        // A null response, an unsuccessful one (its msg is toasted) and a missing LoginEntity each
        // end in a toast without saving anything.
        if (responseEntity != null) {
            if (responseEntity.isSuccess()) {  //请求成功
                LoginEntity login = (LoginEntity) responseEntity.getEntity(LoginEntity.class);
                if (login != null) {
                    mILoginByPassView.showToast("登录成功!", true);
                    //保存登录信息
                    String account = "";
                    String password = "";
                    // A visitor login saves empty strings, so the visitor credentials are not
                    // stored here.
                    if (!isVisitor) {
                        account = mILoginByPassView.getAccount();
                        password = mILoginByPassView.getPassword();
                    }
                    LoginDao.saveVisitor(isVisitor);
                    // The last argument is true here, whereas the code-login presenter passes
                    // false.
                    iLoginModel.saveLoginAccountInfo(account, password, login, true);
                    mILoginByPassView.stepToPropertyHomePage();
                } else {
                    mILoginByPassView.showToast("登录失败!", false);
                }
            } else {
                mILoginByPassView.showToast(responseEntity.msg, false);
            }
        } else {
            mILoginByPassView.showToast("登录失败!", false);
        }
    }

    /**
     * 退出
     */
    public void finishView(Context mContext, KeyEvent event) {
        // Only the first key-down of Back acts, so repeats and the key-up do nothing; Bluetooth is
        // closed before the app-wide exit and the view's finish.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            BluetoothUtil.getBlueth().closeBluetooth();
            ActivityManager.getActivityManager().appExit();
            mILoginByPassView.finishView();
        }
    }

    /**
     * 清除密码
     */
    public void clearPassword() {
        // Overwrites the shared-preference key password with an empty string.
        SharedpreferencesUtil.putString("password", "");
    }


    @Override
    public void showResultForOpenDoors(String hint, int position) {
        // Every door-open hint is shown with the false flag, whatever its text.
        mILoginByPassView.showToast(hint, false);
    }

    @Override
    public void stepToDoorsListView(ArrayList<KeysEntity> keysEntityArrayList) {
        Intent intent = new Intent();
        // The keys go to the keys screen as a parcelable list under keysList.
        intent.putParcelableArrayListExtra("keysList", keysEntityArrayList);
        mILoginByPassView.stepToKeysListView(intent);
    }
}
