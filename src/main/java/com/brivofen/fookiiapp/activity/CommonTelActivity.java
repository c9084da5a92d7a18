/*
 * Shows the community's common phone numbers in a paged pull-to-refresh list and lets the user
 * star or unstar entries. initData, onRefresh, onLoadMore and a successful uploadNewTelSort each
 * set refreshStatu and locationCount before calling getCommonTelList. The shared callback reads
 * refreshStatu when the reply arrives and uses it to decide whether to replace the list, append a
 * page or report an error. locationCount is the row offset sent to the server and moves in steps
 * of the page size, 20.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.CommonTelAdapter;
import com.brivofen.fookiiapp.entity.CommonTelEntity;
import com.brivofen.fookiiapp.entity.ConvenientEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.brivofen.fookiiapp.model.dao.PropertyInfoDao;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 常用电话，点击星标设置/取消常用后重新加载列表
 */
public class CommonTelActivity extends BaseActivity implements XListView.IXListViewListener {

    private TextView titleText;
    private XListView mListView;
    private LoadingProgressLayout loadingProgressLayout;
    private CommonTelAdapter adapter;
    /**
     * 0 初始化，1 下拉刷新，2 加载更多
     */
    private int refreshStatu;
    /**
     * Row offset of the requested page: 0 for the first page, then 20, 40 and so on as pages load.
     * It goes back to 0 whenever the list is reloaded from the top.
     */
    private int locationCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tel_layout);
    }

    @Override
    protected void findView() {
        titleText = (TextView) findViewById(R.id.pub_rgt_img_center_title);
        mListView = (XListView) findViewById(R.id.common_tel_listview);
        loadingProgressLayout = (LoadingProgressLayout) findViewById(R.id.common_tel_loading_layout);
    }

    @Override
    protected void initData() {
        titleText.setText("常用电话");
        // Loading more stays off until showTelList sees a full page.
        mListView.setPullLoadEnable(false);
        loadingProgressLayout.showLoadingView();
        refreshStatu = 0;
        locationCount = 0;
        getCommonTelList();
    }

    @Override
    protected void setListener() {
        findViewById(R.id.pub_rgt_img_left_layout).setOnClickListener(this);
        mListView.setXListViewListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pub_rgt_img_left_layout) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "常用电话页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "常用电话页");
    }

    private void getCommonTelList() {
        String sessionId = LoginDao.getAccessToken();
        String corpId = PropertyHomepageDao.getCorpId();
        String communityId = PropertyHomepageDao.getCommunityId();
        PropertyInfoDao propertyInfoDao = new PropertyInfoDao();
        // Session, corp and community come from the stored login and homepage data, and
        // locationCount selects the page.
        propertyInfoDao.getCommonTelList(this, sessionId, corpId, communityId, locationCount, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Canceled calls are ignored, so a request canceled with the page shows no toast.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                    // The error is shown according to the mode: the first load swaps in the
                    // no-network view, a refresh just stops the header, and a load-more stops the
                    // footer.
                    if (refreshStatu == 0) {
                        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    } else if (refreshStatu == 1) {
                        mListView.stopRefresh();
                    } else {
                        // Undoes the +20 from onLoadMore so the next load-more asks for the same
                        // page again. For example, a request at offset 40 fails and the offset
                        // goes back to 20, so the retry asks for 40 again.
                        locationCount = locationCount - 20;
                        mListView.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                showTelList(response);
            }
        });
    }

    private void showTelList(HttpResultEntity response) {
        // telList stays null when the reply failed or has no entity, so a failed reply is handled
        // like an empty page.
        ArrayList<ConvenientEntity> telList = null;
        if (response != null && response.state) {
            CommonTelEntity entity = (CommonTelEntity) response.getEntity(CommonTelEntity.class);
            if (entity != null) {
                telList = entity.list;
            }
        }
        // size counts only the rows in this reply. For example, 20 rows keep load-more on and the
        // next request uses the next offset, while 13 rows turn it off.
        int size = ListUtils.getSize(telList);
        // A load-more appends the page; the first load and a refresh replace the whole list.
        if (refreshStatu == 2) {
            mListView.stopLoadMore();
            adapter.addData(telList);
        } else {
            mListView.stopRefresh();
            // The adapter is created on the first reply that is not a load-more, and later replies
            // only swap its data.
            if (adapter == null) {
                // 管理处电话排在第一行，所以列表为空时也可能有内容
                adapter = new CommonTelAdapter(this, telList, PropertyHomepageDao.getServicePhone());
                mListView.setAdapter(adapter);
            } else {
                adapter.setTelList(telList);
                adapter.notifyDataSetChanged();
            }
            if (adapter.getCount() > 0) {
                loadingProgressLayout.dissLoadingView();
            } else {
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        }
        // 每页20条，不足一页说明没有更多
        mListView.setPullLoadEnable(size >= 20);
    }

    /**
     * 设置/取消常用电话，成功后重新加载列表
     *
     * @param bmId 电话的bm_id
     */
    public void uploadNewTelSort(int bmId) {
        String sessionId = LoginDao.getAccessToken();
        String corpId = PropertyHomepageDao.getCorpId();
        String communityId = PropertyHomepageDao.getCommunityId();
        String appId = PropertyHomepageDao.getAppId();
        // On success the loading view stays up through the reload until showTelList hides it or
        // shows the empty view.
        loadingProgressLayout.showLoadingView();
        PropertyInfoDao propertyInfoDao = new PropertyInfoDao();
        propertyInfoDao.setTelCommon(this, sessionId, corpId, communityId, appId, "" + bmId, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    loadingProgressLayout.dissLoadingView();
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                if (response != null && response.state) {
                    // A change can move entries, so the list is reloaded from the first page as a
                    // first load rather than appended.
                    refreshStatu = 0;
                    locationCount = 0;
                    getCommonTelList();
                } else {
                    loadingProgressLayout.dissLoadingView();
                    // A null reply shows a fixed failure text; otherwise the server's errMsg is
                    // shown.
                    CustomToast.showToast(getApplicationContext(), response == null ? "设置失败" : response.errMsg, false);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh restarts at offset 0 and replaces the list.
        refreshStatu = 1;
        locationCount = 0;
        getCommonTelList();
    }

    @Override
    public void onLoadMore() {
        // Moves the offset one page forward; onError subtracts it again if the request fails.
        refreshStatu = 2;
        locationCount = locationCount + 20;
        getCommonTelList();
    }
}
