/*
 * Lists the door keys passed in the "keysList" extra and lets the user pick one. Tapping an item
 * posts that KeysEntity on the default EventBus under the PropertyHomepageModel.OPEN_DOORS tag and
 * then closes the page. The back button closes the page without posting anything.
 */
package com.brivofen.fookiiapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.KeysListAdapter;
import com.brivofen.fookiiapp.entity.KeysEntity;
import com.brivofen.fookiiapp.model.PropertyHomepageModel;
import com.support.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 附近有多个门时选择要开的门，选中的钥匙通过EventBus交给开门的页面
 */
public class DoorsKeyListActivity extends BaseActivity {

    private TextView titleText;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doors_key_list_layout);
    }

    @Override
    protected void findView() {
        titleText = (TextView) findViewById(R.id.pub_rgt_img_center_title);
        mListView = (ListView) findViewById(R.id.doors_key_listview);
    }

    @Override
    protected void initData() {
        titleText.setText("选择要开的门");
        ArrayList<KeysEntity> keysList = getIntent().getParcelableArrayListExtra("keysList");
        // A missing extra becomes an empty list, so the adapter never gets null and the page
        // simply shows no keys.
        if (keysList == null) {
            keysList = new ArrayList<KeysEntity>();
        }
        mListView.setAdapter(new KeysListAdapter(this, keysList));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.pub_rgt_img_left_layout).setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entity comes from the adapter through getItemAtPosition, so it is the object
                // bound to the tapped row.
                KeysEntity keysEntity = (KeysEntity) parent.getItemAtPosition(position);
                EventBus.getDefault().post(keysEntity, PropertyHomepageModel.OPEN_DOORS);
                // The page finishes right after posting, so a visit sends at most one key.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pub_rgt_img_left_layout) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "开门钥匙列表页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "开门钥匙列表页");
    }
}
