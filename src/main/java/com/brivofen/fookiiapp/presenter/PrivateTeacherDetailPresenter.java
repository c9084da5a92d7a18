/*
 * Loads and shows the detail screen for one tutor listing. inteTeacherDetail reads a teacher id
 * and a verification state from the Intent, shows the loader and requests the detail with the
 * stored access token; the response is parsed into a FamilyEducationEntity and mapped field by
 * field onto the view, or a no-data view is shown when there is none. The stored teacherId also
 * keys the onResume and onPause statistics calls, and getstate turns the state number into badge
 * text. clickTeacherPhone reads the number back from the view and opens the dialer.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.FamilyEducationEntity;
import com.brivofen.fookiiapp.iview.ITeacherDetailVew;
import com.brivofen.fookiiapp.model.IPublishModel;
import com.brivofen.fookiiapp.model.PublishModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Presenter层==》家教详情
 */
public class PrivateTeacherDetailPresenter {

    /**
     * Verification state from the Intent; the default 0 means no badge override in
     * showTeacherDetailView.
     */
    private int states = 0;

    private ITeacherDetailVew iTeacherDetailVew;
    private IPublishModel iPublishModel;
    private Context context;
    /**
     * Set by inteTeacherDetail, so onResume or onPause before that pass a null id to
     * CollectionDao.
     */
    private String teacherId;

    public PrivateTeacherDetailPresenter(ITeacherDetailVew iTeacherDetailVew) {
        this.iTeacherDetailVew = iTeacherDetailVew;
        iPublishModel = new PublishModel();
    }

    /**
     * 初始化家教详情页面
     *
     * @param context
     * @param intent
     */
    public void inteTeacherDetail(Context context, Intent intent) {
        this.context = context;
        iTeacherDetailVew.showLoadingView();
        teacherId = intent.getStringExtra("teacherId");
        // A missing "state" extra gives 0.
        states = intent.getIntExtra("state", 0);
        getTeacherDetail(teacherId);
    }

    /**
     * 获取家教详情的json
     *
     * @param teacherId
     */
    private void getTeacherDetail(String teacherId) {
        String accessToken = LoginDao.getAccessToken();
        iPublishModel.getFamilyEducationDetail(context, accessToken, teacherId,
                new ResponseResultCallBack() {

                    @Override
                    public void onError(Call call, Exception e) {
                        // A cancelled call shows nothing and leaves the loading view up.
                        if (!call.isCanceled()) {
                            iTeacherDetailVew.showToast(R.string.net_error_msg);
                            iTeacherDetailVew.showNoNetErrorView();
                        }
                    }

                    @Override
                    public void onResponse(ResponseEntity results) {
                        // 家教详情接口返回json
                        FamilyEducationEntity familyEducationDetailEntity = null;
                        // A null response and an unsuccessful one both leave the entity null,
                        // which leads to the no-data view.
                        if (results != null) {
                            boolean isSuccess = results.isSuccess();
                            if (isSuccess) {
                                familyEducationDetailEntity = (FamilyEducationEntity) results
                                        .getEntity(FamilyEducationEntity.class);
                            }
                        }
                        showTeacherDetailView(familyEducationDetailEntity);
                    }
                });
    }


    /**
     * @param mEntity 家教详情页面进行的显示
     */
    private void showTeacherDetailView(FamilyEducationEntity mEntity) {
        if (mEntity != null) {
            String name = StringUtils.getNoEmpty(mEntity.group_name);
            String showName = name;
            String idandgender = "";
            String sex = StringUtils.getNoEmpty(mEntity.sex);
            // Sex "0" or empty is blanked; any other value shows the 已实名认证 badge.
            if (sex.equals("0") || sex.equals("")) {
                sex = "";
            } else {
                iTeacherDetailVew.setTeacherDetailVerify(View.VISIBLE, "已实名认证");
            }
            // A nonzero Intent state then replaces the badge text, so state 2 shows 审核中 even when
            // sex would have shown nothing.
            if (states != 0) {
                iTeacherDetailVew.setTeacherDetailVerify(View.VISIBLE, getstate(states));
            }
            // Personal listings show fullname with identity_desc in brackets and put sex before
            // the ID, for example fullname A, identity_desc 学生, sex 女, id 7 gives "A  (学生)" and "女
            // ID:7"; other listings keep group_name and show only the ID.
            if (mEntity.personal == 1) {
                name = StringUtils.getNoEmpty(mEntity.fullname)
                        + "  (" + StringUtils.getNoEmpty(mEntity.identity_desc) + ")";
                showName = name;
                idandgender = sex + "  " + "ID:" + mEntity.id;
            } else {
                idandgender = "ID：" + mEntity.id;
            }
            // The contact is passed with the display name so the view can show both.
            String contact = StringUtils.getNoEmpty(mEntity.contact);
            iTeacherDetailVew.setTeacherDetailName(contact, showName);
            iTeacherDetailVew.setTeacherIdandGender(idandgender);
            iTeacherDetailVew.setTeacherSubject(StringUtils
                    .getNoEmpty(mEntity.subject));
            iTeacherDetailVew
                    .setTeacherServiceCity(StringUtils
                            .getNoEmpty(mEntity.cityname));
            iTeacherDetailVew.setTeacherservicezone(StringUtils
                    .getNoEmpty(mEntity.region));
            iTeacherDetailVew.setTeacherAddress(StringUtils
                    .getNoEmpty(mEntity.address));
            iTeacherDetailVew
                    .setTeacherNativeplace(StringUtils
                            .getNoEmpty(mEntity.birth_place));
            iTeacherDetailVew.setTeacherDescribe(StringUtils
                    .getNoEmpty(mEntity.brief));
            iTeacherDetailVew
                    .setTeacherTel(StringUtils.getNoEmpty(mEntity.mobile));
            // picture is passed unchanged, unlike the text fields.
            iTeacherDetailVew.setTeacherImg(mEntity.picture);
            // The loader is dismissed only on this path; the no-data path leaves that to
            // showNoDataView.
            iTeacherDetailVew.dissLoadView();
        } else {
            iTeacherDetailVew.showNoDataView("暂无数据");
        }

    }

    /**
     * onResume方法进行统计
     * 3家教
     */
    public void onResume() {
        CollectionDao.onResume(teacherId, 3);
    }

    /**
     * onPause方法进行统计
     * 3家教
     */
    public void onPause() {
        CollectionDao.onPause(teacherId, 3);
    }

    /**
     * @param list
     * @return 将相关文案进行字符串拼接
     */
    public String getString(ArrayList<String> list) {
        // Each item is followed by two spaces, so ["a", "b"] gives "a  b  ", and a null or empty
        // list gives just two spaces.
        StringBuffer sbAttrName = new StringBuffer();
        if (ListUtils.isEmpty(list)) {
            sbAttrName.append("  ");
        } else {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                sbAttrName.append(list.get(i) + "  ");
            }
        }
        return sbAttrName.toString();
    }

    /**
     * 拨打电话
     */
    public void clickTeacherPhone() {
        String teacherTel = iTeacherDetailVew.getTeacherTel();
        // The number comes from what the view currently shows; an empty one does nothing.
        if (!StringUtils.isEmpty(teacherTel)) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + teacherTel));
            iTeacherDetailVew.stepToCallPhone(intent);
        }
    }

    /**
     * @param res
     * @return 判断当前认证的状态值
     */
    public String getstate(int res) {
        String errorMsg = "";
        // States 1 to 3 have fixed texts, anything above 3 counts as verified, and 0 or a negative
        // value returns an empty string.
        switch (res) {
            case 1:
                errorMsg = "身份未认证";
                break;
            case 2:
                errorMsg = "审核中";
                break;
            case 3:
                errorMsg = "被拒绝";
                break;
            default:
                if (res > 3) {
                    errorMsg = "已实名认证";
                }
                break;
        }

        return errorMsg;
    }
}
