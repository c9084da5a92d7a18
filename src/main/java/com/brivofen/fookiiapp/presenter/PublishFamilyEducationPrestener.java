/*
 * Backs a form that either publishes a new family-education listing or edits an existing one
 * through IPublishModel. initView reads an id and type from the launching Intent. A type other
 * than -1 marks edit mode: the stored listing is loaded into the view through showEditView and the
 * button gets a different label. commitFamilyEducation checks the login token, then
 * publishFamilyEducation gathers the fields, validates them with isEmpty and builds ApiParams
 * through PublishDao. The edit state then picks either the modify call or the new-listing call.
 * selectPhoto fills fileEntity, whose serialized form becomes the picture parameter.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.FamilyEducationEntity;
import com.brivofen.fookiiapp.entity.FileEntity;
import com.brivofen.fookiiapp.iview.IPublishFamilyEducationView;
import com.brivofen.fookiiapp.model.IPublishModel;
import com.brivofen.fookiiapp.model.PublishModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PublishDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.http.utils.ApiParams;
import com.utils.photo.IUploadFilecallBack;
import com.utils.photo.PhotoTool;
import com.utils.tools.FileUtils;
import com.utils.tools.StringUtils;

import java.io.File;

import okhttp3.Call;

public class PublishFamilyEducationPrestener {
    private IPublishFamilyEducationView iPublishFamilyEducationView;
    private IPublishModel iPublishModel;
    /**
     * Set only by the picker callback. showEditView displays the server picture but never fills
     * this field.
     */
    private FileEntity fileEntity;
    private String id;//编辑状态id
    private int type;   //编辑状态类型

    public PublishFamilyEducationPrestener(IPublishFamilyEducationView iPublishFamilyEducationView) {
        this.iPublishFamilyEducationView = iPublishFamilyEducationView;
        iPublishModel = new PublishModel();
    }

    /**
     * A missing type defaults to -1, which every later check treats as new-listing mode.
     */
    public void initView(Context context, Intent intent) {
        id = intent.getStringExtra("publish_bundle_id");
        type = intent.getIntExtra("publish_bundle_type", -1);
        iPublishFamilyEducationView.showTitleView(StringUtils.getNoEmpty(intent.getStringExtra("bianji")));
        if (type != -1) {
            String accessToken = LoginDao.getAccessToken();
            // The stored listing is fetched asynchronously while the button label is set at once.
            // Both keys become strings by concatenation, so a missing id is sent as the text null.
            iPublishModel.getPublishOfMineDetailForEdit(context, accessToken, "" + type, "" + id, new ResponseResultCallBack() {
                @Override
                public void onError(Call call, Exception e) {
                    if (!call.isCanceled()) {
                        iPublishFamilyEducationView.showToast(Constant.getStr(R.string.net_error_msg));
                    }
                }

                @Override
                public void onResponse(ResponseEntity response) {
                    FamilyEducationEntity familyEducationEntity = null;
                    if (response != null && response.isSuccess()) {
                        // Only a successful response that converts to an entity fills the form. A
                        // failed or empty reply leaves the fields untouched without a message.
                        familyEducationEntity = (FamilyEducationEntity) response.getEntity(FamilyEducationEntity.class);
                    }
                    if (familyEducationEntity != null) {
                        showEditView(familyEducationEntity);
                    }
                }
            });
            iPublishFamilyEducationView.setCommitTxt("保存");
        } else
            iPublishFamilyEducationView.setCommitTxt("发布");
    }

    private void showEditView(FamilyEducationEntity familyEducationEntity) {
        iPublishFamilyEducationView.showPersonPhotoByNet(familyEducationEntity.picture);
        iPublishFamilyEducationView.setSubject(familyEducationEntity.subject);
        // The view takes the city as a CityEntity, so one is built from the listing's id and name
        // pair.
        CityEntity cityEntity = new CityEntity();
        cityEntity.setCity_id(familyEducationEntity.cityid);
        cityEntity.setCity_name(familyEducationEntity.cityname);
        iPublishFamilyEducationView.setCityTxt(cityEntity);
        iPublishFamilyEducationView.setRegion(familyEducationEntity.region);
        iPublishFamilyEducationView.setContact(familyEducationEntity.fullname);
        iPublishFamilyEducationView.setIdentity(familyEducationEntity.identity_desc);
        iPublishFamilyEducationView.setAddress(familyEducationEntity.address);
        iPublishFamilyEducationView.setIntro(familyEducationEntity.brief);
        iPublishFamilyEducationView.setType(familyEducationEntity.personal);
        iPublishFamilyEducationView.setGroupName(familyEducationEntity.group_name);
    }

    /**
     * Without a token the view's login step runs and nothing is validated or sent.
     */
    public void commitFamilyEducation(Context context) {
        String accessToken = LoginDao.getAccessToken();
        if (StringUtils.isEmpty(accessToken)) {
            stepToLogin();
            return;
        }
        publishFamilyEducation(context, accessToken);
    }

    private void publishFamilyEducation(Context context, String accessToken) {
        String picture = FileUtils.appendJSONForMikigoo(fileEntity);
        String subject = iPublishFamilyEducationView.getSubject();
        String cityId = iPublishFamilyEducationView.getCityId();
        String region = iPublishFamilyEducationView.getRegion();
        String contact = iPublishFamilyEducationView.getContact();
        String identity = iPublishFamilyEducationView.getIdentity();
        String mobile = iPublishFamilyEducationView.getMobile();
        String address = iPublishFamilyEducationView.getAddress();
        String intro = iPublishFamilyEducationView.getIntro();
        // This local type shadows the edit-mode field, which is why the branch below uses
        // this.type.
        String type = iPublishFamilyEducationView.getType();
        String groupName = iPublishFamilyEducationView.getOrganizationName();
        // Nothing is shown or sent unless every check passes. Mobile is not validated and is
        // passed through as read.
        if (isEmpty(subject, cityId, region, contact, identity, address, intro, type, groupName)) {
            return;
        }
        iPublishFamilyEducationView.showLoadingView();
        // The loading view is shown before the request is built, and each callback below closes
        // it, except a cancelled call.
        ApiParams apiParams = PublishDao.getPubishFamilyEdicationParams(accessToken, picture, subject, cityId, region, contact, identity, mobile, address, intro, type, groupName);
        // Edit mode needs both a type other than -1 and a non-empty id. If either is missing, the
        // same parameters are posted as a new listing.
        if (this.type != -1 && !StringUtils.isEmpty(this.id))
            modifyFamilyEducationByNet(context, apiParams);
        else
            setiPublishFamilyEducationByNet(context, apiParams);
    }

    private void setiPublishFamilyEducationByNet(Context context, ApiParams apiParams) {
        iPublishModel.publishFamilyEducation(context, apiParams, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    iPublishFamilyEducationView.showToast(Constant.getStr(R.string.net_error_msg));
                    iPublishFamilyEducationView.dissLoadingView();
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                iPublishFamilyEducationView.dissLoadingView();
                if (response != null && response.isSuccess()) {
                    JSONObject jsonObject = JSON.parseObject(response.data);
                    // The new-listing reply carries a verify code in its data. Codes 0 and 2 also
                    // open the verification step, 1 only informs, and any other value gets the
                    // published message.
                    int verify = jsonObject.getInteger("verify");
                    String msg = "";
                    if (verify == 0) {
                        msg = "信息已提交，需要实名认证才能通过发布";
                        stepToVerify();
                    } else if (verify == 1) {
                        msg = "信息已提交，正在等待实名认证的审核，请耐心等待";
                    } else if (verify == 2) {
                        msg = "信息已提交，但是您的实名认证失败，请重新提交认证";
                        stepToVerify();
                    } else {
                        msg = "信息发布成功";
                    }
                    iPublishFamilyEducationView.showToast(msg);
                    // Whatever the verify code, both tags are posted with true and the form
                    // closes, even right after the verification step was opened.
                    EventBus.getDefault().post(true, "finish_publish_type");
                    EventBus.getDefault().post(true, "get_publish_of_mine_list");
                    iPublishFamilyEducationView.finish();
                } else {
                    iPublishFamilyEducationView.showToast("发布失败!");
                }
            }
        });
    }

    private void modifyFamilyEducationByNet(Context context, ApiParams apiParams) {
        // The edit's type and id go with the same parameters used for a new listing.
        iPublishModel.savePublisOfMineForModify(context, apiParams, "" + this.type, this.id, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    iPublishFamilyEducationView.showToast(Constant.getStr(R.string.net_error_msg));
                    iPublishFamilyEducationView.dissLoadingView();
                }

            }

            @Override
            public void onResponse(ResponseEntity response) {
                iPublishFamilyEducationView.dissLoadingView();
                // Saving an edit posts only the list-refresh tag, not finish_publish_type, and
                // toasts the server's message instead of a fixed text.
                if (response != null && response.isSuccess()) {
                    iPublishFamilyEducationView.showToast(response.msg);
                    EventBus.getDefault().post(true, "get_publish_of_mine_list");
                    iPublishFamilyEducationView.finish();
                } else {
                    iPublishFamilyEducationView.showToast("修改失败!");
                }
            }
        });
    }

    private void stepToVerify() {
        iPublishFamilyEducationView.stepToVerify();
    }

    private void stepToLogin() {
        iPublishFamilyEducationView.stepToLogin();
    }

    public void selectPhoto(Activity activity, FragmentManager fragmentManager) {
        PhotoTool photoTool = new PhotoTool(activity, new IUploadFilecallBack() {
            @Override
            public void onUploadFileResult(int mResultCode, FileEntity fe, File file) {
                // Whatever result code arrives, the callback replaces fileEntity and previews the
                // returned file.
                fileEntity = fe;
                iPublishFamilyEducationView.showPersonPhoto(file);
            }
        });
        photoTool.initConfig();
        photoTool.setAllowCorp(true);
        photoTool.showPhotoAlert(fragmentManager);
    }

    /**
     * Returns true and toasts the message of the first failing check, in field order. A city id of
     * "0" counts as unset. The organization name is required only when type is "2": with no name,
     * type "1" returns false and type "2" returns true.
     */
    private boolean isEmpty(String subject, String cityId, String region, String contact, String identity, String address, String intro, String type, String groupName) {
        String str = "";
        boolean isBool = true;
        if (StringUtils.isEmpty(subject)) {
            str = "辅导科目不能为空！";
        } else if (StringUtils.isEmpty(cityId) || cityId.equals("0")) {
            str = "服务城市不能为空！";
        } else if (StringUtils.isEmpty(region)) {
            str = "服务区域不能为空！";
        } else if (StringUtils.isEmpty(contact)) {
            str = "联系人不能为空！";
        } else if (StringUtils.isEmpty(identity)) {
            str = "教师身份不能为空！";
        } else if (StringUtils.isEmpty(address)) {
            str = "我的地址不能为空！";
        } else if (StringUtils.isEmpty(intro)) {
            str = "简介不能为空！";
        } else if (type.equals("2") && StringUtils.isEmpty(groupName)) {
            str = "机构名称不能为空！";
        } else {
            isBool = false;
        }
        if (isBool) {
            iPublishFamilyEducationView.showToast(str);
        }
        return isBool;
    }
}
