/*
 * Screen for picking a house inside one community by its room number. initData reads the "flag"
 * and "corpInfo" extras, and it uses views that findView has already bound. The flag decides
 * whether the bind-code button shows, whether the screen listens on EventBus, and what tapping a
 * row does. Typing non-empty text or pressing search calls getHouseListByNet, whose callback swaps
 * between the loading layout, the list and the tip text. In apply mode a tapped house is posted
 * under "modify_house" and the screen closes. In scan mode the tap opens
 * PropertyApplyHouseActivity, and a "house_list" event closes this screen.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.HouseListInCommunityAdapter;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.entity.SelectHouseEntity;
import com.brivofen.fookiiapp.model.dao.HouseDao;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.IntentUtil;
import com.utils.tools.ListUtils;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 功能：小区内选房页面，按房间号搜索房源
 */
public class HouseForCommunityActivity extends BaseActivity {

    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView titleRightText;
    @Bind(R.id.location_city_search_edit)
    EditText searchEdit;
    @Bind(R.id.location_city_listview)
    XListView listView;
    @Bind(R.id.location_city_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.location_city_search_result_tip_txt)
    TextView searchResultTipTxt;

    /**
     * Only the exact value "apply_house" selects apply mode; null, empty or any other value means
     * scan mode.
     */
    private String flag;//标识：扫码列表，物业申请认证列表
    private CorpEntity corpInfo;//小区信息
    /**
     * Stays null until the first non-empty result, is reused for every later result, and is set
     * back to null in onDestroy.
     */
    HouseListInCommunityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_city_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in initData for scan mode, so finishView gets no more
        // house_list events.
        EventBus.getDefault().unregister(this);
        corpInfo = null;
        adapter = null;
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        flag = getIntent().getStringExtra("flag");
        corpInfo = getIntent().getParcelableExtra("corpInfo");
        // Apply mode shows no bind-code button and never registers, so a house_list event does not
        // close it.
        if (isFromApplyHouse(flag)) {//物业申请认证列表
            titleRightText.setVisibility(View.GONE);
        } else {//扫码列表
            EventBus.getDefault().register(HouseForCommunityActivity.this);
            titleRightText.setText("绑定码");
            titleRightText.setVisibility(View.VISIBLE);
        }

        // Both pull gestures are turned off, so the list changes only through searches.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        // Without corpInfo the title keeps whatever text the layout gives it.
        if (corpInfo != null) {
            titleText.setText(getCommunityName(corpInfo));
        }


        searchEdit.setHint("请输入房间号");
    }

    /**
     * Uses the community name and falls back to the corp name when that is null or empty; returns
     * an empty string when corpInfo is null.
     */
    private String getCommunityName(CorpEntity corpInfo) {
        String name = "";
        if (corpInfo != null) {
            name = corpInfo.getCommunity_name();
            if (StringUtils.isEmpty(name)) {
                name = corpInfo.getName();//企业名称
            }
        }
        return name;
    }

    @Override
    protected void setListener() {

    }

    /**
     * 功能：判断是否是从物业申请认证跳转过来的
     */
    private boolean isFromApplyHouse(String flag) {
        // The empty check runs first, so equals is never called on a null flag.
        return !StringUtils.isEmpty(flag) && flag.equals("apply_house");
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)//回退
    void comebackClick() {
        finish();
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)//点击绑定码，跳转到BindHouseActivity
    void stepToBindCode() {
        IntentUtil.startActivity(HouseForCommunityActivity.this, BindHouseActivity.class);
    }

    @OnClick(R.id.location_city_search_btn)//点击搜索按钮
    void searchBtnClick() {
        // Unlike textChange, the button sends the key even when it is empty after trimming.
        String key = searchEdit.getText().toString().trim();
        getHouseListByNet(key);
    }

    //搜索框文本发生变化后，自动请求列表
    @OnTextChanged(R.id.location_city_search_edit)
    void textChange() {
        String key = searchEdit.getText().toString().trim();
        // Empty or whitespace-only text sends no request, so clearing the box leaves the last
        // results on screen.
        if (!StringUtils.isEmpty(key)) {
            getHouseListByNet(key);
        }
    }

    //点击item：申请认证列表发送选中房间并关闭，否则跳转到PropertyApplyHouseActivity
    @OnItemClick(R.id.location_city_listview)
    void itemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SelectHouseEntity bean = (SelectHouseEntity) adapterView.getItemAtPosition(position + 1);
        // A null item is ignored, so the tap does nothing.
        if (bean != null) {
            if (isFromApplyHouse(flag)) {//物业申请认证列表
                EventBus.getDefault().post(bean, "modify_house");//发送事件，更新房间信息
                finish();
            } else {//扫码列表
                Intent intent = new Intent(getApplicationContext(), PropertyApplyHouseActivity.class);
                intent.putExtra("houseBean", bean);//传递SelectHouseEntity对象过去
                intent.putExtra("corpInfo", corpInfo);
                // The cast selects the Parcelable overload of putExtra; the city is passed on
                // exactly as this screen received it, or as null if it was absent.
                intent.putExtra("cityBean", (Parcelable) getIntent().getParcelableExtra("cityBean"));//默认城市信息传递过去
                startActivity(intent);
            }
        }
    }

    /**
     * 功能：调接口，获取数据
     */
    private void getHouseListByNet(String key) {
        // Every finished callback replaces this loading view with an error view, a no-content view
        // or the list; a cancelled call leaves it showing.
        loadingProgressLayout.showLoadingView();//显示加载提示框
        // Without corpInfo, all three ids are sent as empty strings.
        String corpId = "", communityId = "", appId = "";
        if (corpInfo != null) {
            corpId = corpInfo.getCorp_id();//企业ID
            communityId = corpInfo.getCommunity_id();//小区ID
            appId = corpInfo.getApp_id();//应用ID
        }
        HouseDao dao = new HouseDao();
        dao.getHouseListForSearch(this, corpId, communityId, appId, key, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call is silent: it shows no error view and no toast.
                if (!call.isCanceled()) {//请求失败
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);//显示错误提示框
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity mEntity) {
                ArrayList<SelectHouseEntity> list = null;
                if (mEntity != null) {//数据请求成功
                    list = mEntity.getEntitys(SelectHouseEntity.class);//转换为实体类ArrayList
                }

                // A null response and an empty list are both treated as no result: the list and
                // tip are hidden and the no-content image is shown.
                if (ListUtils.isEmpty(list)) {
                    searchResultTipTxt.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);//显示错误提示框
                } else {
                    // The adapter is built only on the first result; later results go through
                    // updateData, so the list keeps the same adapter.
                    if (adapter == null) {//第一次加载
                        adapter = new HouseListInCommunityAdapter(getApplicationContext(), list);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.updateData(list);//更新列表
                    }

                    loadingProgressLayout.dissLoadingView();//隐藏提示框
                    listView.setVisibility(View.VISIBLE);
                    searchResultTipTxt.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 功能：收到 house_list 事件后，关闭本页面
     */
    @Subscriber(tag = "house_list")
    public void finishView(boolean isEvent) {
        finish();
    }
}
