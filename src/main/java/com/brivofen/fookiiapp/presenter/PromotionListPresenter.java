/*
 * Loads paged promotion goods for an IPromotionListView, using refreshStatu (0 initial, 1 refresh,
 * 2 load-more) to choose how each response updates the view. location is the paging offset,
 * stepped by 20. initView starts the first load, and the view then calls onRefresh and onLoadMore.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.brivofen.fookiiapp.iview.IPromotionListView;
import com.brivofen.fookiiapp.model.IPromotionModel;
import com.brivofen.fookiiapp.model.PromotionModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;

import java.util.ArrayList;

import okhttp3.Call;

public class PromotionListPresenter {
    private IPromotionListView iPromotionListView;
    private IPromotionModel iPromotionModel;
    /**
     * The callbacks read this when the response arrives, so it reflects the most recent action.
     */
    private int refreshStatu;
    private  int location=0;
    public PromotionListPresenter(IPromotionListView iPromotionListView) {
        this.iPromotionListView = iPromotionListView;
        iPromotionModel=new PromotionModel();
    }
    public void initView(Context context)
    {
        refreshStatu=0;
        iPromotionListView.showLoadingView();
        getPromotionList(context);
    }

    private void getPromotionList(Context context)
    {
        String access_token= LoginDao.getAccessToken();
        String rowId= SharedpreferencesUtil.getCorpRowId();
        // The offset is read from the field when the request is sent.
        iPromotionModel.getPromotionGoodsList(context, access_token, rowId, location, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // The loader is hidden even for a cancelled call, while the cancel skips the toast
                // and the offset rollback.
                iPromotionListView.dissLoadingView();
                if (!call.isCanceled())
                {
                    iPromotionListView.showToast(Constant.getStr(R.string.net_error_msg));
                    if(refreshStatu==0){
                        iPromotionListView.showErrorView(R.drawable.no_net_error);
                    }else if(refreshStatu==1){
                        iPromotionListView.stopRefresh();
                    }else if(refreshStatu==2){
                        // Returns the offset to the last page that loaded, for example 40 back to
                        // 20.
                        location-=20;
                        iPromotionListView.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                iPromotionListView.dissLoadingView();
                ArrayList<PromotionEntity>entities=null;
                if(response!=null && response.isSuccess())
                {
                    entities=response.getEntitys(PromotionEntity.class);
                }
                int size= ListUtils.getSize(entities);
                // The footer appears only for a full page, so 20 items show it and 19 hide it.
                iPromotionListView.setLoadMoreViewVisible(size>=20);
                if(refreshStatu==0){
                showInitListView(size,entities);
                }else if(refreshStatu==1){
                  showRefreshView(size,entities);
                }else if(refreshStatu==2){
                  showLoadMoreView(size,entities);
                }
            }
        });
    }

    public void onRefresh(Context context)
    {
        refreshStatu=1;
        location=0;
        getPromotionList(context);
    }
    public void onLoadMore(Context context)
    {
        refreshStatu=2;
        // Advanced before the request, rolled back on a network error, kept if the request returns nothing.
        location+=20;
        getPromotionList(context);
    }

    /**
     * An empty first load shows the no-content image, unlike the no-network image used on error.
     */
    private void showInitListView(int size,ArrayList<PromotionEntity> datas){

        if(size==0)
        {
            iPromotionListView.showErrorView(R.drawable.icon_for_no_content);
        }else{
            iPromotionListView.setAdapter(datas);
        }
    }
    /**
     * The indicator stops first; an empty refresh leaves the existing rows in place.
     */
    private void showRefreshView(int size,ArrayList<PromotionEntity> datas){
        iPromotionListView.stopRefresh();
        if(size!=0){
            iPromotionListView.updateListView(datas);
        }
    }
    /**
     * An empty page appends nothing, but the footer still hides through the size check above.
     */
    private void showLoadMoreView(int size,ArrayList<PromotionEntity> datas){
        iPromotionListView.stopLoadMore();
        if(size!=0){
        iPromotionListView.loadMoreView(datas);
        }
    }

}
