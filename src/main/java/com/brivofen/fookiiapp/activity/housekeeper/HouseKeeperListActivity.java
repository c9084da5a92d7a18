/*
 * Shows a searchable housekeeper list with three category filters, acting as the view for
 * HouseKeeperListPresenter. User events bound by ButterKnife go straight to the presenter, which
 * calls back through the IHousekeeperListView methods here. Those callbacks fill or extend the
 * list, switch between loading, error and list views, set category labels and open other screens.
 * The presenter's inteHouseKeeperLisetView runs once in initData and runs again in onStart only
 * when the "row_id" preference has changed since the previous start.
 */
package com.brivofen.fookiiapp.activity.housekeeper;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.brivofen.fookiiapp.activity.houseinfo.HouseInfoActivity;
import com.brivofen.fookiiapp.adapter.HouseKeeperListAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.HouseKeeperEntity;
import com.brivofen.fookiiapp.iview.IHousekeeperListView;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.presenter.HouseKeeperListPresenter;
import com.utils.collection.CollectionDao;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

/**
 * 保姆列表
 */
public class HouseKeeperListActivity extends BaseActivity implements IHousekeeperListView {
    /**
     * This is null until the presenter calls setAdapter; updateListView and loadMoreData do
     * nothing before that.
     */
    private HouseKeeperListAdapter houseKeeperListAdapter;
    /**
     * Built at field initialization with this activity, before onCreate runs, so the presenter
     * must not touch the bound views from its constructor.
     */
    private HouseKeeperListPresenter houseKeeperListPresenter = new HouseKeeperListPresenter(this);
    @Bind(R.id.zj_search_rgt_txt_comeback)RelativeLayout backLayout;//返回
    @Bind(R.id.zj_search_rgt_txt_edit) EditText searchEdit;//输入框
    @Bind(R.id.zj_search_rgt_txt_delete) ImageView delImg;//删除
    @Bind(R.id.zj_search_right_txt_function) TextView cityText;//城市
    @Bind(R.id.hosekeeper_main_loading_layout)LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.hosekeeper_main_listview)
    XListView listView;//下拉列表
    //类别点击布局
    @Bind(R.id.hosekeeper_main_type_service_layout) RelativeLayout typeLayoutService;
    @Bind(R.id.hosekeeper_main_type_gender_layout) RelativeLayout typeLayoutGender;
    @Bind(R.id.hosekeeper_main_type_age_layout) RelativeLayout typeLayoutAge;
    //类别未点击布局
    @Bind(R.id.hosekeeper_main_type_servicesmall_layout) RelativeLayout typeLayoutServicesmall;
    @Bind(R.id.hosekeeper_main_type_gendersmall_layout) RelativeLayout typeLayoutGendersmall;
    @Bind(R.id.hosekeeper_main_type_agesmall_layout) RelativeLayout typeLayoutAgesmall;
    //类别TextView
    @Bind(R.id.hosekeeper_main_type_service_text) TextView serviceText;
    @Bind(R.id.hosekeeper_main_type_gender_text) TextView genderText;
    @Bind(R.id.hosekeeper_main_type_age_text) TextView ageText;
    //类别imageView
    @Bind(R.id.hosekeeper_main_type_service_image) ImageView serviceImg;
    @Bind(R.id.hosekeeper_main_type_gender_image) ImageView genderImg;
    @Bind(R.id.hosekeeper_main_type_age_image) ImageView ageImg;
    /**
     * Holds the "row_id" preference as read at the last onStart. It starts empty so the first
     * onStart never triggers a second load on top of the one in initData.
     */
    private String row_id = "";//用于返回时刷新保姆列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before findView's ButterKnife.bind, since every binding is
        // required.
        setContentView(R.layout.hosekeeper_main_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        searchEdit.setHint("找保姆");
        // Caps the search text at 11 characters; longer typed or pasted input is cut to that
        // length.
        searchEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});
        // This relies on findView having already bound searchEdit, since searchEdit is used just
        // above.
        houseKeeperListPresenter.inteHouseKeeperLisetView(getApplicationContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The city label is refreshed on every start, so a city changed on another screen shows up
        // after returning.
        cityText.setText(houseKeeperListPresenter.cityName());
        // Example: the first start sees row_id "" and skips. If it then stores "5" and another
        // screen changes the preference to "7", the next start finds "5" non-empty and different,
        // so it reinitializes the list. With an unchanged value, nothing reloads.
        if (!row_id.equals("") && row_id!=null && !StringUtils
                .isEquals(row_id, SharedpreferencesUtil.getString("row_id"))){

            houseKeeperListPresenter.inteHouseKeeperLisetView(getApplicationContext());
        }
        // Recorded after the comparison so the next start compares against this value.
        row_id = SharedpreferencesUtil.getString("row_id");
    }

    @Override
    protected void setListener() {
        // The presenter owns the pull-to-refresh and load-more callbacks of the XListView and
        // later answers through stopRefresh, stopLoadMore and setLoadMoreView.
        houseKeeperListPresenter.setRefreshOrLoadMoreListener(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StatService page start and end use the same page name so Baidu statistics can pair them;
        // onPause must keep it identical.
        StatService.onPageStart(this, "保姆详情主页");
        // Paired with CollectionDao.onPause using the same argument.
        CollectionDao.onResume(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.gc();
        StatService.onPageEnd(this, "保姆详情主页");
        CollectionDao.onPause(2);
    }

    @Override
    public void setCategoryGenderTxt(String category) {
        genderText.setText(category);
    }

    @Override
    public void setCategoryServiceTxt(String category) {
        serviceText.setText(category);
    }

    @Override
    public void setCategoryAgeTxt(String category) {
        ageText.setText(category);
    }

    @Override
    public String getKeyword() {
        return searchEdit.getText().toString().trim();
    }

    @Override
    public void showToast(String message) {
        CustomToast.showToast(
                getApplicationContext(), message, false);
    }

    @Override
    public void stopRefresh() {
        listView.stopRefresh();
    }

    @Override
    public void stopLoadMore() {
        listView.stopLoadMore();
    }

    @Override
    public void setLoadMoreView(boolean isVible) {
        // Guarded because the presenter may call this when listView is null, such as after unbind.
        if (listView != null){
            listView.setPullLoadEnable(isVible);
        }
    }

    @Override
    public void setAdapter(ArrayList<HouseKeeperEntity> houseKeeperEntities) {
        // Each call builds a new adapter, replacing the old one and its data, while updateListView
        // and loadMoreData change the current adapter in place.
        houseKeeperListAdapter = new HouseKeeperListAdapter(getApplicationContext(),houseKeeperEntities);
        listView.setAdapter(houseKeeperListAdapter);
    }

    @Override
    public void updateListView(ArrayList<HouseKeeperEntity> houseKeeperEntities) {
        if (houseKeeperListAdapter !=null){
            houseKeeperListAdapter.updateListView(houseKeeperEntities);
        }
    }

    @Override
    public void loadMoreData(ArrayList<HouseKeeperEntity> houseKeeperEntities) {
        // Appends a page to the existing adapter, unlike updateListView, which hands the adapter a
        // whole new list.
        if (houseKeeperListAdapter!=null){
            houseKeeperListAdapter.addData(houseKeeperEntities);
        }
    }

    @Override
    public void setCategoryVisible(int isVisible) {
        // Takes a View visibility constant and applies it only to the three expanded category
        // headers; the small layouts are left unchanged here.
        typeLayoutService.setVisibility(isVisible);
        typeLayoutGender.setVisibility(isVisible);
        typeLayoutAge.setVisibility(isVisible);
    }

    @Override
    public void setListViewVisible(int isVisible) {
        listView.setVisibility(isVisible);
    }

    @Override
    public void failedLoadData() {
        // The error and no-network states use the same layout and differ only in the drawable.
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    @Override
    public void showLoadingView() {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void dissLoadingView() {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void stepToDetail(Intent intent) {
        intent.setClass(getApplicationContext(),HouseKeeperDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void stepToMyHouseInfo(Intent intent) {
        // Visitors get nothing at all, with no message; only logged-in users reach
        // HouseInfoActivity.
        if (!LoginDao.isVisitor()){
            intent.setClass(getApplicationContext(),HouseInfoActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void setDelImgVisible(int visibleFlag) {
        delImg.setVisibility(visibleFlag);
    }

    @Override
    public void showNoNetView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @OnClick(R.id.zj_search_rgt_txt_comeback)
    void comebackClick(){
        // The keyboard is hidden before finish so it does not stay open over the previous screen.
        Constant.hintSoftKeyboard(this,searchEdit);
        finish();
    }

    @OnClick(R.id.zj_search_rgt_txt_delete)
    void deleteImgClick(){
        // Clearing the text also fires searchEditWatcher, so the presenter sees the empty keyword
        // through that path.
        searchEdit.setText("");
    }

    @OnEditorAction(R.id.zj_search_rgt_txt_edit)
    boolean searchEditAction(TextView v, int actionId, KeyEvent event){
        // The keyboard is hidden on every editor action, before the presenter decides from
        // actionId and event whether to search.
        Constant.hintSoftKeyboard(this,searchEdit);
        houseKeeperListPresenter.clickSearchBtn(actionId,event);
        // Returning false leaves the action unconsumed, so the platform's default editor-action
        // handling still runs.
        return false;
    }

    @OnTextChanged(R.id.zj_search_rgt_txt_edit)
    void searchEditWatcher(){
        houseKeeperListPresenter.setSearchEdit();
    }

    @OnItemClick(R.id.hosekeeper_main_listview)
    void itemClick(AdapterView<?> parent, View view, int position, long id){
        // Only the adapter view and position are passed on, so the presenter reads the clicked
        // item from the parent.
        houseKeeperListPresenter.clickItem(parent,position);
    }

    @OnClick(R.id.hosekeeper_main_type_service_layout)
    void categoryClick0(){
        // Each header passes its expanded and small layouts plus an index: 0 for service, 1 for
        // gender, 2 for age. The presenter uses these to show the matching type list.
        houseKeeperListPresenter.showTypeList(getApplicationContext(),typeLayoutService,typeLayoutServicesmall,0);
    }

    @OnClick(R.id.hosekeeper_main_type_gender_layout)
    void categoryClick1(){
        houseKeeperListPresenter.showTypeList(getApplicationContext(),typeLayoutGender,typeLayoutGendersmall,1);
    }

    @OnClick(R.id.hosekeeper_main_type_age_layout)
    void categoryClick2(){
        houseKeeperListPresenter.showTypeList(getApplicationContext(),typeLayoutAge,typeLayoutAgesmall,2);
    }

    @OnClick(R.id.zj_search_right_txt_function)
    void stepToHouseInfo(){
        houseKeeperListPresenter.stepToMyHouseInfo();
    }

}
