/*
 * Shows the houses stored under recommendHouseInfo in shared preferences and lets the user confirm
 * each one or report it as wrong. The public confirm and correction methods send the house's
 * oda_id with flag 1 or 0 through CommunityDao, remember the row position, and route the reply to
 * a handler that updates that adapter row and redraws the tip count. A launch flag of "1" switches
 * the title bar to a skip mode that leads to the home tab screen. When corrections leave no rows,
 * the user is sent to the community list instead.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.base.BaseActivity;
import com.brivofen.fookiiapp.adapter.PropertyHouseConfirmAdapter;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.BindHouseEntity;
import com.brivofen.fookiiapp.model.dao.CommunityDao;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.eventbus.EventBus;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 物业房屋管理
 */
public class PropertyHouseConfirmActivity extends BaseActivity {
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleTxt;
    @Bind(R.id.zj_property_house_confirm_tip_txt)
    TextView confirmTipTxt;
    @Bind(R.id.zj_property_house_confirm_listview)
    ListView mListView;
    @Bind(R.id.pub_rgt_txt_left_layout)
    RelativeLayout comebackLayout;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView rightTxt;

    PropertyHouseConfirmAdapter adapter;
    ProgressDialog dialog;

    /**
     * Flag values sent to the server as the text "0" or "1", also used to choose the response
     * handler.
     */
    private static final int INCORRECTION_FALG = 0;//纠错
    private static final int CONFIRM_FLAG = 1;//确认

    /**
     * Row of the most recent request; set before the call so the response handler can update that
     * row.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_property_house_confirm_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        titleTxt.setText("我的房产");
        String moduleFlag = getIntent().getStringExtra("flag");
        // Only the exact value "1" selects register mode; a missing or other flag gives the normal
        // back-button layout.
        if (!StringUtils.isEmpty(moduleFlag) && moduleFlag.equals("1")) {
            initTitleByRegister();
        } else {
            initTitleByPropertyHomePage();
        }
        // Read back and cast to ArrayList, which assumes that type was stored; the list goes
        // straight to the adapter.
        ArrayList<BindHouseEntity> houseList = (ArrayList<BindHouseEntity>) SharedpreferencesUtil.getObject("recommendHouseInfo");
        initListView(houseList);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    /**
     * 注册跳转
     */
    private void initTitleByRegister() {
        // INVISIBLE hides the back area but keeps its space in the title bar.
        comebackLayout.setVisibility(View.INVISIBLE);
        rightTxt.setText("跳过");
        rightTxt.setVisibility(View.VISIBLE);
    }

    private void initTitleByPropertyHomePage() {
        comebackLayout.setVisibility(View.VISIBLE);
        rightTxt.setVisibility(View.INVISIBLE);
    }

    private void initListView(ArrayList<BindHouseEntity> houseList) {
        adapter = new PropertyHouseConfirmAdapter(this, houseList);
        mListView.setAdapter(adapter);
        // The adapter is created first because setConfirmTip reads its count.
        confirmTipTxt.setText(setConfirmTip());
    }



    @OnClick(R.id.pub_rgt_txt_right_txt)
    void rightbtnClick() {
        // Posts close_register, then opens the home tab screen and finishes this one.
        EventBus.getDefault().post(true, "close_register");
        Intent homeIntent = new Intent(getApplicationContext(), TabHostActivity.class);
        startActivity(homeIntent);
        finish();
    }

    public void confirmHouseBtn(int position, BindHouseEntity houseBean) {
        // Confirm sends flag 1 for the given row; the position is the list index the response
        // handler later passes to the adapter.
        commitDealHouseByNet(houseBean.getOda_id(), CONFIRM_FLAG, position);
    }

    public void errorCorrectionClick(int position, BindHouseEntity houseBean) {
        // Correction sends flag 0 for the given row.
        commitDealHouseByNet(houseBean.getOda_id(), INCORRECTION_FALG, position);
    }



    /**
     * Builds the tip around adapter.getConfirmIndex(), e.g. 2 puts 2 into the sentence; the
     * adapter must already exist when this runs.
     */
    private String setConfirmTip() {
        return "温馨提示：尊敬的用户，检测到您的" + adapter.getConfirmIndex() + "处房产信息，需要您的确认，我们竭诚为社区服务，争做您的贴身管家。";

    }

    //flag(0=>纠错|1=>确认)
    private void commitDealHouseByNet(String odaId, final int flag, int pos) {
        this.position = pos;
        // The dialog field is replaced on each request and dismissed in the callbacks.
        dialog = Constant.showDialog(PropertyHouseConfirmActivity.this, "", "正在提交...");
        String accessToken = LoginDao.getAccessToken();
        CommunityDao dao = new CommunityDao(new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (!call.isCanceled()) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (entity != null) {
                    // The flag captured at request time picks the handler, so confirm and
                    // correction replies are handled differently.
                    if (flag == CONFIRM_FLAG) {
                        showResultForConrrectHouse(entity);
                    } else {
                        showResultForInConrrectHouse(entity);
                    }
                } else {
                    CustomToast.showToast(getApplicationContext(), "提交失败!", false);
                }
            }
        });
        // flag + "" turns 0 or 1 into the string the dao takes; the callback was given to the
        // constructor before this call.
        dao.confirmHouse(PropertyHouseConfirmActivity.this, accessToken, odaId, flag + "");
    }


    private void showResultForConrrectHouse(ResponseEntity entity) {
        boolean state = entity.isSuccess();

        if (state) {
            // A JSONException, or a null parse result, only skips storing row_id; the row is still
            // marked and the tip redrawn below.
            try {
                CustomToast.showToast(getApplicationContext(), "确认成功!", true);
                JSONObject jsonObject = JSON.parseObject(entity.data);
                if (jsonObject != null) {
                    String id = jsonObject.getString("row_id");
                    SharedpreferencesUtil.saveCorpRowId(id);
                    EventBus.getDefault().post(true, "update_property_info");
                }
            } catch (JSONException e) {
                CustomToast.showToast(getApplicationContext(), "数据错误!", false);
            }
            if (adapter != null) {
                adapter.updateHouseStatu(position);
            }
            confirmTipTxt.setText(setConfirmTip());
        } else {
            CustomToast.showToast(getApplicationContext(), "确认失败!", true);
        }
    }


    private void showResultForInConrrectHouse(ResponseEntity entity) {
        boolean state = entity.isSuccess();

        // Needs both a successful reply and an adapter; otherwise the failure toast shows.
        if (state && adapter != null) {
            adapter.deleteErrorHouse(position);
            confirmTipTxt.setText(setConfirmTip());
            // The int from getCurList is treated as the rows left; e.g. correcting the only row
            // leaves 0, which opens the community list with flag "1" and closes this screen.
            int size = adapter.getCurList();
            CustomToast.showToast(getApplicationContext(), "纠错成功!", true);
            if (size == 0) {
                Intent intent = new Intent(getApplicationContext(), CommunityListActivity.class);
                intent.putExtra("flag", "1");
                startActivity(intent);
                finish();
            }
        } else {
            CustomToast.showToast(getApplicationContext(), "纠错失败!", false);
        }
    }
}
