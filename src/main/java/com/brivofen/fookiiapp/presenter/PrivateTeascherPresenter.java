/*
 * Drives a searchable, category-filtered, paged list of teacher entries for an
 * IPrivateTeacherView. Each request is built from the view's keyword, the chosen category id and
 * the row and city values held in shared preferences. Each response is routed by listStatus (0
 * initial load, 1 refresh or reset, 2 load-more) to the matching view update. locationCount is the
 * paging offset, stepped by 20 and reset to 0 by refresh, category choice and search, while
 * requestSeq lets only the newest request's callbacks touch the view. inteTeacherView must run
 * first, because it stores the Context the requests use and builds the typeList that showTypeList
 * displays.
 */
package com.brivofen.fookiiapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.adapter.OwnerCirclePopAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.FamilyEducationEntity;
import com.brivofen.fookiiapp.entity.TypeEntity;
import com.brivofen.fookiiapp.iview.IPrivateTeacherView;
import com.brivofen.fookiiapp.model.IPublishModel;
import com.brivofen.fookiiapp.model.PublishModel;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.ListUtils;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.widget.XListView;

import java.util.ArrayList;

import okhttp3.Call;

public class PrivateTeascherPresenter {

    private Context context;
    /**
     * Category id sent with every request; it stays empty until a popup choice sets it to that
     * entry's index string.
     */
    private String type = "";

    private IPrivateTeacherView iprivateTeacherView;

    private ArrayList<TypeEntity> typeList;
    private PopupWindow pop;
    /**
     * Paging offset handed to the model; getTeacherList's parameter shadows it, so the error
     * callback writes through PrivateTeascherPresenter.this.
     */
    private int locationCount;
    /**
     * The callbacks read this when the response arrives, not when the request is sent, so it
     * reflects the latest user action.
     */
    private int listStatus;
    /**
     * Incremented once per request; callbacks compare their captured copy against it.
     */
    private int requestSeq;

    public PrivateTeascherPresenter(IPrivateTeacherView iprivateTeacherView) {
        this.iprivateTeacherView = iprivateTeacherView;
        iPublishModel = new PublishModel();
    }

    /**
     * This Context is used later by every request and by initTypeList, so this method must run
     * before the list listeners or search can fire.
     */
    public void inteTeacherView(Context context) {
        this.context = context;
        iprivateTeacherView.setCategoryTxt("全部");
        initTypeList();

        showLoadinView();
        listStatus = 0;
        locationCount = 0;
        getTeacherList(locationCount);
    }

    private IPublishModel iPublishModel;

    /**
     * Ids are the array positions as strings, so a three-item array gives ids "0", "1" and "2";
     * the chosen id becomes type.
     */
    private void initTypeList() {
        typeList = new ArrayList<TypeEntity>();
        String[] name = context.getResources().getStringArray(R.array.teacher_selecet_item);
        TypeEntity entity = null;
        for (int i = 0; i < name.length; i++) {
            entity = new TypeEntity();
            entity.setId("" + i);
            entity.setName(name[i]);
            typeList.add(entity);
        }
    }

    /**
     * The token, keyword, row_id and city are read fresh on each call. A stored row_id of "0" is
     * sent as an empty string, and an empty "cityname" falls back to the "city_name" preference.
     */
    private void getTeacherList(int locationCount) {
        String accessToken = LoginDao.getAccessToken();
        String key = iprivateTeacherView.getKeyword();
        String row_id = StringUtils.getNoEmpty(SharedpreferencesUtil.getString("row_id"));
        String cityname = SharedpreferencesUtil.getString("cityname");
        if (StringUtils.isEquals(row_id, "0")) {
            row_id = "";
        }

        if (StringUtils.isEmpty(cityname)) {
            cityname = SharedpreferencesUtil.getString("city_name");
        }

        // Each call claims a new number. If a refresh gets seq 3 and a category pick then gets seq
        // 4, the late callback for seq 3 sees 3 != 4 and is dropped.
        final int seq = ++requestSeq;
        iPublishModel.getFamilyEducationList(context, accessToken, key, type, row_id, cityname, locationCount, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (seq != requestSeq) {
                    return;
                }
                // A cancelled call gets no toast and no state change, so the load-more offset is
                // not rolled back.
                if (!call.isCanceled()) {
                    iprivateTeacherView.showToast(Constant.getStr(R.string.net_error_msg));
                    if (listStatus == 0) {
                        dissLoadViewWithNoData();
                    } else if (listStatus == 1) {
                        iprivateTeacherView.stopRefresh();
                    } else {
                        // Undoes the +20 from onLoadMore so the next load-more asks for the same
                        // page again, for example 40 back to 20.
                        PrivateTeascherPresenter.this.locationCount -= 20;
                        iprivateTeacherView.stopLoadMore();
                    }
                }
            }

            @Override
            public void onResponse(ResponseEntity response) {
                if (seq != requestSeq) {
                    return;
                }
                // This stays null for a null or unsuccessful response. showTeacherView treats null
                // as a network failure, while refresh and load-more pass it straight to
                // ListUtils.getSize.
                ArrayList<FamilyEducationEntity> familyEducationEntityArrayList = null;
                if (response != null) {
                    if (response.isSuccess()) {
                        familyEducationEntityArrayList = response.getEntitys(FamilyEducationEntity.class);
                    }
                }

                switch (listStatus) {
                    case 0:
                        showTeacherView(familyEducationEntityArrayList);
                        break;

                    case 1:
                        showRefreshListView(familyEducationEntityArrayList);
                        break;
                    case 2:
                        showLoadMoreListView(familyEducationEntityArrayList);
                        break;
                }
            }
        });
    }

    /**
     * Refresh restarts at offset 0 in mode 1; load-more switches to mode 2 before requesting.
     */
    public void setRefreshOrLoadMoreListener(XListView listView) {
        listView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                listStatus = 1;
                locationCount = 0;
                getTeacherList(locationCount);
            }

            @Override
            public void onLoadMore() {
                listStatus = 2;
                // The offset moves before the request, rolls back on a network error and does not
                // roll back on an empty page. Offsets run 20, 40, 60 across three load-mores.
                locationCount += 20;
                getTeacherList(locationCount);
            }
        });
    }

    /**
     * A null list shows the no-network view, an empty one shows the no-data view, and otherwise
     * the adapter is set. The load-more footer appears only for a full page, so 20 items show it
     * and 19 hide it.
     */
    private void showTeacherView(ArrayList<FamilyEducationEntity> teacherList) {
        if (teacherList != null) {
            int size = ListUtils.getSize(teacherList);
            iprivateTeacherView.setLoadMoreView(size >= 20);
            if (size == 0) {
                dissLoadViewWithNoListData();
            } else {
                iprivateTeacherView.setAdapter(teacherList);
                dissLoadView();
            }
        } else {
            dissLoadViewWithNoData();
        }
    }

    /**
     * A non-empty page replaces the list contents, and an empty one hides the list. stopRefresh
     * runs last on both paths, so the pull indicator always ends.
     */
    private void showRefreshListView(ArrayList<FamilyEducationEntity> teacherList) {
        int size = ListUtils.getSize(teacherList);
        iprivateTeacherView.setLoadMoreView(size >= 20);

        if (size == 0) {
            dissLoadViewWithNoListData();
        } else {
            iprivateTeacherView.updateListView(teacherList);
            dissLoadView();
        }
        iprivateTeacherView.stopRefresh();
    }


    /**
     * Rows are appended only for a non-empty page, so an empty page leaves the existing rows, and
     * any page under 20 hides the footer.
     */
    private void showLoadMoreListView(ArrayList<FamilyEducationEntity> teacherList) {
        int size = ListUtils.getSize(teacherList);
        iprivateTeacherView.setLoadMoreView(size >= 20);
        if (size != 0) {
            iprivateTeacherView.loadMoreData(teacherList);
        }
        iprivateTeacherView.stopLoadMore();
    }

    private void showLoadinView() {
        iprivateTeacherView.setListViewVisible(View.GONE);
        iprivateTeacherView.showLoadingView();
    }

    /**
     * Used when the first load fails: the list is hidden and the no-network view shown, while the
     * category bar is left as it was.
     */
    private void dissLoadViewWithNoData() {
        iprivateTeacherView.setListViewVisible(View.GONE);
        iprivateTeacherView.showNoNetView();
    }

    /**
     * The category bar stays visible on an empty result so another category can still be picked.
     */
    private void dissLoadViewWithNoListData() {
        iprivateTeacherView.setCategoryVisible(View.VISIBLE);
        iprivateTeacherView.setListViewVisible(View.GONE);
        iprivateTeacherView.failedLoadData();
    }

    private void dissLoadView() {
        iprivateTeacherView.setCategoryVisible(View.VISIBLE);
        iprivateTeacherView.setListViewVisible(View.VISIBLE);
        iprivateTeacherView.dissLoadingView();
    }

    /**
     * Each call inflates a new PopupWindow as wide as categoryLayout and stores it in pop so the
     * item listener can dismiss it. Up to four types wrap their content, while five or more get a
     * fixed 250dp height.
     */
    public void showTypeList(Context context, RelativeLayout categoryLayout, ImageView categoryImg) {
        int height;
        View convertView = LayoutInflater.from(context).inflate(R.layout.pop_list_layout, null);
        convertView.setBackgroundResource(R.drawable.business_cirlce_category_bg);
        ListView mListView = (ListView) convertView.findViewById(R.id.pop_listview);
        mListView.setSelector(R.drawable.pop_list_item_bg);
        mListView.setOnItemClickListener(itemClickListener);
        OwnerCirclePopAdapter adapter = new OwnerCirclePopAdapter(context, typeList);
        mListView.setAdapter(adapter);
        if (ListUtils.getSize(typeList) < 5) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            height = Constant.dip2px(context, 250);
        }

        pop = new PopupWindow(convertView, categoryLayout.getWidth(), height);
        // Together with the background drawable set below, this lets a touch outside the popup
        // close it.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(), ""));
        pop.showAsDropDown(categoryImg, -10, -20);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (pop != null) {
                    pop.dismiss();
                }
            }
        });
    }

    /**
     * Picking a category dismisses the popup, shows the category's name and stores its id as type.
     * It then reloads from offset 0 in mode 1, so the result replaces the list through
     * showRefreshListView.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (pop != null) {
                pop.dismiss();
            }

            TypeEntity entity = (TypeEntity) adapterView.getItemAtPosition(position);
            String typeName = entity.getName();
            iprivateTeacherView.setCategoryTxt(StringUtils.getNoEmpty(typeName));
            type = entity.getId();
            listStatus = 1;
            locationCount = 0;
            getTeacherList(locationCount);
        }
    };

    /**
     * The lookup uses position + 1, not position, and the detail screen opens only when that
     * lookup returns an entity.
     */
    public void clickItem(AdapterView<?> adapterView, int position) {
        FamilyEducationEntity entity = (FamilyEducationEntity) adapterView.getItemAtPosition(position + 1);
        if (entity != null) {
            stepToDetail(entity);
        }
    }

    /**
     * The view receives the id under "teacherId" and the picture under "imageUrl" and starts the
     * screen itself.
     */
    private void stepToDetail(FamilyEducationEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("teacherId", entity.id);
        intent.putExtra("imageUrl", entity.picture);
        iprivateTeacherView.stepToDetail(intent);
    }


    /**
     * The delete icon is shown only while the keyword is non-empty.
     */
    public void setSearchEdit() {
        int flag;
        String key = iprivateTeacherView.getKeyword();
        if (!StringUtils.isEmpty(key)) {
            flag = View.VISIBLE;
        } else {
            flag = View.GONE;
        }
        iprivateTeacherView.setDelImgVisible(flag);
    }

    /**
     * keyEvent can be null when only an IME action arrives, so it is checked before its key code
     * is read. A search keeps the current category and replaces the list from offset 0.
     */
    public void clickSearchBtn(int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null
                && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

            locationCount = 0;
            listStatus = 1;
            getTeacherList(locationCount);
        }
    }

    /**
     * A row_id other than "0" reads "cityname", otherwise "city_name", which differs from
     * getTeacherList, where the choice depends on whether "cityname" is empty. Every 市 is then
     * removed and the result trimmed.
     */
    public String cityName() {
        String city;
        if (!StringUtils.isEquals(StringUtils.getNoEmpty(SharedpreferencesUtil.getString("row_id")), "0")) {
            city = SharedpreferencesUtil.getString("cityname");
            LogUtils.e("得到的cityname" + city);
        } else {
            city = SharedpreferencesUtil.getString("city_name");
            LogUtils.e("定位的cityname" + city);
        }

        if (!StringUtils.isEmpty(city) && city.contains("市")) {
            city = city.replace("市", "").trim();
        }

        return city;
    }

    /**
     * The screen opens only when the stored row_id is not "0".
     */
    public void stepToMyHouseInfo() {
        if (!StringUtils.isEquals(StringUtils.getNoEmpty(SharedpreferencesUtil.getString("row_id")), "0")) {
            Intent intent = new Intent();
            iprivateTeacherView.stepToMyHouseInfo(intent);
        }
    }
}
