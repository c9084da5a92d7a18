/*
 * Shows a screen for choosing how a property is rented. Tapping either type row opens
 * PublishRentHouseActivity with the chosen type as the "rent_type" extra, and the back row closes
 * the screen. An EventBus event tagged finish_publish_type can also close it from elsewhere.
 * Registration with EventBus happens in initData and is undone in onDestroy.
 */
package com.brivofen.fookiiapp.activity.publish_of_mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.model.PublishModel;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;

public class PropertyRentHouseTypeActivity extends BaseActivity {

    @Bind(R.id.pub_rgt_img_center_title)
    TextView titleTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_rent_house_type_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // titleTxt is non-null only after findView has bound the views, so this must run after
        // findView.
        titleTxt.setText("出租方式");
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_img_left_layout)
    void clickComebackBtn(){
        finish();
    }

    @OnClick({R.id.publish_joint_rent_type_layout, R.id.publish_entire_rent_type_layout})
    void clickJointRentTypeBtn(View view){
        // Defaults to ENTIRE_RENT, so any view other than the joint row, here the entire row,
        // yields the whole-rent type; tapping publish_joint_rent_type_layout switches it to
        // JOINT_RENT.
        int type = PublishModel.ENTIRE_RENT;
        if (view.getId() == R.id.publish_joint_rent_type_layout){
            type = PublishModel.JOINT_RENT;
        }
        Intent intent = new Intent(getApplicationContext(), PublishRentHouseActivity.class);
        intent.putExtra("rent_type", type);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives a boolean posted under this tag; false leaves the screen open.
     */
    @Subscriber(tag = "finish_publish_type")
    void finishView(boolean isFinish) {
        if (isFinish) {
            finish();
        }
    }
}
