/*
 * Runs a real-name verification submission against IPublishAuthenticationView. selectPhoto opens a
 * PhotoTool picker with cropping enabled. Only a result reported as UPLOAD_SUCCESS is kept in
 * fileEntity and previewed. commitAuthentication needs a stored access token, serializes
 * fileEntity, and reads the name and number from the view. It then stops at the first failed check
 * in isEmpty before calling the publish model, and the photo check comes first.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.iview.IPublishAuthenticationView;
import com.brivofen.fookiiapp.model.IPublishModel;
import com.brivofen.fookiiapp.model.PublishModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.photo.UploadImageUtil;
import com.utils.tools.FileUtils;
import com.utils.tools.StringUtils;

import java.io.File;

import okhttp3.Call;

public class PublishAuthenticationPresenter {

    IPublishAuthenticationView iPublishAuthenticationView;
    IPublishModel iPublishModel;
    /**
     * Last photo that uploaded successfully. A later success replaces it, and a failed retry
     * leaves it unchanged.
     */
    private FileEntity fileEntity;

    public PublishAuthenticationPresenter(IPublishAuthenticationView iPublishAuthenticationView) {
        this.iPublishAuthenticationView = iPublishAuthenticationView;
        iPublishModel = new PublishModel();
    }

    public void initView() {

    }
    /**
     * Without a token the view's login step runs and nothing is sent. The loading dialog opens
     * only after validation passes, so a rejected form never leaves a dialog showing.
     */
    public void commitAuthentication(final Context context) {
        String accessToken = LoginDao.getAccessToken();
        if (StringUtils.isEmpty(accessToken)) {
            iPublishAuthenticationView.stepToLogin();
            return;
        }
        String identityName = iPublishAuthenticationView.getName();
        String identityNo = iPublishAuthenticationView.getNumber();
        String img = FileUtils.appendJSONForMikigoo(fileEntity);
        if(isEmpty(img,identityName,identityNo)) {
            return;
        }
        iPublishAuthenticationView.showLoadingDialog();
        iPublishModel.publishAuthentication(context, accessToken, img, identityName, identityNo, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled request skips all UI work, including closing the dialog.
                if (!call.isCanceled()) {
                    iPublishAuthenticationView.dissDialog();
                    iPublishAuthenticationView.showToast(Constant.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                iPublishAuthenticationView.dissDialog();
                // On success the server's own message is toasted, both EventBus tags are posted
                // with true, and the screen closes. A null or unsuccessful response shows a fixed
                // failure toast and keeps the form open for another try.
                if (response != null && response.isSuccess()) {
                    iPublishAuthenticationView.showToast(response.msg);
                    EventBus.getDefault().post(true, "get_publish_of_mine_list");
                    EventBus.getDefault().post(true, "finish_publish_type");
                    iPublishAuthenticationView.finish();
                } else {
                    iPublishAuthenticationView.showToast("上传失败!");
                }
            }
        });
    }

    public void selectPhoto(Activity activity, FragmentManager fragmentManager) {
        PhotoTool photoTool = new PhotoTool(activity, new IUploadFilecallBack() {
            @Override
            public void onUploadFileResult(int mResultCode, FileEntity fe, File file) {
                // Result codes other than UPLOAD_SUCCESS and UPLOAD_FAILED are ignored. A failure
                // toasts the message carried in the returned entity.
                if (mResultCode == UploadImageUtil.UPLOAD_SUCCESS) {
                    fileEntity = fe;
                    iPublishAuthenticationView.showPhototView(file);
                } else if (mResultCode == UploadImageUtil.UPLOAD_FAILED) {
                    iPublishAuthenticationView.showToast(fe.msg);
                }
            }
        });
        photoTool.initConfig();
        photoTool.setAllowCorp(true);
        photoTool.showPhotoAlert(fragmentManager);
    }

    /**
     * Returns true and toasts the message of the first failing check, checked in the order photo,
     * name, number, then number length. Example: an 18-character number with photo and name
     * returns false, while a 16-character one returns true with the length message.
     */
    private boolean isEmpty(String img ,String identityName, String identityNo) {
        boolean isBool = true;
        String str = "";
        if(StringUtils.isEmpty(img)){
            str = "请先上传手持身份证照片";
        } else if (StringUtils.isEmpty(identityName)) {
            str = "请输入证件姓名";
        }else if(StringUtils.isEmpty(identityNo)){
            str = "请输入证件号码";
        } else if (identityNo.length() != 15 && identityNo.length() != 18) {
            str = "亲，证件号码只能是15位或18位";
        } else {
            isBool = false;
        }
        if (isBool) {
            iPublishAuthenticationView.showToast(str);
        }
        return isBool;
    }

}
