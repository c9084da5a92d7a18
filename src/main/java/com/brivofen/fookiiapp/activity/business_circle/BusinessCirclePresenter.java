/*
 * Drives the business-circle screen: it loads a paged list of businesses, plus banners and
 * category types, through the model and tells the view which parts to show. Every load goes
 * through getBusinessList. Its callback branches on listStatus (0 first load, 1 refresh, category
 * change or search, 2 load more) and pages by locationCount in steps of 20. Both fields are shared
 * mutable state that the callback reads when the response arrives, not when the request is sent.
 * initBusinessView must run before any other load, because it stores the Context that is passed to
 * the model.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.BannerAdapter;
import com.brivofen.fookiiapp.adapter.OwnerCirclePopAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.BannerEntity;
import com.brivofen.fookiiapp.entity.BusinessEntity;
import com.brivofen.fookiiapp.entity.PropertyBusinessEntity;
import com.brivofen.fookiiapp.entity.TypeEntity;
import com.brivofen.fookiiapp.iview.IBusinessCircleView;
import com.brivofen.fookiiapp.model.BusinessCircleModel;
import com.brivofen.fookiiapp.model.IBusinessCircleModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.support.rollviewpager.RollPagerView;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class BusinessCirclePresenter {

    private IBusinessCircleView iBusinessCircleView;
    private IBusinessCircleModel iBusinessCircleModel;
    private Context context;
    /**
     * Category id sent with every list request: empty until a category is picked from the popup,
     * then that TypeEntity's id.
     */
    private String type = "";
    private BannerAdapter bannerAdapter;
    /**
     * Choices for the category popup. Index 0 is the fixed entry built in initTypeList, and server
     * types are appended after it on the first successful load.
     */
    private ArrayList<TypeEntity> typeList;
    /**
     * Popup last opened by showTypeList, kept so the item click listener can dismiss it.
     */
    private PopupWindow pop;

    /**
     * Row offset of the page last requested: 0 for the first page, then 20, 40 and so on. A failed
     * load more rolls it back by 20.
     */
    private int locationCount;
    /**
     * Kind of load in flight (0 first load, 1 refresh, 2 load more), which picks both the success
     * and the error handling.
     */
    private int listStatus;

    public BusinessCirclePresenter(IBusinessCircleView iBusinessCircleView) {
        this.iBusinessCircleView = iBusinessCircleView;
        this.iBusinessCircleModel = new BusinessCircleModel();
        // typeList exists before any response arrives, so the popup can open with just the default
        // entry.
        initTypeList();
    }

    public void initBusinessView(Context context, RollPagerView rollPagerView) {
        this.context = context;
        // Same label as the default type entry, shown while type is still empty.
        this.iBusinessCircleView.setCategoryTxt("全部");
        initBannerViewPager(rollPagerView);
        // Banner, categories and list stay hidden behind the loading view until the first response
        // decides what to reveal.
        showLoadinView();
        // Status 0 with offset 0 routes the response to showBusinessView, the only path that also
        // fills banners and types.
        this.listStatus = 0;
        this.locationCount = 0;
        getBusinessList(locationCount);
    }

    private void initBannerViewPager(RollPagerView rollPagerView) {
        bannerAdapter = new BannerAdapter(rollPagerView);
        rollPagerView.setAdapter(bannerAdapter);
        bannerAdapter.setErrorId(R.drawable.property_logo);
        bannerAdapter.setScaleType(ImageView.ScaleType.FIT_XY);
        bannerAdapter.setOnBannerItemClickListener(new BannerAdapter.OnBannerItemClick() {
            @Override
            public void onBannerClick(BannerEntity bannerEntity) {
                String url = bannerEntity.banner_url;
                if(!TextUtils.isEmpty(url)){
                    stepToWeb(url);
                }
            }
        });
    }

    private void initTypeList() {
        typeList = new ArrayList<>();
        TypeEntity entity = new TypeEntity();
        entity.setId("0");
        entity.setName("全部");
        typeList.add(entity);
    }

    private void getBusinessList(int locationCount) {
        // Token, corp row id and the current search text are read fresh on each call, so a refresh
        // picks up an edited keyword.
        String token = LoginDao.getAccessToken();
        String rowId = SharedpreferencesUtil.getCorpRowId();
        String keyword = iBusinessCircleView.getKeyword();
        // The offset goes out as a string, and type is either empty or the chosen category id.
        iBusinessCircleModel.getBusinessCircleList(context, token, rowId, type, keyword, locationCount + "", new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call is ignored entirely: no toast and no view change.
                if (!call.isCanceled()) {
                    iBusinessCircleView.showToast(Constant.getStr(R.string.net_error_msg));
                    // A failed first load shows the no-network view, while a failed refresh only
                    // stops its spinner and keeps the old rows.
                    if (listStatus == 0) {
                        dissLoadViewWithNoData();
                    } else if(listStatus == 1) {
                        iBusinessCircleView.stopRefresh();
                    }else{
                        // Undoes the += 20 from onLoadMore so the same page is asked for again.
                        // For example, a request at offset 40 fails, the offset returns to 20, and
                        // the next load more sends 40 again.
                        BusinessCirclePresenter.this.locationCount -= 20;
                        iBusinessCircleView.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                PropertyBusinessEntity propertyBusinessEntity = null;
                // A null or unsuccessful response leaves propertyBusinessEntity null and falls
                // into the failure branch.
                if (response != null) {
                    if (response.isSuccess()) {
                        propertyBusinessEntity = (PropertyBusinessEntity) response.getEntity(PropertyBusinessEntity.class);
                    }
                }
                if (propertyBusinessEntity == null) {
                    // Same rollback as in onError, so the failed page can be requested again.
                    if (listStatus == 2) {
                        BusinessCirclePresenter.this.locationCount -= 20;
                    }
                    iBusinessCircleView.failedLoadData();
                } else {
                    // Only the first load (0) updates banners and types. Refresh and load more
                    // touch just the list.
                    switch (listStatus) {
                        case 0:
                            showBusinessView(propertyBusinessEntity);
                            break;
                        case 1:
                            showRefreshListView(propertyBusinessEntity);
                            break;
                        case 2:
                            showLoadMoreListView(propertyBusinessEntity);
                            break;
                    }

                }
            }
        });
    }

    public void setRefreshOrLoadMoreListener(XListView listView) {
        // Refresh restarts from offset 0, and load more moves the offset forward one page of 20
        // before requesting.
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                listStatus = 1;
                locationCount = 0;
                getBusinessList(locationCount);
            }

            @Override
            public void onLoadMore() {
                listStatus = 2;
                locationCount += 20;
                getBusinessList(locationCount);
            }
        });
    }

    private void showBusinessView(PropertyBusinessEntity propertyBusinessEntity) {
        if (propertyBusinessEntity != null) {
            ArrayList<BannerEntity> bannerList = propertyBusinessEntity.banner;
            showViewPage(bannerList);
            ArrayList<TypeEntity> types = propertyBusinessEntity.type;
            // Server types are appended after the fixed entry at index 0.
            if (!ListUtils.isEmpty(types)) {
                typeList.addAll(types);
            }
            ArrayList<BusinessEntity> businessList = propertyBusinessEntity.list;
            int size = ListUtils.getSize(businessList);
            // A full page of 20 may mean more rows exist, so load more stays on. A shorter page,
            // say 13 rows, turns it off.
            iBusinessCircleView.setLoadMoreView(size >= 20);
            // With zero rows, banner and categories stay visible so the user can switch category;
            // only the list is hidden.
            if (size == 0) {
                dissLoadViewWithNoListData();
            } else {
                // The first page sets the adapter. Later pages go through updateListView (replace)
                // or loadMoreData (append).
                iBusinessCircleView.setAdapter(businessList);
                dissLoadView();
            }

        } else {
            dissLoadViewWithNoData();
        }
    }

    /**
     * Used for pull-to-refresh, category change and search alike. The list is replaced, not
     * appended.
     */
    private void showRefreshListView(PropertyBusinessEntity businessEntity) {
        ArrayList<BusinessEntity> businessList = businessEntity.list;
        int size = ListUtils.getSize(businessList);
        iBusinessCircleView.setLoadMoreView(size >= 20);
        if (size == 0) {
            dissLoadViewWithNoListData();
        } else {
            iBusinessCircleView.updateListView(businessList);
            dissLoadView();
        }
        iBusinessCircleView.stopRefresh();
    }

    /**
     * Rows are appended. An empty page only turns load more off and leaves the existing rows in
     * place.
     */
    private void showLoadMoreListView(PropertyBusinessEntity businessEntity) {
        ArrayList<BusinessEntity> businessList = businessEntity.list;
        int size = ListUtils.getSize(businessList);
        iBusinessCircleView.setLoadMoreView(size >= 20);
        if (size != 0) {
            iBusinessCircleView.loadMoreData(businessList);
        }
        iBusinessCircleView.stopLoadMore();
    }


    /**
     * Each of the four view-state helpers sets banner, category and list visibility together, so
     * no mixed state is left from a previous one.
     */
    private void showLoadinView() {
        iBusinessCircleView.setBannerVisible(View.GONE);
        iBusinessCircleView.setCategoryVisible(View.GONE);
        iBusinessCircleView.setListViewVisible(View.GONE);
        iBusinessCircleView.showLoadingView();
    }

    private void dissLoadViewWithNoData() {
        iBusinessCircleView.setBannerVisible(View.GONE);
        iBusinessCircleView.setCategoryVisible(View.GONE);
        iBusinessCircleView.setListViewVisible(View.GONE);
        iBusinessCircleView.showNoNetView();
    }

    private void dissLoadViewWithNoListData() {
        iBusinessCircleView.setBannerVisible(View.VISIBLE);
        iBusinessCircleView.setCategoryVisible(View.VISIBLE);
        iBusinessCircleView.setListViewVisible(View.GONE);
        iBusinessCircleView.failedLoadData();
    }

    private void dissLoadView() {
        iBusinessCircleView.setBannerVisible(View.VISIBLE);
        iBusinessCircleView.setCategoryVisible(View.VISIBLE);
        iBusinessCircleView.setListViewVisible(View.VISIBLE);
        iBusinessCircleView.dissLoadingView();
    }

    private void showViewPage(ArrayList<BannerEntity> bannerList) {
        // An empty banner list hides the pager instead of showing an empty one.
        if (!ListUtils.isEmpty(bannerList)) {
            bannerAdapter.updateBanner(bannerList);
            iBusinessCircleView.setBannerVisible(View.VISIBLE);
        } else {
            iBusinessCircleView.setBannerVisible(View.GONE);
        }
    }

    public void showTypeList(Context context, RelativeLayout top_rl, ImageView categoryImg) {
        // A new popup and adapter are built on every call, so they reflect the current typeList.
        View convertView = LayoutInflater.from(context).inflate(R.layout.pop_list_layout, null);
        convertView.setBackgroundResource(R.drawable.business_cirlce_category_bg);
        ListView mListView = (ListView) convertView.findViewById(R.id.pop_listview);
        mListView.setSelector(R.drawable.pop_list_item_bg);
        mListView.setOnItemClickListener(itemClickListener);
        OwnerCirclePopAdapter popAdapter = new OwnerCirclePopAdapter(context, typeList);
        mListView.setAdapter(popAdapter);
        int height;
        // Up to 5 types wrap their content. With 6 or more, the height is capped at
        // Constant.dip2px of 260 and the list scrolls.
        if (ListUtils.getSize(typeList) < 6) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            height = Constant.dip2px(context, 260);
        }
        // Width comes from top_rl, which must already be laid out, or getWidth returns 0.
        pop = new PopupWindow(convertView, top_rl.getWidth(), height);
        // Outside touch together with focus lets a tap outside the popup or the back key close it.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(), ""));
        // Shown below categoryImg, offset 25 pixels left and 20 pixels up.
        pop.showAsDropDown(categoryImg, -25, -20);

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (pop != null) {
                    pop.dismiss();
                }
            }
        });
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (pop != null) {
                pop.dismiss();
            }
            TypeEntity entity = (TypeEntity) parent.getItemAtPosition(position);
            String typeName = entity.getName();
            iBusinessCircleView.setCategoryTxt(StringUtils.getNoEmpty(typeName));
            // getBusinessList picks up the new id. Status 1 with offset 0 makes this a refresh
            // that replaces the list.
            type = entity.getId();
            listStatus = 1;
            locationCount = 0;
            getBusinessList(locationCount);
        }
    };

    public void clickItem(AdapterView<?> parent, int position) {
        // The row is read at position + 1, so the position the caller passes must be one less than
        // the adapter position of the tapped row.
        BusinessEntity businessEntity = (BusinessEntity) parent.getItemAtPosition(position + 1);
        if(businessEntity != null){
            // isweb equal to 1 opens the entity's URL. Any other value opens the detail screen.
            if (businessEntity.getIsweb() == 1) {
                // 要点入之后进入网站
                String url = businessEntity.getUrl();
                stepToWeb(url);
            } else {
                // 要点进入之后进入该商圈自己的布局
                stepToDetail(businessEntity);
            }
        }
    }

    private void stepToDetail(BusinessEntity businessEntity){
        Intent intent = new Intent();
        // The detail Intent carries only the business id and logo, under the keys sq_id and log.
        // The view decides which screen receives it.
        intent.putExtra("sq_id",businessEntity.getSq_id());
        intent.putExtra("log",businessEntity.getLogo());
        iBusinessCircleView.stepToDetail(intent);
    }

    private void stepToWeb(String url){
        // An empty URL never opens a page. This also covers web-type businesses that have no URL.
        if(!StringUtils.isEmpty(url)){
            Intent webIntent = new Intent();
            webIntent.putExtra("url", url);
            iBusinessCircleView.stepToWeb(webIntent);
        }
    }

    public void setSearchEdit() {
        String key = iBusinessCircleView.getKeyword();
        // The delete icon is shown only while the search box has text.
        int vi = StringUtils.isEmpty(key) ? View.GONE : View.VISIBLE;
        iBusinessCircleView.setDelImgVisible(vi);
    }

    public void clickSearchBtn(int actionId, KeyEvent event){
        // Fires on the keyboard search action or an Enter key. For plain IME actions the event can
        // be null, hence the check. The search then runs as a refresh from offset 0 with the
        // current keyword and category.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            locationCount = 0;
            listStatus = 1;
            getBusinessList(locationCount);
        }
    }
}
