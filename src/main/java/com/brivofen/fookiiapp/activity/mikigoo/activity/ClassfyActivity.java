/*
 * Loads the product category tree from the server and shows it in an expandable list, opening a
 * search-result screen when a category entry is chosen. initData shows the loading overlay and
 * starts the request. MikigooGoodsModel turns the response into a map and showData takes it,
 * hiding the overlay and then either attaching a ClassfyAdapter or showing an error view.
 * childClickListener builds the intent for the chosen category.
 */
package com.brivofen.fookiiapp.activity.mikigoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.adapter.ClassfyAdapter;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooGoodsModel;
import com.brivofen.fookiiapp.config.UrlConfig;
import com.brivofen.fookiiapp.entity.ClassfyEntity;
import com.support.http.HttpUtils;
import com.support.http.callback.HttpResultCallBack;
import com.support.http.callback.entity.HttpResultEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.MapUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ClassfyActivity extends BaseActivity{
    @Bind(R.id.pub_rgt_img_center_title)
    TextView mTitleTxt;
    @Bind(R.id.ecom_classfy_exlistview)
    ExpandableListView expandableListView;
    @Bind(R.id.mikigoo_classfy_loading_layout)
    LoadingProgressLayout loadingProgressLayout;

    ClassfyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ecom_classfy_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped before unbinding so the adapter, which was given this activity and the list
        // view, is no longer referenced from the destroyed activity.
        adapter = null;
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
        mTitleTxt.setText(getResources().getString(R.string.ecom_classfy_title));
        loadingProgressLayout.showLoadingView();
        getClassfyListByNet();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported in onResume and onPause under the same label, so each
        // visible period of this screen is paired.
        StatService.onPageStart(this,"美国生活馆类目页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "美国生活馆类目页");
    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void comebackClick(){
        finish();
    }

    private void getClassfyListByNet() {
        HttpUtils.get(this, UrlConfig.GET_MIKIGOO_CLASSFY_LIST, 0L, new HttpResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // A cancelled call is ignored, so nothing is drawn for a request that was
                // cancelled; any other failure swaps the overlay for the no-network image and
                // shows a toast.
                if (!call.isCanceled()) {
                    loadingProgressLayout.showErrorView(R.drawable.no_net_error);
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(HttpResultEntity response) {
                HashMap<String, Object> map = MikigooGoodsModel.getJsonToClassFyList(response);
                showData(map);
            }
        });
    }

    private void showData(HashMap<String, Object> map) {
        // Checked for null because the response can arrive after onDestroy has unbound the views
        // and cleared this field.
        if (loadingProgressLayout != null) {
            loadingProgressLayout.dissLoadingView();
        }

        // The map holds a boolean under "state" and, on success, the category list under
        // "classfy". For example, state true with three categories attaches an adapter over those
        // three, state false shows the no-content image, and an empty map only hides the overlay.
        if (!MapUtils.isEmpty(map)) {
            boolean state = (boolean) map.get("state");
            if (state) {
                ArrayList<ClassfyEntity> classfyList = (ArrayList<ClassfyEntity>) map.get("classfy");
                // An empty or missing list leaves the list view without an adapter and shows no
                // error view.
                if (!ListUtils.isEmpty(classfyList)) {
                    adapter = new ClassfyAdapter(this, expandableListView, classfyList);
                    expandableListView.setAdapter(adapter);
                }
            } else {
                loadingProgressLayout.showErrorView(R.drawable.icon_for_no_content);
            }
        }
    }

    /**
     * Opens MikigooGoodsSearchResultActivity for one category. The extras carry the category id
     * and title along with action 1 and search false, and the push_left_in and push_left_out
     * animations replace the default transition.
     */
    public void childClickListener(String cid, String title) {
        Intent intent = new Intent(this, MikigooGoodsSearchResultActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("action",1);
        intent.putExtra("search",false);
        intent.putExtra("title",title);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
