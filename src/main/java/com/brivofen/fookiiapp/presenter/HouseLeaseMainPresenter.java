/*
 * Loads a paged list of rental houses from the publish model and drives the lease list view
 * through first load, pull-to-refresh, load-more and keyword search. Every fetch goes through
 * getHouseLeaseList, which passes the current offset. When the response arrives, the shared
 * listStatus field decides whether the result fills the empty screen, replaces the list or is
 * appended. initHouseLeaseView must run first, because it sets the context used by every request,
 * and setRefreshOrLoadMoreListener wires the pull gestures. Pages are treated as 20 items, and
 * locationCount is the offset that each load-more moves forward by 20.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.RentHouseEntity;
import com.brivofen.fookiiapp.iview.IHouseLeaseView;
import com.brivofen.fookiiapp.model.IPublishModel;
import com.brivofen.fookiiapp.model.PublishModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class HouseLeaseMainPresenter {

    private IPublishModel iPublishModel;
    private IHouseLeaseView iHouseLeaseView;
    /**
     * Set only in initHouseLeaseView and passed to every list request.
     */
    private Context context;

    /**
     * 0：首次加载，1：刷新列表，2：加载更多
     */
    private int listStatus;
    /**
     * 位置
     */
    private int locationCount;

    /**
     * Creates its own PublishModel, so the view is the only collaborator supplied from outside.
     */
    public HouseLeaseMainPresenter(IHouseLeaseView iHouseLeaseView) {
        this.iHouseLeaseView = iHouseLeaseView;
        this.iPublishModel = new PublishModel();
    }

    /**
     * Entry point: hides the list behind the loading view, then requests offset 0 with listStatus
     * 0, so the callback routes the result to showHouseleaseView.
     */
    public void initHouseLeaseView(Context context) {
        this.context = context;
        showLoadinView();
        listStatus = 0;
        locationCount = 0;
        getHouseLeaseList(locationCount);
    }

    //获取出租列表
    private void getHouseLeaseList(int locationCount) {
        // The request carries the stored access token, the view's current keyword, the city chosen
        // below and locationCount as the starting offset.
        String accessToken = LoginDao.getAccessToken();
        String key = iHouseLeaseView.getKeyword();
        String cityname = cityName();
        String selectcity = iHouseLeaseView.getCityname();
        String seachcity;
        // When the cached and selected cities differ, the view's selection is searched; when
        // StringUtils.isEquals reports them equal, the cached name is used.
        if (!StringUtils.isEquals(cityname, selectcity)) {
            seachcity = selectcity;
        } else {
            seachcity = cityname;
        }
        iPublishModel.getRentHouseList(context, accessToken, key, seachcity, locationCount, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call returns before any toast or view change.
                if (call.isCanceled()) {
                    return;
                }
                iHouseLeaseView.showToast(Constant.getStr(R.string.net_error_msg));
                // The error is handled according to listStatus. A first load switches to the
                // no-network view, a refresh stops the refresh header, and a load-more stops the
                // footer.
                if (listStatus == 0) {  //首次加载
                    dissLoadViewWithNoData();
                } else {
                    if (listStatus == 1) {
                        iHouseLeaseView.stopRefresh();
                    } else {
                        // Load-more advanced the offset before sending, so this undoes it. For
                        // example, a failed request at 40 falls back to 20, and the next load-more
                        // asks for 40 again.
                        HouseLeaseMainPresenter.this.locationCount -= 20;
                        iHouseLeaseView.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                // A null or unsuccessful response leaves the list null. The first-load path shows
                // that as a network failure, and the other paths pass it to ListUtils.getSize.
                ArrayList<RentHouseEntity> rentHouseEntityArrayList = null;
                if (response != null && response.isSuccess()) {
                    rentHouseEntityArrayList = response.getEntitys(RentHouseEntity.class);
                }
                // listStatus is read when the response arrives, so a newer refresh, load-more or
                // search sent in the meantime decides how this result is shown.
                switch (listStatus) {
                    case 0:
                        showHouseleaseView(rentHouseEntityArrayList);
                        break;
                    case 1:
                        showRefreshListView(rentHouseEntityArrayList);
                        break;
                    case 2:
                        showLoadMoreListView(rentHouseEntityArrayList);
                        break;
                }
            }
        });
    }

    /**
     * 上/下拉
     *
     * @param listView
     */
    public void setRefreshOrLoadMoreListener(XListView listView) {
        // Both gestures reuse getHouseLeaseList and differ only in listStatus and offset.
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from offset 0 and replaces the list through updateListView.
                listStatus = 1;
                locationCount = 0;
                getHouseLeaseList(locationCount);
            }

            @Override
            public void onLoadMore() {
                listStatus = 2;
                // Each load-more moves the offset one page of 20 further, e.g. 0 to 20 to 40.
                locationCount += 20;
                getHouseLeaseList(locationCount);
            }
        });
    }

    /**
     * First-load result: null shows the no-network view, an empty list shows the failed-load view,
     * and anything else becomes the adapter data and is made visible.
     */
    private void showHouseleaseView(ArrayList<RentHouseEntity> houseleaseList) {
        if (houseleaseList != null) {
            int size = ListUtils.getSize(houseleaseList);
            // The load-more footer is enabled only when 20 or more items came back, so a shorter
            // page is treated as the end of the list.
            iHouseLeaseView.setLoadMoreView(size >= 20);
            if (size == 0) {
                dissLoadViewWithNoListData();
            } else {
                iHouseLeaseView.setAdapter(houseleaseList);
                dissLoadView();
            }
        } else {
            dissLoadViewWithNoData();
        }
    }

    //刷新
    private void showRefreshListView(ArrayList<RentHouseEntity> houseleaseList) {
        // An empty refresh hides the list, and stopRefresh runs at the end on every path.
        int size = ListUtils.getSize(houseleaseList);
        iHouseLeaseView.setLoadMoreView(size >= 20);
        if (size == 0) {
            dissLoadViewWithNoListData();
        } else {
            iHouseLeaseView.updateListView(houseleaseList);
            dissLoadView();
        }
        iHouseLeaseView.stopRefresh();
    }

    //加载更多
    private void showLoadMoreListView(ArrayList<RentHouseEntity> houseleaseList) {
        int size = ListUtils.getSize(houseleaseList);
        iHouseLeaseView.setLoadMoreView(size >= 20);
        // An empty page appends nothing and keeps the current list visible; the footer was already
        // turned off above.
        if (size != 0) {
            iHouseLeaseView.loadMoreData(houseleaseList);
        }
        iHouseLeaseView.stopLoadMore();
    }

    //刚进入时的加载动画
    private void showLoadinView() {
        iHouseLeaseView.setListViewVisible(View.GONE);
        iHouseLeaseView.showLoadingView();
    }

    //网络错误
    private void dissLoadViewWithNoData() {
        iHouseLeaseView.setListViewVisible(View.GONE);
        iHouseLeaseView.showNoNetView();
    }

    //列表加载失败
    private void dissLoadViewWithNoListData() {
        iHouseLeaseView.setListViewVisible(View.GONE);
        iHouseLeaseView.failedLoadData();
    }

    /**
     * Shared success path: shows the list and removes the loading view.
     */
    private void dissLoadView() {
        iHouseLeaseView.setListViewVisible(View.VISIBLE);
        iHouseLeaseView.dissLoadingView();
    }

    /**
     * 点击item
     */
    public void clickItem(AdapterView<?> parent, int position) {
        // Reads the adapter item at position + 1, and a null item opens nothing.
        RentHouseEntity rentHouseEntity = (RentHouseEntity) parent.getItemAtPosition(position + 1);
        if (rentHouseEntity != null) {
            stepToDetail(rentHouseEntity);
        }
    }

    //跳转到详情
    private void stepToDetail(RentHouseEntity rentHouseEntity) {
        Intent intent = new Intent();
        // The id goes out as a String under the extra key houseId, and the view decides which
        // screen to open.
        intent.putExtra("houseId", rentHouseEntity.id + "");
        iHouseLeaseView.stepToDetail(intent);
    }

    /**
     * 监听searchEdit
     */
    public void setSearchEdit() {
        String key = iHouseLeaseView.getKeyword();
        // The clear button is shown only while the keyword is non-empty.
        int flag = !StringUtils.isEmpty(key) ? View.VISIBLE : View.GONE;
        iHouseLeaseView.setDelImgVisible(flag);
    }

    //获取缓存的城市名
    public String cityName() {
        // Reads the cached city_name and removes the 市 character before trimming, so the cached
        // name can match a city written without it.
        String city = SharedpreferencesUtil.getString("city_name");
        if (!StringUtils.isEmpty(city) && city.contains("市")) {
            city = city.replace("市", "").trim();
        }
        return city;
    }

    /**
     * 点击搜索
     */
    public void clickSearchBtn(int actionId, KeyEvent event) {
        // Searches on the IME search action, or on an Enter key event when one is given; event may
        // be null, so it is checked first.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {   //点击搜索或回车
            // A search reloads from offset 0 with listStatus 1, so results replace the list
            // through the refresh path.
            locationCount = 0;
            listStatus = 1;
            getHouseLeaseList(locationCount);
        }
    }
}
