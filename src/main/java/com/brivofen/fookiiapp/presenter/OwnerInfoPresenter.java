/*
 * Drives the profile-editing screen: it fills the view from a PersonCenterEntity carried in the
 * launching Intent, opens edit screens with a Bundle of title, value and field key, and takes the
 * edited value back to both show it and send it to the server through the person-center model.
 * Avatar uploads come in through uploadPhoto, which shows the local file and then submits the
 * server file info under the img key. Each submission shows a loading view, calls the model with
 * the stored access token, and on a response hides the loader, posts a refresh event and shows the
 * server message. initOwnerInfoView must run before any submission because it stores the Context
 * that the model call uses.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.login.ModifyPasswordActivity;
import com.brivofen.fookiiapp.activity.login.SettingPasswordActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.entity.PersonCenterEntity;
import com.brivofen.fookiiapp.iview.IOwnerInfoView;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PersonCenterDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.imageloader.ImageLoader;
import com.utils.photo.UploadImageUtil;
import com.utils.tools.FileUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CircularImage;

import java.io.File;

import okhttp3.Call;

/**
 * 个人资料提交
 */
public class OwnerInfoPresenter {
    /**
     * These strings are both the server field names and the clickFlag values carried in Bundles to
     * and from edit screens, so one key picks both the view setter and the request field.
     */
    private static final String OWNER_SORT = "nickname";// 昵称
    private static final String OWNER_NEW_INFO = "interest";// 爱好
    private static final String OWNER_AVATAR = "img";// 头像
    private static final String OWNER_BIRTHDAY = "birthday";// 生日
    private static final String OWNER_SEX = "gender";// 性别
    private static final String OWNER_PROFESSION = "profession";// 职业

    private IOwnerInfoView iOwnerInfoView;
    private IPersonCenterModel iPersonCenterModel;
    /**
     * Set only by initOwnerInfoView and handed to every update request, so it is null until that
     * method has run.
     */
    private Context context;

    public OwnerInfoPresenter(IOwnerInfoView iOwnerInfoView) {
        this.iOwnerInfoView = iOwnerInfoView;
        iPersonCenterModel = new PersonCenterModel();
    }

    /**
     * 根据传值初始化个人资料
     *
     * @param context
     * @param intent
     */
    public void initOwnerInfoView(Context context, Intent intent) {
        this.context = context;
        // When the Intent has no ownerInfo entity, an empty path is passed below, so the avatar
        // falls back to the default drawable.
        PersonCenterEntity personCenterEntity = intent.getParcelableExtra("ownerInfo");
        if (personCenterEntity != null) {
            showOwnerInfoView(personCenterEntity);
        } else {
            showOwnerPhoto(false, "", iOwnerInfoView.getOwnerImg());
        }
    }

    /**
     * 显示个人资料内容
     *
     * @param personCenterEntity
     */
    private void showOwnerInfoView(PersonCenterEntity personCenterEntity) {
        iOwnerInfoView.setNeakName(personCenterEntity.getNickname());
        iOwnerInfoView.setBirthday(personCenterEntity.getBirthday());
        // Gender goes through PersonCenterDao.getSexByStr here and in updateModifyInfo, so both
        // paths display it the same way.
        iOwnerInfoView.setSex(PersonCenterDao.getSexByStr(personCenterEntity.getGender()));
        iOwnerInfoView.setProfession(personCenterEntity.getProfession());
        iOwnerInfoView.setHobby(personCenterEntity.getInterest());
        // hasNetImg is true, so a non-empty img is loaded as a network image with
        // person_center_owner_logo as its placeholder.
        showOwnerPhoto(true, personCenterEntity.getImg(), iOwnerInfoView.getOwnerImg());
    }

    // 显示主人头像
    public void showOwnerPhoto(boolean hasNetImg, String path, CircularImage imageView) {
        // An empty path takes priority over the flag, so any call with an empty path shows the
        // fixed default photo; a non-empty path is a network load when hasNetImg is true,
        // otherwise a local load through showPersonInfoLogo, which is how uploadPhoto shows its
        // temp file.
        if (StringUtils.isEmpty(path)) {
            imageView.setImageResource(R.drawable.zj_owner_info_photo_bg);
        } else if (hasNetImg) {
            ImageLoader.getImageLoader().showNetImage(path, imageView,
                    R.drawable.person_center_owner_logo);
        } else {
            ImageLoader.getImageLoader().showPersonInfoLogo(path, imageView);
        }
    }

    /**
     * 更新修改的内容
     *
     * @param bundle
     */
    public void updateOwnerInfo(Bundle bundle) {
        // title、value、clickFlag
        String clickFlag = bundle.getString("clickFlag");
        // clickFlag and value are the keys that getTitleAndValueById writes, so a Bundle from an
        // edit screen maps straight back to one field.
        String value = bundle.getString("value");
        // The screen is updated first so the edit shows at once, then the same pair is submitted
        // whether or not that request later succeeds; an empty clickFlag skips the display step
        // and makes the submit step show a failure toast.
        updateModifyInfo(clickFlag, value);
        updateOwnerInfo(clickFlag, value);
    }

    /**
     * 显示修改后的昵称、生日、性别、职业或者爱好
     *
     * @param clickFlag
     * @param value
     */
    private void updateModifyInfo(String clickFlag, String value) {
        if (StringUtils.isEmpty(clickFlag)) {
            return;
        }
        value = StringUtils.getNoEmpty(value);
        // A flag that matches no branch, img included, falls through and changes nothing on
        // screen.
        if (clickFlag.equals(OWNER_SORT)) {// 昵称
            iOwnerInfoView.setNeakName(value);
        } else if (clickFlag.equals(OWNER_BIRTHDAY)) { // 生日
            iOwnerInfoView.setBirthday(value);
        } else if (clickFlag.equals(OWNER_SEX)) {// 性别
            iOwnerInfoView.setSex(PersonCenterDao.getSexByStr(value));
        } else if (clickFlag.equals(OWNER_PROFESSION)) {// 职业
            iOwnerInfoView.setProfession(value);
        } else if (clickFlag.equals(OWNER_NEW_INFO)) {// 爱好
            iOwnerInfoView.setHobby(value);
        }
    }

    /**
     * 更新主人的头像
     *
     * @param fileEntity
     */
    public void uploadPhoto(int state, FileEntity fileEntity, File tmpFile) {
        // UPLOAD_SUCCESS only means the upload request finished; fileEntity.state 2 is the case
        // taken as accepted, and any other state shows the server's msg. A state that matches none
        // of the three constants does nothing.
        if (state == UploadImageUtil.UPLOAD_SUCCESS) {
            if (fileEntity.state == 2) {// 上传头像成功
                String key = OWNER_AVATAR;
                String value = FileUtils.getFileInfo(fileEntity);
                // The local temp file is shown right away, while the request stores the server
                // file info returned by FileUtils.getFileInfo.
                showOwnerPhoto(false, tmpFile.getAbsolutePath(), iOwnerInfoView.getOwnerImg());
                updateOwnerInfo(key, value);
            } else {
                iOwnerInfoView.showToast(false, fileEntity.msg);// 上传头像失败
            }
        } else if (state == UploadImageUtil.FILE_NO_EXIT) {// 文件不存在
            iOwnerInfoView.showToast(false, "文件不存在");
        } else if (state == UploadImageUtil.UPLOAD_FAILED) {// 文件上传失败
            iOwnerInfoView.showToast(false, "文件上传失败,请重新尝试");
        }
    }

    /**
     * 提交修改的内容信息
     *
     * @param field
     * @param content
     */
    private void updateOwnerInfo(final String field, String content) {
        // Guard for the private path: with no field name no request is made.
        if (StringUtils.isEmpty(field)) {
            iOwnerInfoView.showToast(false, "修改资料失败!");
            return;
        }
        iOwnerInfoView.showLoadingView("正在提交...");
        // The token is read at submit time, so a token that changed since the screen opened is
        // still used.
        String accessToken = LoginDao.getAccessToken();
        iPersonCenterModel.updateOwnerInfo(context, accessToken, field, content,
                new ResponseResultCallBack() {

                    @Override
                    public void onError(Call call, Exception e) {
                        // A cancelled call shows nothing and leaves the loading view as it is.
                        if (!call.isCanceled()) {
                            iOwnerInfoView.hiddenLoadingView();
                            iOwnerInfoView
                                    .showToast(false, Constant.getStr(R.string.net_error_msg));
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity results) {
                        iOwnerInfoView.hiddenLoadingView();
                        if (results != null) {
                            boolean isSuccess = results.isSuccess();
                            String msg = results.msg;
                            // The refresh event is posted for any non-null response, success or
                            // not, and the toast's success flag follows isSuccess.
                            EventBus.getDefault().post(true, "update_person_center_data");
                            iOwnerInfoView.showToast(isSuccess, StringUtils.getNoEmpty(msg));
                        } else {
                            iOwnerInfoView.showToast(false, "修改资料失败!");
                        }

                    }
                });
    }


    /**
     * 通过跳转 找到不同view里的值进行传递
     *
     * @param viewId
     * @return
     */
    private Bundle getTitleAndValueById(int viewId) {
        // An id that matches no case leaves all three strings empty, and the avatar case sends no
        // value.
        String title = "";
        String value = "";
        String clickFlag = "";
        switch (viewId) {
            case R.id.owner_info_neakname_layout:
                title = "昵称";
                value = iOwnerInfoView.getNeakName();
                clickFlag = OWNER_SORT;
                break;
            case R.id.owner_info_sex_layout:
                title = "性别";
                value = iOwnerInfoView.getSex();
                clickFlag = OWNER_SEX;
                break;
            case R.id.owner_info_birthday_layout:
                title = "生日";
                value = iOwnerInfoView.getBirthday();
                clickFlag = OWNER_BIRTHDAY;
                break;
            case R.id.owner_info_profession_layout:
                title = "职业";
                value = iOwnerInfoView.getProfession();
                clickFlag = OWNER_PROFESSION;
                break;
            case R.id.owner_info_hobby_layout:
                title = "爱好";
                value = iOwnerInfoView.getHobby();
                clickFlag = OWNER_NEW_INFO;
                break;
            case R.id.owner_info_add_pic_img:
                title = "拍照";
                clickFlag = OWNER_AVATAR;
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("value", value);
        bundle.putString("clickFlag", clickFlag);
        return bundle;
    }

    /**
     * 设置密码
     */
    public void stepToPasswordView() {
        boolean hasPass = SharedpreferencesUtil.getBoolean("has_pass");//true为有密码，需要更该密码。false为没有密码 需要设置密码
        Class<?> cl;
        if (hasPass) {
            cl = ModifyPasswordActivity.class;
        } else {
            cl = SettingPasswordActivity.class;
        }
        // The password screens get a null Bundle, unlike the field editors.
        iOwnerInfoView.stepToNext(cl, null);
    }

    /**
     * 跳转到下个页面
     *
     * @param viewId
     */
    public void stepToNext(Class<?> cl, int viewId) {
        // The Bundle holds the current on-screen value, so the editor opens prefilled, and its
        // clickFlag and value keys are the ones updateOwnerInfo(Bundle) reads back.
        Bundle bundle = getTitleAndValueById(viewId);
        iOwnerInfoView.stepToNext(cl, bundle);
    }
}
