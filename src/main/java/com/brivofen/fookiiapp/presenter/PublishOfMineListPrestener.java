/*
 * Loads and refreshes the current user's own published listings, deletes them and toggles their
 * visibility for the list screen. refreshStatu records whether a load is a first load or a
 * pull-to-refresh. The load callbacks use it to choose between full-screen loading and error views
 * and simply stopping the refresh indicator. Delete and visibility changes need an access token
 * and show a blocking dialog during the request. On success they ask the view to update its list.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.PublishOfMineListEntity;
import com.brivofen.fookiiapp.iview.IPublishOfMineListView;
import com.brivofen.fookiiapp.model.IPublishModel;
import com.brivofen.fookiiapp.model.PublishModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;

import java.util.ArrayList;

import okhttp3.Call;

public class PublishOfMineListPrestener {

    /**
     * 0 means a first load with the full-screen loading and error views, and 1 means a
     * pull-to-refresh. onRefresh sets it to 1, and only a successful delete puts it back to 0, so
     * loads in between keep the refresh path.
     */
    private int refreshStatu = 0;//刷新状态

    IPublishOfMineListView iPublishOfMineListView;
    IPublishModel iPublishModel;

    public PublishOfMineListPrestener(IPublishOfMineListView iPublishOfMineListView) {
        this.iPublishOfMineListView = iPublishOfMineListView;
        iPublishModel = new PublishModel();
    }

    public void initView(Context context) {
        iPublishOfMineListView.showLoadingView();
        getPublishRecordList(context);
    }

    public void onRefresh(Context context) {
        refreshStatu = 1;
        getPublishRecordList(context);
    }


    /**
     * 获取发布记录列表（之前的发布）
     */
    public void getPublishRecordList(Context context) {
        // Unlike the delete and visibility calls, no login check is made before this request.
        String accessToken = LoginDao.getAccessToken();

        iPublishModel.getPublishListOfMine(context, accessToken, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    if (refreshStatu == 0) {
                        iPublishOfMineListView.showErrorView(R.drawable.no_net_error);
                    } else {
                        iPublishOfMineListView.stopRefresh();
                    }
                    iPublishOfMineListView.showToast(Constant.getStr(R.string.net_error_msg));
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                ArrayList<PublishOfMineListEntity> list = null;
                if (response != null && response.isSuccess()) {
                    list = (ArrayList<PublishOfMineListEntity>) response.getEntitys(PublishOfMineListEntity.class);
                }

                // A failed response and an empty list take the same path. During a refresh only
                // the indicator stops; otherwise the no-content view is shown.
                if (ListUtils.isEmpty(list)) {//数据为空
                    if (refreshStatu == 1) {
                        iPublishOfMineListView.stopRefresh();
                    } else {
                        iPublishOfMineListView.showErrorView(R.drawable.icon_for_no_content);
                    }
                    return;
                }
                // Only a non-empty list reaches the adapter.
                iPublishOfMineListView.setAdapter(list);
                if (refreshStatu == 0) {
                    iPublishOfMineListView.dissMissLoadingView();
                } else {
                    iPublishOfMineListView.stopRefresh();
                }

            }
        });

    }

    /**
     * 删除之前申请（之前的发布）
     */
    public void deletePublishOfMine(Context context, int position, PublishOfMineListEntity entity) {
        String accessToken = LoginDao.getAccessToken();

        if (StringUtils.isEmpty(accessToken)) {
            iPublishOfMineListView.stepToLogin();
            return;
        }

        // The record is identified by the entity's numeric type, sent as text, together with its
        // id.
        String type = entity.type + "";
        String id = entity.id;

        iPublishOfMineListView.showLoadingDialog();
        iPublishModel.deletePublishOfMine(context, accessToken, type, id, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    iPublishOfMineListView.showToast(Constant.getStr(R.string.net_error_msg));
                    iPublishOfMineListView.dissDialog();
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                iPublishOfMineListView.dissDialog();
                if (response != null && response.isSuccess()) {
                    // Returning to 0 makes the next load use the first-load views again.
                    refreshStatu = 0;
                    iPublishOfMineListView.updateListView();
                    iPublishOfMineListView.showToast(response.msg);
                } else {
                    iPublishOfMineListView.showToast("很抱歉，您要操作的记录不存在或无权操作");
                }
            }
        });

    }

    /**
     * Sends a new visibility state for the listing as stateStr, chosen from the entity's type and
     * current state.
     */
    public void setPublishOfMineVisible(Context context, PublishOfMineListEntity entity) {
        String accessToken = LoginDao.getAccessToken();

        if (StringUtils.isEmpty(accessToken)) {
            iPublishOfMineListView.stepToLogin();
            return;
        }

        String type = entity.type + "";
        String id = entity.id;

        iPublishOfMineListView.showLoadingDialog();

        String stateStr = "";

        int state = entity.state;

        // Example: type 3 with state 1 sends "2", and type 3 with any other state sends "1". After
        // that, state 4 sends "2" and state 5 sends "1" for any type, overriding the type-3
        // choice. Every other combination sends an empty string.
        if (entity.type == 3) {

            if (state == 1) {
                stateStr = "2";
            } else {
                stateStr = "1";
            }

        }

        if (state == 4) {
            stateStr = "2";
        } else if (state == 5) {
            stateStr = "1";
        }

        iPublishModel.setPublishOfMineVisible(context, accessToken, type, id, stateStr, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    iPublishOfMineListView.showToast(Constant.getStr(R.string.net_error_msg));
                    iPublishOfMineListView.dissDialog();
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                iPublishOfMineListView.dissDialog();
                if (response != null && response.isSuccess()) {
                    iPublishOfMineListView.updateListView();
                    iPublishOfMineListView.showToast(response.msg);
                } else {
                    iPublishOfMineListView.showToast("设置失败!");
                }
            }
        });

    }
}
