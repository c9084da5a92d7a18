/*
 * Shows a searchable list of rental houses for a city and acts as the view side of a presenter
 * that loads, pages and handles item clicks. The presenter reads the keyword and city back through
 * the getters and pushes results, loading states and visibility into the IHouseLeaseView methods.
 * The city comes from the presenter, from a picker that answers through an EventBus event, and
 * from a preference saved on pause and compared on start. ButterKnife binds the views in findView,
 * which has to run before initData and setListener touch them.
 */
package com.brivofen.fookiiapp.activity.houselease;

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
import com.brivofen.fookiiapp.activity.houseinfo.CityListActivity;
import com.brivofen.fookiiapp.adapter.HouseLeaseListAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.RentHouseEntity;
import com.brivofen.fookiiapp.iview.IHouseLeaseView;
import com.brivofen.fookiiapp.presenter.HouseLeaseMainPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.collection.CollectionDao;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

/**
 *
 * 租房列表
 */
public class HouseLeaseListActivity extends BaseActivity implements IHouseLeaseView{
    @Bind(R.id.zj_search_right_txt_function)TextView cityText;//城市
    @Bind(R.id.zj_search_rgt_txt_edit)EditText searchEdit;//输入框
    @Bind(R.id.zj_search_rgt_txt_delete)ImageView delImg;//删除
    @Bind(R.id.house_lease_loading_layout)LoadingProgressLayout loadingProgressLayout;//loading view
    @Bind(R.id.house_lease_company_list)XListView listView;//列表
    @Bind(R.id.zj_search_rgt_txt_comeback)RelativeLayout backLayout;//返回键
    private HouseLeaseListAdapter houseLeaseListAdapter;
    /**
     * This is created during field initialization, before onCreate, so the views are still null
     * while the presenter's constructor runs.
     */
    private HouseLeaseMainPresenter houseLeaseMainPresenter = new HouseLeaseMainPresenter(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_lease_main_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        searchEdit.setHint("请输入小区名或地址");
        EventBus.getDefault().register(this);
        // Caps the search keyword at 11 characters, which also bounds what getKeyword can return.
        searchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        cityText.setText(houseLeaseMainPresenter.cityName());
        houseLeaseMainPresenter.initHouseLeaseView(getApplicationContext());
    }

    @Override
    protected void setListener() {
        houseLeaseMainPresenter.setRefreshOrLoadMoreListener(listView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Compares the city that onPause saved with the city now shown. For example, onPause saves
        // A before the picker opens; if the picker's event has set the text to B, A differs from B
        // and the list reloads. A missing or empty saved value falls back to the presenter's city.
        String cityName = SharedpreferencesUtil.getString("rightcityname");
        if(cityName==null||cityName.equals("")){
            cityName = houseLeaseMainPresenter.cityName();
        }
        if(!StringUtils.isEquals(cityName,cityText.getText().toString().trim())){
            houseLeaseMainPresenter.initHouseLeaseView(getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this,"房屋租赁主页");
        CollectionDao.onResume(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving the displayed city here gives onStart its baseline for spotting a change made
        // while the activity was away.
        SharedpreferencesUtil.putString("rightcityname",cityText.getText().toString().trim());
        System.gc();
        StatService.onPageEnd(this,"房屋租赁主页");
        CollectionDao.onPause(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initData. unbind then nulls the bound fields,
        // so late presenter callbacks can hit null views; only setLoadMoreView checks for this.
        EventBus.getDefault().unregister(this);
        backLayout.removeAllViews();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.zj_search_rgt_txt_comeback)
    void comebackClick(){
        Constant.hintSoftKeyboard(this,searchEdit);
        finish();
    }
    @OnClick(R.id.zj_search_rgt_txt_delete)
    void deleteImgClick(){
        searchEdit.setText("");
    }
    @OnClick(R.id.zj_search_right_txt_function)
    void steptoCityselect(){
        Intent intent = new Intent(getApplicationContext(), CityListActivity.class);
        // The chosen city comes back through the get_city_for_house_lease event handled by
        // selectCity, not through an activity result.
        intent.putExtra("houselease","houselease");
        startActivity(intent);
    }
    @Subscriber(tag = "get_city_for_house_lease")
    void selectCity(CityEntity cityEntity){
        // A null event keeps the current city. Setting the text does not reload the list by
        // itself; the reload comes from the comparison in onStart.
        if(cityEntity!=null){
            cityText.setText(cityEntity.getCity_name());
        }
    }
    @Override
    public String getKeyword() {
        return searchEdit.getText().toString().trim();
    }

    @Override
    public String getCityname() {
        return cityText.getText().toString().trim();
    }

    @Override
    public void showToast(String error) {
        CustomToast.showToast(getApplicationContext(),error,false);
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
        // This guard lets the call survive after onDestroy has nulled listView.
        if (listView != null) {
            listView.setPullLoadEnable(isVible);
        }
    }
    @Override
    public void setAdapter(ArrayList<RentHouseEntity> houseleaseList) {
        // Each call builds a new adapter, and updateListView and loadMoreData act on whichever
        // adapter was set last.
        houseLeaseListAdapter = new HouseLeaseListAdapter(getApplicationContext(), houseleaseList);
        listView.setAdapter(houseLeaseListAdapter);
    }

    @Override
    public void updateListView(ArrayList<RentHouseEntity> houseleaseList) {
        // Before setAdapter has run there is no adapter, so the list passed in is dropped.
        if(houseLeaseListAdapter!=null){
            houseLeaseListAdapter.updateListView(houseleaseList);
        }
    }

    @Override
    public void loadMoreData(ArrayList<RentHouseEntity> houseleaseList) {
        if(houseLeaseListAdapter!=null){
            // Appends a page to the existing rows, unlike updateListView, which goes to the
            // adapter's updateListView instead.
            houseLeaseListAdapter.addData(houseleaseList);
        }
    }

    @Override
    public void setListViewVisible(int isVisible) {
        listView.setVisibility(isVisible);
    }

    @Override
    public void failedLoadData() {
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
        // Extras already on the intent are kept; only the target class is set here.
        intent.setClass(getApplicationContext(), HouseLeaseDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void setDelImgVisible(int visibleFlag) {
        delImg.setVisibility(visibleFlag);
    }

    @OnItemClick(R.id.house_lease_company_list)
    void itemClick(AdapterView<?> parent, View view, int position, long id){
        // Only the adapter view and position are passed on; the row view and id are not used.
        houseLeaseMainPresenter.clickItem(parent,position);
    }

    @OnTextChanged(R.id.zj_search_rgt_txt_edit)
    void searchEditWatcher(){
        houseLeaseMainPresenter.setSearchEdit();
    }

    @OnEditorAction(R.id.zj_search_rgt_txt_edit)
    boolean searchEditAction(TextView v, int actionId, KeyEvent event){
        Constant.hintSoftKeyboard(this,searchEdit);
        // Returning false leaves the action unconsumed, so the editor still runs its default
        // handling. The action id and key event reach the presenter unfiltered, so any check on
        // which key was pressed happens there.
        houseLeaseMainPresenter.clickSearchBtn(actionId, event);
        return false;
    }

    @Override
    public void showNoNetView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }
}
