/*
 * Forwards every publish-related request to a new PublishDao per call, built with the caller's
 * ResponseResultCallBack so the DAO delivers the response to that callback. These cover tutoring
 * posts, rental listings, nanny posts, the user's own posts and identity verification. No state is
 * kept between calls, so the methods are independent of each other. The class also builds the
 * fixed list of housekeeper service types and holds constants shared with callers.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.brivofen.fookiiapp.entity.HouseKeeperServiceTypeEntity;
import com.brivofen.fookiiapp.model.dao.PublishDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.utils.ApiParams;

import java.util.ArrayList;

public class PublishModel implements IPublishModel {

    public static final String PUBLISH_BUNDLE_TYPE = "publish_bundle_type";
    public static final String PUBLISH_BUNDLE_ID = "publish_bundle_id";

    public static final int ENTIRE_RENT = 1;
    public static final int JOINT_RENT = 2;

    @Override
    public void getFamilyEducationList(Context context, String accessToken,
                                       String key, String personal, String row_id, String cityname,
                                       int location, ResponseResultCallBack responseResultCallBack) {
        // The DAO takes the search key as its last argument, after location, while this method
        // takes it second. Keep that mapping in mind when changing either signature.
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        publishDao.getFamilyEducationList(context, accessToken, personal, row_id, cityname, location, key);
    }

    @Override
    public void getFamilyEducationDetail(Context context, String accessToken, String mId,
                                         ResponseResultCallBack responseResultCallBack) {
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        // mId is forwarded unchanged as the identifier of the tutoring post to load.
        publishDao.getFamilyEducationDetail(context, accessToken, mId);
    }

    @Override
    public void publishFamilyEducation(Context context, ApiParams apiParams,
                                       ResponseResultCallBack responseResultCallBack) {
        // Publishing takes a prebuilt ApiParams. The caller supplies every request field, and
        // nothing is added or checked here.
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        publishDao.publishFamilyEducation(context, apiParams);
    }

    @Override
    public void getRentHouseList(Context context, String accessToken, String type, String town,
                                 int startTime, ResponseResultCallBack responseResultCallBack) {
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        // type, town and startTime are passed through unchanged, and the model does no validation
        // of them.
        publishDao.getRentHouseList(context, accessToken, type, town, startTime);
    }

    @Override
    public void getRentHouseDetail(Context context, String accessToken, String mId,
                                   ResponseResultCallBack responseResultCallBack) {
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        // Same detail pattern as the tutoring post: only the token and mId are sent.
        publishDao.getRentHouseDetail(context, accessToken, mId);
    }

    @Override
    public void publishRentHouse(Context context, ApiParams apiParams,
                                 ResponseResultCallBack responseResultCallBack) {
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        // As with publishFamilyEducation, all fields come from the caller's ApiParams.
        publishDao.publishRentHouse(context, apiParams);
    }

    @Override
    public void getNannyList(Context context, String accessToken, String service_type, String sex,
                             String age, String hom, String key, String town, int startTime,
                             ResponseResultCallBack responseResultCallBack) {
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        // All eight filters go through in the same order as this method's parameters. Most are
        // Strings, so swapping two of them here would still compile but send the wrong filter
        // values.
        publishDao.getNannyList(context, accessToken, service_type, sex, age, hom, key, town,
                startTime);
    }

    @Override
    public void getNanyDetail(Context context, String accessToken, String mId,
                              ResponseResultCallBack responseResultCallBack) {
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        // Forwards to the DAO method of the same spelling, so a rename must change both sides.
        publishDao.getNanyDetail(context, accessToken, mId);
    }

    @Override
    public void publishNanny(Context context, ApiParams apiParams,
                             ResponseResultCallBack responseResultCallBack) {
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        // The nanny post is sent exactly as the caller built it in apiParams.
        publishDao.publishNanny(context, apiParams);
    }

    @Override
    public void getPublishListOfMine(Context context, String accessToken,
                                     ResponseResultCallBack responseResultCallBack) {
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        // Only the token is sent, so the DAO and the server decide which posts belong to the user.
        publishDao.getPublishListOfMine(context, accessToken);
    }

    @Override
    public void getHouseListOfMine(Context context, String accessToken,
                                   ResponseResultCallBack responseResultCallBack) {
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        // Like getPublishListOfMine, this passes only the token.
        publishDao.getHouseListOfMine(context, accessToken);
    }

    @Override
    public void publishAuthentication(Context context, String accessToken,
                                      String id_img, String relname, String id_no,
                                      ResponseResultCallBack responseResultCallBack) {
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        // Identity fields are forwarded as given. id_img is a String, so the caller must supply
        // the image already in string form.
        publishDao.publishAuthentication(context, accessToken, id_img, relname, id_no);
    }

    @Override
    public void getPublishOfMineDetailForEdit(Context context,
                                              String accessToken, String type, String mId,
                                              ResponseResultCallBack responseResultCallBack) {
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        // type and mId together select the post to load. The save, delete and visibility methods
        // below take the same pair.
        publishDao.getPublishOfMineDetailForEdit(context, accessToken, type, mId);
    }

    @Override
    public void savePublisOfMineForModify(Context context,
                                          ApiParams params, String type, String mId,
                                          ResponseResultCallBack responseResultCallBack) {
        PublishDao publishDao = new PublishDao(responseResultCallBack);
        // Unlike the publish methods, this sends the ApiParams together with the type and mId that
        // name the existing post.
        publishDao.savePublisOfMineForModify(context, params, type, mId);
    }


    @Override
    public void deletePublishOfMine(Context context, String accessToken, String type, String mId,
                                    ResponseResultCallBack responseResultCallBack) {
        PublishDao dao = new PublishDao(responseResultCallBack);
        // The type and mId pair selects the post to delete, as in the edit methods above.
        dao.deletePublishOfMine(context, accessToken, type, mId);
    }

    @Override
    public void setPublishOfMineVisible(Context context, String accessToken, String type,
                                        String mId, String visiable,
                                        ResponseResultCallBack responseResultCallBack) {
        PublishDao dao = new PublishDao(responseResultCallBack);
        // visiable is a String passed through unchanged, so the values it accepts are set by the
        // DAO or the server, not here.
        dao.setPublishOfMineVisible(context, accessToken, type, mId, visiable);
    }


    /**
     * Builds a new list on every call, so callers may modify it freely. The list holds eight
     * entries in display order: ids 1 to 7, then 100.
     */
    public static ArrayList<HouseKeeperServiceTypeEntity> getHouseKeeperServiceType() {
        ArrayList<HouseKeeperServiceTypeEntity> list = new ArrayList<>();

        // A new entity is created before each add. Reusing one object would put the same instance
        // in the list eight times, and every entry would show the last name and id.
        HouseKeeperServiceTypeEntity keeperServiceTypeEntity = new HouseKeeperServiceTypeEntity();
        keeperServiceTypeEntity.serviceTypeName = "清洁";
        keeperServiceTypeEntity.serviceTypeId = "1";
        list.add(keeperServiceTypeEntity);

        keeperServiceTypeEntity = new HouseKeeperServiceTypeEntity();
        keeperServiceTypeEntity.serviceTypeName = "月嫂";
        keeperServiceTypeEntity.serviceTypeId = "2";
        list.add(keeperServiceTypeEntity);

        keeperServiceTypeEntity = new HouseKeeperServiceTypeEntity();
        keeperServiceTypeEntity.serviceTypeName = "照顾老人";
        keeperServiceTypeEntity.serviceTypeId = "3";
        list.add(keeperServiceTypeEntity);

        keeperServiceTypeEntity = new HouseKeeperServiceTypeEntity();
        keeperServiceTypeEntity.serviceTypeName = "照顾小孩";
        keeperServiceTypeEntity.serviceTypeId = "4";
        list.add(keeperServiceTypeEntity);

        keeperServiceTypeEntity = new HouseKeeperServiceTypeEntity();
        keeperServiceTypeEntity.serviceTypeName = "照顾病人";
        keeperServiceTypeEntity.serviceTypeId = "5";
        list.add(keeperServiceTypeEntity);

        keeperServiceTypeEntity = new HouseKeeperServiceTypeEntity();
        keeperServiceTypeEntity.serviceTypeName = "做饭";
        keeperServiceTypeEntity.serviceTypeId = "6";
        list.add(keeperServiceTypeEntity);

        keeperServiceTypeEntity = new HouseKeeperServiceTypeEntity();
        keeperServiceTypeEntity.serviceTypeName = "宠物看护";
        keeperServiceTypeEntity.serviceTypeId = "7";
        list.add(keeperServiceTypeEntity);

        keeperServiceTypeEntity = new HouseKeeperServiceTypeEntity();
        keeperServiceTypeEntity.serviceTypeName = "其他";
        // The last id is "100", not "8", so ids are not contiguous. Callers must look entries up
        // by serviceTypeId rather than by list position.
        keeperServiceTypeEntity.serviceTypeId = "100";
        list.add(keeperServiceTypeEntity);

        return list;
    }

}
