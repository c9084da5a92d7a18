/*
 * Drives the shop's order confirmation, the identity details it asks for, and the service screens
 * through an AppDriver launched with a saved login, then checks screens, toasts and the backend's
 * tables. Each test starts from a new launch in setUp and is stopped in tearDown. confirmAnOrder
 * is the shared path from the home grid to the payment detail screen, and both identity tests
 * start from it. The second test seeds an identity and links it to an address before ordering, so
 * the identity screen opens for editing instead of adding.
 */
package com.brivofen.fookiiapp.jobs;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsBuyActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooNowPaymentActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooOnlineServiceActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooPaymentDetailActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooPostalIdentityActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooProblemActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooSettingActivity;
import com.brivofen.fookiiapp.activity.personal.AddressInfoActivity;
import com.brivofen.fookiiapp.activity.personal.AddressListActivity;
import com.brivofen.fookiiapp.config.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static com.brivofen.fookiiapp.jobs.ShopBrowseJobsTest.clickRow;
import static com.brivofen.fookiiapp.jobs.ShopBrowseJobsTest.openShop;
import static com.brivofen.fookiiapp.jobs.ShopOrderJobsTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's service jobs: identity details for customs, common questions and customer service.
 * Needs the personal area's addresses; editing from the address list needs its address list too.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopServiceJobsTest {

    /**
     * Typed as the identity number in the first test and seeded in the second, where a different
     * number is typed over it and the address list must then show the new one.
     */
    private static final String CARD = "310115198506010018";

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // With a saved login the launch signs in by itself and lands in the tabs, as
        // StartJobsTest's later-launch test checks, so every test here starts on the home tab.
        app = new AppDriver().savedLogin("13800138000", "123456").launch();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Buys the face cream now: the order confirmation with the default address. */
    private void confirmAnOrder() {
        openShop(app);
        // Index 3 of this grid is the good the helper buys, so reordering the backend's goods
        // changes which good is bought.
        clickRow(app, app.<AdapterView<?>>view(R.id.main_page_remen_grid), 3);
        app.click(R.id.buy);
        app.top(MikigooGoodsBuyActivity.class);
        // Committing the attribute sheet without changing it leads straight to the order
        // confirmation; app.top fails if another screen is on top.
        app.click(R.id.goods_attr_commit_button);
        app.top(MikigooPaymentDetailActivity.class);
    }

    @Test
    public void identityDetailsAreAddedWhenAnOrderNeedsThem() throws Exception {
        confirmAnOrder();
        // With no identity on file, the commit opens a dialog instead of going on to payment.
        app.click(R.id.setting_settle_accounts_commit_button);
        // "去完善": complete the identity details first
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_commit_return));
        app.top(MikigooPostalIdentityActivity.class);
        assertEquals("张伟", app.text(R.id.setting_postalidentity_name_text));
        assertEquals("添加", app.text(R.id.setting_postalidentity_commit_btn));
        // The name is already filled from the default address, so emptying the email alone
        // isolates the empty-email check and its toast.
        app.type(R.id.setting_postalidentity_email_edit, "");
        app.click(R.id.setting_postalidentity_commit_btn);
        assertEquals("邮箱地址不能为空", ShadowToast.getTextOfLatestToast());

        app.type(R.id.setting_postalidentity_email_edit, "zhangwei@mail.example");
        app.type(R.id.setting_postalidentity_number_edit, CARD);
        app.click(R.id.setting_postalidentity_time_check);
        // Both card pictures must be picked before the commit; the assertion below expects the
        // saved record to hold an http URL for the second one.
        app.pickPhoto(app.view(R.id.setting_postalidentity_pic_a));
        app.pickPhoto(app.view(R.id.setting_postalidentity_pic_b));
        app.click(R.id.setting_postalidentity_commit_btn);
        assertEquals("身份信息添加成功", ShadowToast.getTextOfLatestToast());
        // The identities table starts empty in this test, so the record just added is at index 0.
        JSONObject identity = app.backend.table("shop", "identities").getJSONObject(0);
        assertEquals(CARD, identity.getString("id_num"));
        assertTrue(identity.getString("cardupload_2").startsWith("http://"));

        // the order now goes through without asking
        app.top(MikigooPaymentDetailActivity.class);
        // After the success toast the identity screen has gone back to the confirmation, and the
        // same commit now reaches payment without the dialog.
        app.click(R.id.setting_settle_accounts_commit_button);
        app.top(MikigooNowPaymentActivity.class);
    }

    @Test
    public void identityDetailsAreEditedAndAnotherAddressChosenFromTheAddressList() {
        // The ordered JSONObject keeps the fields in insertion order; identity 1 is then linked to
        // address 1 through identity_id, idtype and cardno, so the list row carries an edit button
        // that opens this identity.
        JSONObject identity = new JSONObject(true);
        identity.put("identity_id", "1");
        identity.put("uid", "1");
        identity.put("receivername", "张伟");
        identity.put("email", "zhangwei@mail.example");
        identity.put("id_type", "0");
        identity.put("id_num", CARD);
        identity.put("is_longtime", "1");
        identity.put("cardupload_1", "http://img.prod.example/upload/1/a.png");
        identity.put("cardupload_2", "http://img.prod.example/upload/2/b.png");
        app.backend.table("shop", "identities").add(identity);
        // The puts below are expected to change the address the backend serves, not a copy, since
        // the edit button and the shown number depend on them.
        JSONObject address = Backend.find(app.backend.table("personal", "addresses"), "address_id", "1");
        address.put("identity_id", 1);
        address.put("idtype", "居民身份证");
        address.put("cardno", CARD);

        confirmAnOrder();
        // Kept so its fields can be read later, while the address list covers it.
        MikigooPaymentDetailActivity order = app.top(MikigooPaymentDetailActivity.class);
        app.click(R.id.setting_settle_accounts_address_layout);
        app.top(AddressListActivity.class);
        ListView list = app.view(R.id.property_receiver_address_listview);
        app.click(rowWith(list, "张伟").findViewById(R.id.property_receiver_address_edit_button));
        app.top(MikigooPostalIdentityActivity.class);
        // "保存" instead of "添加" shows the screen opened an existing identity for editing, and the
        // number field is prefilled from it.
        assertEquals("保存", app.text(R.id.setting_postalidentity_commit_btn));
        assertEquals(CARD, app.text(R.id.setting_postalidentity_number_edit));
        app.type(R.id.setting_postalidentity_number_edit, "31011519850601002X");
        app.click(R.id.setting_postalidentity_commit_btn);
        assertEquals("身份信息修改成功", ShadowToast.getTextOfLatestToast());
        app.top(AddressListActivity.class);
        // Back on the list, the edited number replaces CARD in the row's shown text.
        assertTrue(app.texts().contains("31011519850601002X"));

        // a new address added from the list reaches the order page below
        app.click(R.id.property_receiver_address_add_new_btn);
        app.top(AddressInfoActivity.class);
        // typeNewAddress fills the form and returns the driver, whose click opens the area picker;
        // its right head button confirms the area.
        PersonalJobsTest.typeNewAddress(app).click(R.id.property_payment_address_info_address_edit);
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.select_area_head_rightButton));
        app.click(R.id.property_receiver_address_setto_new_btn);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        app.top(AddressListActivity.class);
        // The order screen under the list is read directly: adding an address from the list
        // already switches the order to it before any row is chosen.
        assertEquals("王小明", ((TextView) order.findViewById(R.id.setting_settle_acccounts_name)).getText().toString());
        assertEquals("科技园路1号", ((TextView) order.findViewById(R.id.setting_settle_acccounts_address)).getText().toString());

        // the order goes to another address, chosen from the list
        app.click(rowWith(list, "张建国").findViewById(R.id.property_receiver_address_view_layout));
        app.top(MikigooPaymentDetailActivity.class);
        assertEquals("张建国", app.text(R.id.setting_settle_acccounts_name));
        app.click(R.id.setting_settle_accounts_commit_button);
        // For this address the commit asks for confirmation in a dialog, and only its commit
        // button goes on to payment.
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_commit_button));
        app.top(MikigooNowPaymentActivity.class);
        assertEquals("张建国", app.text(R.id.settlement_name_text));
    }

    @Test
    public void commonQuestionsAndCustomerServiceNumbers() {
        TabHost host = app.view(android.R.id.tabhost);
        // Tab index 2 is the third tab, where the person center layouts live.
        app.click(host.getTabWidget().getChildTabViewAt(2));
        app.click(R.id.person_center_ecom_order_layout);
        app.top(MikigooSettingActivity.class);
        app.click(R.id.person_info_problem_layout);
        app.top(MikigooProblemActivity.class);
        assertEquals("常见问题", app.text(R.id.pub_rgt_img_center_title));
        assertEquals(UrlConfig.GET_PROBLEM, shadowOf(app.<WebView>view(R.id.setting_problem_layout_webview)).getLastLoadedUrl());
        app.back();

        app.click(R.id.person_info_online_layout);
        app.top(MikigooOnlineServiceActivity.class);
        // The loading text being gone shows the numbers were fetched before they are compared.
        assertFalse(app.texts().contains("加载中…"));
        assertEquals(List.of("800012345", "800012346", "800012347", "400-820-1234"), List.of(app.text(R.id.qq1),
                app.text(R.id.qq2), app.text(R.id.qq3), app.text(R.id.mytelphone)));
        app.click(R.id.qq2);
        // No QQ app is installed under Robolectric, so tapping a QQ number only shows this toast.
        assertEquals("亲，您还没有安装QQ哦！", ShadowToast.getTextOfLatestToast());
        app.view(R.id.mytelphone).performClick();
        // The dial intent is read from the top activity's shadow, which records the activities it
        // started.
        Intent dial = shadowOf(app.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-1234", dial.getDataString());
        // lets the click's debouncing end (ButterKnife keeps it for the next test)
        app.settle();
    }
}
