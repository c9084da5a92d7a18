/*
 * Robolectric tests of the personal tab, run through AppDriver against the in-process backend.
 * setUp launches the app logged in and opens the last tab, so each test starts on the personal
 * center. Tests act through clicks, typing and dialogs, then check toasts, screen texts, the
 * backend's account and personal tables, and LoginDao's token. Some tests also use EventBus and
 * system properties for stubbed updates, and undo them in finally blocks so later tests start
 * clean.
 */
package com.brivofen.fookiiapp.jobs;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.login.SettingPasswordActivity;
import com.brivofen.fookiiapp.activity.personal.AboutZiizaaActivity;
import com.brivofen.fookiiapp.activity.personal.AddressInfoActivity;
import com.brivofen.fookiiapp.activity.personal.AddressListActivity;
import com.brivofen.fookiiapp.activity.personal.CommonSettingActivity;
import com.brivofen.fookiiapp.activity.personal.FeedbackActivity;
import com.brivofen.fookiiapp.activity.personal.FeedbackListActivity;
import com.brivofen.fookiiapp.activity.personal.FeedbackRecordActivity;
import com.brivofen.fookiiapp.activity.personal.InCreateChildAccountActivity;
import com.brivofen.fookiiapp.activity.personal.OwnerInfoDatePickerActivity;
import com.brivofen.fookiiapp.activity.personal.PersonInfoActivity;
import com.brivofen.fookiiapp.entity.AddressEntity;
import com.brivofen.fookiiapp.entity.FeedbackEntity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.support.eventbus.EventBus;
import com.support.eventbus.Subscriber;
import com.utils.tools.DateTimeUtil;
import com.widget.FeedbackDialog;
import com.widget.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal tab's jobs, from the app's start with the seeded owner 13800138000 logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalJobsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // A new driver per test gives each test a fresh backend and a logged-in start.
        app = new AppDriver().savedLogin("13800138000", "123456").launch();
        openPersonalTab();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private void openPersonalTab() {
        // The personal tab is taken as the last tab of the host's TabWidget, so adding tabs after
        // it would change what this opens.
        TabWidget tabs = app.top(TabHostActivity.class).findViewById(android.R.id.tabs);
        app.click(tabs.getChildTabViewAt(tabs.getTabCount() - 1));
    }

    private JSONObject profile() {
        // The seeded owner is uid "1"; profile fields edited in the app are checked here rather
        // than on screen alone.
        return Backend.find(app.backend.table("account", "users"), "uid", "1").getJSONObject("profile");
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A button of the latest dialog, by its id */
    private void clickInDialog(int id) {
        // Uses whichever dialog opened last, so it must come right after the action that opens the
        // intended dialog.
        app.click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    private void logOut() {
        // Goes through common settings to the exit button and then confirms; it leaves the app on
        // the password login screen.
        app.click(R.id.person_center_common_setting_layout).click(R.id.exit_login_btn);
        clickInDialog(R.id.app_exit_commit_button);
    }

    @Test
    public void summaryShowsTheOwnerAndOpensEachEntry() {
        List<String> texts = app.texts();
        // The list of all texts is the failure message, so a miss shows what the screen held.
        assertTrue(texts.toString(), texts.contains("张伟"));
        // Compares against the current time formatted by the same utility the screen uses.
        assertTrue(texts.contains(DateTimeUtil.getStrInCurrTime()));
        assertTrue(texts.contains("添加家庭成员"));
        assertEquals(View.VISIBLE, app.view(R.id.person_center_system_notice_flag_img).getVisibility());
        // The logged-in layout shows, so the no-login layout is hidden.
        assertEquals(View.GONE, app.view(R.id.person_center_no_login_layout).getVisibility());
        app.click(R.id.person_center_photo_image);
        app.top(PersonInfoActivity.class);
        app.back();
        app.click(R.id.person_center_suggest_layout);
        app.top(FeedbackActivity.class);
        app.back();
        app.click(R.id.person_center_add_account_layout);
        app.top(InCreateChildAccountActivity.class);
        app.back();
        app.click(R.id.person_center_common_setting_layout);
        app.top(CommonSettingActivity.class);
    }

    @Test
    public void editsTheProfile() throws Exception {
        app.click(R.id.person_center_photo_image);
        assertEquals("张伟", app.text(R.id.owner_info_neakname_txt));
        app.click(R.id.owner_info_neakname_layout);
        // A nickname of only a space is refused with the length toast, and the screen stays on the
        // edit form.
        app.type(R.id.zj_owner_info_detail_edit, " ").click(R.id.pub_rgt_txt_right_txt);
        assertEquals("昵称长度在1-20个字符之间!", toast());
        app.click(R.id.owner_info_neakname_layout);
        app.type(R.id.zj_owner_info_detail_edit, "伟哥").click(R.id.pub_rgt_txt_right_txt);
        assertEquals("修改成功", toast());
        app.click(R.id.owner_info_sex_layout);
        app.click(R.id.zj_owner_info_sex_women_layout);
        app.click(R.id.owner_info_birthday_layout);
        app.top(OwnerInfoDatePickerActivity.class);
        // DatePicker months count from zero, so 4 here is May, shown as 1990-5-17 and stored as
        // 1990-05-17.
        app.<DatePicker>view(R.id.owner_info_birthday_date_picker).updateDate(1990, 4, 17);
        app.click(R.id.owner_info_birthday_commit_btn);
        app.click(R.id.owner_info_hobby_layout);
        app.type(R.id.zj_owner_info_detail_edit, "羽毛球").click(R.id.pub_rgt_txt_right_txt);
        assertEquals("伟哥", app.text(R.id.owner_info_neakname_txt));
        assertEquals("女生", app.text(R.id.owner_info_sex_txt));
        assertEquals("1990-5-17", app.text(R.id.owner_info_birthday_txt));
        assertEquals("伟哥", profile().getString("nickname"));
        // Choosing the women option is stored as gender "1".
        assertEquals("1", profile().getString("gender"));
        assertEquals("1990-05-17", profile().getString("birthday"));
        assertEquals("羽毛球", profile().getString("interest"));

        // a new avatar: picked from the gallery, cropped, uploaded, then saved as the profile's image
        app.pickPhoto(app.view(R.id.owner_info_add_pic_img));
        app.top(PersonInfoActivity.class);
        // The stored image URL is the failure message; the pattern requires a numeric folder and a
        // CROP_ file name.
        assertTrue(profile().getString("img"), profile().getString("img").matches("http://img.prod.example/upload/\\d+/CROP_.*"));
        // Going back shows the summary picking up the new nickname.
        app.back();
        assertEquals("伟哥", app.text(R.id.person_center_username_text));
    }

    /** The row a list shows for an item of its adapter */
    private static View row(ListView list, int position) {
        // Builds a fresh row view from the adapter with no view to reuse, offset past headers, so
        // it works for any item whether or not it is laid out on screen.
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    /** Fills the new address form, all but its region: 王小明, 科技园路1号. */
    static AppDriver typeNewAddress(AppDriver app) {
        // Returns the driver for chaining; with the region unset, saving is refused first with the
        // choose-an-address toast.
        return app.type(R.id.property_payment_address_info_name_edit, "王小明")
                .type(R.id.property_payment_address_info_area_edit, "科技园路1号")
                .type(R.id.property_payment_address_info_mobile_edit, "13911112222")
                .type(R.id.property_payment_address_info_zip_edit, "518057")
                .type(R.id.property_payment_address_info_email_edit, "wxm@mail.example");
    }

    private static AddressEntity address(AddressListActivity screen, int position) {
        // Reads the screen's own addressAdapter field, which holds the address items directly.
        return (AddressEntity) screen.addressAdapter.getItem(position);
    }

    @Test
    public void addsEditsAndDeletesAddresses() {
        app.click(R.id.person_center_photo_image).click(R.id.owner_info_myaddress_title_txt);
        AddressListActivity list = app.top(AddressListActivity.class);
        assertEquals(2, list.addressAdapter.getCount());
        // Of the two seeded addresses the first is the default.
        assertEquals(1, address(list, 0).is_default);

        app.click(R.id.property_receiver_address_add_new_btn);
        app.top(AddressInfoActivity.class);
        typeNewAddress(app).click(R.id.property_receiver_address_setto_new_btn);
        assertEquals("请选择一个地址!", toast());
        app.click(R.id.property_payment_address_info_address_edit);
        // The region wheels sit in the latest dialog; each setCurrentItem picks an index in its
        // wheel before the head button accepts.
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((WheelView) wheels.findViewById(R.id.property_payment_address_info_region_wheel_1)).setCurrentItem(2);
        ((WheelView) wheels.findViewById(R.id.property_payment_address_info_region_wheel_2)).setCurrentItem(1);
        ((WheelView) wheels.findViewById(R.id.property_payment_address_info_region_wheel_3)).setCurrentItem(2);
        app.click(wheels.findViewById(R.id.select_area_head_rightButton));
        assertEquals("广东省深圳市南山区", app.text(R.id.property_payment_address_info_address_edit));
        app.<CheckBox>view(R.id.property_payment_address_info_default_checkbox).setChecked(true);
        app.click(R.id.property_receiver_address_setto_new_btn);
        assertEquals("添加成功", toast());
        list = app.top(AddressListActivity.class);
        assertEquals(3, list.addressAdapter.getCount());
        // The new default moves to position 0, with the region and street joined by a space.
        assertEquals("广东省深圳市南山区 科技园路1号", address(list, 0).address);
        // The stored area code is the one for the chosen district, asserted as a number.
        assertEquals(440305, address(list, 0).area);
        assertEquals(1, address(list, 0).is_default);
        // Marking the new address as default clears the flag on the former default, now at
        // position 1.
        assertEquals(0, address(list, 1).is_default);

        // edit the former default: the form opens with its region and street
        ListView rows = app.view(R.id.property_receiver_address_listview);
        app.click(row(rows, 1).findViewById(R.id.property_receiver_address_modify_button));
        // The edit form opens prefilled with the existing region and street.
        assertEquals("上海市上海市浦东新区", app.text(R.id.property_payment_address_info_address_edit));
        assertEquals("翠湖路88号1号楼1单元101室", app.text(R.id.property_payment_address_info_area_edit).trim());
        app.type(R.id.property_payment_address_info_area_edit, "翠湖路88号2号楼").click(R.id.property_receiver_address_setto_new_btn);
        assertEquals("修改成功", toast());
        list = app.top(AddressListActivity.class);
        // Only the street changes; the region part is kept.
        assertEquals("上海市上海市浦东新区 翠湖路88号2号楼", address(list, 1).address);

        rows = app.view(R.id.property_receiver_address_listview);
        // The delete confirm uses the alert commit button, not the plain commit button the other
        // dialogs use.
        app.click(row(rows, 2).findViewById(R.id.property_receiver_address_delete_button));
        clickInDialog(R.id.app_exit_alert_commit_button);
        assertEquals("删除成功", toast());
        assertEquals(2, list.addressAdapter.getCount());
        // The delete reaches the backend's addresses table, which also ends with two rows.
        assertEquals(2, app.backend.table("personal", "addresses").size());
    }

    /** What the shop's settle screen receives from the address list */
    public static class ChosenAddress {
        AddressEntity entity;

        /**
         * Only posts with this tag reach it, and it keeps just the latest entity.
         */
        @Subscriber(tag = "update_address_for_mikigoo")
        void chosen(AddressEntity entity) {
            this.entity = entity;
        }
    }

    @Test
    public void choosesAnAddressForAShopOrder() {
        ChosenAddress chosen = new ChosenAddress();
        // Registered on the default bus shared by the whole app; the finally block unregisters it
        // even when an assertion fails.
        EventBus.getDefault().register(chosen);
        try {
            // as the shop's settle screen opens it: in buy mode, with the order's current address
            Intent intent = new Intent(app.top(), AddressListActivity.class).putExtra("addressId", "2").putExtra("isBuy", true);
            app.open(intent);
            assertEquals("选择收货地址", app.text(R.id.pub_rgt_txt_center_title));
            ListView rows = app.view(R.id.property_receiver_address_listview);
            // Only the row for the passed addressId "2", at position 1, shows the mark image;
            // position 0 stays INVISIBLE.
            assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.property_receiver_address_item_img).getVisibility());
            assertEquals(View.INVISIBLE, row(rows, 0).findViewById(R.id.property_receiver_address_item_img).getVisibility());
            // leaving keeps the order's address
            app.click(R.id.pub_rgt_txt_left_layout);
            assertEquals(2, chosen.entity.address_id);

            // The same intent reopens the list in buy mode for a second choice.
            app.open(intent);
            rows = app.view(R.id.property_receiver_address_listview);
            app.click(row(rows, 0).findViewById(R.id.property_receiver_address_view_layout));
            assertEquals(1, chosen.entity.address_id);
            // The address field is region, a space, then street, so index 1 of the split is the
            // street.
            assertEquals("翠湖路88号1号楼1单元101室", chosen.entity.address.split(" ")[1]);
        } finally {
            EventBus.getDefault().unregister(chosen);
        }
    }

    @Test
    public void sendsFeedbackAndRepliesInAThread() {
        app.click(R.id.person_center_suggest_layout);
        app.click(R.id.feedback_send_Button);
        // With neither field filled, sending is refused with a toast.
        assertEquals("吐槽和我的建议必须填一个哦～亲 >_<", toast());
        app.type(R.id.feedback_shit_edit, "电梯经常停运").type(R.id.feedback_phone_edit, "13800138000");
        app.click(R.id.feedback_send_Button);
        // FeedbackDialog is checked as the top screen, and its OK button returns to the tab.
        app.top(FeedbackDialog.class);
        assertEquals("亲，已发送成功，谢谢您的建议!", app.text(R.id.feedback_dialog_message));
        app.click(R.id.feedback_dialog_ok_button);

        // The right title-bar image of the feedback screen opens the list of sent feedback.
        app.click(R.id.person_center_suggest_layout).click(R.id.pub_rgt_img_right_layout);
        app.top(FeedbackListActivity.class);
        ListView rows = app.view(R.id.suggest_message_list);
        assertEquals(3, rows.getAdapter().getCount());
        // The newest entry comes first, with the complaint text prefixed by its label.
        assertEquals("吐槽：电梯经常停运", ((FeedbackEntity) rows.getAdapter().getItem(0)).getContent());
        // the thread of the oldest, which has the property's reply
        app.click(row(rows, 2).findViewById(R.id.feedback_reply_button));
        app.top(FeedbackRecordActivity.class);
        assertTrue(app.texts().toString(), app.texts().contains("您好，门禁已检修，灯也已安装，感谢您的建议！"));
        app.type(R.id.feedback_recore_send_edit, "谢谢，晚上也能刷开了").click(R.id.feedback_record_send_button);
        assertEquals("回复成功", toast());
        assertTrue(app.texts().toString(), app.texts().contains("谢谢，晚上也能刷开了"));
        // A sent reply clears the input box.
        assertEquals("", app.text(R.id.feedback_recore_send_edit));
    }

    @Test
    public void createsAFamilyMemberAccountThenLogsInWithIt() {
        app.click(R.id.person_center_add_account_layout);
        // The seven-digit number fails the format check before any dialog opens.
        app.type(R.id.increate_child_account_input, "1391234").type(R.id.increate_child_account_pass_input, "888888");
        app.click(R.id.increate_child_account_btn);
        assertEquals("手机号码格式不正确!", toast());
        app.type(R.id.increate_child_account_input, "13800138000").click(R.id.increate_child_account_btn);
        // An already registered number passes the format check, but after confirming, the backend
        // refuses it.
        clickInDialog(R.id.app_exit_commit_button);
        assertEquals("该手机号已注册!", toast());
        app.type(R.id.increate_child_account_input, "13912345678").click(R.id.increate_child_account_btn);
        clickInDialog(R.id.app_exit_commit_button);
        assertEquals("家庭成员帐号生成成功", toast());
        // Success returns to the home tab, where logOut can find the settings entry.
        app.top(TabHostActivity.class);

        logOut();
        app.type(R.id.login_by_password_account_edit, "13912345678").type(R.id.login_by_pass_edit, "888888");
        app.click(R.id.login_by_pass_commit_btn);
        openPersonalTab();
        // The summary shows the new account's mobile number as its name.
        assertEquals("13912345678", app.text(R.id.person_center_username_text));
    }

    @Test
    public void showsTheLoggedOutAndTheVisitorViews() {
        logOut();
        assertEquals("退出成功!", toast());
        // back on the tab logged out: entries that need an account open login
        app.top(LoginByPasswordActivity.class);
        app.back();
        assertEquals("游客", app.text(R.id.person_center_username_text));
        assertEquals(View.VISIBLE, app.view(R.id.person_center_no_login_layout).getVisibility());
        assertEquals(View.GONE, app.view(R.id.person_center_login_layout).getVisibility());
        // Without an account the notice flag and logged-in layout are hidden, and the visitor
        // label is shown.
        assertEquals(View.GONE, app.view(R.id.person_center_system_notice_flag_img).getVisibility());
        app.click(R.id.person_center_suggest_layout);
        // Logged out, feedback opens login instead.
        app.top(LoginByPasswordActivity.class);

        app.click(R.id.login_by_pass_visitor_login_txt);
        openPersonalTab();
        assertEquals("游客", app.text(R.id.person_center_username_text));
        // In visitor mode, adding a family member is hidden, yet feedback opens normally.
        assertEquals(View.GONE, app.view(R.id.person_center_add_account_layout).getVisibility());
        assertEquals(View.GONE, app.view(R.id.person_center_no_login_layout).getVisibility());
        app.click(R.id.person_center_suggest_layout);
        app.top(FeedbackActivity.class);
        app.back();
        // a visitor has no profile: asked to log in
        app.click(R.id.person_center_photo_image);
        // The dialog asks to log in, and confirming opens password login.
        clickInDialog(R.id.app_exit_commit_button);
        app.top(LoginByPasswordActivity.class);
    }

    @Test
    public void logOutOffersToSetAPasswordFirst() {
        // an owner whose account has no password yet logs in with an SMS code
        Backend.find(app.backend.table("account", "users"), "uid", "1").put("password", "");
        logOut();
        app.click(R.id.login_by_pass_step_to_code_login_txt);
        app.type(R.id.login_by_code_account_edit, "13800138000").click(R.id.login_by_code_mobile_btn);
        // The code is read from the backend's sms map, keyed by mobile number, after requesting it
        // on screen.
        String code = app.backend.map("account", "sms").getJSONObject("13800138000").getString("code");
        app.type(R.id.login_by_code_password_edit, code).click(R.id.login_by_code_commit_btn);
        openPersonalTab();

        // With no password set, the exit now brings up an extra offer dialog after the usual
        // confirmation.
        logOut();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("您还没有设置密码？是否现在进行设置?", ((TextView) offer.findViewById(R.id.app_exit_alert_message)).getText().toString());
        app.click(offer.findViewById(R.id.app_exit_alert_commit_return));
        app.top(SettingPasswordActivity.class);
        // Going to set a password keeps the login, so the token is still present.
        assertFalse(LoginDao.getAccessToken().isEmpty());
        app.back();
        app.click(R.id.exit_login_btn);
        clickInDialog(R.id.app_exit_commit_button);
        // The second exit needs both the confirm and then the offer dialog's alert commit before
        // it ends at login with an empty token.
        clickInDialog(R.id.app_exit_alert_commit_button);
        app.top(LoginByPasswordActivity.class);
        assertTrue(LoginDao.getAccessToken().isEmpty());
    }

    @Test
    public void switchesPushAndChecksForAnUpdate() {
        app.click(R.id.person_center_common_setting_layout);
        ImageView push = app.view(R.id.person_info_notice_image);
        // The checked image means push is on; the image resource id stands for the switch state.
        assertEquals(R.drawable.set_address_checked, shadowOf(push.getDrawable()).getCreatedFromResId());
        app.click(push);
        // Turning push off asks for confirmation, and the backend's push map records "N" for uid
        // "1".
        clickInDialog(R.id.app_exit_alert_commit_button);
        assertEquals("已关闭消息提醒", toast());
        assertEquals("N", app.backend.map("personal", "push").getString("1"));
        assertEquals(R.drawable.set_address_enable, shadowOf(push.getDrawable()).getCreatedFromResId());
        // Turning it back on needs no confirmation.
        app.click(push);
        assertEquals("已开启消息提醒", toast());
        assertEquals(R.drawable.set_address_checked, shadowOf(push.getDrawable()).getCreatedFromResId());

        app.click(R.id.person_center_app_update_layout);
        assertEquals("已经是最新版本", toast());
        // Without the property the check reports the latest version; with it, the update dialog
        // shows the change text the property carries.
        System.setProperty("stub.update", "1.1|2|1048576|修复了一些问题");
        try {
            app.click(R.id.person_center_app_update_layout);
            TextView changes = ShadowDialog.getLatestDialog().findViewById(R.id.update_app_content_text);
            assertEquals("修复了一些问题", changes.getText().toString());
        } finally {
            // Cleared in finally so later tests see no pending update.
            System.clearProperty("stub.update");
        }
    }

    @Test
    public void showsAbout() {
        app.click(R.id.person_center_common_setting_layout).click(R.id.person_center_app_about_layout);
        app.top(AboutZiizaaActivity.class);
        assertEquals("V1.0", app.text(R.id.about_ziizaa_version_name));
        // The web page is the first child of this container, and its last loaded URL is the
        // bundled about asset.
        ViewGroup page = app.view(R.id.ziizaa_about_content_webview);
        assertEquals("file:///android_asset/about.html", shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void sharesTheApp() {
        app.click(R.id.person_center_share_layout);
        GridView items = ShadowDialog.getLatestDialog().findViewById(R.id.alert_grid);
        // The share dialog's grid offers four items.
        assertEquals(4, items.getAdapter().getCount());
        // The grid is clicked with no view, so only the position picks the action; settle lets it
        // run before the toast is read.
        items.performItemClick(null, 0, 0);
        app.settle();
        // The first item reports that its app is not installed.
        assertEquals("您还没有安装微信", toast());
        app.click(R.id.person_center_share_layout);
        items = ShadowDialog.getLatestDialog().findViewById(R.id.alert_grid);
        // The last item copies the download link, checked on the clipboard.
        items.performItemClick(null, 3, 3);
        app.settle();
        assertEquals("已复制到剪贴板", toast());
        ClipboardManager clipboard = (ClipboardManager) app.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.download-site.example/download.php", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
