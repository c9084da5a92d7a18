/*
 * Shows the housekeeper service types from PublishModel as a multiple-choice list, ticks the ones
 * passed in through the service_type_list extra, and on confirm posts the ticked entities over
 * EventBus with the tag get_service_type_by_publish_house_keep before closing. typeList and the
 * adapter's name list share indexes, which is how a list position maps back to its entity.
 * initData uses the views that findView looks up, so findView must run first.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.entity.HouseKeeperServiceTypeEntity;
import com.brivofen.fookiiapp.model.PublishModel;
import com.support.eventbus.EventBus;
import com.utils.tools.ListUtils;

import java.util.ArrayList;

/**
 * 发布保姆-选择服务类型(可多选)，点击确定把所选类型交给发布页
 */
public class HouseKeeperServiceTypeActivity extends BaseActivity {

    private TextView titleText;
    private TextView rightText;
    private ListView mListView;
    private ArrayList<HouseKeeperServiceTypeEntity> typeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_keeper_service_type_layout);
    }

    @Override
    protected void findView() {
        titleText = (TextView) findViewById(R.id.pub_rgt_txt_center_title);
        rightText = (TextView) findViewById(R.id.pub_rgt_txt_right_txt);
        mListView = (ListView) findViewById(R.id.house_keeper_service_type_listview);
    }

    @Override
    protected void initData() {
        titleText.setText("服务类型");
        rightText.setText("确定");
        typeList = PublishModel.getHouseKeeperServiceType();
        int size = ListUtils.getSize(typeList);
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            names.add(typeList.get(i).serviceTypeName);
        }
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));

        // 勾选发布页已选的类型
        ArrayList<HouseKeeperServiceTypeEntity> selectedList = getIntent().getParcelableArrayListExtra("service_type_list");
        int selectedSize = ListUtils.getSize(selectedList);
        for (int i = 0; i < selectedSize; i++) {
            String id = selectedList.get(i).serviceTypeId;
            for (int j = 0; j < size; j++) {
                // Matching is by serviceTypeId rather than by object, so the parcelled copies from
                // the extra still tick their rows; every row with a matching id is ticked.
                if (typeList.get(j).serviceTypeId.equals(id)) {
                    mListView.setItemChecked(j, true);
                }
            }
        }
    }

    @Override
    protected void setListener() {
        findViewById(R.id.pub_rgt_txt_left_layout).setOnClickListener(this);
        findViewById(R.id.pub_right_txt_titlebar_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pub_rgt_txt_left_layout) {
            // Back closes the page without posting anything.
            finish();
        } else if (id == R.id.pub_right_txt_titlebar_layout) {
            ArrayList<HouseKeeperServiceTypeEntity> chosenList = new ArrayList<HouseKeeperServiceTypeEntity>();
            // Positions that were never ticked read as false.
            SparseBooleanArray checked = mListView.getCheckedItemPositions();
            int size = ListUtils.getSize(typeList);
            for (int i = 0; i < size; i++) {
                if (checked.get(i)) {
                    // Entities are collected in list order, not tap order; when nothing is ticked
                    // an empty list is still posted.
                    chosenList.add(typeList.get(i));
                }
            }
            EventBus.getDefault().post(chosenList, "get_service_type_by_publish_house_keep");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must be the same string in onPageStart and onPageEnd so that StatService
        // can pair the two calls.
        StatService.onPageStart(this, "保姆服务类型选择页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "保姆服务类型选择页");
    }
}
