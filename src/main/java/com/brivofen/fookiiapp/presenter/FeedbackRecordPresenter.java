/*
 * Loads one feedback thread and lets the user reply to it, acting as the go-between for an
 * IFeedbackRecordView and a PersonCenterModel. initFeedbackRecordConfig fetches the record for the
 * view's row id, and showRecordList turns the response into a header item plus a reply list.
 * replyFeedback posts the view's text, and showResultForReply then asks the view to refresh and
 * clear its input. initFeedbackRecordConfig must run before replyFeedback, because it stores the
 * mContext that the reply request passes on. The isBool flag is shared across loads so that the
 * original feedback is inserted at the top of the list only once.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.FeedbackEntity;
import com.brivofen.fookiiapp.entity.FeedbackRecordEntity;
import com.brivofen.fookiiapp.iview.IFeedbackRecordView;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class FeedbackRecordPresenter {
    private IFeedbackRecordView iFeedbackRecordView;
    private IPersonCenterModel iPersonCenterModel;
    private Context mContext;
    /**
     * True until the first successful load adds the original feedback as the list's first item;
     * after that, later calls to showRecordList on this presenter only reset the adapter and do
     * not add the header again.
     */
    private boolean isBool = true;

    public FeedbackRecordPresenter(IFeedbackRecordView iFeedbackRecordView) {
        this.iFeedbackRecordView = iFeedbackRecordView;
        iPersonCenterModel = new PersonCenterModel();
    }
    // 初始化配置信息
    public void initFeedbackRecordConfig(Context mContext) {
        this.mContext = mContext;
        // The loading view stays up until the request ends: dissLoadView on success,
        // showNoDataView on an empty or failed result, or showNetErrorView on a network error.
        iFeedbackRecordView.showLoadingView();
        String rowId = iFeedbackRecordView.getRowId();
        String accessToken = LoginDao.getAccessToken();
        iPersonCenterModel.getFeedbackListDetail(this.mContext, accessToken, rowId, new ResponseResultCallBack() {
            @Override
            public void onResponse(ResponseEntity entity) {
                    showRecordList(entity);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call shows no toast, but it still switches the screen to the
                // net-error view.
                if(!call.isCanceled()){
                    iFeedbackRecordView.showToast(Constant.getStr(R.string.net_error_msg), false);
                }
                iFeedbackRecordView.showNetErrorView();
            }
        });
    }
    // 回复反馈
    public void replyFeedback(){
        // Taps that Constant.isFastDoubleClick reports as repeats are ignored without any message.
        if(!Constant.isFastDoubleClick()){
            String content = iFeedbackRecordView.getReplyText();
            if(StringUtils.isEmpty(content)){
                iFeedbackRecordView.showToast("回复内容不能为空", false);
            }else{
                iFeedbackRecordView.showLoadingDialog("数据加载中，请稍后...");
                // Unlike the initial load, which gets its token from LoginDao, the reply reads the
                // token straight from shared preferences under the key "access_token".
                String accessToken = SharedpreferencesUtil.getString("access_token");
                String rowId = iFeedbackRecordView.getRowId();
                iPersonCenterModel.replyFeedback(mContext, accessToken, rowId, content, new ResponseResultCallBack() {
                    @Override
                    public void onResponse(ResponseEntity entity) {
                        showResultForReply(entity);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if(!call.isCanceled()){
                            iFeedbackRecordView.showToast(Constant.getStr(R.string.net_error_msg), false);
                        }
                        // Both outcomes close the dialog: this error path calls hiddenLoadingView,
                        // and showResultForReply calls it first.
                        iFeedbackRecordView.hiddenLoadingView();
                    }
                });
            }
        }
    }
    // 显示反馈记录列表，首次加载时把反馈内容放在列表顶部
    private void showRecordList(ResponseEntity entity){
        if(null != entity){
            if(entity.isSuccess()){
                FeedbackEntity feedbackEntity = (FeedbackEntity) entity.getEntity(FeedbackEntity.class);
                if(null != feedbackEntity){
                    // The header is built from the feedback's own content and add time; empty
                    // values are passed through StringUtils.getNoEmpty before they go to the view.
                    if(isBool){
                        String time = feedbackEntity.getAdd_time();
                        String content = feedbackEntity.getContent();
                        iFeedbackRecordView.addViewForFirstOfListView(StringUtils.getNoEmpty(content), StringUtils.getNoEmpty(time));
                        isBool = false;
                    }
                    String data = feedbackEntity.getReply();
                    // The reply field holds the replies as a JSON array in string form, and
                    // fastjson parses it into FeedbackRecordEntity items for the adapter.
                    ArrayList<FeedbackRecordEntity> feedbackRecordList = (ArrayList<FeedbackRecordEntity>) JSON.parseArray(data, FeedbackRecordEntity.class);
                    iFeedbackRecordView.setAdapter(feedbackRecordList);
                    iFeedbackRecordView.dissLoadView();
                }else{
                    // A null entity, an unsuccessful response and a missing FeedbackEntity all end
                    // in the same no-data view.
                    iFeedbackRecordView.showNoDataView();
                }
            }else{
                iFeedbackRecordView.showNoDataView();
            }
        }else{
            iFeedbackRecordView.showNoDataView();
        }
    }
    // 回复结果
    private void showResultForReply(ResponseEntity entity){
        iFeedbackRecordView.hiddenLoadingView();
        if(null != entity){
            boolean state = entity.isSuccess();
            // The server's msg is shown as the toast, with the success flag passed alongside it.
            iFeedbackRecordView.showToast(entity.msg, state);
            if(state){
                // Only on success is the list refreshed and the reply box cleared, so after a
                // failure the typed text stays in place for another try.
                iFeedbackRecordView.updateFeedbackRecordView();
                iFeedbackRecordView.setReplyEditEmpty();
            }
        }else{
            // A null entity gets a fixed failure message instead of a server message.
            iFeedbackRecordView.showToast("提交失败!", false);
        }
    }

}
