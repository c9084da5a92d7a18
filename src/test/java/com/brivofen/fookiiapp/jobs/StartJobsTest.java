/*
 * Covers the app's start paths, the tab shell, leaving the app, the update download and push
 * notifications. Each test builds its own AppDriver because the saved login, backend data or
 * system properties must be set before launch. tearDown undoes the process-wide settings some
 * tests make, the stub.update property and the SecurityManager, then stops the driver. Small
 * helpers build the driver, press Back on the tab screen, tap a notification through its content
 * intent and fetch the notification shown last, which RepairJobsTest also uses.
 */
package com.brivofen.fookiiapp.jobs;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.upgrade.DownloadService;
import com.belmenix.BleServiceDao;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.GuidePageActivity;
import com.brivofen.fookiiapp.activity.OnlineRepairListActivity;
import com.brivofen.fookiiapp.activity.PropertyInfoDetailActivity;
import com.brivofen.fookiiapp.activity.SpashDetailActivity;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.WelcomeActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleMainActivity;
import com.brivofen.fookiiapp.model.dao.LoginDao;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;

import static backend.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (welcome, guide, automatic login), the tab shell and push notifications. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private AppDriver app;

    @After
    public void tearDown() {
        // Cleared after every test, set or not, so an update offer can't reach the next test's
        // launch.
        System.clearProperty("stub.update");
        // Removes any exit-blocking manager installed by the forced-update test, so later tests
        // run without it.
        System.setSecurityManager(null);
        app.stop();
    }

    @Test
    public void firstLaunchShowsWelcomeThenGuideThenLogin() throws Exception {
        // No saved login: the launch goes from the welcome screen into the guide.
        app = new AppDriver().launch();
        app.top(GuidePageActivity.class);
        ViewPager pager = app.view(R.id.guide_page_viewpager);
        // Jumps to the third page; settle lets the pager lay it out before its text is read.
        pager.setCurrentItem(2);
        app.settle();
        assertTrue(app.texts().contains("小区公告、邻里互动\n社区生活尽在掌握"));
        // The pager's children are not in page order, so every page's start button is checked and
        // only the visible one is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View start = pager.getChildAt(i).findViewById(R.id.guide_page_item_start_btn);
            if (start.getVisibility() == View.VISIBLE) {
                app.click(start);
            }
        }
        // no saved account: the welcome screen goes on to the login screen, and the guide is done
        app.top(LoginByPasswordActivity.class);
        // useCount read back as 0 is the test's sign that the guide was completed.
        assertEquals(0, SharedpreferencesUtil.getInt("useCount"));
    }

    @Test
    public void laterLaunchLogsInWithSavedAccountIntoTheTabs() throws Exception {
        app = new AppDriver().savedLogin("13800138000", "123456");
        // The token stored by savedLogin is read before launch, so the inequality below shows the
        // automatic login fetched a new one.
        String savedToken = LoginDao.getAccessToken();
        app.launch();
        app.top(TabHostActivity.class);
        assertNotEquals(savedToken, LoginDao.getAccessToken());
        TabWidget tabs = app.view(android.R.id.tabs);
        // Three tabs, with the shop tab among them, when the community's access includes it.
        assertEquals(3, tabs.getTabCount());
        assertTrue(app.texts().containsAll(List.of("翠湖花园", "物业服务", "生活馆", "我的")));
        // at start: the push token is registered for this user and the door keys are downloaded
        JSONObject device = app.backend.map("account", "push").getJSONObject(XGPushConfig.getToken(RuntimeEnvironment.getApplication()));
        assertEquals("1", device.getString("uid"));
        assertEquals(2, BleServiceDao.getKeys().size());
    }

    @Test
    public void laterLaunchShowsTheWelcomeAdWhoseTapOpensItsPage() throws Exception {
        // app() only builds the driver and nothing is launched, so the welcome screen is built by
        // hand to inspect it while the automatic login is still running.
        app().savedLogin("13800138000", "123456");
        // the welcome screen as it shows before the automatic login is over: the ad's image, which is tapped
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ImageView image = welcome.findViewById(R.id.main_loading_image);
        // Polls up to 300 times, 10 ms apart (about 3 s), idling the main looper each round so
        // posted work runs; if the listener never comes, the assertions below fail.
        for (int i = 0; i < 300 && !image.hasOnClickListeners(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The loaded address is read by reflection from the field named model on the image's tag.
        assertEquals("http://img.prod.example/ad/welcome.png", ReflectionHelpers.getField(image.getTag(), "model"));
        image.performClick();
        // The tap starts the ad page with its address in the content extra, recorded by the
        // application's shadow.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://www.prod.example/page/ad/welcome", page.getStringExtra("content"));
        // the login ends without the welcome screen going on; the page's back leads to the home tab
        app.open(page).top(SpashDetailActivity.class);
        // The welcome screen is finishing once the ad page is on top, so it doesn't also go on to
        // the tabs.
        assertTrue(welcome.isFinishing());
        app.click(R.id.pub_rgt_img_left_layout).top(TabHostActivity.class);
    }

    @Test
    public void laterLaunchWithoutWorkingSavedLoginShowsLogin() throws Exception {
        app = new AppDriver().savedLogin("13800138000", "123456");
        // the password was changed elsewhere: the automatic login is refused
        find(app.backend.table("account", "users"), "uid", "1").put("password", "654321");
        app.launch();
        app.top(LoginByPasswordActivity.class);
    }

    @Test
    public void shopTabFollowsTheCommunitysAccess() throws Exception {
        // The same array object is kept: removing "hwzg" before launch hides the shop tab, and
        // adding it back later restores it once the data is reloaded.
        JSONArray purview = find(app().backend.table("home", "communities"), "community_id", "101").getJSONArray("purview");
        purview.remove("hwzg");
        app.savedLogin("13800138000", "123456").launch();
        TabWidget tabs = app.view(android.R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertFalse(app.texts().contains("生活馆"));

        purview.add("hwzg");
        // A pull on the home page reloads the community's data, and the tabs follow the new
        // access.
        HomeJobsTest.pull(app, R.id.property_homepage_ptr_framelayout);
        tabs = app.view(android.R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertTrue(app.texts().containsAll(List.of("物业服务", "生活馆", "我的")));
    }

    @Test
    public void backAsksToLeaveAndLeavesOnExit() throws Exception {
        app().savedLogin("13800138000", "123456").launch();
        // Opening the owner circle through the more-functions list records a visit, which is
        // checked at the end after the exit.
        app.click(R.id.property_homepage_more_function_layout);
        Jobs.clickRow(app, app.view(R.id.property_more_function_listview), "业主圈");
        app.top(OwnerCircleMainActivity.class);
        // Two backs leave the owner circle and the more-functions list and return to the tabs.
        app.back().back();
        TabHostActivity tabs = app.top(TabHostActivity.class);
        pressBack(tabs);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出" + tabs.getString(R.string.app_name) + "?",
                ((TextView) dialog.findViewById(R.id.app_exit_message)).getText().toString());
        // The return button only closes the dialog; the tab screen must not be finishing.
        dialog.findViewById(R.id.app_exit_commit_return).performClick();
        app.settle();
        assertFalse(dialog.isShowing());
        assertFalse(tabs.isFinishing());

        // The second Back opens the dialog again, and this time its exit button destroys the tab
        // screen.
        pressBack(tabs);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", ((TextView) dialog.findViewById(R.id.app_exit_commit_button)).getText().toString());
        dialog.findViewById(R.id.app_exit_commit_button).performClick();
        app.settle();
        assertTrue(tabs.isDestroyed());
        // the visit of the owner circle reached the backend, and the app no longer keeps it
        JSONArray visits = app.backend.table("home", "visits").getJSONObject(0).getJSONArray("action_list");
        // The last entry in the first visits record is the owner circle visit, with page_id "15";
        // the locally kept analytics info is gone after the upload.
        assertEquals("15", visits.getJSONObject(visits.size() - 1).getString("page_id"));
        assertNull(SharedpreferencesUtil.getObject("analytics_info"));
    }

    @Test
    public void startOffersTheNewVersionAndDownloadsIt() throws Exception {
        JSONObject latest = app().backend.data("account").getJSONObject("app_version");
        // A version above the installed one makes the start offer an update; "must" set to 1 makes
        // it forced.
        latest.put("version", "2.0");
        // a forced update, whose download must not end the process (a test can't outlive an exit)
        latest.put("must", 1);
        // Every other permission check passes; only checkExit throws, so a System.exit from the
        // forced update raises a SecurityException instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // Holds "|"-separated fields: the version, two numbers, HTML notes and the package URL
        // taken from the backend's app_version; the dialog shows the notes without tags.
        System.setProperty("stub.update", "2.0|20|12|<p>新增消息中心</p>|" + latest.getString("url"));
        app.savedLogin("13800138000", "123456").launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新增消息中心", ((TextView) dialog.findViewById(R.id.update_app_content_text)).getText().toString().trim());
        dialog.findViewById(R.id.update_app_update_btn).performClick();
        app.settle();
        // not on wifi: the app asks first
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("建议在wifi环境下进行下载，是否继续下载?", ((TextView) ask.findViewById(R.id.app_exit_alert_message)).getText().toString());
        ask.findViewById(R.id.app_exit_alert_commit_button).performClick();

        Application application = RuntimeEnvironment.getApplication();
        // The confirmation only records a service start, so the test builds DownloadService from
        // that intent and runs its start command itself, with flags 0 and start id 1.
        Intent start = shadowOf(application).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        app.settle();
        // The finished download launches an ACTION_VIEW install intent for the APK, whose file
        // holds the served bytes "fookii 2.0".
        Intent install = HomeJobsTest.outside(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("fookii 2.0", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void aFailedUpdateDownloadRemovesItsProgressNotification() throws Exception {
        // the server has no package at this address, so the download fails
        System.setProperty("stub.update", "2.0|20|12|<p>新增消息中心</p>|http://img.prod.example/app/missing.apk");
        app().savedLogin("13800138000", "123456").launch();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.update_app_update_btn).performClick();
        app.settle();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.app_exit_alert_commit_button).performClick();
        Application application = RuntimeEnvironment.getApplication();
        // The same update path as the previous test, with the download started from the recorded
        // service intent.
        Robolectric.buildService(DownloadService.class, shadowOf(application).getNextStartedService()).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 1 is the progress notification, present while the download is running.
        assertNotNull(shadowOf(manager).getNotification(1));
        app.settle();
        // the progress notification is gone once the download has failed
        assertNull(shadowOf(manager).getNotification(1));
    }

    @Test
    public void pushTappedInTheForegroundOpensItsScreen() throws Exception {
        app().savedLogin("13800138000", "123456").launch();
        Application application = RuntimeEnvironment.getApplication();
        // Type M4 with row_id 1022; the first notification is captured before the second is
        // delivered, because latestNotification then returns the newer one.
        XGPushManager.deliverNotification(application, "翠湖花园", "第22期社区通知",
                "{\"type\":\"M4\",\"url\":\"\",\"param\":{\"row_id\":\"1022\",\"uid\":\"1\"}}");
        app.settle();
        Notification first = latestNotification();
        XGPushManager.deliverNotification(application, "翠湖花园", "第23期社区通知",
                "{\"type\":\"M4\",\"url\":\"\",\"param\":{\"row_id\":\"1023\",\"uid\":\"1\"}}");
        app.settle();
        // each notification opens its own notice, the older one too
        tap(first);
        app.settle();
        assertEquals("1022", app.top(PropertyInfoDetailActivity.class).getIntent().getStringExtra("push_row_id"));
        app.back();
        tap(latestNotification());
        app.settle();
        assertEquals("1023", app.top(PropertyInfoDetailActivity.class).getIntent().getStringExtra("push_row_id"));
    }

    @Test
    public void pushTappedInTheBackgroundRelaunchesIntoItsScreen() throws Exception {
        app().savedLogin("13800138000", "123456").launch();
        // the user leaves the app; its process stays, with no screen shown
        pressBack(app.top(TabHostActivity.class));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.app_exit_commit_button).performClick();
        app.settle();
        Application application = RuntimeEnvironment.getApplication();
        // Reporting the package's process as cached makes the app treat the push as arriving in
        // the background.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = application.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));

        // Type M1 with row_id 2020, expected to lead to the repair list.
        XGPushManager.deliverNotification(application, "翠湖花园", "您的报修已处理",
                "{\"type\":\"M1\",\"url\":\"\",\"param\":{\"row_id\":\"2020\",\"uid\":\"1\"}}");
        tap(latestNotification());
        // the latest started screen, outside the driver: no screen of the app was left to start it
        Intent relaunch = shadowOf(application).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), relaunch.getComponent().getClassName());
        // Opening the relaunch intent goes through the welcome screen to the repair list, which
        // still carries the pushed row_id.
        app.open(relaunch);
        assertEquals("2020", app.top(OnlineRepairListActivity.class).getIntent().getStringExtra("push_row_id"));
    }

    /** The notification shown last; RepairJobsTest taps it too. */
    static Notification latestNotification() {
        // Takes the last of all shown notifications; an empty list would throw
        // IndexOutOfBoundsException.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        return shown.get(shown.size() - 1);
    }

    private static void tap(Notification notification) throws Exception {
        // Sends the content PendingIntent as a tap on the notification would; the activity it
        // starts is recorded by Robolectric.
        notification.contentIntent.send();
    }

    private AppDriver app() throws Exception {
        // Assigns the field and returns it, so a test can chain savedLogin while tearDown still
        // finds the driver.
        app = new AppDriver();
        return app;
    }

    /** The Back key goes down on the screen; the dialog it opens takes the rest of the press. */
    private void pressBack(TabHostActivity tabs) {
        // Only ACTION_DOWN is sent; settle runs the posted work so the exit dialog is showing when
        // the caller reads it.
        tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.settle();
    }
}
