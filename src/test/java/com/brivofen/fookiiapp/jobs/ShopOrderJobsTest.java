/*
 * Drives the shop's buying screens end to end under Robolectric: the cart, confirming and paying,
 * the order lists by state, parcel tracking and reviews. The cart is checked through
 * MikigooGoodsModel.getSelectGoodsInfo, the goods the app holds in memory. Order and product state
 * is checked in the backend's shop tables. Payment goes through PayTask; payWithAlipay installs an
 * answerer that first posts a paid notice to the app's notify URL and then returns a success
 * answer. tearDown clears that answerer so the next test starts unpaid again. withText and rowWith
 * find views by the text they show, so a test can tap a widget inside the row it names.
 */
package com.brivofen.fookiiapp.jobs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooAddAppraiseActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooAllOrderActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsBuyActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsLogisticsdetailsActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooGoodsShowActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooLogisticsTrackingActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooNowPaymentActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooOrderDetailActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooPaymentDetailActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooScartActivity;
import com.brivofen.fookiiapp.activity.mikigoo.activity.MikigooSettingActivity;
import com.brivofen.fookiiapp.activity.mikigoo.model.MikigooGoodsModel;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooAppraiseEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooOrderEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooSellerEntity;
import com.brivofen.fookiiapp.activity.mikigoo.model.entity.MikigooLogisticsTrackingEntity;
import com.brivofen.fookiiapp.config.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.brivofen.fookiiapp.jobs.ShopBrowseJobsTest.clickRow;
import static com.brivofen.fookiiapp.jobs.ShopBrowseJobsTest.items;
import static com.brivofen.fookiiapp.jobs.ShopBrowseJobsTest.openShop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The shop's buying jobs: the cart, confirming and paying an order, my orders by state, parcels,
 * reviewing a received good. Needs the personal area's addresses (the default address of 13800138000).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderJobsTest {

    /**
     * A new driver for each test, created in setUp and stopped in tearDown.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver().savedLogin("13800138000", "123456").launch();
    }

    @After
    public void tearDown() {
        // The answerer is set through a static method, so it would carry over into the next test
        // unless it is cleared here.
        PayTask.setAnswerer(null);
        app.stop();
    }

    /** The test stands in for Alipay: it tells the shop the trade is paid, then answers the app so. */
    private static void payWithAlipay() {
        PayTask.setAnswerer(new PayTask.Answerer() {
            @Override
            public String answer(String orderInfo) {
                // Builds a form body with trade_status=TRADE_SUCCESS, and copies out_trade_no and
                // total_fee from the order info the app passes to PayTask.
                String notice = "trade_status=TRADE_SUCCESS&out_trade_no=" + value(orderInfo, "out_trade_no")
                        + "&total_fee=" + value(orderInfo, "total_fee");
                try {
                    // The notice goes to the backend before the answer goes back to the app. That
                    // way the order is already paid when the app reloads after a success.
                    HttpURLConnection connection = (HttpURLConnection) new URL(UrlConfig.ALiPAY_NOTIFY_URL).openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(notice.getBytes(StandardCharsets.UTF_8));
                    }
                    // Reading the response finishes the request. Any failure becomes an
                    // IllegalStateException thrown from the pay call.
                    connection.getInputStream().readAllBytes();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                // The answer carries the order info inside result. With it the app reports the
                // payment as successful, as the tests check by its toast.
                return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
            }
        });
    }

    private static String value(String orderInfo, String key) {
        // The greedy leading .* makes the last key="…" in the string win. For example,
        // a="1"&out_trade_no="42" gives 42. With no match, replaceFirst returns the whole order
        // info unchanged.
        return orderInfo.replaceFirst(".*" + key + "=\"([^\"]*)\".*", "$1");
    }

    /** The first view under root showing text. */
    static View withText(View root, String text) {
        // Searches depth first and matches the whole text exactly, so the first match in child
        // order is returned.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // A view that is not a ViewGroup runs no loop and gives null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list that shows text. */
    static View rowWith(ViewGroup list, String text) {
        // Returns the list's direct child, so the caller can findViewById a button inside that
        // row. Only rows that are laid out are searched.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    private void clickText(String text) {
        // Searches the whole decor view of the top activity, so any visible screen text can be
        // tapped.
        View view = withText(app.top().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no " + text + " on " + app.top().getClass().getSimpleName());
        }
        app.click(view);
    }

    /** From the shop tab: the hot good at index, its buy screen for the cart or to buy now. */
    private void openBuy(int hotIndex, int button) {
        clickRow(app, app.<AdapterView<?>>view(R.id.main_page_remen_grid), hotIndex);
        app.top(MikigooGoodsShowActivity.class);
        // button is add_cart or buy; either one opens the same options screen.
        app.click(button);
        app.top(MikigooGoodsBuyActivity.class);
    }

    private void openMyShopOrders() {
        TabHost host = app.view(android.R.id.tabhost);
        // Tab index 2 is the personal area; its shop-order entry opens MikigooSettingActivity,
        // which holds the order counts by state.
        app.click(host.getTabWidget().getChildTabViewAt(2));
        app.click(R.id.person_center_ecom_order_layout);
        app.top(MikigooSettingActivity.class);
    }

    private List<String> orderNumbers() {
        List<String> numbers = new ArrayList<>();
        for (MikigooOrderEntity order : ShopBrowseJobsTest.<MikigooOrderEntity>items(app.<AdapterView<?>>view(R.id.main_expandable_list_view))) {
            numbers.add(order.order_sn);
        }
        return numbers;
    }

    private static int cartSize() {
        int size = 0;
        // Adds up the goods of every store group in the model's selection, the in-memory cart
        // rather than the screen.
        for (MikigooSellerEntity seller : MikigooGoodsModel.getSelectGoodsInfo()) {
            size += seller.getGoodsInfoList().size();
        }
        return size;
    }

    @Test
    public void goodsGoIntoTheCartByStoreAndTheSelectedOnesAreCheckedOut() {
        openShop(app);
        openBuy(1, R.id.add_cart);
        assertEquals("￥268.00", app.text(R.id.goods_attr_price_text));
        // 2段 400g is sold out, 2段 900g has 15
        clickText("2段");
        clickText("400g");
        assertEquals("(库存不足)", app.text(R.id.goods_attr_stock_num_text));
        app.click(R.id.goods_attr_commit_button);
        // The commit is refused while the chosen option (2段 400g) has no stock.
        assertEquals("没有库存", ShadowToast.getTextOfLatestToast());
        clickText("900g");
        assertEquals("￥258.00", app.text(R.id.goods_attr_price_text));
        // 16 is one more than the 15 in stock, so the commit is refused.
        app.type(R.id.goods_attr_num_edit, "16");
        app.click(R.id.goods_attr_commit_button);
        assertEquals("购买数量不能超过库存", ShadowToast.getTextOfLatestToast());
        app.type(R.id.goods_attr_num_edit, "1");
        app.click(R.id.goods_attr_num_increase_button);
        // The count goes 1 + 1 = 2, at ￥258.00 each: 2 × 258 = ￥516.00.
        assertEquals("￥516.00", app.text(R.id.goods_attr_total_price_txt));
        app.click(R.id.goods_attr_commit_button);
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        app.top(MikigooGoodsShowActivity.class);
        app.back();
        // The first hot good goes in with its default options, so the cart holds goods of two
        // stores.
        openBuy(0, R.id.add_cart);
        app.click(R.id.goods_attr_commit_button);
        app.back();

        app.click(R.id.pub_main_scart_layout);
        app.top(MikigooScartActivity.class);
        ViewGroup cart = app.view(R.id.ecom_shopping_carrier_expandable_listview);
        assertTrue(app.texts().containsAll(List.of("加州母婴优选", "段数:2段  规格:900g  ", "美国生活馆自营")));
        app.click(R.id.ecom_shopping_carrier_fee_balance_button);
        assertEquals("请选择商品后再进行结算", ShadowToast.getTextOfLatestToast());
        // Checking a store's box in its header row selects that store's goods, making a total of
        // ￥45.00.
        app.click(rowWith(cart, "美国生活馆自营").findViewById(R.id.ecom_scart_parent_item_checkbox));
        assertEquals("￥45.00", app.text(R.id.ecom_shopping_carrier_fee_totalprice));
        app.click(R.id.ecom_shopping_carrier_fee_balance_button);
        app.top(MikigooPaymentDetailActivity.class);
        assertEquals("张伟", app.text(R.id.setting_settle_acccounts_name));
        assertEquals("￥45.00", app.text(R.id.setting_settle_accounts_totalprice));

        // the order takes the checked goods: the other store's stay in the cart
        app.click(R.id.setting_settle_accounts_commit_button);
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_commit_button));
        app.top(MikigooNowPaymentActivity.class);
        // Only the checked store's goods left the cart; the other store's single good, pid 104,
        // stays.
        assertEquals(1, cartSize());
        assertEquals("104", MikigooGoodsModel.getSelectGoodsInfo().get(0).getGoodsInfoList().get(0).pid);

        // back in the cart: all of it selected and deleted
        app.back();
        app.top(MikigooScartActivity.class);
        // The bottom box selects everything, the right title text deletes it, and the dialog
        // confirms the delete.
        app.click(R.id.ecom_shopping_carrier_fee_checkbox);
        app.click(R.id.pub_rgt_txt_right_txt);
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_alert_commit_button));
        assertTrue(app.view(R.id.ecom_shopping_scart_null_layout).isShown());
        assertEquals(0, cartSize());
    }

    @Test
    public void anOrderBoughtNowIsConfirmedAndPaidAndTheCartStays() {
        openShop(app);
        // Adding this good to the cart first lets the test check that buying now leaves the cart
        // as it was, with 1 good.
        openBuy(2, R.id.add_cart);
        app.click(R.id.goods_attr_commit_button);
        app.click(R.id.buy);
        clickText("L");
        app.click(R.id.goods_attr_commit_button);
        app.top(MikigooPaymentDetailActivity.class);
        assertEquals("￥159.00", app.text(R.id.setting_settle_accounts_totalprice));
        // The second delivery option, which the payment screen shows as 工作日送货.
        app.click(R.id.setting_settle_acccounts_radiobutton02);
        app.click(R.id.setting_settle_accounts_commit_button);
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_commit_button));

        app.top(MikigooNowPaymentActivity.class);
        assertEquals("工作日送货", app.text(R.id.send_goods_time));
        assertEquals("￥159.00", app.text(R.id.settlement_pay_money_text));
        // The row this order adds to the orders table, at index 7. status reads "0" before payment
        // and "1" after, in the same object.
        JSONObject order = app.backend.table("shop", "orders").getJSONObject(7);
        assertEquals("0", order.getString("status"));
        assertEquals(1, cartSize());

        // Alipay here answers unpaid until the test pays
        app.click(R.id.settlement_commit_button);
        // With no answerer installed, PayTask answers unpaid and the app shows that the payment
        // was cancelled.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        payWithAlipay();
        app.click(R.id.settlement_commit_button);
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        app.top(MikigooAllOrderActivity.class);
        assertEquals("1", order.getString("status"));
        assertEquals("等待发货", ShopBrowseJobsTest.<MikigooOrderEntity>items(app.<AdapterView<?>>view(R.id.main_expandable_list_view)).get(0).status_desc);
    }

    @Test
    public void anOrderWhoseStockRanOutIsRefusedAndItsScreenCloses() {
        openShop(app);
        openBuy(3, R.id.buy);
        app.click(R.id.goods_attr_commit_button);
        app.top(MikigooPaymentDetailActivity.class);
        // Stock drops to 0 after the confirm screen has opened, so only the order request itself
        // can refuse it.
        Backend.find(app.backend.table("shop", "products"), "pid", "106").put("storage", "0");
        app.click(R.id.setting_settle_accounts_commit_button);
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_commit_button));
        assertEquals("保湿修护面霜库存不足", ShadowToast.getTextOfLatestToast());
        app.top(MikigooGoodsBuyActivity.class);
    }

    @Test
    public void myOrdersByStateAreCancelledPaidReceivedAndShown() {
        openMyShopOrders();
        // The badges of the five order states, in order; the assert expects 3 in the first and 1
        // in each of the others.
        assertEquals(List.of("3", "1", "1", "1", "1"), List.of(app.text(R.id.number_1), app.text(R.id.number_2),
                app.text(R.id.number_3), app.text(R.id.number_4), app.text(R.id.number_5)));

        app.click(R.id.state_1);
        app.top(MikigooAllOrderActivity.class);
        ListView list = app.view(R.id.main_expandable_list_view);
        assertEquals(List.of("201805090007", "201805080001", "201805070002"), orderNumbers());
        // cancel the newest with a reason
        app.click(rowWith(list, "订单号：201805090007").findViewById(R.id.button1));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Picks the reason at position 3 of the dialog's list; the test then finds it stored as
        // the order's cancel_reason.
        clickRow(app, (AdapterView<?>) reasons.findViewById(R.id.cancle_order_dialog_list), 3);
        app.click(ShadowDialog.getLatestDialog().findViewById(R.id.app_exit_commit_button));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("商品价格较贵", Backend.find(app.backend.table("shop", "orders"), "order_sn", "201805090007").getString("cancel_reason"));
        assertEquals(List.of("201805080001", "201805070002"), orderNumbers());
        // pay the next
        payWithAlipay();
        app.click(rowWith(list, "订单号：201805080001").findViewById(R.id.button2));
        app.top(MikigooNowPaymentActivity.class);
        app.click(R.id.settlement_commit_button);
        app.top(MikigooAllOrderActivity.class);
        assertEquals(List.of("201805070002"), orderNumbers());
        // the last one's time to pay is over: it is cancelled
        app.click(rowWith(list, "订单号：201805070002").findViewById(R.id.button2));
        assertTrue(ShadowToast.showedToast("当前订单已经失效!"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("8", Backend.find(app.backend.table("shop", "orders"), "order_sn", "201805070002").getString("status"));
        app.back();
        // The first state now has no orders, so its badge is hidden. The paid order moves the
        // second badge from 1 to 2.
        assertFalse(app.view(R.id.number_1).isShown());
        assertEquals("2", app.text(R.id.number_2));

        app.click(R.id.state_3);
        list = app.view(R.id.main_expandable_list_view);
        // button2 on a shipped order confirms receipt, which moves the fourth badge from 1 to 2.
        app.click(rowWith(list, "订单号：201805010004").findViewById(R.id.button2));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        app.back();
        assertEquals("2", app.text(R.id.number_4));

        app.click(R.id.person_info_dingdan_layout);
        assertEquals(7, orderNumbers().size());
        // The order list has one header row, so clickRow's position is one more than the order's
        // index in the items.
        clickRow(app, app.<AdapterView<?>>view(R.id.main_expandable_list_view), 1 + orderNumbers().indexOf("201805010004"));
        app.top(MikigooOrderDetailActivity.class);
        assertEquals("订单总金额：¥695.00", app.text(R.id.total_price));
        assertTrue(app.texts().containsAll(List.of("张伟", "婴儿配方奶粉", "超薄透气纸尿裤", "段数:1段 规格:900g")));
    }

    @Test
    public void afterAReceiptTheListStartsAgainFromItsFirstPage() {
        // 22 orders wait for their goods: a page of 20 and one of 2
        JSONObject shipped = Backend.find(app.backend.table("shop", "orders"), "order_sn", "201805010004");
        // 21 copies plus the seeded shipped order make 22 orders, each with its own order_id,
        // order_sn and order_time.
        for (int i = 0; i < 21; i++) {
            JSONObject copy = shipped.clone();
            copy.put("order_id", String.valueOf(100 + i));
            copy.put("order_sn", "2018040100" + (10 + i));
            copy.put("order_time", "2024-04-01 10:" + (10 + i) + ":00");
            app.backend.table("shop", "orders").add(copy);
        }
        openMyShopOrders();
        app.click(R.id.state_3);
        // Tapping the footer loads the second page, so all 22 orders are shown.
        app.click((View) app.view(R.id.xlistview_footer_hint_textview).getParent());
        assertEquals(22, orderNumbers().size());
        ListView list = app.view(R.id.main_expandable_list_view);
        // Confirming receipt reloads from the first page: of the 21 still waiting, 20 are shown,
        // and the confirmed one is gone.
        app.click(rowWith(list, "订单号：201805010004").findViewById(R.id.button2));
        assertEquals(20, orderNumbers().size());
        assertFalse(orderNumbers().contains("201805010004"));
    }

    @Test
    public void anOrdersParcelsAndTheTrackingOfOne() {
        openMyShopOrders();
        app.click(R.id.state_3);
        ListView list = app.view(R.id.main_expandable_list_view);
        app.click(rowWith(list, "订单号：201805010004").findViewById(R.id.logistic_button));
        app.top(MikigooLogisticsTrackingActivity.class);
        assertTrue(app.texts().containsAll(List.of("运单号:YT8800001234", "婴儿配方奶粉", "运单号:YT8800005678", "超薄透气纸尿裤")));
        // the second parcel: its row follows the first parcel and its good
        clickRow(app, app.<AdapterView<?>>view(R.id.logistics_tracking_exlistview), 2);
        app.top(MikigooGoodsLogisticsdetailsActivity.class);
        List<MikigooLogisticsTrackingEntity> track = items(app.<AdapterView<?>>view(R.id.logistics_tracking_listview));
        assertEquals(2, track.size());
        assertEquals("【上海】清关中", track.get(0).getDesc());
    }

    @Test
    public void aReceivedGoodIsReviewedAndTheReviewShowsOnTheGood() {
        openMyShopOrders();
        app.click(R.id.state_4);
        // Position 1 is the first order, after the header row.
        clickRow(app, app.<AdapterView<?>>view(R.id.main_expandable_list_view), 1);
        app.top(MikigooOrderDetailActivity.class);
        ListView goods = app.view(R.id.order_detail_expandableListview);
        app.click(rowWith(goods, "蔓越莓果干").findViewById(R.id.button));
        app.top(MikigooAddAppraiseActivity.class);
        // The screen has finished loading; no loading text is left.
        assertFalse(app.texts().contains("加载中…"));
        app.click(R.id.appraise_button);
        // A review with no text is refused before anything is sent.
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        app.<RatingBar>view(R.id.ratingBar1).setRating(3);
        app.type(R.id.content, "果干有点硬");
        app.click(R.id.appraise_button);
        assertEquals("评价成功，感谢您的评价!", ShadowToast.getTextOfLatestToast());
        app.top(MikigooOrderDetailActivity.class);
        // Once a good is reviewed, its review button is hidden.
        assertFalse(rowWith(goods, "蔓越莓果干").findViewById(R.id.button).isShown());

        app.back();
        app.back();
        app.back();
        TabHost host = app.view(android.R.id.tabhost);
        app.click(host.getTabWidget().getChildTabViewAt(1));
        clickRow(app, app.<AdapterView<?>>view(R.id.main_page_remen_grid), 0);
        // The first hot good now counts 2 reviews, and the new one is listed first with grade "3".
        assertEquals("累计评价(2)", app.text(R.id.all_appraise));
        app.click(R.id.all_appraise);
        List<MikigooAppraiseEntity> reviews = items(app.<AdapterView<?>>view(R.id.listView));
        assertEquals("果干有点硬", reviews.get(0).getMsg());
        assertEquals("3", reviews.get(0).getGrade());
    }
}
