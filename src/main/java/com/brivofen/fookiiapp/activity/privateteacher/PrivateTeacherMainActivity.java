/*
 * Runs the teacher search screen: a search box, a city text, a category dropdown and a refreshable
 * list of teacher entries, with PrivateTeascherPresenter doing the loading. User events such as
 * typing, the search key, a category tap, an item tap and a city tap are forwarded to the
 * presenter. In return, the IPrivateTeacherView methods let it set the adapter, replace or append
 * list data, end refresh and load-more, toggle visibility and show loading or error states.
 * Intents from the presenter are redirected to PrivateTeacherDetailActivity, or to
 * HouseInfoActivity unless LoginDao reports a visitor. onStart compares the stored row_id
 * preference with the last value seen and reloads when it changed.
 */
package com.brivofen.fookiiapp.activity.privateteacher;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.brivofen.fookiiapp.activity.houseinfo.HouseInfoActivity;
import com.brivofen.fookiiapp.adapter.PrivateTeacherAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.FamilyEducationEntity;
import com.brivofen.fookiiapp.iview.IPrivateTeacherView;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.brivofen.fookiiapp.presenter.PrivateTeascherPresenter;
import com.utils.collection.CollectionDao;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;
import com.view.LoadingProgressLayout;
import com.widget.XListView;

import java.util.ArrayList;

/**
 * 找家教首页
 */
public class PrivateTeacherMainActivity extends BaseActivity implements IPrivateTeacherView {
    @Bind(R.id.zj_search_rgt_txt_edit)
    EditText searchEdit;
    @Bind(R.id.zj_search_rgt_txt_delete)
    ImageView delImg;
    @Bind(R.id.zj_search_right_txt_function)
    TextView cityText;
    @Bind(R.id.private_teacher_company_list)
    XListView listView;
    @Bind(R.id.private_teacher_list_loading_layout)
    LoadingProgressLayout loadingProgressLayout;
    @Bind(R.id.private_teacher_category_text)
    TextView categoryText;
    @Bind(R.id.private_teacher_category_layout)
    RelativeLayout categoryLayout;
    @Bind(R.id.private_teacher_frame_layout)
    FrameLayout frameLayout;
    @Bind(R.id.private_teacher_category_img)
    ImageView categoryImg;
    private PrivateTeacherAdapter teacherAdapter;
    /**
     * Built at construction, before onCreate, with this activity as its view so the presenter can
     * call back into it.
     */
    private PrivateTeascherPresenter privateTeascherPresenter = new PrivateTeascherPresenter(this);
    /**
     * Holds the row_id preference value seen at the last onStart. Because it starts empty, the
     * first onStart skips its reload and the first load comes from initData.
     */
    private String row_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_teacher_main_layout);

    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        searchEdit.setHint("找家教");
        // Caps the search text at 11 characters. The filter cuts longer input before the text
        // watcher or getKeyword see it.
        searchEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        privateTeascherPresenter.inteTeacherView(getApplicationContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
        cityText.setText(privateTeascherPresenter.cityName());
        // Reloads only when a previous row_id was recorded and the stored one now differs. For
        // example, last seen "A" and stored "B" triggers a reload, while an empty record or an
        // unchanged "A" leaves the list as it is.
        if (row_id.equals("") || row_id == null || StringUtils.isEquals(row_id, SharedpreferencesUtil.getString("row_id"))) {
        } else {
            privateTeascherPresenter.inteTeacherView(getApplicationContext());//调用加载数据方法
        }
        // Recorded after the comparison, so the next onStart compares against the value that is
        // current now.
        row_id = SharedpreferencesUtil.getString("row_id");

    }

    @Override
    protected void setListener() {
        // The presenter receives the list itself to install its refresh and load-more handling.
        // That handling later ends through stopRefresh and stopLoadMore.
        privateTeascherPresenter.setRefreshOrLoadMoreListener(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "找家教主页");
        // Called with the same argument, 2, as CollectionDao.onPause, so the two calls pair up.
        CollectionDao.onResume(2);

    }

    @Override
    protected void onPause() {
        super.onPause();
        System.gc();
        StatService.onPageEnd(this, "找家教主页");
        CollectionDao.onPause(2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields through the generated unbind. The null checks in
        // setLoadMoreView, setCategoryVisible, setListViewVisible and failedLoadData let those
        // calls do nothing if they arrive afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public void setCategoryTxt(String category) {
        categoryText.setText(category);
    }

    @Override
    public String getKeyword() {
        return searchEdit.getText().toString().trim();
    }

    @Override
    public void showToast(String toast) {
        CustomToast.showToast(getApplicationContext(), toast, false);
    }

    /**
     * 刷新完成
     **/
    @Override
    public void stopRefresh() {
        listView.stopRefresh();
    }

    /**
     * 加载完毕
     **/
    @Override
    public void stopLoadMore() {
        listView.stopLoadMore();
    }

    /**
     * 设置加载更多布局显示效果
     **/
    @Override
    public void setLoadMoreView(boolean isDisplay) {
        if (null != listView) {
            listView.setPullLoadEnable(isDisplay);
        }
    }

    @Override
    public void setCategoryVisible(int visible) {
        if (null != frameLayout) {
            frameLayout.setVisibility(visible);
        }
    }

    @Override
    public void setListViewVisible(int visible) {
        if (null != listView) {
            listView.setVisibility(visible);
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
        loadingProgressLayout.dissLoadingView();
    }

    @Override
    public void stepToDetail(Intent intent) {
        // Keeps the presenter's extras and only sets the target class, so the detail screen
        // receives them through getIntent.
        intent.setClass(getApplicationContext(), PrivateTeacherDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void stepToMyHouseInfo(Intent intent) {
        // For a visitor the intent is simply dropped and the city tap has no effect.
        if (!LoginDao.isVisitor()) {
            intent.setClass(getApplicationContext(), HouseInfoActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void setDelImgVisible(int isVisible) {
        delImg.setVisibility(isVisible);
    }

    @Override
    public void showNoNetView() {
        loadingProgressLayout.showErrorView(R.drawable.no_net_error);
    }

    @Override
    public void setAdapter(ArrayList<FamilyEducationEntity> familyEducationEntity) {
        // Each call creates a new adapter that replaces the previous one. updateListView and
        // loadMoreData work on whichever adapter is current.
        teacherAdapter = new PrivateTeacherAdapter(getApplicationContext(), familyEducationEntity);
        listView.setAdapter(teacherAdapter);
    }

    @Override
    public void updateListView(ArrayList<FamilyEducationEntity> list) {
        // Skipped until setAdapter has created an adapter, so data that arrives earlier is
        // ignored. The same holds for loadMoreData.
        if (null != teacherAdapter) {
            teacherAdapter.updateListView(list);

        }
    }

    @Override
    public void loadMoreData(ArrayList<FamilyEducationEntity> list) {
        if (null != teacherAdapter) {
            teacherAdapter.addData(list);
        }
    }

    /**
     * 点击类别筛选
     */
    @OnClick(R.id.private_teacher_category_text)
    void categoryClick() {
        // Passes the category layout and its image so the presenter can show the type list against
        // them.
        privateTeascherPresenter.showTypeList(getApplicationContext(), categoryLayout, categoryImg);
    }

    /**
     * 返回按钮
     **/
    @OnClick(R.id.zj_search_rgt_txt_comeback)
    void comebackClick() {
        // Hides the soft keyboard before finishing, using the search box as the focus reference.
        Constant.hintSoftKeyboard(this, searchEdit);
        this.finish();
    }


    /**
     * 删除文字
     **/
    @OnClick(R.id.zj_search_rgt_txt_delete)
    void deleteImgClick() {
        // Setting empty text fires the text watcher, so the presenter's setSearchEdit runs just as
        // it does for a typed edit.
        searchEdit.setText("");
    }

    /**
     * 点击的条目
     **/
    @OnItemClick(R.id.private_teacher_company_list)
    void itemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only parent and position go to the presenter. The clicked view and the id are not passed
        // on.
        privateTeascherPresenter.clickItem(parent, position);
    }

    /**
     * 编辑框监听
     **/
    @OnTextChanged(R.id.zj_search_rgt_txt_edit)
    void searchEditWatcher() {
        privateTeascherPresenter.setSearchEdit();
    }

    /**
     * 点击编辑框搜索键
     **/
    @OnEditorAction(R.id.zj_search_rgt_txt_edit)
    boolean searchEditAction(TextView textView, int id, KeyEvent event) {

        // The keyboard is hidden for any editor action, before the presenter sees the action id
        // and event.
        Constant.hintSoftKeyboard(this, searchEdit);
        privateTeascherPresenter.clickSearchBtn(id, event);
        // Returning false leaves the action unconsumed, so the system's default handling for it
        // still runs.
        return false;
    }

    /**
     * 跳转到房屋信息页
     **/
    @OnClick(R.id.zj_search_right_txt_function)
    void stepToHouseInfo() {
        // The presenter prepares the intent, and stepToMyHouseInfo above decides whether it is
        // started.
        privateTeascherPresenter.stepToMyHouseInfo();
    }

}
