/*
 * Loads one business's details and drives the detail screen through IBusinessCircleDetailVew.
 * initBusinessCircleDetail has to run first: it stores the context, reads sq_id from the intent
 * and starts the model request. The callback turns a successful reply into a BusinessEntity and
 * fills the view, or shows the no-data or no-network view. The reply's coordinates are kept for
 * clickMap, while the phone number and address are read back from the view when tapped. onResume
 * and onPause report viewing of sqId to CollectionDao, and onDestroy detaches the view.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.entity.BusinessEntity;
import com.brivofen.fookiiapp.iview.IBusinessCircleDetailVew;
import com.brivofen.fookiiapp.model.BusinessCircleModel;
import com.brivofen.fookiiapp.model.IBusinessCircleModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class BusinessCircleDetailPresenter {

    /**
     * Set to null by onDestroy; the request callbacks check for null before using it.
     */
    private IBusinessCircleDetailVew iBusinessCircleDetailVew;
    private IBusinessCircleModel iBusinessCircleModel = new BusinessCircleModel();
    /**
     * null if the launching intent has no sq_id extra; the same value goes to the request and to
     * both CollectionDao calls.
     */
    private String sqId;

    private Context context;

    /**
     * Stay null until a successful reply arrives, so tapping map before then sends null
     * coordinates.
     */
    private String latitude, longitude; // 经纬度

    public BusinessCircleDetailPresenter(IBusinessCircleDetailVew iBusinessCircleDetailVew) {
        this.iBusinessCircleDetailVew = iBusinessCircleDetailVew;
    }

    public void initBusinessCircleDetail(Context context, Intent intent) {
        this.context = context;
        iBusinessCircleDetailVew.showLoadingView();
        sqId = intent.getStringExtra("sq_id");
        getBusinessCircleDetail(sqId);
    }

    /**
     * 获取商户详细
     */
    private void getBusinessCircleDetail(String businessId) {
        // The token is read when the request is made, not when the presenter is built.
        String accessToken = LoginDao.getAccessToken();
        iBusinessCircleModel.getBusinessCircleDetail(context, accessToken, businessId, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A canceled call shows nothing, so the loading view stays on screen. A reply after
                // onDestroy has no view left to show it.
                if (iBusinessCircleDetailVew != null && !(call.isCanceled())) {
                    iBusinessCircleDetailVew.showToast(R.string.net_error_msg);
                    iBusinessCircleDetailVew.showNoNetErrorView();
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                if (iBusinessCircleDetailVew == null) {
                    return;
                }
                // A null reply, a reply that is not a success, or an entity that cannot be read
                // all leave this null, which leads to the no-data view.
                BusinessEntity businessEntity = null;
                if (entity != null) {
                    if (entity.isSuccess()) {
                        businessEntity = (BusinessEntity) entity.getEntity(BusinessEntity.class);
                    }
                }
                showBusinessDetailView(businessEntity);
            }
        });
    }


    public void onResume() {
        // sqId is already set here because the activity calls initBusinessCircleDetail from
        // onCreate, before the first onResume.
        CollectionDao.onResume(sqId,3); // 浏览數量统计 -- 商圈
    }

    public void onPause() {
        // Uses the same id and type as onResume, so the two calls pair up.
        CollectionDao.onPause(sqId,3);
    }

    /**
     * The screen is gone: a reply that arrives later is dropped.
     */
    public void onDestroy() {
        iBusinessCircleDetailVew = null;
    }

    /**
     * 显示界面
     */
    private void showBusinessDetailView(BusinessEntity businessEntity) {
        if (businessEntity != null) {
            String businessName = businessEntity.getName(); // 商圈名称
            String businessTel = businessEntity.getTel(); // 商户联系方式
            String businessAddress = businessEntity.getAddress(); // 商户地址
            String businessTime = businessEntity.getService_time(); // 营业时间
            String businessContent = businessEntity.getService(); // 商户公告
            String businessLogo = businessEntity.getLogo(); // 商户Logo
            String businessIntro = businessEntity.getDesc(); // 商户介绍
            latitude = businessEntity.getLatitude(); // 纬度
            longitude = businessEntity.getLongitude(); // 经度

            // The name goes through getNoEmpty, then Html.fromHtml, and toString keeps only the
            // text; for example "<b>Tea</b> &amp; Cake" becomes "Tea & Cake".
            String businessHtml = Html.fromHtml(StringUtils.getNoEmpty(businessName)).toString();

            // 设置
            iBusinessCircleDetailVew.setBusinessDetailName(businessHtml);
            iBusinessCircleDetailVew.setBusinessTel(StringUtils.getNoEmpty(businessTel));
            iBusinessCircleDetailVew.setBusinessAddress(StringUtils.getNoEmpty(businessAddress));
            iBusinessCircleDetailVew.setBusinessTime(StringUtils.getNoEmpty(businessTime));
            iBusinessCircleDetailVew.setBusinessProduct(StringUtils.getNoEmpty(businessContent));
            iBusinessCircleDetailVew.showBusinessDetailImg(StringUtils.getNoEmpty(businessLogo));

            // With no intro text the WebView is hidden; otherwise the HTML is loaded first and the
            // view is then made visible.
            if (StringUtils.isEmpty(businessIntro)) {
                iBusinessCircleDetailVew.setWebViewVisible(View.GONE); // 隐藏
            } else {
                iBusinessCircleDetailVew.showBusinessIntro(StringUtils.getNoEmpty(businessIntro));
                iBusinessCircleDetailVew.setWebViewVisible(View.VISIBLE); // 显示
            }
            // The loading view is only dismissed on success; in the no-data case the error view
            // takes its place.
            iBusinessCircleDetailVew.dissLoadView();

        } else {
            iBusinessCircleDetailVew.showNoDataView("暂无数据");
        }
    }

    /**
     * 打电话
     */
    public void clickBusinessPhone() {
        // Reads the number shown on screen, which the reply set earlier, so nothing is dialled
        // before a reply arrives.
        String phoneNumber = iBusinessCircleDetailVew.getBusinessTel();
        if (StringUtils.isEmpty(phoneNumber)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and places no call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)); // 拨打电话
        iBusinessCircleDetailVew.stepToCallPhone(intent);
    }

    /**
     * Sends the on-screen address and the stored coordinates without checking them; the activity
     * sets the target screen.
     */
    public void clickMap() {
        Intent intent = new Intent();
        String businessAddress = iBusinessCircleDetailVew.getBusinessDetailAddress();
        intent.putExtra("address", businessAddress);
        intent.putExtra("longitude", longitude); // 经度
        intent.putExtra("latitude", latitude); // 纬度
        iBusinessCircleDetailVew.stepToSeeRote(intent);

    }
}
