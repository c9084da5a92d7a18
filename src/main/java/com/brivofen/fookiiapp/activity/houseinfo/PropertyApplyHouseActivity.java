/*
 * Lets the user pick a city, a community and a house on separate list screens, type an owner name,
 * and submit a manual house binding to the server. Selections arrive first as intent extras and
 * later as tagged event-bus events, and each change at a higher level clears the lower ones so the
 * labels and the held entities agree. On submit the ids are copied into fields and checked, then
 * handed to the base-class visitor handling; doCommonAccount needs a login token, shows a progress
 * dialog and calls HouseDao. A successful reply stores the returned row_id, notifies other screens
 * by tag and closes this one.
 */
package com.brivofen.fookiiapp.activity.houseinfo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.base.VisitorBaseActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.common.Constant;
import com.brivofen.fookiiapp.entity.CityEntity;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.entity.SelectHouseEntity;
import com.brivofen.fookiiapp.model.dao.HouseDao;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.support.http.callback.ResponseResultCallBack;
import com.support.http.callback.entity.ResponseEntity;
import com.utils.tools.IntentUtil;
import com.utils.tools.LogUtils;
import com.utils.tools.SharedpreferencesUtil;
import com.utils.tools.StringUtils;
import com.view.CustomToast;

import okhttp3.Call;

/**
 * 绑定/认证业主信息界面
 *
 */
public class PropertyApplyHouseActivity extends VisitorBaseActivity {
    @Bind(R.id.pub_rgt_txt_center_title)
    TextView titleText;
    @Bind(R.id.pub_rgt_txt_right_txt)
    TextView commitTxt;

    @Bind(R.id.zj_property_house_select_city_txt)
    TextView cityTxt;
    @Bind(R.id.zj_property_house_select_community_txt)
    TextView communityTxt;
    @Bind(R.id.zj_property_house_select_house_txt)
    TextView houseTxt;
    @Bind(R.id.zj_property_house_edit_name_txt)
    EditText ownerNameEdit;

    /**
     * Set in doCommonAccount just before the request and dismissed by either callback; it is null
     * before the first submit, hence the null checks.
     */
    private ProgressDialog dialog;
    /**
     * Event tags this activity subscribes to; a selection posted under one of these exact strings
     * reaches the matching handler below.
     */
    public static final String MODIFY_CITY = "modify_city";
    public static final String MODIFY_COMMUNITY = "modify_community";
    public static final String MODIFY_HOUSE = "modify_house";

    /**
     * Current selections; null means nothing is chosen at that level, which the init methods show
     * as empty text.
     */
    private CorpEntity corpInfo;
    private SelectHouseEntity houseBean;
    private CityEntity cityBean;

    /**
     * An empty string marks an id as missing. The values are refreshed only on each commit tap, so
     * between taps they can lag behind the selections.
     */
    String corpId = "";
    String communityId = "";
    String appId = "";
    String houseId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_property_house_for_manual_layout);
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registers here and unregisters in onDestroy. The views used below must already be bound
        // by findView, so this has to run after it.
        EventBus.getDefault().register(this);
        titleText.setText("手动添加");
        commitTxt.setText("提交");
        commitTxt.setVisibility(View.VISIBLE);

        // Any of the three extras may be absent, which leaves that selection null and its label
        // empty.
        Intent intent = getIntent();
        corpInfo = intent.getParcelableExtra("corpInfo");
        cityBean = intent.getParcelableExtra("cityBean");
        houseBean = intent.getParcelableExtra("houseBean");

        initCity(cityBean);
        initCommunity(corpInfo);
        initHouse(houseBean);
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.pub_rgt_txt_left_layout)
    void comebackClick() {
        finish();
    }

    /**
     * 初始化城市
     */
    private void initCity(CityEntity cityBean) {
        if (cityBean != null) {
            cityTxt.setText(cityBean.getCity_name());
        } else {
            cityTxt.setText("");
        }
    }

    /**
     * 初始化小区
     */
    private void initCommunity(CorpEntity corpInfo) {
        if (corpInfo != null) {
            communityTxt.setText(getCommunityName(corpInfo));
        } else {
            communityTxt.setText("");
        }
    }

    /**
     * Prefers community_name and falls back to the corp's name when it is empty; e.g.
     * community_name "" and name "X" yields "X", and a null corp yields "".
     */
    private String getCommunityName(CorpEntity corpInfo) {
        String communityName = "";
        if (corpInfo != null) {
            communityName = corpInfo.getCommunity_name();
            if (StringUtils.isEmpty(communityName)) {
                communityName = corpInfo.getName();
            }
        }
        return communityName;
    }

    /**
     * 初始化房屋
     */
    private void initHouse(SelectHouseEntity houseBean) {
        if (houseBean != null) {
            houseTxt.setText(StringUtils.getNoEmpty(houseBean.house_name));
        } else {
            houseTxt.setText("");
        }
    }

    @OnClick(R.id.pub_rgt_txt_right_txt)
    void commitBtnClick() {
        // The ids are copied into fields because doCommonAccount sends these fields, not the
        // entities. A field is cleared when its selection is null.
        if (corpInfo != null) {
            corpId = corpInfo.getCorp_id();
            communityId = corpInfo.getCommunity_id();
            appId = corpInfo.getApp_id();
        } else {
            corpId = "";
            communityId = "";
            appId = "";
        }

        if (houseBean != null) {
            houseId = houseBean.house_id;
        } else {
            houseId = "";
        }

        // Trimmed, so a name made only of spaces counts as empty.
        String userName = ownerNameEdit.getText().toString().trim();

        // Checks run in the order name, community, house, and only the first failure is toasted;
        // the city, corpId and appId are not checked here.
        if (StringUtils.isEmpty(userName)) {
            CustomToast.showToast(getApplicationContext(), "请填写姓名", false);
        } else if (StringUtils.isEmpty(communityId)) {
            CustomToast.showToast(getApplicationContext(), "请选择小区", false);
        } else if (StringUtils.isEmpty(houseId)) {
            CustomToast.showToast(getApplicationContext(), "请选择房间", false);
        } else {
            // Passes control to the base class's visitor handling; the request itself is built in
            // doCommonAccount below.
            actionForVisitor(this);
        }
    }

    @OnClick(R.id.zj_property_house_select_city_txt)
    void stepToSelectCity() {
        // Each picker is started with flag apply_house and without asking for a result; the chosen
        // value comes back through the tagged subscribers instead.
        Intent cityIntent = new Intent(getApplicationContext(), CityListActivity.class);
        cityIntent.putExtra("flag", "apply_house");
        startActivity(cityIntent);
    }

    @OnClick(R.id.zj_property_house_select_community_txt)
    void stepToSelectCommunity() {
        Intent communityIntent = new Intent(getApplicationContext(), CommunityListActivity.class);
        communityIntent.putExtra("flag", "apply_house");
        // Passes the current city, which is null when none has been chosen.
        communityIntent.putExtra("cityBean", cityBean);

        startActivity(communityIntent);
    }

    @OnClick(R.id.zj_property_house_select_house_txt)
    void stepToSelectHouse() {
        Intent houseIntent = new Intent(getApplicationContext(), HouseForCommunityActivity.class);
        houseIntent.putExtra("flag", "apply_house");
        // Passes the current community, which is null when none has been chosen.
        houseIntent.putExtra("corpInfo", corpInfo);
        startActivity(houseIntent);
    }

    /**
     * A new city invalidates the community and house chosen under the previous one, so both are
     * cleared and all three labels are redrawn.
     */
    @Subscriber(tag = MODIFY_CITY)
    void modifyCity(CityEntity cityBean) {
        this.cityBean = cityBean;
        corpInfo = null;
        houseBean = null;

        initCity(cityBean);
        initCommunity(corpInfo);
        initHouse(houseBean);
    }

    @Subscriber(tag = MODIFY_COMMUNITY)
    void modifyCommunity(CorpEntity corpInfo) {
        this.corpInfo = corpInfo;
        houseBean = null;

        initCommunity(corpInfo);
        initHouse(houseBean);
    }

    @Subscriber(tag = MODIFY_HOUSE)
    void modifyHouse(SelectHouseEntity houseBean) {
        this.houseBean = houseBean;

        initHouse(houseBean);
    }

    /**
     * 手动绑定房产
     *
     * @param sessionId :授权码
     * @param corp_id   :服务中信息corp_id
     * @param area_id   :小区ID
     * @param appId     :应用ID
     * @param houseId   :房间ID
     * @param user_name :用户姓名
     */
    private void applyHouseByManual(String sessionId, String corp_id, String area_id, String appId, String houseId, String user_name) {
        HouseDao dao = new HouseDao();
        dao.bindHouseByManual(this, sessionId, corp_id, area_id, appId, houseId, user_name, new ResponseResultCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A cancelled call gets no toast; the dialog is still dismissed above.
                if (!call.isCanceled()) {
                    CustomToast.showToast(getApplicationContext(), R.string.net_error_msg, false);
                }
            }

            @Override
            public void onResponse(ResponseEntity entity) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (entity != null) {
                    LogUtils.e("entity.ret:" + entity.ret);
                    LogUtils.e("entity.data:" + entity.data);
                    LogUtils.e("entity.msg:" + entity.msg);
                    String toastMsg;
                    // On success the data is parsed as a JSON object and its row_id saved,
                    // update_property_info is posted and the screen finishes; the success toast
                    // below still shows because the method continues after finish.
                    if (entity.isSuccess()) {
                        toastMsg = "添加成功!";
                        JSONObject jsonObject = JSON.parseObject(entity.data);
                        String id = jsonObject.getString("row_id");
                        SharedpreferencesUtil.saveCorpRowId(id);
                        EventBus.getDefault().post(true, "update_property_info");
                        finishView();
                    } else {
                        // A failed reply shows the server's msg text as the toast.
                        toastMsg = entity.msg;
                    }
                    CustomToast.showToast(getApplicationContext(), toastMsg, false);
                } else {
                    CustomToast.showToast(getApplicationContext(), "添加失败!", false);
                }
            }
        });
    }


    /**
     * Called only from the success branch of the binding response.
     */
    private void finishView() {
        EventBus.getDefault().post(true, "house_list");//小区房间列表界面关闭
        EventBus.getDefault().post(true, "commuity_list");//关闭小区列表界面
        EventBus.getDefault().post(true, "house_info");//关闭房间信息界面
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering selection events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void doCommonAccount() {
        // Hides the keyboard before either the login screen or the progress dialog appears.
        Constant.hintSoftKeyboard(this, ownerNameEdit);
        String accessToken = LoginDao.getAccessToken();
        // No stored token means the login screen opens and nothing is submitted here.
        if (StringUtils.isEmpty(accessToken)) {
            IntentUtil.startActivity(this, LoginByPasswordActivity.class);
        } else {
            // Stored in the field so the response callbacks can dismiss it.
            dialog = Constant.showDialog(this, "", "提交中...");
            // The name is read again rather than passed in, so it is whatever the edit field holds
            // at this moment, trimmed as in commitBtnClick.
            String userName = ownerNameEdit.getText().toString().trim();
            applyHouseByManual(accessToken, corpId, communityId, appId, houseId, userName);
        }
    }

}
