package com.brivofen.fookiiapp.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.promotion.OrderListActivity;
import com.brivofen.fookiiapp.activity.property_store.InventoryActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyGoodsDetailActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyMainActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyOrderDetailActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyStoreSearchActivity;
import com.brivofen.fookiiapp.activity.property_store.PropertyStoreSelectTimeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import backend.Backend;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The property store from the home tab's services, its search, the cart and
 * the order, the store orders, and a good opened as the home search opens it; a good's
 * detail opened from the grid and the search, what it adds shown there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class StoreJobsTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver().savedLogin("13800138000", "123456").launch();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Category tabs, quantities within stock and the per-user limit, the running total. */
    @Test
    public void browsesStoreByCategory() {
        openStore();
        add(0, "东北大米5kg", 1);
        add(0, "压榨花生油5L", 3);
        assertEquals("库存不足!", ShadowToast.getTextOfLatestToast());
        assertEquals("2", count(0, "压榨花生油5L"));
        assertEquals("317.90", app.text(R.id.property_main_total_price));

        app.click(((ViewGroup) ((ViewGroup) app.view(R.id.tabs)).getChildAt(0)).getChildAt(1));
        add(1, "饮用天然水550ml×24", 3);
        assertEquals("您购买的数量已超过限购数量!", ShadowToast.getTextOfLatestToast());
        assertEquals("365.90", app.text(R.id.property_main_total_price));
    }

    /** A pull reloads the grid: the total counts only what is chosen in the reloaded list. */
    @Test
    public void totalAfterPullCountsOnlyNewChoice() {
        openStore();
        add(0, "东北大米5kg", 1);
        pull(0);
        assertEquals("0", count(0, "东北大米5kg"));
        add(0, "压榨花生油5L", 1);
        assertEquals("139.00", app.text(R.id.property_main_total_price));
    }

    /** A good tapped in the grid opens its detail; what its 加入购物车 adds shows in the grid. */
    @Test
    public void addsGoodFromItsDetail() {
        openStore();
        tapGood(grid(0), "东北大米5kg");
        app.top(PropertyGoodsDetailActivity.class);
        app.click(R.id.property_goods_detail_increace_button);
        app.click(R.id.property_goods_detail_increace_button);
        app.click(R.id.property_goods_detail_submit_button);
        app.top(PropertyMainActivity.class);
        assertEquals("2", count(0, "东北大米5kg"));
        assertEquals("79.80", app.text(R.id.property_main_total_price));
    }

    /** Search by keyword; the limit left to this user (one of two bought already) holds. */
    @Test
    public void searchesStore() {
        openStore();
        EditText search = app.view(R.id.zj_search_rgt_img_edit);
        // the user taps the field (Robolectric keeps the activity's focus apart)
        search.requestFocus();
        shadowOf(app.top()).setCurrentFocus(search);
        search.setText("水");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        app.top(PropertyStoreSearchActivity.class);
        assertTrue(app.texts().contains("饮用天然水550ml×24"));
        assertFalse(app.texts().contains("东北大米5kg"));
        View cell = cell(app.view(R.id.gridview), "饮用天然水550ml×24");
        app.click(cell.findViewById(R.id.property_store_grid_add_num));
        app.click(cell.findViewById(R.id.property_store_grid_add_num));
        assertEquals("您购买的数量已超过限购数量!", ShadowToast.getTextOfLatestToast());
        assertEquals("24.00", app.text(R.id.total_price));

        tapGood(app.view(R.id.gridview), "饮用天然水550ml×24");
        app.click(R.id.property_goods_detail_reduce_button);
        app.click(R.id.property_goods_detail_submit_button);
        app.top(PropertyStoreSearchActivity.class);
        assertEquals("0", ((TextView) cell.findViewById(R.id.property_store_grid_good_num)).getText().toString());
        assertEquals("0.00", app.text(R.id.total_price));
    }

    /** Under the minimum the delivery fee is added and confirmed; tomorrow's first slot is chosen. */
    @Test
    public void ordersWithDeliveryFee() {
        openStore();
        app.click(((ViewGroup) ((ViewGroup) app.view(R.id.tabs)).getChildAt(0)).getChildAt(2));
        add(2, "抽纸三层120抽×6包", 1);
        app.click(R.id.goto_pay);
        app.top(InventoryActivity.class);
        assertEquals("张伟", app.text(R.id.inventory_receiver_name));
        assertEquals("浦东新区翠湖路88号翠湖花园1号楼1单元101室", app.text(R.id.inventory_receiver_address_info));
        assertEquals("￥34.90", app.text(R.id.inventory_total_price));
        assertEquals("￥5.00", app.text(R.id.inventory_carriage_price));

        app.click(R.id.inventory_select_time_btn);
        app.top(PropertyStoreSelectTimeActivity.class);
        app.click(R.id.property_store_select_time_right_btn);
        ListView periods = app.view(R.id.property_store_select_time_right_list);
        periods.performItemClick(periods.getChildAt(0), 0, 0);
        app.settle();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertEquals(tomorrow + " 09:00-09:30", app.text(R.id.inventory_select_time));

        app.click(R.id.inventory_commit_button);
        Dialog fee = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) fee.findViewById(R.id.app_exit_message)).getText().toString().startsWith("送货费:5.00元"));
        app.click(fee.findViewById(R.id.app_exit_commit_button));
        assertEquals("下单成功，我们会按时送达", ShadowToast.getTextOfLatestToast());
        app.top(OrderListActivity.class);
        assertTrue(app.texts().contains("订单号：SO000003"));
        JSONObject order = Backend.find(app.backend.table("store", "store_orders"), "order_sn", "SO000003");
        assertEquals("34.90", order.getString("order_amount"));
        assertEquals("5.00", order.getString("shipping_fee"));
        assertEquals(tomorrow + " 09:00-09:30", order.getString("deliver_period"));
        assertEquals("29", Backend.find(app.backend.table("store", "goods"), "pid", "1005").getString("storage"));
    }

    /** A store that asks no minimum still charges its delivery fee, and the list says so. */
    @Test
    public void showsDeliveryFeeWithoutMinimum() {
        // the store asks no minimum and charges 5.00 a delivery (as 枫林苑's asks none and charges 3.00)
        Backend.find(app.backend.table("store", "stores"), "community_id", "101").put("min_fee", "0.00");
        openStore();
        add(0, "东北大米5kg", 1);
        app.click(R.id.goto_pay);
        app.top(InventoryActivity.class);
        assertEquals("￥44.90", app.text(R.id.inventory_total_price));
        assertEquals("￥5.00", app.text(R.id.inventory_carriage_price));
    }

    /** The limit counts what the user bought before: the stand-in refuses and the app says why. */
    @Test
    public void refusesOrderOverTheUsersLimit() {
        openStore();
        app.click(((ViewGroup) ((ViewGroup) app.view(R.id.tabs)).getChildAt(0)).getChildAt(1));
        add(1, "饮用天然水550ml×24", 2);
        app.click(R.id.goto_pay);
        app.click(R.id.inventory_commit_button);
        assertEquals("饮用天然水550ml×24每户限购2件，您购买的数量已超过限购数量", ShadowToast.getTextOfLatestToast());
        app.top(InventoryActivity.class);
        JSONArray orders = app.backend.table("store", "store_orders");
        assertEquals(2, orders.size());
    }

    /** My orders → the store tab → a shipped order → confirm receipt. */
    @Test
    public void confirmsReceiptOfShippedOrder() {
        TabHost tabs = app.view(android.R.id.tabhost);
        app.click(tabs.getTabWidget().getChildTabViewAt(2));
        app.click(R.id.person_center_order_layout);
        app.top(OrderListActivity.class);
        ListView list = app.view(R.id.refresh_listview);
        int position = position(list, "订单号：SO000002");
        assertTrue(position(list, "订单号：SO000001") > position);
        list.performItemClick(list.getChildAt(position), position, position);
        app.settle();
        app.top(PropertyOrderDetailActivity.class);
        assertEquals("已发货", app.text(R.id.property_order_detail_fee_status_txt));
        assertTrue(app.texts().contains("饮用天然水550ml×24"));

        app.click(R.id.property_order_detail_comfirm_goods_btn);
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_alert_commit_button));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("交易完成", app.text(R.id.property_order_detail_fee_status_txt));
        assertEquals(View.GONE, app.view(R.id.property_order_detail_comfirm_goods_layout).getVisibility());
        assertEquals("4", Backend.find(app.backend.table("store", "store_orders"), "order_sn", "SO000002").getString("order_state"));
    }

    /** A store good opened with the intent the home search builds, and its web detail page. */
    @Test
    public void showsGoodFromHomeSearch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PropertyGoodsDetailActivity.class);
        intent.putExtra("pid", "1003");
        intent.putExtra("appId", "2001");
        intent.putExtra("flag", 0);
        app.open(intent);
        assertEquals("饮用天然水550ml×24", app.text(R.id.property_goods_detail_name));
        assertEquals("单价:￥24.00", app.text(R.id.property_goods_detail_current_price));
        assertEquals("库存量:50", app.text(R.id.property_goods_detail_storage_count));
        String url = shadowOf((WebView) app.view(R.id.property_goods_detail_webView)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("每户限购两箱"));
        }
    }

    private void openStore() {
        app.click(R.id.property_homepage_more_function_layout);
        ListView services = app.view(R.id.property_more_function_listview);
        services.performItemClick(services.getChildAt(0), 0, 0);
        app.settle();
        app.top(PropertyMainActivity.class);
    }

    /**
     * Pulls the category page's grid down to reload it, with its animations off (the looper's
     * clock stands still, as in HomeJobsTest.pull).
     */
    private void pull(int page) {
        PtrFrameLayout refresh = (PtrFrameLayout) grid(page).getParent();
        refresh.setDurationToClose(0);
        refresh.setDurationToCloseHeader(0);
        refresh.autoRefresh();
        app.settle();
    }

    /** Taps + on the good of the category page this many times. */
    private void add(int page, String name, int times) {
        for (int i = 0; i < times; i++) {
            app.click(cell(grid(page), name).findViewById(R.id.property_store_grid_add_num));
        }
    }

    /** Touches the good's cell as a finger would (a row of buttons must not keep the tap). */
    private void tapGood(ViewGroup grid, String name) {
        View cell = cell(grid, name);
        float x = cell.getLeft() + 10, y = cell.getTop() + 10;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    private String count(int page, String name) {
        return ((TextView) cell(grid(page), name).findViewById(R.id.property_store_grid_good_num)).getText().toString();
    }

    private ViewGroup grid(int page) {
        FragmentActivity store = app.top(PropertyMainActivity.class);
        return store.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page)
                .getView().findViewById(R.id.property_store_goods_grid);
    }

    private static View cell(ViewGroup grid, String text) {
        int position = position(grid, text);
        if (position < 0) {
            throw new AssertionError("no cell " + text);
        }
        return grid.getChildAt(position);
    }

    /** Index of the shown child that has this text, or -1. */
    private static int position(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (hasText(group.getChildAt(i), text)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
