/*
 * Lists the user's phone door-opening records in a pull-to-refresh XListView, acting as the view
 * for OpenDoorsRecordPresenter. The presenter receives the list in setListener to attach its
 * listeners and starts loading in initData. It then drives this screen through the interface
 * methods: switching the loading layout between loading, empty and network-error states, creating
 * the adapter with the first page, replacing or appending rows, and stopping the refresh or
 * load-more indicators.
 */
package com.brivofen.fookiiapp.activity.personal;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.OpenDoorsRecordAdapter;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.iview.IOpenDoorsRecordView;
import com.brivofen.fookiiapp.presenter.OpenDoorsRecordPresenter;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

/**
 * 功能及描述：手机开门记录页面
 */

public class RecordForOpenDoorsActivity extends BaseActivity implements IOpenDoorsRecordView{
    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleText;
    @Bind(R.id.keys_list_listview)
    XListView mListView;
    @Bind(R.id.keys_list_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    /**
     * Null until setAdapter runs, so refreshListView and loadMoreViewForListView do nothing before
     * then.
     */
    private OpenDoorsRecordAdapter adapter;
    // 开门记录业务处理
    private OpenDoorsRecordPresenter openDoorsRecordPresenter = new OpenDoorsRecordPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keys_list_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleText.setText("手机开门记录");
        openDoorsRecordPresenter.initRecordListView(getApplicationContext());
    }

    @Override
    protected void setListener() {
        openDoorsRecordPresenter.setListViewListener(mListView);
    }

    // 返回上一页
    @OnClick(R.id.pub_rgt_img_left_layout)
    void finishView() {
        this.finish();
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
    public void dissLoadingView(String text) {
        // The text argument is ignored. This overload does not hide the loading layout; it shows
        // the no-content image in it instead.
        loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
    }

    @Override
    public void showNetErrorView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void setAdapter(ArrayList<KeysEntity> keysList) {
        // Each call builds a new adapter, which replaces any rows loaded earlier.
        adapter=new OpenDoorsRecordAdapter(getApplicationContext(), keysList);
        mListView.setAdapter(adapter);
    }

    @Override
    public void setPullLoadVisible(boolean flag) {
        // Enables or disables pulling up to load more.
        mListView.setPullLoadEnable(flag);
    }

    @Override
    public void refreshListView(ArrayList<KeysEntity> keysList) {
        // Replaces the adapter's rows, whereas loadMoreViewForListView appends to them.
        if(adapter!=null){
            adapter.updateListView(keysList);
        }
    }

    @Override
    public void loadMoreViewForListView(ArrayList<KeysEntity> keysList) {
        if(adapter!=null){
            adapter.addMoreListData(keysList);
        }
    }

    @Override
    public void stopRefresh() {
        mListView.stopRefresh();
    }

    @Override
    public void stopLoadMore() {
        mListView.stopLoadMore();
    }

    @Override
    public void showToast(String message) {
        // The flag is fixed at false here, unlike PersonInfoActivity, which passes on its caller's
        // success value.
        CustomToast.showToast(getApplicationContext(), message, false);
    }
}
