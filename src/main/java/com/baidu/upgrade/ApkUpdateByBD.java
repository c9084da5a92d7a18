/*
 * Checks for an app update in two stages. First a server request through PersonCenterDao decides
 * whether the update is mandatory, then the auto-update SDK looks for a new or already downloaded
 * package. A downloaded package is installed directly, a new one is offered through DownLoadDialog
 * with the mandatory flag, and when there is none a toast appears only for a user-started check.
 * The progress dialog exists only in that mode and is dismissed when the check ends.
 */
package com.baidu.upgrade;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.brivofen.fookiiapp.common.App;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.model.dao.PersonCenterDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.view.CustomToast;

import okhttp3.Call;

/**
 * 检查版本是否有更新
 */
public class ApkUpdateByBD {

    private Activity activity;
    /**
     * True when the user started the check; it enables the progress dialog and the up-to-date
     * toast.
     */
    private boolean isCommonSet;
    private ProgressDialog progressDialog;

    public ApkUpdateByBD(Activity activity, boolean isCommonSet) {
        this.activity = activity;
        this.isCommonSet = isCommonSet;
    }

    public void updateApk() {
        if (isCommonSet){
            progressDialog = Constant.showDialog(activity, "", "正在检查更新");
        }
        PersonCenterDao personCenterDao = new PersonCenterDao(new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A request error ends the check here, so the SDK lookup never runs on this path.
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                if (entity != null && (entity.ret == 0)) {
                    ApkInfo apkInfo = (ApkInfo) entity.getEntity(ApkInfo.class);
                    int must = apkInfo.getMust();
                    // Only the value 1 marks the update as mandatory; any other value, such as 0
                    // or 2, makes it optional.
                    boolean isMust = must==1 ? true:false;
                    checkApk(isMust);
                }else {
                    // A null or non-zero-ret response still runs the SDK check, but treats the
                    // update as optional.
                    checkApk(false);
                    if (progressDialog != null){
                        progressDialog.dismiss();
                    }
                }
            }
        });
        personCenterDao.checkVersion(App.getContext());
    }

    private void checkApk(final boolean must) {
        BDAutoUpdateSDK.cpUpdateCheck(activity, new CPCheckUpdateCallback() {
            @Override
            public void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall apkInfo) {
                if (progressDialog != null){
                    progressDialog.dismiss();
                }
                // A non-empty install path means the package is already on the device, so it is
                // installed without showing the download dialog.
                if (null != apkInfo && !TextUtils.isEmpty(apkInfo.getInstallPath())) {
                    BDAutoUpdateSDK.cpUpdateInstall(activity, apkInfo.getInstallPath());
                } else {
                    if (null != info) {
                        DownLoadDialog downLoadDialog = new DownLoadDialog(activity, info, must);
                        downLoadDialog.showDownLoadDialog();
                    } else {
                        if (isCommonSet) {
                            CustomToast.showToast(activity, "已经是最新版本", true);
                        }
                    }
                }
            }
        });
    }

}
