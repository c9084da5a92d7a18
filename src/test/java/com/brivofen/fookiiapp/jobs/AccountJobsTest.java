/*
 * Drives the app through whole account journeys with AppDriver: password and SMS-code login, the
 * visitor login, registration with its recommended houses, password reset, and changing the
 * password and the bound phone. Each test gets a new driver in setUp and stops it in tearDown. A
 * test clicks and types on real screens, then checks three things: the activity on top, the login
 * that LoginDao saved, and the backend's account tables. The sms and user helpers read the code
 * sent to a number and the user row for a mobile from those tables.
 */
package com.brivofen.fookiiapp.jobs;


import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.houseinfo.BindHouseActivity;
import com.brivofen.fookiiapp.activity.houseinfo.CommunityListActivity;
import com.brivofen.fookiiapp.activity.houseinfo.PropertyHouseConfirmActivity;
import com.brivofen.fookiiapp.activity.login.GetPasswordActivity;
import com.brivofen.fookiiapp.activity.login.LoginByMobileActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.login.ModifyPasswordActivity;
import com.brivofen.fookiiapp.activity.login.ModifyPhoneActivity;
import com.brivofen.fookiiapp.activity.login.RegisterActivity;
import com.brivofen.fookiiapp.activity.login.SettingPasswordActivity;
import com.brivofen.fookiiapp.activity.login.TreatyActivity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static backend.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


/** Logging in, the visitor, registering and the password screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * One driver per test, created in setUp.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        // a later launch without a saved login: no guide, the welcome screen leads to the login screen
        SharedpreferencesUtil.putInt("useCount", 0);
    }

    @After
    public void tearDown() {
        // Because @After runs even when an assertion fails, a failing test still stops its driver.
        app.stop();
    }

    @Test
    public void logsInWithPassword() {
        app.launch();
        // Without a saved login, the launch is expected to end on the password login screen.
        app.top(LoginByPasswordActivity.class);
        app.type(R.id.login_by_password_account_edit, "13800138000").type(R.id.login_by_pass_edit, "123456");
        app.click(R.id.login_by_pass_commit_btn);
        app.top(TabHostActivity.class);
        assertEquals("13800138000", LoginDao.getLoginAccount());
        assertEquals("123456", LoginDao.getLoginPass());
        // The backend maps each access token to a uid. The token that LoginDao saved must map to
        // uid "1", the account with this number.
        assertEquals("1", app.backend.map("account", "tokens").getString(LoginDao.getAccessToken()));
        assertTrue(app.texts().contains("翠湖花园"));
    }

    @Test
    public void visitorIsOfferedToRegisterWhereAnOwnerIsNeeded() {
        app.launch();
        app.click(R.id.login_by_pass_visitor_login_txt);
        app.top(TabHostActivity.class);
        assertTrue(LoginDao.isVisitor());
        // The visitor also gets a token, mapped to uid "2". The home title asks the visitor to
        // choose a community instead of naming one.
        assertEquals("2", app.backend.map("account", "tokens").getString(LoginDao.getAccessToken()));
        assertEquals("请选择小区", app.text(R.id.mainpage_titlebar_center_text));

        // a property service needs a house: the community list opens; binding a house asks the visitor to register
        GridView services = app.view(R.id.property_homepage_corp_grid);
        // performItemClick needs the child view, the position and an id. Here 1 is passed as both
        // the position and the id.
        services.performItemClick(services.getChildAt(1), 1, 1);
        app.settle();
        app.top(CommunityListActivity.class);
        app.click(R.id.pub_rgt_txt_right_txt);
        app.top(BindHouseActivity.class);
        app.type(R.id.zizaa_house_bind_name_edit, "张伟").type(R.id.ziizaa_house_bind_code_edit, "Q7M2K9");
        app.click(R.id.pub_rgt_txt_right_txt);
        // The offer is read from Robolectric's latest AlertDialog, so no other AlertDialog may be
        // shown between the submit and this line.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还是游客，是否进行注册?", ((TextView) offer.findViewById(R.id.app_exit_message)).getText().toString());
        offer.findViewById(R.id.app_exit_commit_button).performClick();
        app.settle();
        app.top(RegisterActivity.class);
    }

    @Test
    public void logsInWithSmsCodeThenSetsAFirstPassword() {
        app.launch();
        // The number is typed before the switch, so that the next check shows it is carried over
        // to the SMS login screen.
        app.type(R.id.login_by_password_account_edit, "13900139000").click(R.id.login_by_pass_step_to_code_login_txt);
        app.top(LoginByMobileActivity.class);
        assertEquals("13900139000", app.text(R.id.login_by_code_account_edit));
        app.click(R.id.login_by_code_mobile_btn);
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        // Once the code is sent, the button shows a countdown in the fifties and is not clickable
        // until the count ends.
        assertTrue(app.text(R.id.login_by_code_mobile_btn).matches("重新获取\\(5\\d\\)"));
        assertFalse(app.view(R.id.login_by_code_mobile_btn).isClickable());
        // The code is read back from the backend's sms map, so the test never has to know it in
        // advance.
        app.type(R.id.login_by_code_password_edit, sms("13900139000")).click(R.id.login_by_code_commit_btn);
        app.top(TabHostActivity.class);
        assertEquals("13900139000", LoginDao.getLoginAccount());
        assertEquals("翠湖花园", app.text(R.id.mainpage_titlebar_center_text));

        // this account has no password yet: the profile's password entry sets one
        openProfile();
        app.click(R.id.owner_info_password_set_txt);
        app.top(SettingPasswordActivity.class);
        app.type(R.id.app_setting_password_new_edit, "abc123").type(R.id.app_setting_password_again_edit, "abc123");
        app.click(R.id.pub_rgt_txt_right_txt);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // The new password is checked in the backend user row. The has_pass preference records
        // that the account now has a password.
        assertEquals("abc123", user("13900139000").getString("password"));
        assertTrue(SharedpreferencesUtil.getBoolean("has_pass"));
    }

    @Test
    public void registersAndIsShownTheRecommendedHouses() {
        app.launch();
        app.click(R.id.login_by_pass_step_to_register_txt);
        app.top(RegisterActivity.class);
        app.type(R.id.zj_register_mobile_edit, "13700137000").click(R.id.zj_register_get_code_btn);
        app.click(R.id.zj_register_tip_treaty_text);
        app.top(TreatyActivity.class);
        // The treaty screen's title must equal the agreement string resource, which is read from
        // the activity on top.
        assertEquals(app.top().getString(R.string.register_agreement3), app.text(R.id.pub_rgt_img_center_title));
        // Back returns to the register form with the number still typed.
        app.back();
        app.type(R.id.zj_register_mobile_code_edit, sms("13700137000"))
                .type(R.id.zj_register_password_edit, "wf2024").type(R.id.zj_register_password_confirm_edit, "wf2024");
        app.click(R.id.zj_register_commit_btn);

        // logged in as the new account; its houses registered to this number wait for confirmation
        assertEquals("13700137000", LoginDao.getLoginAccount());
        assertEquals("wf2024", user("13700137000").getString("password"));
        // This number has recommended houses, so registration opens the confirmation list with two
        // rows instead of the tabs. The list's right title button then leads on to the tabs.
        app.top(PropertyHouseConfirmActivity.class);
        ListView houses = app.view(R.id.zj_property_house_confirm_listview);
        assertEquals(2, houses.getAdapter().getCount());
        app.click(R.id.pub_rgt_txt_right_txt);
        app.top(TabHostActivity.class);
    }

    @Test
    public void resetsAForgottenPasswordAndLogsInWithIt() {
        app.launch();
        app.type(R.id.login_by_password_account_edit, "13800138000").click(R.id.login_by_pass_step_to_forget_txt);
        app.top(GetPasswordActivity.class);
        assertEquals("13800138000", app.text(R.id.zj_getpass_mobile_edit));
        app.click(R.id.zj_getpass_get_code_btn);
        app.type(R.id.zj_getpass_get_code_edit, sms("13800138000"))
                .type(R.id.zj_getpass_put_pass_edit, "new789").type(R.id.zj_getpass_comfirm_pass_edit, "new789");
        app.click(R.id.get_pass_tijiao);
        assertEquals("密码已重置，请用新密码登录", ShadowToast.getTextOfLatestToast());

        // After the reset, the app returns to the password login. Only the password is typed
        // there, because the account field already holds the number.
        app.top(LoginByPasswordActivity.class);
        app.type(R.id.login_by_pass_edit, "new789").click(R.id.login_by_pass_commit_btn);
        app.top(TabHostActivity.class);
        assertEquals("new789", LoginDao.getLoginPass());
    }

    @Test
    public void changesThePasswordAndTheBoundPhone() throws Exception {
        // savedLogin stores the login before launch, so the app starts already logged in.
        app.savedLogin("13800138000", "123456").launch();
        openProfile();
        // With a password already set, the same profile entry opens the change-password screen,
        // not the set-password screen used in the SMS test.
        app.click(R.id.owner_info_password_set_txt);
        app.top(ModifyPasswordActivity.class);
        app.type(R.id.app_modify_password_old_edit, "123456")
                .type(R.id.app_modify_password_new_edit, "zw8888").type(R.id.app_modify_password_again_edit, "zw8888");
        app.click(R.id.pub_rgt_txt_right_txt);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("zw8888", user("13800138000").getString("password"));

        app.click(R.id.owner_info_mobile_vertify_txt);
        app.top(ModifyPhoneActivity.class);
        app.type(R.id.app_modify_mobile_number_edit, "13600136000").type(R.id.app_modify_mobile_password_edit, "zw8888");
        // Asking for a code here needs both the new number and the current password.
        app.click(R.id.app_modify_mobile_code_button);
        // the code is on its way: the waiting dialog is gone so that the code can be typed
        assertEquals("验证码已发送，请注意查收", ShadowToast.getTextOfLatestToast());
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertFalse(waiting.isShowing());
        app.type(R.id.app_modify_mobile_code_edit, sms("13600136000")).click(R.id.pub_rgt_txt_right_txt);
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // The user row is now found under the new number and keeps uid "1", so the same account
        // moved to the new number.
        assertEquals("1", user("13600136000").getString("uid"));
    }

    /** 我的 tab, then the photo: the profile. */
    private void openProfile() {
        // getChildTabViewAt(getTabCount() - 1) picks the last tab whatever the number of tabs.
        TabWidget tabs = app.view(android.R.id.tabs);
        app.click(tabs.getChildTabViewAt(tabs.getTabCount() - 1));
        app.click(R.id.person_center_photo_image);
    }

    /** The code the backend texted to this number. */
    private String sms(String mobile) {
        // If no code was sent to this number, getJSONObject gives null and the getString call then
        // throws a NullPointerException.
        return app.backend.map("account", "sms").getJSONObject(mobile).getString("code");
    }

    private JSONObject user(String mobile) {
        // Looks up the user row with this mobile in the backend's users table.
        return find(app.backend.table("account", "users"), "mobile", mobile);
    }
}
