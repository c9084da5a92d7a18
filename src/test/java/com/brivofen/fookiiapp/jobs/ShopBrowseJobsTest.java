/*
 * Drives the shop's browsing screens end to end under Robolectric, through an AppDriver that setUp
 * launches already signed in and tearDown stops. Each test opens the shop tab, taps grids,
 * banners, lists and boxes, and checks the texts and list items the screens show. The backend's
 * shop tables decide what the screens load, and a test changes rows there before the step that
 * reloads them: a pull refresh, a search or a tap on a list. openShop, clickRow and items are
 * static so ShopOrderJobsTest uses them too.
 */
package com.brivofen.fookiiapp.jobs;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.ClassfyActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooAppraiseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooCollectionActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsDetailActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsSearchResultActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsShowActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooSettingActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooAppraiseEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooGoodsSearchEntity;
import com.brivofen.fookiiapp.entity.GoodsEntity;
import com.support.rollviewpager.RollPagerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's browsing jobs: its home tab, categories and search, a good with its pages and reviews,
 * favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopBrowseJobsTest {

    /**
     * A new driver for each test: setUp creates it and tearDown stops it, and every helper reads
     * views and clicks through it.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The saved login means the app starts signed in, so the personal and order screens open
        // without a login step.
        app = new AppDriver().savedLogin("13800138000", "123456").launch();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The shop tab (生活馆) of the tab shell. */
    static void openShop(AppDriver app) {
        TabHost host = app.view(android.R.id.tabhost);
        // Tab index 1 is the shop tab; the favourites test uses index 2 to reach the personal
        // area.
        app.click(host.getTabWidget().getChildTabViewAt(1));
    }

    /** Taps a row of a list; for a list with headers (XListView) position counts them. */
    static void clickRow(AppDriver app, AdapterView<?> list, int position) {
        // The null view and the id equal to position reach the item listener as they are, so a
        // list's header rows must be counted by the caller. settle then lets the work and any
        // activity started by the tap finish before the next read.
        list.performItemClick(null, position, position);
        app.settle();
    }

    /** The items a list shows, in order, without its header and footer rows. */
    @SuppressWarnings("unchecked")
    static <T> List<T> items(AdapterView<?> list) {
        List<T> items = new ArrayList<>();
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // A ListView's adapter puts header rows first, so counting starts after them. For other
        // AdapterViews, such as the grids, counting starts at 0.
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        // With no adapter set, the loop does not run and an empty list comes back.
        for (int i = headers; adapter != null && i < adapter.getCount(); i++) {
            // Entries whose getItem is null are dropped, which leaves out footer rows that carry
            // no data.
            if (adapter.getItem(i) != null) {
                // The cast is not checked here, so a T that differs from the adapter's item type
                // fails only where the caller uses an element.
                items.add((T) adapter.getItem(i));
            }
        }
        return items;
    }

    /**
     * The product names of a search-result list in display order, so a test can compare whole
     * orderings in one assert.
     */
    private static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        for (MikigooGoodsSearchEntity entity : ShopBrowseJobsTest.<MikigooGoodsSearchEntity>items(list)) {
            names.add(entity.pname);
        }
        return names;
    }

    @Test
    public void homeTabShowsBannersFlashSaleAndHotGoodsAndOpensThem() {
        openShop(app);
        AdapterView<?> sale = app.view(R.id.main_page_xiaogou_grid);
        AdapterView<?> hot = app.view(R.id.main_page_remen_grid);
        // These counts come from the seeded backend rows: two flash-sale goods and four hot goods.
        assertEquals(2, sale.getCount());
        assertEquals(4, hot.getCount());
        assertTrue(app.texts().containsAll(List.of("限时抢购", "美国原装混合坚果", "￥69.00", "￥89.00", "热门商品", "婴儿配方奶粉")));
        // the flash sale ends in 30 hours: 01 day 05 hours left
        assertEquals("0105", app.text(R.id.main_page_time02) + app.text(R.id.main_page_time025)
                + app.text(R.id.main_page_time03) + app.text(R.id.main_page_time04));

        // The grid has no header rows, so position 1 is the second hot good.
        clickRow(app, hot, 1);
        app.top(MikigooGoodsShowActivity.class);
        assertEquals("婴儿配方奶粉", app.text(R.id.goods_name));
        app.back();

        clickBanner(0);
        assertEquals("美国原装混合坚果", app.text(R.id.goods_name));
        assertEquals("限时价：¥69.00", app.text(R.id.goods_xianshi_price));
        app.back();

        clickBanner(1);
        assertEquals(List.of("婴儿配方奶粉"), names(app.<AdapterView<?>>view(R.id.search_result_listview)));
        app.back();

        // a pull reloads the page: a promotion that ended has left the flash sale (the pull's header
        // animation runs on a clock that stands still here, so the pull hands over to the page's
        // handler directly)
        JSONObject juice = product(app, "103");
        // Moves product 103's promotion end to one second before now, in epoch seconds, so the
        // reload drops it and the flash-sale grid goes from 2 goods to 1.
        juice.put("promote_end_date", String.valueOf(System.currentTimeMillis() / 1000 - 1));
        PtrFrameLayout ptr = app.view(R.id.mikigoo_main_refresh_ptr_layout);
        // The handler is a private field of the layout, so it is read by reflection and its
        // onRefreshBegin is called directly.
        PtrHandler handler = ReflectionHelpers.getField(ptr, "mPtrHandler");
        handler.onRefreshBegin(ptr);
        app.settle();
        assertEquals(1, app.<AdapterView<?>>view(R.id.main_page_xiaogou_grid).getCount());
    }

    static JSONObject product(AppDriver app, String pid) {
        // Finds the products row with this pid. Tests put new values into the returned object, and
        // later loads by the app show them.
        return backend.Backend.find(app.backend.table("shop", "products"), "pid", pid);
    }

    /** Taps the banner page showing banner index (of the two seeded banners). */
    private void clickBanner(int index) {
        ViewPager pager = app.<RollPagerView>view(R.id.western_new_main_viewpager).getViewPager();
        // The roll pager's item numbers keep growing past the banner count, so the current item
        // can be any number.
        int item = pager.getCurrentItem();
        // Rounds the item down to a multiple of the two banners, then adds index. For example,
        // item 7 gives 6 for banner 0 and 7 for banner 1. Passing false jumps there without a
        // scroll animation.
        pager.setCurrentItem(item - item % 2 + index, false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset is the one on screen.
            if (page.getLeft() == pager.getScrollX()) {
                app.click(page);
                return;
            }
        }
        throw new AssertionError("no banner page shown");
    }

    @Test
    public void categoriesListTheirGoodsAndSearchSortsAndPages() {
        openShop(app);
        app.click(R.id.pub_main_fenlei_layout);
        app.top(ClassfyActivity.class);
        ExpandableListView groups = app.view(R.id.ecom_classfy_exlistview);
        assertEquals(3, groups.getExpandableListAdapter().getGroupCount());
        groups.expandGroup(0);
        app.settle();
        // In an ExpandableListView the positions count groups and children as one flat list. With
        // group 0 expanded, position 1 is its first child.
        clickRow(app, groups, 1);
        app.top(MikigooGoodsSearchResultActivity.class);
        assertEquals("坚果零食", app.text(R.id.pub_rgt_img_center_title));
        AdapterView<?> list = app.view(R.id.search_result_listview);
        assertEquals(List.of("美国原装混合坚果", "蔓越莓果干"), names(list));
        app.back();
        // The second back leaves the categories screen as well, back to the shop tab that holds
        // the search box.
        app.back();

        EditText search = app.view(R.id.pub_main_search_result_key_edit);
        search.setText("果");
        // Fires the box's editor-action listener, as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        list = app.view(R.id.search_result_listview);
        // price high to low first, then low to high, then newest first, then best sellers last
        assertEquals(List.of("美国原装混合坚果", "蔓越莓果干", "有机苹果汁"), names(list));
        app.click(R.id.property_search_result_price_layout);
        assertEquals(List.of("有机苹果汁", "蔓越莓果干", "美国原装混合坚果"), names(list));
        app.click(R.id.property_search_result_time_layout);
        assertEquals(List.of("有机苹果汁", "美国原装混合坚果", "蔓越莓果干"), names(list));
        app.click(R.id.property_search_result_sell_num_layout);
        assertEquals(List.of("有机苹果汁", "美国原装混合坚果", "蔓越莓果干"), names(list));

        // 23 goods match: a page of 20, then the rest
        JSONArray products = app.backend.table("shop", "products");
        for (int i = 0; i < 20; i++) {
            // Each copy of the second product gets a new pid (200 to 219) and a rising sell_num.
            // With the 3 earlier matches that makes 23, which the list shows as a page of 20 and
            // then 3.
            JSONObject copy = products.getJSONObject(1).clone();
            copy.put("pid", String.valueOf(200 + i));
            copy.put("sell_num", String.valueOf(1000 + i));
            products.add(copy);
        }
        EditText edit = app.view(R.id.zj_search_rgt_img_edit);
        // the box has the focus (Robolectric keeps the activity's focus apart from its views')
        edit.requestFocus();
        shadowOf(app.top()).setCurrentFocus(edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertEquals(20, names(list).size());
        // The hint text sits inside the footer; tapping the footer's parent view asks for the next
        // page.
        app.click((View) app.view(R.id.xlistview_footer_hint_textview).getParent());
        assertEquals(23, names(list).size());
    }

    @Test
    public void aGoodShowsItsPagesAndItsReviewsByGrade() {
        openShop(app);
        clickRow(app, app.<AdapterView<?>>view(R.id.main_page_remen_grid), 1);
        // The second hot good has four reviews. Two good ones give 2/4 = 50% and one bad one gives
        // 1/4 = 25%.
        assertEquals("¥268.00", app.text(R.id.price));
        assertEquals("累计评价(4)", app.text(R.id.all_appraise));
        assertEquals("好评50%", app.text(R.id.good_appraise_text));
        assertEquals("差评25%", app.text(R.id.bad_appraise_text));

        app.click(R.id.goods_detail);
        app.top(MikigooGoodsDetailActivity.class);
        WebView page = app.view(R.id.mikigoo_goods_detail_webview);
        // The goods-detail page and the service tab load into the same WebView, so each check
        // reads the HTML of its latest load.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("含DHA与益生元"));
        app.click(R.id.mikigoo_goods_service_tab_btn);
        assertEquals("售后服务", app.text(R.id.pub_rgt_img_center_title));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("质量问题包退换"));
        app.back();

        app.click(R.id.all_appraise);
        app.top(MikigooAppraiseActivity.class);
        AdapterView<?> list = app.view(R.id.listView);
        assertEquals(4, items(list).size());
        assertEquals("4", app.text(R.id.all_appraise));
        // Each grade button refills the same list with only the reviews of that grade.
        app.click(R.id.bad_appraise);
        List<MikigooAppraiseEntity> bad = items(list);
        assertEquals(1, bad.size());
        assertEquals("罐子有凹痕。", bad.get(0).getMsg());
        app.click(R.id.good_appraise);
        List<MikigooAppraiseEntity> good = items(list);
        assertEquals(2, good.size());
        assertEquals("物流很快，包装完好。", good.get(0).getMsg());

        // a good taken off sale since the home page loaded: the app says so and closes its screen
        app.back();
        app.back();
        // Removes product 105 from the backend after the home page has loaded. The hot good at
        // position 2 is that product, so the tap meets a good that no longer exists.
        app.backend.table("shop", "products").remove(product(app, "105"));
        clickRow(app, app.<AdapterView<?>>view(R.id.main_page_remen_grid), 2);
        assertEquals("该商品已下架", ShadowToast.getTextOfLatestToast());
        app.top(TabHostActivity.class);
    }

    @Test
    public void aRefreshedGoodCountsDownToTheEndItsPromotionNowHas() {
        openShop(app);
        clickRow(app, app.<AdapterView<?>>view(R.id.main_page_xiaogou_grid), 0);
        // The seeded promotion ends 30 hours from now, which the countdown shows as 1 day 5 hours.
        assertTrue(app.text(R.id.goods_xianshi).startsWith("剩余1天5时"));
        // Moves the end to 7200 seconds (two hours) from now before the refresh, so the reloaded
        // countdown starts at 0 days 1 hour.
        product(app, "101").put("promote_end_date", String.valueOf(System.currentTimeMillis() / 1000 + 7200));
        PtrFrameLayout ptr = app.view(R.id.mikigoo_show_goods_ptr_framelayout);
        PtrHandler handler = ReflectionHelpers.getField(ptr, "mPtrHandler");
        handler.onRefreshBegin(ptr);
        app.settle();
        assertTrue(app.text(R.id.goods_xianshi).startsWith("剩余0天1时"));
    }

    @Test
    public void favouritesAreAddedOnAGoodAndSomeDeletedFromTheList() {
        openShop(app);
        clickRow(app, app.<AdapterView<?>>view(R.id.main_page_remen_grid), 2);
        assertEquals("超薄透气纸尿裤", app.text(R.id.goods_name));
        CheckBox fav = app.view(R.id.shoucang);
        // Three taps add the good, remove it and add it again, so it ends up as a favourite.
        app.click(fav);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        app.click(fav);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        app.click(fav);
        app.back();

        TabHost host = app.view(android.R.id.tabhost);
        app.click(host.getTabWidget().getChildTabViewAt(2));
        app.click(R.id.person_center_ecom_order_layout);
        app.top(MikigooSettingActivity.class);
        app.click(R.id.person_info_shoucan_layout);
        app.top(MikigooCollectionActivity.class);
        AdapterView<?> list = app.view(R.id.ecom_collection_listView);
        List<GoodsEntity> favs = items(list);
        assertEquals(3, favs.size());
        // The good just added comes first among the three favourites.
        assertEquals("超薄透气纸尿裤", favs.get(0).pname);

        app.click(R.id.ecom_collection_del);
        assertEquals("请选择要删除的收藏商品", ShadowToast.getTextOfLatestToast());

        // Checks the first and third favourites, so only the middle one is left after the delete.
        clickCheck(list, 0);
        clickCheck(list, 2);
        app.click(R.id.ecom_collection_del);
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_alert_commit_button));
        favs = items(list);
        assertEquals(1, favs.size());
        assertEquals("保湿修护面霜", favs.get(0).pname);
    }

    private void clickCheck(AdapterView<?> list, int index) {
        // getChildAt counts only rows that are laid out, from the first visible one. The index
        // matches the data only while the list is scrolled to its top and all its header rows are
        // counted.
        View row = list.getChildAt(index + ((ListView) list).getHeaderViewsCount());
        app.click(row.findViewById(R.id.ecom_collection_item_check));
    }
}
