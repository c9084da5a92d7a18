/*
 * Robolectric tests that drive the home page through AppDriver: its tiles, badges, banners, more
 * functions, visitor mode, search, message centre, scanner and sharing. Each test creates a fresh
 * driver and usually edits the Backend tables or saved preferences before launch(), so the app
 * sees that data at start-up. Some tests edit the tables later and call pull, so a refresh shows
 * the change. The helpers click and clickItem settle the looper after the click. opens checks
 * which screen came up, returns its intent and finishes it, so the next step starts from the page
 * before. outside drains the queue of started activities looking for another app's intent. The
 * stub.scan and stub.location properties feed the stubbed scanner and location, and each is
 * cleared in a finally block.
 */
package com.brivofen.fookiiapp.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.CommonTelActivity;
import com.brivofen.fookiiapp.activity.OnlineRepairListActivity;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.activity.PropertyFeePromotionActivity;
import com.brivofen.fookiiapp.activity.PropertyHomePageDetailActivity;
import com.brivofen.fookiiapp.activity.PropertyInfoDetailActivity;
import com.brivofen.fookiiapp.activity.PropertyInfoListActivity;
import com.brivofen.fookiiapp.activity.PropertyMoreFunctionActivity;
import com.brivofen.fookiiapp.activity.PushListActivity;
import com.brivofen.fookiiapp.activity.ScanResultActivity;
import com.brivofen.fookiiapp.activity.SystemNoticeDetailActivity;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.business_circle.BusinessCircleDetailActivity;
import com.brivofen.fookiiapp.activity.business_circle.BusinessCircleMainActivity;
import com.brivofen.fookiiapp.activity.houseinfo.CommunityListActivity;
import com.brivofen.fookiiapp.activity.houseinfo.HouseInfoActivity;
import com.brivofen.fookiiapp.activity.houseinfo.PropertyHouseConfirmActivity;
import com.brivofen.fookiiapp.activity.housekeeper.HouseKeeperListActivity;
import com.brivofen.fookiiapp.activity.houselease.HouseLeaseListActivity;
import com.brivofen.fookiiapp.activity.login.LoginByPasswordActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsShowActivity;
import com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleDetailActivity;
import com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleMainActivity;
import com.brivofen.fookiiapp.activity.privateteacher.PrivateTeacherMainActivity;
import com.brivofen.fookiiapp.activity.promotion.PromotionGoodsListActivity;
import com.brivofen.fookiiapp.activity.property_search.HomePageDetailActivity;
import com.brivofen.fookiiapp.activity.property_search.HomepageSearchResultActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyGoodsDetailActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyMainActivity;
import com.brivofen.fookiiapp.entity.PushDetailEntity;
import com.brivofen.fookiiapp.entity.ServiceFunctionEntity;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.support.rollviewpager.RollPagerView;
import com.support.rollviewpager.adapter.LoopPagerAdapter;
import com.utils.tools.SharedpreferencesUtil;
import com.zbar.lib.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static backend.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page and its entries, banners, more functions, search, message centre, scan and share. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Launching is left to each test, so data can be changed before the app first reads it.
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void homePageShowsTheCommunityAndRefreshes() throws Exception {
        app.savedLogin("13800138000", "123456").launch();
        assertTrue(app.texts().containsAll(List.of("开门", "翠湖花园", "便民信息", "物业缴费", "投诉报修", "呼叫物业",
                "家教", "月嫂保姆", "租房", "更多服务")));
        // marks: an unread notice, unpaid fees, a handled repair to evaluate; unread messages in the centre
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), badges());
        ImageView messages = app.view(R.id.property_main_titlebar_right_img);
        // The icon resource tells which message-centre icon the title bar chose.
        assertEquals(R.drawable.icon_for_notice_center_b, shadowOf(messages.getDrawable()).getCreatedFromResId());
        RollPagerView banners = app.view(R.id.property_homepage_viewpager);
        // getRealCount counts the distinct banners, without the copies the looping adapter
        // repeats.
        assertEquals(2, ((LoopPagerAdapter) banners.getViewPager().getAdapter()).getRealCount());
        assertEquals(View.VISIBLE, app.view(R.id.property_homepage_promote_img).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.property_home_page_mikigoo_layout).getVisibility());
        assertEquals(2, ((GridView) app.view(R.id.property_homepage_mikigoo_grid)).getAdapter().getCount());

        // the notice was read, the repair evaluated and the services changed: a pull shows the new state
        find(app.backend.table("property", "notices"), "row_id", "1").getJSONArray("read_by").add("1");
        find(app.backend.table("property", "repairs"), "row_id", "2").put("state", "2");
        JSONObject page = find(app.backend.table("home", "communities"), "community_id", "101");
        // Dropping the first service removes the 家教 tile and lets 物业超市 take a place on the page.
        page.getJSONArray("service").remove(0);
        pull(app, R.id.property_homepage_ptr_framelayout);
        // After the refresh only the fees mark is left; the notice and repair marks are gone.
        assertEquals(List.of(View.GONE, View.VISIBLE, View.GONE, View.GONE), badges());
        assertTrue(app.texts().containsAll(List.of("月嫂保姆", "租房", "物业超市")));
        assertFalse(app.texts().contains("家教"));
    }

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        app.savedLogin("13800138000", "123456").launch();
        GridView tiles = app.view(R.id.property_homepage_corp_grid);
        opens(clickItem(tiles, 0), PropertyInfoListActivity.class);
        // The -1 default makes a missing extra fail the assertion instead of passing as 0.
        assertEquals(1, opens(clickItem(tiles, 1), PropertyFeeMainActivity.class).getIntExtra("hasNew", -1));
        assertEquals(1, opens(clickItem(tiles, 2), OnlineRepairListActivity.class).getIntExtra("repair_flag", -1));
        clickItem(tiles, 3);
        // The call tile starts a dial intent for another app, which outside finds in the queue of
        // started activities.
        assertEquals("tel:021-55550101", outside(Intent.ACTION_DIAL).getData().toString());

        GridView services = app.view(R.id.property_homepage_business_grid);
        opens(click(services.getChildAt(0)), PrivateTeacherMainActivity.class);
        opens(click(services.getChildAt(1)), HouseKeeperListActivity.class);
        opens(click(services.getChildAt(2)), HouseLeaseListActivity.class);

        opens(click(app.view(R.id.mainpage_titlebar_property_layout)), HouseInfoActivity.class);
        opens(click(app.view(R.id.property_main_titlebar_right_layout)), PushListActivity.class);
        opens(click(app.view(R.id.property_homepage_search_txt)), HomepageSearchResultActivity.class);
        opens(click(app.view(R.id.property_homepage_scanner_layout)), CaptureActivity.class);
        opens(click(app.view(R.id.property_homepage_promote_img)), PromotionGoodsListActivity.class);
        Intent goods = opens(click(app.view(R.id.property_homepage_mikigoo_banner)), MikigooGoodsShowActivity.class);
        // The product id is taken from the banner's goods entry in the backend data.
        assertEquals("101", goods.getStringExtra("product_id"));
    }

    @Test
    public void moreFunctionsOpenEachService() throws Exception {
        app.savedLogin("13800138000", "123456").launch();
        app.click(R.id.property_homepage_more_function_layout);
        app.top(PropertyMoreFunctionActivity.class);
        ListView functions = app.view(R.id.property_more_function_listview);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < functions.getAdapter().getCount(); i++) {
            // The adapter items are read directly, so the check does not depend on which rows are
            // laid out.
            names.add(((ServiceFunctionEntity) functions.getAdapter().getItem(i)).name);
        }
        assertEquals(List.of("物业超市", "商圈", "业主圈", "常用电话"), names);
        List<Class<? extends Activity>> screens = List.of(PropertyMainActivity.class, BusinessCircleMainActivity.class,
                OwnerCircleMainActivity.class, CommonTelActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            // The list is looked up again on each pass; after opens finishes the service screen,
            // the more-functions screen is on top again.
            ListView list = app.view(R.id.property_more_function_listview);
            opens(clickItem(list, i), screens.get(i));
        }
    }

    @Test
    public void visitorEntriesCheckFirst() throws Exception {
        // the guide was seen before; nobody is logged in: the user goes in as a visitor
        SharedpreferencesUtil.putInt("useCount", 0);
        // With no saved login, launch() lands on the password login screen, which offers the
        // visitor entry.
        app.launch().click(R.id.login_by_pass_visitor_login_txt);
        app.top(TabHostActivity.class);
        assertEquals("请选择小区", app.text(R.id.mainpage_titlebar_center_text));
        // the house entry does nothing for a visitor, the doors ask to register
        app.click(R.id.mainpage_titlebar_property_layout).top(TabHostActivity.class);
        app.click(R.id.property_main_titlebar_left_layout);
        assertEquals("您还是游客，是否进行注册?", dialogMessage());
        // The dialog is dismissed so the next tile click reaches the page instead of the dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // no community yet: a property tile opens the community list
        opens(clickItem(app.view(R.id.property_homepage_corp_grid), 0), CommunityListActivity.class);
    }

    @Test
    public void entriesTellWhatIsMissing() throws Exception {
        JSONObject page = find(app.backend.table("home", "communities"), "community_id", "101");
        // These changes come before launch: the repair permission is removed, the third service
        // gets an id the app reports as missing, and the service phone is emptied.
        page.getJSONArray("purview").remove("repaire");
        page.getJSONArray("service").getJSONObject(2).put("id", 9);
        find(app.backend.table("account", "communities"), "community_id", "101").put("service_phone", "");
        app.savedLogin("13800138000", "123456").launch();
        GridView tiles = app.view(R.id.property_homepage_corp_grid);
        // Each failing entry leaves the home screen on top and only shows a toast.
        clickItem(tiles, 2).top(TabHostActivity.class);
        assertEquals("该物业没有开通该功能", ShadowToast.getTextOfLatestToast());
        clickItem(tiles, 3).top(TabHostActivity.class);
        assertEquals("未找到物业电话!", ShadowToast.getTextOfLatestToast());
        GridView services = app.view(R.id.property_homepage_business_grid);
        click(services.getChildAt(2)).top(TabHostActivity.class);
        assertEquals("没有这个功能,请在首页中刷新后重新尝试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pendingHouseThenNoLoginComeFirst() throws Exception {
        JSONObject pending = new JSONObject();
        pending.put("oda_id", "1003");
        // is_deal "0" leaves the recommended house pending, and that sends the tile, the title bar
        // and the banner to the confirm screen first.
        pending.put("is_deal", "0");
        pending.put("address", "翠湖花园2号楼1单元201室");
        find(app.backend.table("account", "users"), "uid", "1").getJSONArray("recommend").add(pending);
        app.savedLogin("13800138000", "123456").launch();
        opens(clickItem(app.view(R.id.property_homepage_corp_grid), 0), PropertyHouseConfirmActivity.class);
        opens(click(app.view(R.id.mainpage_titlebar_property_layout)), PropertyHouseConfirmActivity.class);
        opens(clickBanner(0), PropertyHouseConfirmActivity.class);
        // logged out (the saved token is gone, as the logout leaves it)
        SharedpreferencesUtil.clearObject("access_token");
        // With no token the same entries lead to the login screen, so the pending-house check
        // comes before the login check.
        opens(clickItem(app.view(R.id.property_homepage_corp_grid), 0), LoginByPasswordActivity.class);
        opens(clickBanner(0), LoginByPasswordActivity.class);
    }

    @Test
    public void bannerOpensThePromotionElseTheDetailPage() throws Exception {
        app.savedLogin("13800138000", "123456").launch();
        Intent promotion = opens(clickBanner(0), PropertyFeePromotionActivity.class);
        // act_id 36 is the promotion row that is closed later in this test.
        assertEquals("http://www.prod.example/page/promotion?act_id=36", promotion.getStringExtra("url"));
        clickBanner(1);
        // The loading text is gone, so the detail content had loaded before opens closes the
        // screen.
        assertFalse(app.texts().contains("加载中…"));
        Intent detail = opens(app, PropertyHomePageDetailActivity.class);
        // The content extra is a URL, and its body is fetched here to check that it holds the
        // product text.
        try (InputStream in = new URL(detail.getStringExtra("content")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("饮用天然水550ml×24"));
        }

        // the promotion ended while the page showed it: the app says so and reloads the banners
        find(app.backend.table("home", "promotions"), "act_id", "36").put("open", 0);
        clickBanner(0).top(TabHostActivity.class);
        assertEquals("该活动已结束", ShadowToast.getTextOfLatestToast());
        RollPagerView banners = app.view(R.id.property_homepage_viewpager);
        // After the reload the closed promotion's banner is gone, leaving one of the two.
        assertEquals(1, ((LoopPagerAdapter) banners.getViewPager().getAdapter()).getRealCount());
    }

    @Test
    public void shareTheAppFromThePromotionPage() throws Exception {
        app.savedLogin("13800138000", "123456").launch();
        Dialog share = shareFromPromotion();
        assertEquals("分享给朋友", ((TextView) share.findViewById(R.id.alert_grid_title_txt)).getText().toString());
        // Item 0 targets an app that is not installed, so only a toast appears.
        clickItem(share.findViewById(R.id.alert_grid), 0);
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        // The share dialog is opened again, since the first item click acted on the first dialog.
        clickItem(shareFromPromotion().findViewById(R.id.alert_grid), 3);
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.download-site.example/download.php", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void scanShowsTheCodeAndOpensAddresses() throws Exception {
        app.savedLogin("13800138000", "123456").launch();
        try {
            // A URL result is passed as the "param" extra and opened with ACTION_VIEW. Plain text
            // is only shown, and an empty result shows the no-data image.
            System.setProperty("stub.scan", "http://www.prod.example/house/12");
            app.click(R.id.property_homepage_scanner_layout);
            assertEquals("http://www.prod.example/house/12", app.top(ScanResultActivity.class).getIntent().getStringExtra("param"));
            assertEquals("http://www.prod.example/house/12", outside(Intent.ACTION_VIEW).getData().toString());
            app.click(R.id.pub_rgt_img_left_layout);

            System.setProperty("stub.scan", "ABC123");
            app.click(R.id.property_homepage_scanner_layout);
            assertEquals("ABC123", app.text(R.id.person_scan_result_msg));
            // outside returns null when no started intent had this action.
            assertEquals(null, outside(Intent.ACTION_VIEW));
            app.click(R.id.pub_rgt_img_left_layout);

            System.setProperty("stub.scan", "");
            app.click(R.id.property_homepage_scanner_layout);
            app.top(ScanResultActivity.class);
            assertEquals(View.VISIBLE, app.view(R.id.loading_no_data_img).getVisibility());
        } finally {
            System.clearProperty("stub.scan");
        }
    }

    @Test
    public void searchByHotWordOpensEachTypeAndRecommendsWhenNothingIsFound() throws Exception {
        // The value holds latitude, longitude and then the place names, comma-separated. It is
        // cleared in finally, so a failing launch cannot leave it set.
        System.setProperty("stub.location", "31.2304,121.4737,上海市,上海市,浦东新区");
        try {
            app.savedLogin("13800138000", "123456").launch();
        } finally {
            System.clearProperty("stub.location");
        }
        app.click(R.id.property_homepage_search_txt);
        HomepageSearchResultActivity search = app.top(HomepageSearchResultActivity.class);
        assertEquals("翠湖", app.text(R.id.home_page_search_result_hot_text));
        assertEquals("停电", app.text(R.id.home_page_search_result_hot_text4));
        app.click(R.id.home_page_search_result_hot_text);
        ListView results = app.view(R.id.home_page_search_result_listview);
        // The four rows are one of each type checked below: a business-circle shop, an
        // owner-circle post, a content page and a goods item.
        assertEquals(4, results.getAdapter().getCount());
        // each row opens the item it names, with its content
        clickItem(results, 0);
        assertTrue(app.texts().contains("邻家便利店"));
        assertEquals("3", opens(app, BusinessCircleDetailActivity.class).getStringExtra("sq_id"));
        clickItem(results, 1);
        assertTrue(app.texts().contains("宝宝长大用不上了，可折叠，小区内自提。"));
        Intent post = opens(app, OwnerCircleDetailActivity.class);
        assertEquals(List.of("1", "main", "九成新婴儿推车转让"),
                List.of(post.getStringExtra("serviceId"), post.getStringExtra("flag"), post.getStringExtra("title")));
        Intent content = opens(clickItem(results, 2), HomePageDetailActivity.class);
        assertEquals("<p>夏季用电高峰，请勿私拉电线。</p>", content.getStringExtra("content"));
        clickItem(results, 3);
        assertEquals("东北大米5kg", app.text(R.id.property_goods_detail_name));
        Intent goods = opens(app, PropertyGoodsDetailActivity.class);
        assertEquals(List.of("1001", "2001"), List.of(goods.getStringExtra("pid"), goods.getStringExtra("appId")));

        // nothing found: the recommendations of the city
        EditText key = app.view(R.id.zj_search_rgt_txt_edit);
        key.setText("钢琴");
        // The Enter key submits the search typed into the box.
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.settle();
        assertEquals(View.VISIBLE, app.view(R.id.homepage_search_no_result_layout).getVisibility());
        // The same results list now holds the city's three recommendations instead of matches.
        assertEquals(3, results.getAdapter().getCount());

        // the history holds the word that found something; clearing it asks first
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        app.settle();
        LinearLayout history = app.view(R.id.home_page_search_history_layout);
        // Only the word that found results was kept; 钢琴 found nothing and is not in the history.
        assertEquals(List.of("翠湖"), PropertyHomepageDao.getSearchHistory(search));
        // The last child of the history layout is its clear button.
        click(history.getChildAt(history.getChildCount() - 1));
        assertEquals("是否清除搜索记录？", dialogMessage());
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.app_exit_commit_button));
        assertEquals(View.GONE, history.getVisibility());
        assertEquals(List.of(), PropertyHomepageDao.getSearchHistory(search));
    }

    @Test
    public void messageCentreListsPagesAndOpensEachType() throws Exception {
        app.savedLogin("13800138000", "123456").launch();
        app.click(R.id.property_main_titlebar_right_layout);
        ListView list = app.view(R.id.notice_center_listview);
        // The footer row is subtracted, leaving the first page of 20 messages.
        assertEquals(20, list.getAdapter().getCount() - list.getFooterViewsCount());
        // The footer sits at the adapter's last position, and getView returns it as the load-more
        // text view.
        TextView more = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("点击加载更多", more.getText().toString());
        click(more);
        // The second page adds one message, and the footer text changes to say everything is
        // loaded.
        assertEquals(21, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("已经加载完了", more.getText().toString());

        // each opens its own content: a notice, repairs, fees, a system message, a fee message
        clickItem(list, 0);
        WebView notice = app.view(R.id.property_info_detail_webview);
        assertTrue(shadowOf(notice).getLastLoadDataWithBaseURL().data.contains("全小区停水"));
        opens(app, PropertyInfoDetailActivity.class);
        // Opening a notice marks its row as read in the list.
        assertEquals(1, ((PushDetailEntity) list.getItemAtPosition(0)).isread);
        opens(clickItem(list, 1), OnlineRepairListActivity.class);
        opens(clickItem(list, 2), PropertyFeeMainActivity.class);
        clickItem(list, 3);
        assertEquals("新版本优化了物业缴费流程。", app.text(R.id.zj_system_notice_detail_txt).trim());
        assertEquals("消息详细", opens(app, SystemNoticeDetailActivity.class).getStringExtra("title"));
        clickItem(list, 4);
        assertEquals("您2025年5月的物业费270.50元尚未缴纳，请及时缴费。", app.text(R.id.zj_system_notice_detail_txt).trim());
        assertEquals("缴费消息详细", opens(app, SystemNoticeDetailActivity.class).getStringExtra("title"));

        // the community closes online repair: its messages no longer open; the messages read stay read
        app.click(R.id.pub_rgt_img_left_layout);
        // The repair permission is removed in the backend, and a pull on the home page is needed
        // before the app sees it.
        find(app.backend.table("home", "communities"), "community_id", "101").getJSONArray("purview").remove("repaire");
        pull(app, R.id.property_homepage_ptr_framelayout);
        app.click(R.id.property_main_titlebar_right_layout);
        list = app.view(R.id.notice_center_listview);
        // Rows 0, 3 and 4 were opened above and must stay read after the list reloads.
        for (int position : new int[]{0, 3, 4}) {
            assertEquals(1, ((PushDetailEntity) list.getItemAtPosition(position)).isread);
        }
        // The repair message now keeps the message centre on top and only shows a toast.
        clickItem(list, 1).top(PushListActivity.class);
        assertEquals("该物业没有开通该功能", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the promotion page from its banner; the page's share button calls the app's bridge. */
    private Dialog shareFromPromotion() throws Exception {
        clickBanner(0);
        PropertyFeePromotionActivity page = app.top(PropertyFeePromotionActivity.class);
        // The WebView is the first child of the page's container, not the container itself.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.zj_property_fee_promotion_webview)).getChildAt(0);
        ((PropertyFeePromotionActivity.JsInterface) shadowOf(web).getJavascriptInterface("jsInterface"))
                .shareToCircleFriend("翠湖花园预存物业费享九五折");
        // Afterwards the home screen is on top again, and the share dialog is the latest dialog.
        app.settle().top(TabHostActivity.class);
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the banner at this index, brought to the front as the user swipes to it. */
    private AppDriver clickBanner(int index) throws Exception {
        ViewPager pager = ((RollPagerView) app.view(R.id.property_homepage_viewpager)).getViewPager();
        int count = ((LoopPagerAdapter) pager.getAdapter()).getRealCount();
        // This moves to the same looping cycle as the current item. For example, with 2 banners
        // and current item 7: 7 - 7 % 2 + 1 = 7 for index 1, and 6 for index 0.
        int item = pager.getCurrentItem() - pager.getCurrentItem() % count + index;
        pager.setCurrentItem(item, false);
        // The looper is advanced 100 ms so the pager lays out the page it moved to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the pages' offsets overflow in a looping pager; each page's layout params know its item
        Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
        position.setAccessible(true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Each page's layout params carry its adapter item, and the page whose item matches
            // the target is clicked.
            if ((int) position.get(page.getLayoutParams()) == item) {
                return app.click(page);
            }
        }
        // No laid-out page has the target item, so the banner was never put on screen.
        throw new AssertionError("banner " + index + " not shown");
    }

    private static String dialogMessage() {
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.app_exit_message)).getText().toString();
    }

    private List<Integer> badges() {
        GridView tiles = app.view(R.id.property_homepage_corp_grid);
        Integer[] shown = new Integer[tiles.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            // Each tile child's mark visibility is read in grid order, giving one entry per tile.
            shown[i] = tiles.getChildAt(i).findViewById(R.id.property_home_page_item_notice_img).getVisibility();
        }
        return List.of(shown);
    }

    private AppDriver click(View view) {
        return app.click(view);
    }

    private AppDriver clickItem(View view, int position) {
        AbsListView list = (AbsListView) view;
        // The position is passed as both the position and the row id; the child index matches only
        // while the list starts at its first row.
        list.performItemClick(list.getChildAt(position), position, position);
        return app.settle();
    }

    /** The screen that opened, its intent; then it is closed again. */
    private Intent opens(AppDriver driver, Class<? extends Activity> screen) {
        // top(screen) checks that the screen that opened is of this class and returns it.
        Activity top = driver.top(screen);
        Intent intent = top.getIntent();
        // The screen is finished and the looper settled, so the next click acts on the screen
        // underneath.
        top.finish();
        driver.settle();
        return intent;
    }

    /**
     * Pulls the list down to refresh it, with its animations off: the looper's clock stands still
     * while it runs, so the header's scroll (posting itself until its time is up) would never end.
     */
    static void pull(AppDriver app, int id) {
        PtrFrameLayout refresh = app.view(id);
        refresh.setDurationToClose(0);
        refresh.setDurationToCloseHeader(0);
        // autoRefresh starts the refresh without a drag gesture.
        refresh.autoRefresh();
        app.settle();
    }

    /** The latest screen of another app started with this action (the queue pops the latest first). */
    static Intent outside(String action) {
        Intent found = null;
        // The whole queue is drained, so later calls see only newer starts. Because the newest
        // intent comes out first, the first match kept is the latest one.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (found == null && action.equals(next.getAction())) {
                found = next;
            }
        }
        return found;
    }
}
