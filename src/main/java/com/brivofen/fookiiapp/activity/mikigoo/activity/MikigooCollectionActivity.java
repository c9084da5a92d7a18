/*
 * Shows the signed-in user's favourite goods in a paged list of 20, with pull-to-refresh,
 * load-more, select-all and batch delete. `getMyFav` builds a request from the shared
 * `locationCount` offset, and its callback reads the shared `refreshStatu` mode to choose between
 * rebuilding the list (`showRefreshView`) and appending to it (`showLoadmoreView`). Deleting asks
 * for confirmation, sends the selected ids through `cancelCollection`, and on success reloads from
 * offset 0. Tapping an item opens the goods detail screen with its product id and sku number. The
 * bound view fields must exist before any of this runs.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.MikigooCollectionAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.support.http.utils.ApiParams;
import com.utils.tools.ListUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.view.PubAlert;
import com.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 美国生活馆商品收藏界面
 */
public class MikigooCollectionActivity extends BaseActivity implements
        XListView.IXListViewListener{
    /**
     * Null until a non-empty first page arrives, and rebuilt on every first load or
     * pull-to-refresh. The null checks in the click handlers depend on this.
     */
    private MikigooCollectionAdapter adapter;
    /**
     * Holds the selection string read at the moment deletion is confirmed, and is sent as
     * `fav_id`.
     */
    private String ids;
    private Dialog dialog;
    /**
     * `refreshStatu` is 0 for the first load, 1 for pull-to-refresh and 2 for load-more; the
     * request callbacks read it. `locationCount` is the paging offset and moves in steps of 20.
     */
    private int refreshStatu, locationCount;
    /**
     * Codes understood by `setButtonSate`.
     */
    private static final int ALL_SELECTED = 1;
    private static final int SOME_SELECTED = 2;
    private static final int NONE_SELECTED = 3;
    @Bind(R.id.ecom_collection_loading_view)
    LoadingProgressLayout loadingProgressLayout;    //loading动画
    @Bind(R.id.pub_rgt_img_center_title)
    TextView title; //标题
    @Bind(R.id.ecom_collection_listView)
    XListView mListView;    //商品listview
    @Bind(R.id.ecom_collection_allcheck)
    CheckBox allCheck;  //全选按钮
    @Bind(R.id.ecom_collection_del)
    TextView delTv; //删除按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecom_collection);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields set through the generated binder.
        ButterKnife.unbind(this);   //解绑定
        adapter = null;
        System.gc();
    }
    
    /**
     * 初始化控件
     */
    protected void findView(){
        // Must run before `initData`, `onStart` or `setListener` use the bound fields, since all
        // of them dereference views.
        ButterKnife.bind(this); //绑定
    }
    
    /**
     * 初始化数据
     */
    protected void initData() {
        title.setText("我的收藏");   //设置标题
    }

    /**
     * 半生命周期
     */
    protected void onStart() {
        super.onStart();
        // Every return to the screen resets to offset 0 and reloads the first page, so favourites
        // changed elsewhere show up.
        loadingProgressLayout.showLoadingView();
        refreshStatu = 0;   //重新赋值
        locationCount = 0;  //重新赋值
        getMyFav(); //获取我的收藏列表
    }
    
    /**
     * 设置监听
     */
    protected void setListener() {
        mListView.setXListViewListener(this);
        mListView.setOnItemClickListener(onItemClickListener);
    }
    
    /**
     * 返回点击事件
     */
    @OnClick(R.id.pub_rgt_img_left_layout) void clickComebackBtn(){
        finish();   //界面回退
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "美国生活馆我的收藏页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆我的收藏页");
    }
    
    /**
     * 全选按钮点击点击事件
     */
    @OnClick(R.id.ecom_collection_allcheck) void clickAllCheckBtn(){
        if (adapter != null) {
            // A CheckBox flips its own state before the click arrives, so `isChecked` already
            // holds the new state. Checked selects every row; unchecked clears them all.
            if (allCheck.isChecked()) {
                allCheck.setChecked(true);
                adapter.checkAll(); //全选
                adapter.notifyDataSetChanged(); //更新商品列表
            } else {
                allCheck.setChecked(false); 
                adapter.initState();    //放弃全选
                adapter.notifyDataSetChanged(); //更新商品列表
            }
        }
    }
    
    /**
     * 删除商品按钮点击事件
     */
    @OnClick(R.id.ecom_collection_del) void clickCollectionDelBtn(){
        if (!Constant.isFastDoubleClick()) {    //限制快速点击
            // `deleteGoods` is only used here to test whether anything is selected. It is read
            // again in the confirm handler so the ids reflect the selection at that moment.
            if(adapter != null && !adapter.deleteGoods().equals("")){  //如果选中项的id字符串不为空
                dialog = PubAlert.showExitAlert(MikigooCollectionActivity.this,
                        "提醒", "确定要删除选中的商品吗？", "确定", "取消",
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                // The alert is kept in `dialog` so this listener can close it
                                // before the request starts.
                                if (dialog != null) {
                                    dialog.dismiss();   //弹窗消失
                                }
                                if (adapter != null) {  //如果商品列表适配器不为空
                                    ids = adapter.deleteGoods();    //获取得选中项的id字符串赋值给ids
                                    cancelCollection(); //移除收藏
                                }
                            }
                        });
            } else {
                CustomToast.showToast(getApplicationContext(), "请选择要删除的收藏商品", false);
            }
        }
    }
    
    /**
     * 设置是否全选状态
     * @param stateNum
     */
    public void setButtonSate(int stateNum){
        // Codes other than the three constants are ignored and leave the checkbox as it is.
        switch (stateNum) {
            case ALL_SELECTED:
                allCheck.setChecked(true);
                break;
            case SOME_SELECTED:
                allCheck.setChecked(true);
                break;
            case NONE_SELECTED:
                allCheck.setChecked(false);
                break;    
            default:
                break;
        }
    }
    
    /**
     * 设置删除按钮状态(根据map集合中是否包含true,设置按钮是否隐藏)
     * @param map
     */
    public void setDeleteButtonState(HashMap<Integer, Boolean> map){
        // The delete button shows while at least one value is true. For example, {0=false, 3=true}
        // shows it, and an empty map hides it.
        if(map.containsValue(true)){
            delTv.setVisibility(View.VISIBLE);  //包含true
        }else {
            delTv.setVisibility(View.GONE); //除此之外
        }
    }
    
    /**
     * 下拉刷新调用该方法
     */
    @Override
    public void onRefresh() {
        refreshStatu = 1;   //下拉刷新
        locationCount = 0;  //起始位置
        getMyFav(); //获取我的收藏列表
    }

    /**
     * 上拉加载更多调用该方法
     */
    @Override
    public void onLoadMore() {
        refreshStatu = 2;   //上拉加载更多
        // Successive load-mores request offsets 20, 40, 60 and so on, each with a count of 20.
        locationCount += 20;    //增加商品记录
        getMyFav(); //获取我的收藏列表
    }

    /**
     * 获取我的收藏列表
     */
    private void getMyFav() {
        ApiParams apiParams = new ApiParams();
        //session_id,登录令牌
        apiParams.append("session_id", LoginDao.getAccessToken());
        //起始位置
        apiParams.append("location_count", locationCount + "");
        //数量
        apiParams.append("count", "20");
        //用于每次url都不同
        apiParams.append("radom", Math.random() + "");
        // The request uses the current `locationCount` and `refreshStatu`. Callers set both before
        // calling.
        HttpUtils.get(this, UrlConfig.GET_MY_COLLECTION, apiParams, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call is ignored completely, so no indicator is stopped and no offset
                // is rolled back.
                if (!call.isCanceled()) {
                    if(refreshStatu == 0){
                        loadingProgressLayout.showErrorView(R.drawable.no_net_error);   //加载失败时调用
                    } else if (refreshStatu == 1) {
                        mListView.stopRefresh();    //停止下拉刷新
                    } else {
                        // Rolls back the offset so a retry asks for the same page. For example, a
                        // failed request at 40 returns to 20, and the next load-more asks for 40
                        // again.
                        locationCount -= 20;
                        mListView.stopLoadMore();   //停止上拉加载更多
                    }
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }
            @Override
            public void onResponse(HttpResultEntity response) {
                // A null response or a false `state` leaves this null, so it goes down the
                // empty-result paths below.
                ArrayList<GoodsEntity> goodsEntities = null;    //拿到收藏列表
                if(response != null){   //判断响应是否为空
                   if(response.state){  //请求是否成功
                       goodsEntities = response.getEntitys(GoodsEntity.class);  //得到entity
                   }
                }
                int size = ListUtils.getSize(goodsEntities);    //列表的长度
                // Only a full page keeps load-more enabled. A page of 13 means the end was reached
                // and turns it off.
                mListView.setPullLoadEnable((size >= 20));  //20个商品的话显示加载更多按钮
                if(refreshStatu == 0 || refreshStatu == 1){ //如果是第一次请求或者下拉刷新
                    showRefreshView(goodsEntities);
                }else {
                    showLoadmoreView(goodsEntities);
                }
            }
        });
    }
    
    /**
     * 收藏单击事件
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {  //item点击事件
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            GoodsEntity item = (GoodsEntity) parent.getItemAtPosition(position + 1);    //得到的是当前item的实体，传递过去的是对应的数据
            // The detail screen receives the entity's `pid` and `sku_no` as `product_id` and
            // `sku_no`.
            Intent intent = new Intent(MikigooCollectionActivity.this, MikigooGoodsShowActivity.class);   //界面跳转
            intent.putExtra("product_id", item.pid);    //传递产品ID
            intent.putExtra("sku_no", item.sku_no); //传递sku编号
            startActivity(intent);  //界面跳转
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);   //左滑切换动画
        }
    };
    
    /**
     * 显示刷新界面(初次进入、下拉刷新)
     */
    private void showRefreshView(ArrayList<GoodsEntity> goodsEntities){
        // Clearing first means an empty result leaves `adapter` null, which also makes the
        // select-all and delete handlers do nothing.
        adapter = null; //商品列表适配器置为空
        if(!ListUtils.isEmpty(goodsEntities)){
            adapter = new MikigooCollectionAdapter(this, goodsEntities);    //新生成适配器
            mListView.setAdapter(adapter);
            // The loading overlay is hidden only when there are rows; an empty first load swaps it
            // for the no-data view instead.
            loadingProgressLayout.dissLoadingView();  //消失加载页面
            mListView.stopRefresh();    //停止下拉刷新
        }else {
            // An empty first load shows the no-collection view. An empty pull-to-refresh clears the
            // list and ends the refresh indicator.
            if (refreshStatu == 0) {
                loadingProgressLayout.showNoDataView(
                        R.string.no_collection_goods,
                        R.drawable.icon_for_mikigoo_no_collection);
            }else {
                mListView.setAdapter(adapter);
                mListView.stopRefresh();    //停止下拉刷新
            }
        }
    }

    /**
     * 显示加载更多界面
     */
    private void showLoadmoreView(ArrayList<GoodsEntity> goodsEntities) {
        if (!ListUtils.isEmpty(goodsEntities)) {
            // Appends the new page to the rows already held and redraws.
            adapter.addData(goodsEntities); //适配器增加数据
            adapter.notifyDataSetChanged(); //通知数据更新
        }
        // The load-more indicator stops even for an empty page; load-more was already disabled by
        // the size check.
        mListView.stopLoadMore();   //停止上拉加载更多
    }

    /**
     * 移除/取消收藏
     */
    private void cancelCollection() {
        ApiParams apiParams = new ApiParams();
        //session_id,登录令牌
        apiParams.append("session_id", LoginDao.getAccessToken());
        //用于cancel_collection操作的收藏的ids
        apiParams.append("fav_id", ids);
        // The server receives the comma-free string exactly as `deleteGoods` produced it.
        HttpUtils.post(this, UrlConfig.CANCEL_COLLECTION, apiParams, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }
            @Override
            public void onResponse(HttpResultEntity response) {
                if(response != null){   //响应不为空 
                    String msg;
                    boolean isSuccess = response.state;
                    if(isSuccess){  //请求成功
                        msg = response.data;
                        // Success resets to first-load mode at offset 0, so the reload rebuilds
                        // the adapter and shows the no-data view if nothing is left.
                        refreshStatu = 0;   //重新来过
                        locationCount = 0;  //重新来过
                        getMyFav(); //获取我的收藏列表
                    }else{  //请求失败
                        msg = response.errMsg;
                    }
                    // The toast shows the server's `data` text on success or its `errMsg` on
                    // failure, styled by the success flag.
                    CustomToast.showToast(getApplicationContext(), msg, isSuccess);
                }else {
                    // A null response is reported as a failed cancel, and the list is not
                    // reloaded.
                    CustomToast.showToast(getApplicationContext(), "取消失败!", false);
                }
            }
        });
    }
}
