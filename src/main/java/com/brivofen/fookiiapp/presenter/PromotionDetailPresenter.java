/*
 * Loads one promotion's detail by the id in the launching Intent and fills the detail view from
 * it. The loaded entity and its contact number are kept for the later payment, call and
 * seller-detail actions. initView must run first, and those actions act on whatever the last
 * successful response stored.
 */
package com.brivofen.fookiiapp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.brivofen.fookiiapp.iview.IpromotionDetailView;
import com.brivofen.fookiiapp.model.IPromotionModel;
import com.brivofen.fookiiapp.model.PromotionModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import okhttp3.Call;

public class PromotionDetailPresenter {
    IPromotionModel iPromotionModel;
    IpromotionDetailView iPromotionDetailView;
    /**
     * Only a successful response overwrites this, so after a failed reload it keeps its earlier
     * value.
     */
    private PromotionEntity entity = null;
    private String mobile;

    public PromotionDetailPresenter(IpromotionDetailView iPromotionDetailView) {
        this.iPromotionDetailView = iPromotionDetailView;
        iPromotionModel = new PromotionModel();
    }

    /**
     * The loading view stays up until either callback dismisses it.
     */
    public void initView(Context context,Intent intent)
    {
        String id=intent.getStringExtra("detailId");
        iPromotionDetailView.showLoadingView();
        getPromotionDetailByNet(context,id);
    }

    private void getPromotionDetailByNet(Context context,String detailId)
    {
        String accessToken= LoginDao.getAccessToken();
        String rowId=SharedpreferencesUtil.getCorpRowId();
        iPromotionModel.getPromotionGoodsDetail(context, accessToken, detailId, rowId, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // The loader is hidden on every error, including a cancel, but the toast is shown
                // only when the call was not cancelled.
                iPromotionDetailView.dissLoadingView();
                if(!call.isCanceled())
                {
                    iPromotionDetailView.showToast(Constant.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                iPromotionDetailView.dissLoadingView();
                if (response!=null&&response.isSuccess()){
                    entity=(PromotionEntity) response.getEntity(PromotionEntity.class);
                }
                // This runs even when the response failed; if entity is still null, nothing in the
                // view changes.
                showPromotionDetailView(entity);
            }
        });

    }

    private void showPromotionDetailView(PromotionEntity entity)
    {
        if(entity!=null)
        {
            iPromotionDetailView.showAvatarView(entity.avatar);
            iPromotionDetailView.setOwnerName(entity.organizer);
            iPromotionDetailView.setAddress(entity.addr);
            iPromotionDetailView.showBigImg(entity.goods_img);
            String storageMsg;
            // With limit_nums of 10 or fewer the low-stock text is chosen, and with 11 or more the
            // ample-stock text.
            if(entity.limit_nums<=10){
                storageMsg="库存紧张";
            } else{
                storageMsg ="库存充足";
            }
            String sellerInfo ="已售出"+entity.sale_nums+"件，";
            String leftTime=entity.left_time;
            // The countdown is set only when left_time is non-empty; otherwise any earlier text is
            // left alone.
            if (!StringUtils.isEmpty(leftTime))
            {
               iPromotionDetailView.setTime("距离结束仅剩"+leftTime);
            }
            iPromotionDetailView.setContentTitle(entity.title);
            iPromotionDetailView.showGoodsDetail(entity.activity_intro);
            iPromotionDetailView.setSmallGoodsName(entity.goods_name);
            iPromotionDetailView.showSmallerGoodsImg(entity.goods_img);
            iPromotionDetailView.setSmallerPrice("￥"+entity.sale_price);
            iPromotionDetailView.setTips(entity.goods_brief);
            // mobile is set only here, so callPhone shows its toast until a detail with a contact
            // has loaded.
            mobile=entity.contact;
            iPromotionDetailView.setSmallSellerNum(sellerInfo,storageMsg);

        }
    }
    /**
     * Nothing happens until a detail has loaded.
     */
    public void stepToPayment()
    {
        if(entity!=null)
        {
            iPromotionDetailView.stepToPayment(entity);
        }
    }
    public void callPhone(Activity activity)
    {
        if(StringUtils.isEmpty(mobile))
        {
            iPromotionDetailView.showToast("联系方式不存在");
        }else {
            Constant.callTelPhone(activity,mobile);
        }
    }
    /**
     * The entity is passed even if no detail has loaded yet, in which case it is null.
     */
    public void stepToPromotionSellerDetail()
    {
        Intent intent=new Intent();
        intent.putExtra("promotion_entity",entity);
        iPromotionDetailView.stepToPromotionSellerDetail(intent);
    }
}
