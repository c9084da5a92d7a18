/*
 * Runs the business-circle company list screen as the passive view of a BusinessCirclePresenter.
 * The activity forwards user input to the presenter: search text, editor actions, category clicks
 * and item clicks. The presenter calls back through IBusinessCircleView to fill the list, toggle
 * views and start other screens. It is handed the bound views in initData and setListener, so both
 * steps rely on findView having run ButterKnife first. List data reaches the screen through
 * setAdapter, and updateListView and loadMoreData have no effect until it has run.
 */
package com.brivofen.fookiiapp.activity.business_circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.BusinessAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.BusinessEntity;
import com.brivofen.fookiiapp.iview.IBusinessCircleView;
import com.support.rollviewpager.RollPagerView;
import com.utils.collection.CollectionDao;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

/**
 * 商家详情列表页面
 */

public class BusinessCircleMainActivity extends BaseActivity implements IBusinessCircleView {

    @Bind(R.id.zj_search_rgt_img_comeback) RelativeLayout backLayout;

    @Bind(R.id.zj_search_rgt_img_edit) EditText searchEdit;

    @Bind(R.id.zj_search_rgt_img_delete) ImageView delImg;

    @Bind(R.id.business_circle_category_text) TextView categoryText;

    @Bind(R.id.business_circle_company_list) XListView listView;

    @Bind(R.id.business_circle_category_layout) RelativeLayout categoryLayout;

    @Bind(R.id.business_circle_main_banner) RollPagerView rollPagerView;

    @Bind(R.id.business_circle_frame_layout) FrameLayout frameLayout;

    @Bind(R.id.business_circle_category_img) ImageView categoryImg;

    @Bind(R.id.business_circle_list_loading_layout) LoadingProgressLayout loadingProgressLayout;

    private BusinessAdapter businessAdapter;

    /**
     * The presenter is created at construction, with this activity as its view, before any views
     * are bound.
     */
    private BusinessCirclePresenter businessCirclePresenter = new BusinessCirclePresenter(this);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.business_circle_main_layout);
    }

    @Override protected void findView() {
        ButterKnife.bind(this);
    }

    @Override protected void initData() {
        businessCirclePresenter.initBusinessView(getApplicationContext(), rollPagerView);
    }

    @Override protected void setListener() {
        businessCirclePresenter.setRefreshOrLoadMoreListener(listView);
    }

    @OnItemClick(R.id.business_circle_company_list) void itemClick(AdapterView<?> parent, View view, int position, long id) {
        businessCirclePresenter.clickItem(parent, position);
    }

    @OnClick(R.id.business_circle_category_text) void categoryClick() {
        businessCirclePresenter.showTypeList(getApplicationContext(), categoryLayout, categoryImg);
    }

    @OnClick(R.id.zj_search_rgt_img_comeback) void comebackClick() {
        Constant.hintSoftKeyboard(BusinessCircleMainActivity.this, searchEdit);
        finish();
    }

    @OnClick(R.id.zj_search_rgt_img_delete) void deleteImgClick() {
        // Clearing the text triggers searchEditWatcher through the text-change listener, so the
        // presenter also sees the emptied field.
        searchEdit.setText("");
    }

    @Override protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "社区商圈主页");
        // The page label and the argument 2 match those passed in onPause.
        CollectionDao.onResume(2);
    }

    @Override protected void onPause() {
        super.onPause();
        System.gc();
        StatService.onPageEnd(this, "社区商圈主页");
        CollectionDao.onPause(2);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Views are detached from the two layouts, and then ButterKnife.unbind nulls every bound
        // field. Callbacks below that null-check their view do nothing if they arrive after this.
        backLayout.removeAllViews();
        categoryLayout.removeAllViews();
        ButterKnife.unbind(this);
    }

    @Override
    public void setCategoryTxt(String category) {
        categoryText.setText(category);
    }

    @OnTextChanged(R.id.zj_search_rgt_img_edit) void searchEditWatcher() {
        businessCirclePresenter.setSearchEdit();
    }


    @OnEditorAction(R.id.zj_search_rgt_img_edit) boolean searchEditAction(TextView v, int actionId, KeyEvent event) {
        Constant.hintSoftKeyboard(BusinessCircleMainActivity.this, searchEdit);
        businessCirclePresenter.clickSearchBtn(actionId, event);
        // Returning false leaves the editor action unconsumed, so the default handling for it
        // still runs after the presenter has been told.
        return false;
    }

    @Override
    public String getKeyword() {
        // Surrounding whitespace is trimmed, so a field holding only spaces gives an empty
        // keyword.
        return searchEdit.getText().toString().trim();
    }

    @Override public void showToast(String msg) {
        CustomToast.showToast(getApplicationContext(), msg, false);
    }

    @Override public void stopRefresh() {
        if (listView != null) {
            listView.stopRefresh();
        }
    }

    @Override public void stopLoadMore() {
        if (listView != null) {
            listView.stopLoadMore();
        }
    }

    @Override public void setLoadMoreView(boolean hasMore) {
        // Passing hasMore as false turns off pull-to-load-more, so the list stops offering further
        // pages.
        if (listView != null) {
            listView.setPullLoadEnable(hasMore);
        }
    }

    @Override public void setAdapter(ArrayList<BusinessEntity> shopList) {
        // Each call builds a new adapter over the given list and replaces any previous one.
        businessAdapter = new BusinessAdapter(getApplicationContext(), shopList);
        listView.setAdapter(businessAdapter);
    }

    @Override public void updateListView(ArrayList<BusinessEntity> shopList) {
        // Both this method and loadMoreData are no-ops until setAdapter has created the adapter.
        if (businessAdapter != null) {
            businessAdapter.updateListView(shopList);
        }
    }

    @Override public void loadMoreData(ArrayList<BusinessEntity> shopList) {
        if (businessAdapter != null) {
            businessAdapter.addData(shopList);
        }
    }

    @Override
    public void setBannerVisible(int visibility) {
    }

    @Override
    public void setCategoryVisible(int visibility) {
        // The category area shown or hidden here is the frame layout, not categoryLayout.
        if (frameLayout != null) {
            frameLayout.setVisibility(visibility);
        }
    }

    @Override
    public void setListViewVisible(int visibility) {
        if (listView != null) {
            listView.setVisibility(visibility);
        }
    }

    @Override
    public void failedLoadData() {
        if (loadingProgressLayout != null) {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void dissLoadingView() {
        if (loadingProgressLayout != null) {
            loadingProgressLayout.dissLoadingView();
        }
    }

    @Override
    public void stepToDetail(Intent intent) {
        // setClass changes only the target, so any extras the presenter put on the intent reach
        // the detail screen.
        intent.setClass(getApplicationContext(), BusinessCircleDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void stepToWeb(Intent intent) {
        // The presenter's intent is retargeted to the web page screen, which reads its "url" extra
        // to decide what to load.
        intent.setClass(getApplicationContext(), BusinessCircleLoadUrlActivity.class);
        startActivity(intent);
    }

    @Override
    public void setDelImgVisible(int visibility) {
        delImg.setVisibility(visibility);
    }

    @Override
    public void showNoNetView() {
        // Shows the no-network image, as the web page screen does when it is offline.
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }
}
