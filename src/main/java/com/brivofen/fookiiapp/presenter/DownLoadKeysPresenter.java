/*
 * Loads the door key list for IDownloadKeysView and saves it through BleServiceDao.saveKeys.
 * refreshStatu marks the current request as first load (0) or pull-to-refresh (1). The shared
 * getKeysForDoors callback reads it to decide whether to stop the refresh indicator and which
 * error view to show. initKeysView must run first, because it stores the Context and sets the
 * mode. setRefreshListener switches to refresh mode, and downLoadKeys adds a dialog while keeping
 * the current mode.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;

import com.belmenix.BleServiceDao;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.iview.IDownloadKeysView;
import com.brivofen.fookiiapp.model.IPersonCenterModel;
import com.brivofen.fookiiapp.model.PersonCenterModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class DownLoadKeysPresenter {
    private IDownloadKeysView iDownloadKeysView;
    private IPersonCenterModel personCenterModel;
    /**
     * Set before a request and read in its callback. A second request started before the first
     * returns therefore changes how the first one is handled.
     */
    private int refreshStatu;
    private Context mContext;
    public DownLoadKeysPresenter(IDownloadKeysView iDownloadKeysView2) {
        personCenterModel = new PersonCenterModel();
        iDownloadKeysView = iDownloadKeysView2;
    }

    public void initKeysView(Context context) {
        mContext = context;
        iDownloadKeysView.showLoadingView();
        // 0: 首次加载, 1: 刷新
        refreshStatu  = 0;
        getKeysForDoors();
    }

    /**
     * 监听刷新或下载
     */
    public void setRefreshListener(XListView mListView) {
        mListView.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                refreshStatu = 1;
                getKeysForDoors();
            }

            // Paging is not handled; onLoadMore does nothing.
            @Override
            public void onLoadMore() {
            }
        });
    }

    public void getKeysForDoors() {
        String sessionId = LoginDao.getAccessToken();
        personCenterModel.getKeysForDoors(mContext, sessionId, 
                new ResponseResultCallBack() {
            
            @Override
            public void onResponse(ResponseEntity response) {
                iDownloadKeysView.dismissDialog();
                // The refresh indicator is stopped only in refresh mode.
                if (refreshStatu == 1) {
                    iDownloadKeysView.stopRefresh();
                }
                boolean isBool = false;
                if (response != null) {
                    boolean state = response.isSuccess();
                    if (state) {
                        // On success with a non-empty list, the list is shown with a toast. Every
                        // other case leaves isBool false and falls through to the empty message
                        // below.
                        ArrayList<KeysEntity> mKeysList = response.getEntitys(KeysEntity.class);
                        boolean isRight = !ListUtils.isEmpty(mKeysList);
                        if (isRight) {
                            isBool = true;
                            iDownloadKeysView.showToast("钥匙串刷新成功!", false);
                            iDownloadKeysView.setAdapter(mKeysList);
                            iDownloadKeysView.dissLoadingView();
                        } else {
                            // An empty or null list is replaced so that saveKeys receives a
                            // non-null empty list.
                            mKeysList = new ArrayList<KeysEntity>();
                        }
                        // 缓存起来
                        BleServiceDao.saveKeys(mKeysList);
                    }
                }
                // A failed, null or empty response all end here, showing the empty message both in
                // the loading area and as a toast. Keys are saved only on success, so a failure
                // does not call saveKeys.
                if (!isBool) {
                    iDownloadKeysView.dissLoadingView("没有钥匙串，详情请联系物业");
                    String message = "没有钥匙串，详情请联系物业!";
                    iDownloadKeysView.showToast(message, false);
                }
            }
            
            @Override
            public void onError(Call call, Exception e) {
                iDownloadKeysView.showToast(Constant.getStr(R.string.net_error_msg), false);
                // The download dialog closes in either mode. A first-load error swaps in the
                // network error page; a refresh error only stops the indicator.
                iDownloadKeysView.dismissDialog();
                if (refreshStatu == 0) {
                    iDownloadKeysView.showNetErrorView();
                } else {
                    iDownloadKeysView.stopRefresh();
                }
            }
        });
    }

    /**
     * 提供给外界请求的接口
     */
    public void downLoadKeys() {
        // The dialog shown here is dismissed in the callback. refreshStatu is left unchanged, so
        // after a pull-to-refresh this call also behaves as a refresh.
        iDownloadKeysView.showDialogView();
        getKeysForDoors();
    }
}
