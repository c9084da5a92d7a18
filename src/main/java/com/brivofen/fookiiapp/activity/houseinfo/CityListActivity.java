/*
 * Lets the user pick a city from a server-fetched list, by filtering that list with a keyword, or
 * by tapping the city stored as the current location. initData shows a loading view and requests
 * the list. The response fills cityList and, when the list is non-empty, a CityAdapter that search
 * later feeds with filtered or full lists. Every pick ends in gotoPrev, which posts the chosen
 * CityEntity on EventBus under tags chosen from the launching intent's extras and then finishes
 * the screen.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.CityAdapter;
import com.brivofen.fookiiapp.config.LocationConfig;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.LocationEntity;
import com.brivofen.fookiiapp.model.dao.CityDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.collection.CollectionDao;
import com.utils.tools.ListUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class CityListActivity extends BaseActivity {

    @Bind(R.id.pub_rgt_txt_left_layout)
    RelativeLayout comebackLayout;
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.location_city_listview)
    XListView listView;
    @Bind(R.id.location_city_name_text)
    TextView locCityTxt;
    @Bind(R.id.location_city_linearlayout)
    LinearLayout cityLayout;
    @Bind(R.id.location_city_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.location_city_search_edit)
    EditText searchEdit;

    /**
     * Stays null until a non-empty list has been loaded, and search does nothing while it is null.
     */
    CityAdapter adapter;
    /**
     * Holds the full list from the last response that carried data. Search filters from it, and an
     * empty keyword restores it.
     */
    ArrayList<CityEntity> cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_city_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        searchEdit.setHint("请输入城市名称");
        titleText.setText("选择城市");
        String city = SharedpreferencesUtil.getString("city_name");
        // Strips the 市 character from the stored name, so X市 becomes X. replace removes every
        // occurrence, not only a trailing one.
        if (!StringUtils.isEmpty(city) && city.contains("市")) {
            city = city.replace("市", "").trim();
        }
        locCityTxt.setText(city);
        cityLayout.setVisibility(View.VISIBLE);
        // Pull-to-refresh and load-more are both off; the list is loaded only once, by
        // getCityListByNet.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        loadingProgressLayout.showLoadingView();
        getCityListByNet();
    }


    /**
     * 获取城市列表
     */
    private void getCityListByNet() {
        CityDao cityDao = new CityDao();
        cityDao.getCityList(this, 0, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call changes nothing, so the loading view stays up.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                // A null response keeps the previous cityList. On the first load that list is
                // null, so showRefreshList shows the no-content view.
                if (response != null) {
                    cityList = response.getEntitys(CityEntity.class);
                }
                showRefreshList(cityList);
            }
        });
    }

    @Override
    protected void onResume() {
        CollectionDao.onResume(12);
        super.onResume();
    }

    @Override
    protected void onPause() {
        CollectionDao.onPause(12);
        super.onPause();
    }

    @OnClick(R.id.location_city_search_btn)
    void searchBtnClick() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard opened for the search box before filtering.
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        String keyword = searchEdit.getText().toString().trim();

        updateListForSearchResult(keyword);
    }

    /**
     * 更新查询结果
     */
    private void updateListForSearchResult(String keyword) {
        // Filters only when there is both a keyword and a loaded list; otherwise the adapter gets
        // the full cityList back. Matching is a plain substring test, so keyword 州 keeps every
        // city whose name contains 州 anywhere. An empty result is passed to the adapter as is.
        if (!StringUtils.isEmpty(keyword) && !ListUtils.isEmpty(cityList)) {
            ArrayList<CityEntity> searchList = new ArrayList<CityEntity>();
            for (CityEntity bean : cityList) {
                String cityName = bean.getCity_name();
                if (cityName.contains(keyword)) {
                    searchList.add(bean);
                }
            }
            if (adapter != null) {
                adapter.updateAdapter(searchList);
            }
        } else {
            if (adapter != null) {
                adapter.updateAdapter(cityList);
            }
        }
    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    @OnClick(R.id.location_city_name_text)
    void locationCityClick() {
        String cityName = locCityTxt.getText().toString().trim();
        // Empty text, such as when no city_name was stored, does nothing. The suffix is stripped
        // again before the lookup. The id comes from LocationConfig.getCityIdByName together with
        // the province stored under province.
        if (!StringUtils.isEmpty(cityName)) {
            if (cityName.contains("市")) {
                cityName = cityName.replace("市", "").trim();
            }
            String provinceName = SharedpreferencesUtil.getString("province");
            LocationEntity entity = LocationConfig.getCityIdByName(provinceName, cityName);
            CityEntity bean = new CityEntity();
            bean.setCity_name(cityName);
            bean.setCity_id(entity.getId());
            gotoPrev(bean);
        }
    }

    /**
     * A null or empty list shows the no-content error view and leaves adapter null. Otherwise a
     * fresh adapter replaces any earlier one and the loading view is dismissed.
     */
    private void showRefreshList(ArrayList<CityEntity> cityList) {
        if (!ListUtils.isEmpty(cityList)) {
            adapter = new CityAdapter(getApplicationContext(), cityList);
            listView.setAdapter(adapter);
            loadingProgressLayout.dissLoadingView();
        } else {
            loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
        }
    }

    @OnItemClick(R.id.location_city_listview)
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        CityEntity item = (CityEntity) parent.getItemAtPosition(position + 1);
        // Taps that resolve to no item are ignored.
        if (item != null) {
            gotoPrev(item);
        }
    }

    private void gotoPrev(CityEntity cityBean) {
        //从申请小区流程跳转到选择城市界面
        String flag = getIntent().getStringExtra("flag");
        // Every pick posts exactly one of modify_city or update_community_list, depending on
        // whether flag equals apply_house.
        if(!StringUtils.isEmpty(flag) && flag.equals("apply_house")) {
            EventBus.getDefault().post(cityBean, "modify_city");
        }else {
            EventBus.getDefault().post(cityBean, "update_community_list");
        }

        // The house-lease tag is posted in addition to the tag above, not instead of it.
        String houselease = getIntent().getStringExtra("houselease");
        if(!StringUtils.isEmpty(houselease) && houselease.equals("houselease")){
            EventBus.getDefault().post(cityBean, "get_city_for_house_lease");
        }

        // is_publish_city defaults to -1 when absent, and only 3 and 2 add an extra event. For
        // example, no flag, no houselease and is_publish_city 2 post update_community_list and
        // then get_city_for_publish_nanny.
        int publishFlag = getIntent().getIntExtra("is_publish_city", -1);

        if(publishFlag == 3){
            EventBus.getDefault().post(cityBean,"get_city_for_publish_education");
        }else if(publishFlag == 2){
            EventBus.getDefault().post(cityBean,"get_city_for_publish_nanny");
        }
        // The screen closes only after all the tags for this pick have been posted.
        finish();
    }
}
