/*
 * Fetches the user's feedback list with the stored access token and hands it to IFeedbackListView.
 * A non-empty list fills the adapter, any other response shows the no-data state, and a network
 * error that was not cancelled shows the error view.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.FeedbackEntity;
import com.brivofen.fookiiapp.iview.IFeedbackListView;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class FeedbackListPresenter {
    private IFeedbackListView iFeedbackListView;
    private IPersonCenterModel iPersonCenterModel;
    private Context mContext;

    public FeedbackListPresenter(IFeedbackListView iFeedbackListView2) {
        iFeedbackListView = iFeedbackListView2;
        iPersonCenterModel = new PersonCenterModel();
    }

    public void getFeedbackList(Context context) {
        mContext = context;
        iFeedbackListView.showLoadingView();
        String sessionId = LoginDao.getAccessToken();
        iPersonCenterModel.getFeedbackList(mContext, sessionId, new ResponseResultCallBack() {
            @Override
            public void onResponse(ResponseEntity response) {
                // The success flag is not checked. Any response whose getEntitys list is non-empty
                // is shown, and a null or empty list gives the no-data text.
                if (response != null) {
                    ArrayList<FeedbackEntity> mList = response.getEntitys(FeedbackEntity.class);
                    if (!ListUtils.isEmpty(mList)) {
                        iFeedbackListView.setAdapter(mList);
                        iFeedbackListView.dissLoadingView(true, "");
                    } else {
                        iFeedbackListView.dissLoadingView(false, "暂无数据");
                    }
                } else {
                    iFeedbackListView.dissLoadingView(false, "暂无数据");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call is ignored entirely. Other errors show a toast and the network
                // error view.
                if (!call.isCanceled()) {
                    iFeedbackListView.showToast(Constant.getStr(R.string.net_error_msg), false);
                    iFeedbackListView.showNetErrorView();
                }
            }
        });
    }
}
