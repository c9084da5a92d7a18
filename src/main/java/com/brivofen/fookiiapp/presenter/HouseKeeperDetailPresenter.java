/*
 * Shows a housekeeper's detail page and the actions tied to it. inteHouseKeeperDetail must run
 * first: it stores the context, reads the id and an optional state code from the intent, and
 * starts the fetch through PublishModel. The response is reduced to an entity or null, and
 * showHosekeeperDetailView either fills every field or shows the no-data view. onResume and
 * onPause report the same stored id to CollectionDao. clickTeacherPhone dials the number that the
 * view currently shows.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.HouseKeeperEntity;
import com.brivofen.fookiiapp.iview.IHousekeeperDetailView;
import com.brivofen.fookiiapp.model.IPublishModel;
import com.brivofen.fookiiapp.model.PublishModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class HouseKeeperDetailPresenter {
    private IHousekeeperDetailView iHousekeeperDetailView;
    private IPublishModel iPublishModel;
    private Context context;
    /**
     * Taken from the intent's "state" extra and defaulting to 0; when it is non-zero, its getstate
     * label is sent as the verify text.
     */
    private int states=0;
    private String housekeeperId;
    public  HouseKeeperDetailPresenter(IHousekeeperDetailView iHousekeeperDetailView){
        this.iHousekeeperDetailView = iHousekeeperDetailView;
        iPublishModel = new PublishModel();
    }
    public void inteHouseKeeperDetail(Context context,Intent intent){
        this.context = context;
        this.iHousekeeperDetailView.showLoadingView();
        housekeeperId = intent.getStringExtra("housekeeperId");
        states =intent.getIntExtra("state",0);
        getHoseKeeperDetail(housekeeperId);


    }
    private void getHoseKeeperDetail(String housekeeperId){
        final String accessToken = LoginDao.getAccessToken();

        iPublishModel.getNanyDetail(context, accessToken, housekeeperId, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call shows nothing, so the loading view set in inteHouseKeeperDetail
                // stays on screen.
                if(!call.isCanceled()){
                    iHousekeeperDetailView.showToast(R.string.net_error_msg);
                    iHousekeeperDetailView.showNoNetErrorView();
                }

            }

            @Override
            public void onResponse(ResponseEntity entity) {
                // A null entity or an unsuccessful response both pass null on, which leads to the
                // "暂无数据" view.
                HouseKeeperEntity houseKeeperEntity = null;
                if(null != entity){
                    if(entity.isSuccess()){
                        houseKeeperEntity = (HouseKeeperEntity) entity.getEntity(HouseKeeperEntity.class);
                    }
                }
                showHosekeeperDetailView(houseKeeperEntity);
            }
        });
    }

    public void onResume() {
        // Passes the id read in inteHouseKeeperDetail together with the literal 3; the same pair
        // is given to onPause.
        CollectionDao.onResume(housekeeperId, 3);
    }

    public void onPause() {
        CollectionDao.onPause(housekeeperId, 3);
    }
    private void showHosekeeperDetailView(HouseKeeperEntity housekeeper){
        if(null != housekeeper){
            String houseKeeperId = StringUtils.getNoEmpty(housekeeper.id+"");
            String houseKeeperGender = StringUtils.getNoEmpty(housekeeper.sex);
            // A sex value of "0" or empty gives a blank gender text and no verify label. Any other
            // value sets the label "已实名认证".
            if(StringUtils.isEquals(houseKeeperGender, "0") || StringUtils.isEquals(houseKeeperGender, "")){
                houseKeeperGender = "";

            }else{
                iHousekeeperDetailView.sethousekeeperDetailVerify(0, "已实名认证");
            }
            if (states!=0){
                // This call comes after the gender-based one, so when both apply, the state label
                // is the one sent second.
                iHousekeeperDetailView.sethousekeeperDetailVerify(0, getstate(states));
            }
            String houseKeeperAge = StringUtils.getNoEmpty(housekeeper.age);
            String isLive = StringUtils.getNoEmpty(housekeeper.is_live);
            String durationType = StringUtils.getNoEmpty(housekeeper.duration_type);

            // Parts are joined with two spaces; for example, sex "女", age "30" and id 12 give "女
            // 30  ID:12". A blanked gender makes the text start with two spaces.
            String showSexAgeId = houseKeeperGender + "  " + houseKeeperAge + "  ID:" + houseKeeperId;
            String showisliveType=isLive + "  " + durationType;
            iHousekeeperDetailView.setHousekeeperDetailName(StringUtils.getNoEmpty(housekeeper.fullname));
            iHousekeeperDetailView.setHousekeeperImg(StringUtils.getNoEmpty(housekeeper.picture));
            iHousekeeperDetailView.setHousekeeperGenderidage(showSexAgeId);
            iHousekeeperDetailView.setHousekeeperSubject(StringUtils.getNoEmpty(housekeeper.service_type));
            iHousekeeperDetailView.setHousekeeperServiceCity(StringUtils.getNoEmpty(housekeeper.cityname));
            iHousekeeperDetailView.setHousekeeperServicezone(StringUtils.getNoEmpty(housekeeper.region));
            iHousekeeperDetailView.setHousekeeperAddress(StringUtils.getNoEmpty(housekeeper.address));
            iHousekeeperDetailView.setHousekeeperNativeplace(StringUtils.getNoEmpty(housekeeper.birth_place));
            iHousekeeperDetailView.setHousekeeperDescribe(StringUtils.getNoEmpty(housekeeper.brief));
            iHousekeeperDetailView.setHousekeeperTel(StringUtils.getNoEmpty(housekeeper.mobile));
            iHousekeeperDetailView.setHousekeeperZhujaiTime(showisliveType);
            iHousekeeperDetailView.setHousekeeperDetailBottomName(StringUtils.getNoEmpty(housekeeper.contact));
            iHousekeeperDetailView.dissLoadView();
        }else{
            iHousekeeperDetailView.showNoDataView("暂无数据");
        }
    }
    public void clickTeacherPhone() {
        // The number is read back from the view rather than the entity, so it reflects whatever
        // setHousekeeperTel last displayed.
        String phoneNumber = iHousekeeperDetailView.getHousekeeperTel();
        if(!StringUtils.isEmpty(phoneNumber)){
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            iHousekeeperDetailView.stepToCallPhone(intent);
        }
    }

    /**
     * 1, 2 and 3 each map to their own label, and any value above 3 maps to "已实名认证". Zero and
     * negative values return an empty string.
     */
    public String getstate(int states){
        String state="";
        if(states==1){
            state="身份未认证";
        }else if (states==2){
            state="审核中";
        }else if(states==3){
            state="被拒绝";
        }else if(states>3){
            state="已实名认证";
        }
        return state;
    }
}
