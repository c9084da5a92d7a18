/*
 * Serves the property home page. Two methods fetch the home-page data and the promotion info
 * through a new PropertyHomepageDao per call, and that DAO reports to the caller's Callback. A
 * static helper maps a numeric service type to the Activity class for that service. The class also
 * holds string constants shared with its callers.
 */
package com.brivofen.fookiiapp.model;

import android.content.Context;

import com.brivofen.fookiiapp.activity.CommonTelActivity;
import com.brivofen.fookiiapp.activity.business_circle.BusinessCircleMainActivity;
import com.brivofen.fookiiapp.activity.housekeeper.HouseKeeperListActivity;
import com.brivofen.fookiiapp.activity.houselease.HouseLeaseListActivity;
import com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleMainActivity;
import com.brivofen.fookiiapp.activity.privateteacher.PrivateTeacherMainActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyMainActivity;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.http.callback.Callback;

public class PropertyHomepageModel implements IPropertyHomepageModel {


    @Override
    public void getPropertyHomePageData(Context context, String accessToken, String row_id, Callback callback) {
        // The home-page request and the promotion request use separate DAO instances, so each
        // result goes only to the callback that asked for it.
        PropertyHomepageDao dao = new PropertyHomepageDao(callback);
        dao.getHomePageData(context, accessToken, row_id);
    }

    @Override
    public void getPromoteInfo(Context context, String accessToken, String row_id, Callback callback) {
        PropertyHomepageDao dao = new PropertyHomepageDao(callback);
        dao.getPromoteInfo(context, accessToken, row_id);
    }

    public static final String OPEN_DOORS = "open_the_door";
    public static final String UPDATE_CORP_INFO = "update_corp_info";

    public static final String FUNCTION_LIST_BUNDLE_FLAG = "propety_function_list";

    /* 1 是家教， 2 是月嫂
     * 3 是租房， 4 物业
     * 5是商圈 6是业主圈
     * 7是常用电话
     * */
    public static Class getClassByServiceType(int type) {
        // Starts as null and stays null for any type outside 1 to 7, such as 0 or 8. Callers must
        // check for null before using the result as an Activity class.
        Class mClass = null;
        switch (type) {
            case 1:
                mClass = PrivateTeacherMainActivity.class;
                break;
            case 2:
                mClass = HouseKeeperListActivity.class;
                break;
            case 3:
                mClass = HouseLeaseListActivity.class;
                break;
            case 4:
                mClass = PropertyMainActivity.class;
                break;
            case 5:
                mClass = BusinessCircleMainActivity.class;
                break;
            case 6:
                mClass = OwnerCircleMainActivity.class;
                break;
            case 7:
                mClass = CommonTelActivity.class;
                break;
            // Unknown types fall through here with no assignment, which is what leaves mClass
            // null.
            default:
        }
        return mClass;
    }

}
