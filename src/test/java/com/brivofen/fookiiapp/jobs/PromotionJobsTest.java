/*
 * Drives the app under Robolectric, launched from a saved login, through the promotion flows:
 * browsing promotions from the home tile, buying one with Alipay or UnionPay, and paying or being
 * refused on the promotion order list. Each test clicks through screens with AppDriver and asserts
 * on shown texts and toasts. It then reads the backend's store/promotion_orders table to confirm
 * what was saved. Payment results come from whichever PayTask answerer a test installs, and
 * tearDown clears it. The private helpers find list rows by their exact text, searching only rows
 * already laid out.
 */
package com.brivofen.fookiiapp.jobs;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.promotion.OrderListActivity;
import com.brivofen.fookiiapp.activity.promotion.PromotionGoodsDetailActivity;
import com.brivofen.fookiiapp.activity.promotion.PromotionGoodsListActivity;
import com.brivofen.fookiiapp.activity.promotion.PromotionPaymentActivity;
import com.brivofen.fookiiapp.activity.promotion.PromotionSellerDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Promotions from the home tab, buying one, and the promotion orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class PromotionJobsTest {

    /**
     * A new driver each test: setUp builds and launches it and tearDown stops it, so no screen
     * state carries from one test to the next.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Every test starts from the app launched with this saved login, then clicks on from its
        // home screen and tabs.
        app = new AppDriver().savedLogin("13800138000", "123456").launch();
    }

    @After
    public void tearDown() {
        // Clearing the answerer matters because tests that pay without setting one here expect the
        // cancelled answer: the UnionPay payment and the first re-pay attempt.
        PayTask.setAnswerer(null);
        app.stop();
    }

    /** Home tile → list → a promotion (low stock), its seller, and a call to the seller. */
    @Test
    public void browsesPromotionSellerAndCalls() {
        app.click(R.id.property_homepage_promote_img);
        app.top(PromotionGoodsListActivity.class);
        assertTrue(app.texts().contains("空调深度清洗上门服务"));
        // row() matches the row by its whole title text, so a renamed seeded promotion makes it
        // throw instead of opening another item.
        app.click(row(R.id.specical_events_list_listview, "夏日鲜果礼盒限时特价"));
        app.top(PromotionGoodsDetailActivity.class);
        assertEquals("￥59.90", app.text(R.id.promotion_goods_detail_small_price_txt));
        assertEquals("库存紧张", app.text(R.id.promotion_goods_detail_small_seller_kucun_txt));

        app.click(R.id.promotion_goods_seller_detail_layout);
        app.top(PromotionSellerDetailActivity.class);
        assertEquals("翠湖花园物业服务中心", app.text(R.id.promotion_seller_detail_name_txt));
        assertEquals("物业联合果园为业主团购。", app.text(R.id.promotion_seller_detail_intro_txt));
        app.back();

        // performClick runs the contact button's click listener; the dial intent it starts is read
        // back from the top activity's shadow, not launched.
        app.view(R.id.promotion_goods_detail_contact_btn).performClick();
        Intent call = shadowOf(app.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:021-55550101", call.getDataString());
    }

    /** Two items paid by Alipay (the test answers paid): the order is reported paid and listed. */
    @Test
    public void buysPromotionPaidByAlipay() {
        // Answers every order by echoing the order info inside result, with a success flag and the
        // status that this test shows the app treats as paid.
        PayTask.setAnswerer(new PayTask.Answerer() {
            @Override
            public String answer(String orderInfo) {
                return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
            }
        });
        // Lands on the payment screen with quantity 1 of the promotion priced 59.90.
        openPayment("夏日鲜果礼盒限时特价");
        // One increase makes 2 items: 2 × 59.90 = 119.80, the amount shown here and later saved as
        // pay_amount.
        app.click(R.id.promotion_payment_order_increase_btn);
        assertEquals("￥119.80", app.text(R.id.promotion_payment_order_fact_amount_txt));
        app.click(R.id.promotion_payment_paid_btn);
        // The pay result arrives from another thread, so settle until the toast is shown before
        // asserting on it.
        settleUntilToast("支付成功!");
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        app.top(OrderListActivity.class);
        // The new order is expected to be appended as the table's last entry.
        JSONObject order = lastOrder();
        assertEquals("2", order.getString("nums"));
        // pay_state 2 marks the order paid, and the order list then shows it as 待发货.
        assertEquals(2, order.getIntValue("pay_state"));
        assertEquals("119.80", order.getString("pay_amount"));
        assertTrue(app.texts().contains(order.getString("order_sn")));
        assertTrue(app.texts().contains("待发货"));
    }

    /** Only the ways the promotion offers are shown; the stand-in answers unpaid and the app says so. */
    @Test
    public void offersOnlyThePromotionsPayWays() {
        // This promotion offers only UnionPay, so the other two radio buttons are hidden and
        // UnionPay is checked without a click.
        openPayment("空调深度清洗上门服务");
        RadioButton alipay = app.view(R.id.promotion_payment_order_radio_btn1);
        RadioButton unionPay = app.view(R.id.promotion_payment_order_radio_btn2);
        RadioButton wxPay = app.view(R.id.promotion_payment_order_radio_btn3);
        assertEquals(View.GONE, alipay.getVisibility());
        assertEquals(View.GONE, wxPay.getVisibility());
        assertEquals(View.VISIBLE, unionPay.getVisibility());
        assertTrue(unionPay.isChecked());

        // No answerer is set, so the payment comes back cancelled, yet the order is still saved,
        // with pay_way 2 and order_state 1.
        app.click(R.id.promotion_payment_paid_btn);
        assertEquals("取消了支付", ShadowToast.getTextOfLatestToast());
        app.top(OrderListActivity.class);
        JSONObject order = lastOrder();
        assertEquals(2, order.getIntValue("pay_way"));
        assertEquals(1, order.getIntValue("order_state"));
    }

    /** The quantity stops at the promotion's stock. */
    @Test
    public void quantityStaysWithinStock() {
        openPayment("夏日鲜果礼盒限时特价");
        // Starting from 1, seven clicks reach 8 and the eighth is refused with the stock toast, so
        // the count stays 8 and the amount is 8 × 59.90 = 479.20.
        for (int i = 0; i < 8; i++) {
            app.click(R.id.promotion_payment_order_increase_btn);
        }
        assertEquals("购买数量超出库存", ShadowToast.getTextOfLatestToast());
        assertEquals("8", app.text(R.id.promotion_payment_order_goods_count_txt));
        assertEquals("￥479.20", app.text(R.id.promotion_payment_order_fact_amount_txt));
    }

    /** My orders → the promotion tab: an unpaid order paid again (Alipay answers cancelled, then paid). */
    @Test
    public void paysUnpaidOrderAgain() {
        openPromotionOrders();
        assertTrue(app.texts().contains("PM000002"));
        // With no answerer set the first attempt is cancelled, and order_state stays 1.
        app.click(payButton("PM000001"));
        settleUntilToast("取消支付");
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order("PM000001").getIntValue("order_state"));

        // This answer has no success flag in result, and the app still reports the order paid.
        PayTask.setAnswerer(new PayTask.Answerer() {
            @Override
            public String answer(String orderInfo) {
                return "resultStatus={9000};memo={};result={" + orderInfo + "}";
            }
        });
        app.click(payButton("PM000001"));
        settleUntilToast("支付成功!");
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order("PM000001").getIntValue("pay_state"));
        // Once paid, the row's pay button is hidden; payButton finds the row again by its order
        // number.
        assertEquals(View.GONE, payButton("PM000001").getVisibility());
    }

    /** An order paid meanwhile is not paid twice: the stand-in refuses and the app shows why. */
    @Test
    public void refusesToPayAnOrderAlreadyPaid() {
        // The list is loaded first, so the row still shows its pay button after the backend row is
        // then marked paid.
        openPromotionOrders();
        order("PM000001").put("order_state", 2);
        order("PM000001").put("pay_state", 2);
        app.click(payButton("PM000001"));
        assertEquals("该订单已支付，无需再次支付", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Home promotion tile, the row with this title, then the buy button; the last line checks that
     * the payment screen ended on top.
     */
    private void openPayment(String title) {
        app.click(R.id.property_homepage_promote_img);
        app.click(row(R.id.specical_events_list_listview, title));
        app.click(R.id.promotion_goods_detail_pay_btn);
        app.top(PromotionPaymentActivity.class);
    }

    /**
     * Tab index 2 holds the order entry; on the order list the right title button switches to the
     * promotion orders.
     */
    private void openPromotionOrders() {
        TabHost tabs = app.view(android.R.id.tabhost);
        app.click(tabs.getTabWidget().getChildTabViewAt(2));
        app.click(R.id.person_center_order_layout);
        app.top(OrderListActivity.class);
        app.click(R.id.property_info_right_btn);
    }

    /** The Alipay stand-in answers on a thread of its own: settles again (a few rounds at most) until the app has shown the result. */
    private void settleUntilToast(String text) {
        // At most four settle rounds, stopping as soon as the latest toast matches; a toast that
        // never comes is left for the caller's assertEquals to fail.
        for (int i = 0; i < 4 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            app.settle();
        }
    }

    private View payButton(String orderSn) {
        // Finds the order's row by its order number text, then the pay button inside that row;
        // row() throws if the order is not laid out.
        return row(R.id.promotion_order_list_listview, orderSn).findViewById(R.id.promotion_order_list_item_pay_btn);
    }

    private JSONObject lastOrder() {
        // Reads the table twice, once for its size and once for its last entry; an empty table
        // gives index -1 and throws.
        return app.backend.table("store", "promotion_orders").getJSONObject(app.backend.table("store", "promotion_orders").size() - 1);
    }

    private JSONObject order(String orderSn) {
        // Looks the order up by order_sn in the store's promotion_orders table.
        return Backend.find(app.backend.table("store", "promotion_orders"), "order_sn", orderSn);
    }

    /** The shown row of the list that has this text. */
    private View row(int listId, String text) {
        // Only children currently laid out are searched, so a row scrolled out of view is not
        // found; the h800dp screen config gives a taller screen with room for more rows.
        ListView list = app.view(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first row that holds the text anywhere in its view tree is returned.
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        // An AssertionError makes a missing row a test failure that names the text.
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View view, String text) {
        // Matches the whole text exactly, not a substring.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof check in the loop condition ends the loop at once for a view that is not
        // a group, so leaf views need no separate branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
