/*
 * Shows a list of promotional items that the user can pull to refresh and page through.
 * PromotionListPresenter does the data work: it gets this activity as its IPromotionListView and
 * calls back to show loading or error states, fill or extend the list and stop the pull
 * indicators. Refresh and load-more gestures from the XListView go to the presenter, as does an
 * EventBus event tagged "update_promotion_list". Tapping an item opens
 * PromotionGoodsDetailActivity with that item's detailId. The activity registers on the EventBus
 * in initData and unregisters in onDestroy.
 */
package com.brivofen.fookiiapp.activity.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.PromotionListAdapter;
import com.brivofen.fookiiapp.entity.PromotionEntity;
import com.brivofen.fookiiapp.iview.IPromotionListView;
import com.brivofen.fookiiapp.presenter.PromotionListPresenter;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

public class PromotionGoodsListActivity  extends BaseActivity
    implements IPromotionListView
{

    /**
     * Built in the constructor, before onCreate, so it exists before any view is bound and can be
     * called from every lifecycle callback.
     */
    PromotionListPresenter promotionListPresenter;

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    @Bind(R.id.specical_events_list_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    @Bind(R.id.specical_events_list_listview)
    XListView mListView;

    private PromotionListAdapter promotionListAdapter;

    public PromotionGoodsListActivity()
    {
        this.promotionListPresenter = new PromotionListPresenter(this);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promotion_goods_list_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void findView()
    {
        // initData and setListener use titleTxt and mListView, so the views must be bound before
        // they run or those calls throw a NullPointerException.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData()
    {
        // Pairs with the unregister in onDestroy, and without it updatePromotionList never
        // receives events.
        EventBus.getDefault().register(this);
        titleTxt.setText("特价活动");
        promotionListPresenter.initView(getApplicationContext());
    }

    @Override
    protected void setListener()
    {
        // Both gestures go to the presenter with the application context, and the list's refresh
        // and load-more indicators stay active until stopRefresh or stopLoadMore is called.
        mListView.setXListViewListener(
                new XListView.IXListViewListener()
                {
                    @Override
                    public void onRefresh()
                    {
                        promotionListPresenter.onRefresh(getApplicationContext());
                    }

                    @Override
                    public void onLoadMore()
                    {
                        promotionListPresenter.onLoadMore(getApplicationContext());
                    }
                }
        );
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn()
    {
        finish();
    }

    @Override
    public void showLoadingView()
    {
        loadingProgressLayout.showLoadingView();
    }

    @Override
    public void dissLoadingView()
    {
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void showToast(String msg)
    {
        CustomToast.showToast(getApplicationContext(),msg);
    }

    @Override
    public void showErrorView(int notifyId)
    {
        loadingProgressLayout.showErrorView(notifyId);
    }

    @Override
    public void stopRefresh()
    {
        mListView.stopRefresh();
    }

    @Override
    public void stopLoadMore()
    {
        mListView.stopLoadMore();
    }

    @Override
    public void setLoadMoreViewVisible(boolean visible)
    {
        // Passing false turns off pull-to-load-more on the list, so onLoadMore stops firing until
        // this is called with true.
        mListView.setPullLoadEnable(visible);
    }

    @Override
    public void setAdapter(ArrayList<PromotionEntity> datas)
    {
        // Each call builds a new adapter with its own click handler, replacing any earlier one.
        promotionListAdapter = new PromotionListAdapter(getApplicationContext(),datas);
        mListView.setAdapter(promotionListAdapter);
        promotionListAdapter.setOnPromotionItemClick(
                new PromotionListAdapter.OnPromotionItemClick()
                {
                    @Override
                    public void itemClick(int pos, String detailId)
                    {
                        // Only detailId is passed, under the key "detailId", and the item position
                        // pos is not used.
                        Intent it = new Intent(getApplicationContext(), PromotionGoodsDetailActivity.class);
                        it.putExtra("detailId",detailId);
                        startActivity(it);
                    }
                }
        );
    }

    @Override
    public void updateListView(ArrayList<PromotionEntity> datas)
    {
        // Needs setAdapter to have run first, because promotionListAdapter is null until then, and
        // the same holds for loadMoreView.
        promotionListAdapter.updateItemView(datas);
    }

    @Override
    public void loadMoreView(ArrayList<PromotionEntity> datas)
    {
        promotionListAdapter.loadMoreView(datas);
    }

    @Subscriber(tag = "update_promotion_list")
    @SuppressWarnings("unused")
    void updatePromotionList(boolean flag)
    {
        // Only a true payload starts a refresh, and false is ignored.
        if(flag == true)
        {
            promotionListPresenter.onRefresh(getApplicationContext());
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
