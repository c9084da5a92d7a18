/*
 * Checks the mistakes that the account and house screens refuse, and the branches that the job
 * tests depend on. Unlike AccountJobsTest, open starts each screen directly with an explicit
 * Intent and skips the launch. Tests that need an account call savedLogin before opening a screen.
 * Each case checks the toast shown, the screen left on top, and, where it matters, the backend row
 * that must not have changed.
 */
package com.brivofen.fookiiapp.jobs;


import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.houseinfo.BindHouseActivity;
import com.brivofen.fookiiapp.activity.houseinfo.CityListActivity;
import com.brivofen.fookiiapp.activity.houseinfo.CommunityListActivity;
import com.brivofen.fookiiapp.activity.houseinfo.HouseForCommunityActivity;
import com.brivofen.fookiiapp.activity.houseinfo.HouseInfoActivity;
import com.brivofen.fookiiapp.activity.houseinfo.PropertyApplyHouseActivity;
import com.brivofen.fookiiapp.activity.houseinfo.PropertyHouseConfirmActivity;
import com.brivofen.fookiiapp.activity.login.GetPasswordActivity;
import com.brivofen.fookiiapp.activity.login.LoginByMobileActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.login.ModifyPasswordActivity;
import com.brivofen.fookiiapp.activity.login.ModifyPhoneActivity;
import com.brivofen.fookiiapp.activity.login.RegisterActivity;
import com.brivofen.fookiiapp.model.dao.LoginDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static backend.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mistakes the account and house screens check for, and the rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void wrongPasswordKeepsTheLoginScreen() {
        // The screen is opened directly with no login. After the failure no access token is saved,
        // so getAccessToken gives an empty string.
        open(LoginByPasswordActivity.class);
        app.type(R.id.login_by_password_account_edit, "13800138000").type(R.id.login_by_pass_edit, "654321");
        app.click(R.id.login_by_pass_commit_btn);
        assertEquals("账号或密码错误!", ShadowToast.getTextOfLatestToast());
        app.top(LoginByPasswordActivity.class);
        assertEquals("", LoginDao.getAccessToken());
    }

    @Test
    public void smsCodeMustBeRightAndFreshAndCanBeAskedForAgainAfterAMinute() {
        open(LoginByMobileActivity.class);
        app.type(R.id.login_by_code_account_edit, "13800138000").click(R.id.login_by_code_mobile_btn);
        String code = sms("13800138000").getString("code");
        // The wrong code can never equal the real one: it is 000000, or 111111 if the real code is
        // 000000.
        app.type(R.id.login_by_code_password_edit, code.equals("000000") ? "111111" : "000000");
        app.click(R.id.login_by_code_commit_btn);
        assertEquals("验证码错误!", ShadowToast.getTextOfLatestToast());

        // The test changes the same entry that the app checks, so setting expires one millisecond
        // in the past makes the code stale without waiting.
        sms("13800138000").put("expires", System.currentTimeMillis() - 1);
        // The right code is now refused as expired, and the SMS login screen stays on top.
        app.type(R.id.login_by_code_password_edit, code).click(R.id.login_by_code_commit_btn);
        assertEquals("验证码已过期，请重新获取!", ShadowToast.getTextOfLatestToast());
        app.top(LoginByMobileActivity.class);

        // a minute after the code was asked for, another can be asked for
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", app.text(R.id.login_by_code_mobile_btn));
        assertTrue(app.view(R.id.login_by_code_mobile_btn).isClickable());
    }

    @Test
    public void registeringNeedsTheAgreementAndWithoutRecommendedHousesOpensTheTabs() {
        open(LoginByPasswordActivity.class);
        // The login activity is kept so that the test can later check that registering finished
        // it.
        LoginByPasswordActivity login = app.top(LoginByPasswordActivity.class);
        app.click(R.id.login_by_pass_step_to_register_txt);
        app.type(R.id.zj_register_mobile_edit, "13600136000").click(R.id.zj_register_get_code_btn);
        app.type(R.id.zj_register_mobile_code_edit, sms("13600136000").getString("code"))
                .type(R.id.zj_register_password_edit, "qw1234").type(R.id.zj_register_password_confirm_edit, "qw1234");
        // The agreement checkbox starts ticked. One click unticks it, so the register attempt is
        // refused.
        app.click(R.id.zj_register_tip_checkbox).click(R.id.zj_register_commit_btn);
        assertEquals("亲，需选择同意服务协议才能注册哦", ShadowToast.getTextOfLatestToast());
        app.top(RegisterActivity.class);

        // Ticking the box again lets the same form register. This number has no recommended
        // houses, so the tabs open directly.
        app.click(R.id.zj_register_tip_checkbox).click(R.id.zj_register_commit_btn);
        app.top(TabHostActivity.class);
        assertEquals("13600136000", LoginDao.getLoginAccount());
        assertEquals("请选择小区", app.text(R.id.mainpage_titlebar_center_text));
        // isDestroyed shows that registration also closed the earlier login screen.
        assertTrue(login.isDestroyed());
    }

    @Test
    public void resetPasswordMustBeTypedTwiceAlike() {
        open(GetPasswordActivity.class);
        app.type(R.id.zj_getpass_mobile_edit, "13800138000").click(R.id.zj_getpass_get_code_btn);
        app.type(R.id.zj_getpass_get_code_edit, sms("13800138000").getString("code"))
                .type(R.id.zj_getpass_put_pass_edit, "new789").type(R.id.zj_getpass_comfirm_pass_edit, "new780");
        app.click(R.id.get_pass_tijiao);
        assertEquals("两次密码输入不一致!", ShadowToast.getTextOfLatestToast());
        // The stored password is still the seeded 123456, so the refused reset changed nothing.
        assertEquals("123456", user("13800138000").getString("password"));
    }

    @Test
    public void accountChangesNeedTheRightPasswordAndAFreeNumber() throws Exception {
        app.savedLogin("13800138000", "123456");
        open(ModifyPasswordActivity.class);
        // 12345 is one digit shorter than the real old password, 123456.
        app.type(R.id.app_modify_password_old_edit, "12345")
                .type(R.id.app_modify_password_new_edit, "zw8888").type(R.id.app_modify_password_again_edit, "zw8888");
        app.click(R.id.pub_rgt_txt_right_txt);
        assertEquals("旧密码错误!", ShadowToast.getTextOfLatestToast());
        app.top(ModifyPasswordActivity.class);

        open(ModifyPhoneActivity.class);
        // 13900139000 belongs to another account, so the change is refused and the user row keeps
        // its mobile.
        app.type(R.id.app_modify_mobile_number_edit, "13900139000").type(R.id.app_modify_mobile_password_edit, "123456");
        app.click(R.id.app_modify_mobile_code_button);
        assertEquals("该手机号已被其他账号使用!", ShadowToast.getTextOfLatestToast());
        assertEquals("13800138000", user("13800138000").getString("mobile"));
    }

    @Test
    public void applyFormPicksCityCommunityAndRoomAndAnotherNameWaitsForTheProperty() throws Exception {
        app.savedLogin("13800138000", "123456");
        open(PropertyApplyHouseActivity.class);
        app.type(R.id.zj_property_house_edit_name_txt, "张伟").click(R.id.pub_rgt_txt_right_txt);
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        app.click(R.id.zj_property_house_select_city_txt);
        app.top(CityListActivity.class);
        // Jobs.clickRow picks the list row with this text. The chosen city then limits the
        // community list.
        Jobs.clickRow(app, app.<ListView>view(R.id.location_city_listview), "上海市");
        app.click(R.id.zj_property_house_select_community_txt);
        app.top(CommunityListActivity.class);
        // The search narrows the community list to one row.
        app.type(R.id.location_city_search_edit, "翠湖").click(R.id.location_city_search_btn);
        assertEquals(List.of("翠湖花园"), Jobs.rows(app.<ListView>view(R.id.location_city_listview)));
        Jobs.clickRow(app, app.<ListView>view(R.id.location_city_listview), "翠湖花园");
        app.click(R.id.zj_property_house_select_house_txt);
        app.top(HouseForCommunityActivity.class);
        // No search button is clicked here: typing and settling is enough for the room row to
        // appear.
        app.type(R.id.location_city_search_edit, "202").settle();
        Jobs.clickRow(app, app.<ListView>view(R.id.location_city_listview), "2号楼1单元202室");
        app.top(PropertyApplyHouseActivity.class);
        // Each pick returns to the form, and its three fields now hold the city, the community and
        // the room.
        assertEquals(List.of("上海市", "翠湖花园", "2号楼1单元202室"), List.of(app.text(R.id.zj_property_house_select_city_txt),
                app.text(R.id.zj_property_house_select_community_txt), app.text(R.id.zj_property_house_select_house_txt)));

        // the house's owner is someone else: the binding waits for the property's check
        app.click(R.id.pub_rgt_txt_right_txt);
        // house_id 1004 is the room picked above. Its row is already in the user's houses array
        // while it waits, and the house info list shows it too.
        JSONObject row = find(user("13800138000").getJSONArray("houses"), "house_id", "1004");
        assertEquals("0", row.getString("status"));
        open(HouseInfoActivity.class);
        assertTrue(Jobs.rows(app.<ListView>view(R.id.ziizaa_house_info_listview)).contains("翠湖花园2号楼1单元202室"));
    }

    @Test
    public void wrongBindingCodeIsRefused() throws Exception {
        app.savedLogin("13800138000", "123456");
        open(BindHouseActivity.class);
        // Q7M2K8 differs from the code accepted in AccountJobsTest only in its last character.
        app.type(R.id.zizaa_house_bind_name_edit, "张伟").type(R.id.ziizaa_house_bind_code_edit, "Q7M2K8");
        app.click(R.id.pub_rgt_txt_right_txt);
        assertEquals("绑定码无效!", ShadowToast.getTextOfLatestToast());
        app.top(BindHouseActivity.class);
    }

    @Test
    public void correctingEveryRecommendedHouseLeadsToChoosingOne() throws Exception {
        app.savedLogin("13500135000", "123456");
        open(PropertyHouseConfirmActivity.class);
        ListView list = app.view(R.id.zj_property_house_confirm_listview);
        // Both clicks hit child 0, because after the first correction that row leaves the list and
        // the second house moves up.
        app.click(list.getChildAt(0).findViewById(R.id.zj_property_house_error_confirm_btn));
        app.click(list.getChildAt(0).findViewById(R.id.zj_property_house_error_confirm_btn));
        app.top(CommunityListActivity.class);
        // With no recommended house left, the community list opens so that one can be chosen, and
        // the backend's recommend array is empty.
        assertEquals(0, user("13500135000").getJSONArray("recommend").size());
    }

    private void open(Class<?> screen) {
        // RuntimeEnvironment.getApplication gives the test application's context for the explicit
        // Intent.
        app.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private JSONObject sms(String mobile) {
        // Returns the sms entry the app reads, so a test can both read the code and change fields
        // such as expires.
        return app.backend.map("account", "sms").getJSONObject(mobile);
    }

    private JSONObject user(String mobile) {
        return find(app.backend.table("account", "users"), "mobile", mobile);
    }
}
