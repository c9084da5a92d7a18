/*
 * Runs the property fee screens under Robolectric from a saved login: paying unpaid months by
 * Alipay or UnionPay, opening one month's breakdown, applying the banner promotion reached through
 * its web page, and reading the payment history and fee notices. Tests open screens through the
 * home grid tiles and the banner and assert on shown texts and toasts. They then check the last
 * row of the backend's property/orders table. Payment outcomes come from the PayTask answerer,
 * which tearDown clears and alipayPays sets when a test needs a paid answer.
 */
package com.brivofen.fookiiapp.jobs;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.PropertyFeeDetailActivity;
import com.brivofen.fookiiapp.activity.PropertyFeeMainActivity;
import com.brivofen.fookiiapp.activity.PropertyFeePaySuccessActivity;
import com.brivofen.fookiiapp.activity.PropertyFeePromotionActivity;
import com.brivofen.fookiiapp.activity.PropertyFeeRecordActivity;
import com.support.rollviewpager.RollPagerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Property fee jobs: unpaid months paid by the chosen way, a month's breakdown, the fee
 * promotion from a home banner, the payment history and fee notices.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyFeeJobsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver().savedLogin("13800138000", "123456").launch();
    }

    @After
    public void tearDown() {
        // Cleared so an answerer set by alipayPays in one test does not carry into the next.
        PayTask.setAnswerer(null);
        app.stop();
    }

    @Test
    public void paysUnpaidFees() {
        // Tile 1 of the home grid opens the fee page, with two unpaid months ticked for a total of
        // 544.20.
        clickTile(1);
        app.top(PropertyFeeMainActivity.class);
        assertEquals(2, months().getAdapter().getCount());
        assertEquals("￥544.20", app.text(R.id.property_fee_practical_price_txt));

        // the Alipay stand-in answers that the user cancelled: the fees stay unpaid
        app.click(R.id.property_fee_main_pay_button);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // A cancelled payment still leaves an order in the backend, saved as unpaid, and both
        // months stay listed.
        assertEquals(2, months().getAdapter().getCount());
        assertEquals("unpaid", last(app.backend.table("property", "orders")).getString("status"));

        alipayPays();
        // Paid: both months leave the list, the empty-state layout appears, and the order holds
        // the full 544.20.
        app.click(R.id.property_fee_main_pay_button);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, app.view(R.id.property_fee_error_tip_layout).getVisibility());
        assertTrue(app.texts().contains("暂无待缴费用"));
        assertEquals("544.20", last(app.backend.table("property", "orders")).getString("amount"));
    }

    @Test
    public void showsMonthBreakdown() {
        clickTile(1);
        // Clicks the first month, passing 0 as both position and id; settle lets its breakdown
        // screen open.
        months().performItemClick(months().getChildAt(0), 0, 0);
        app.settle();
        app.top(PropertyFeeDetailActivity.class);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("2025-05物业管理费") && texts.contains("2025-05水费"));
        assertTrue(texts.toString(), texts.contains("￥48.00") && texts.contains("1223") && texts.contains("未缴费"));
        // unpaid: the amount is due, nothing received
        assertEquals("￥222.50", texts.get(texts.indexOf("应收") + 1));
        // Each amount is read as the text right after its label, so this relies on the value
        // coming next after the label in app.texts().
        assertEquals("￥0.00", texts.get(texts.indexOf("实收") + 1));
    }

    @Test
    public void promotionFromBannerCoversMonth() {
        clickBanner();
        PropertyFeePromotionActivity promotion = app.top(PropertyFeePromotionActivity.class);
        // The promotion page is a WebView, and its last loaded URL carries act_id 36.
        android.webkit.WebView web = webOf(promotion);
        assertEquals("http://www.prod.example/page/promotion?act_id=36", shadowOf(web).getLastLoadedUrl());
        // the page's button, as the seeded promotion page calls it
        ((PropertyFeePromotionActivity.JsInterface) shadowOf(web).getJavascriptInterface("jsInterface"))
                .stepToPropertyFee("300.00", "36");
        // The JS interface is called directly, so settle lets the app open the fee page with the
        // promotion applied: 544.20 − 300.00 = 244.20 left to pay.
        app.settle();
        app.top(PropertyFeeMainActivity.class);
        assertEquals("￥300.00", app.text(R.id.property_fee_promote_price_txt));
        assertEquals("￥244.20", app.text(R.id.property_fee_practical_price_txt));

        // only May ticked: the promotion covers it all, nothing to pay
        months().getChildAt(1).findViewById(R.id.property_fee_main_item_checkbox).performClick();
        // Unticking the second row leaves only the first month, at 270.50, which is below the
        // 300.00 promotion, so nothing is due and paying goes straight to the success screen.
        assertEquals("￥0.00", app.text(R.id.property_fee_practical_price_txt));
        app.click(R.id.property_fee_main_pay_button);
        app.top(PropertyFeePaySuccessActivity.class);
        assertEquals("支付成功", app.text(R.id.property_fee_pay_success_statu_txt));
        app.click(R.id.property_fee_pay_success_comeback_btn);
        // Back on the fee page only the other month remains: 544.20 − 270.50 = 273.70.
        assertEquals(1, months().getAdapter().getCount());
        assertEquals("￥273.70", app.text(R.id.property_fee_main_select_price));

        // the spent promotion is dropped: June is paid in full, with no promotion on the order
        alipayPays();
        app.click(R.id.property_fee_main_pay_button);
        // showedToast checks every toast shown so far in this test, not only the latest.
        assertFalse("the order was refused", ShadowToast.showedToast("提交订单失败!"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        JSONObject order = last(app.backend.table("property", "orders"));
        // An empty activity_id shows the spent promotion was not sent with this order.
        assertEquals("", order.getString("activity_id"));
        assertEquals("273.70", order.getString("amount"));

        // a promotion is used once
        app.back();
        // Back to home and the banner again: this time the used promotion is refused with a toast
        // instead of being applied.
        clickBanner();
        assertEquals("您已参加过该活动", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsPaymentHistoryAndNotices() {
        clickTile(1);
        // The fee page's right title button opens the payment record, with entries under year
        // headings.
        app.click(R.id.pub_rgt_img_right_layout);
        app.top(PropertyFeeRecordActivity.class);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("2025年", "2024-12物业费", "￥264.10", "2024年", "2024-11物业费")));

        // The record page's right button switches to the fee notices.
        app.click(R.id.property_info_right_btn);
        texts = app.texts();
        assertTrue(texts.toString(), texts.contains("您2025年5月的物业费270.50元尚未缴纳，请及时缴费。")
                && texts.contains("自2025年6月起，小区水费单价调整为3.20元/吨。"));
        // the notice already read shows the read mark
        View read = (View) AppDriver.find(app.top().getWindow().getDecorView(), "自2025年6月起，小区水费单价调整为3.20元/吨。").getParent();
        // The read mark is found inside the parent of the notice text view, since the mark shares
        // that row; a drawable set on it means read.
        assertNotNull(((ImageView) read.findViewById(R.id.property_message_isread_img)).getDrawable());
    }

    @Test
    public void feePageSaysWhatIsWrong() {
        clickTile(1);
        // nothing ticked
        app.click(R.id.property_fee_main_all_checkbox);
        // All months start ticked, so one click on the all checkbox unticks both and the amount
        // drops to 0.00.
        assertEquals("￥0.00", app.text(R.id.property_fee_practical_price_txt));
        app.click(R.id.property_fee_main_pay_button);
        assertEquals("请选择要缴纳的费用!", ShadowToast.getTextOfLatestToast());

        // the UnionPay stand-in answers cancelled too
        app.click(R.id.property_fee_main_all_checkbox);
        // Ticks all again, then chooses UnionPay; its cancelled answer leaves an unpaid order
        // saved with pay_type 2.
        app.click(R.id.property_fee_union_rdbtn);
        app.click(R.id.property_fee_main_pay_button);
        assertEquals("取消了支付", ShadowToast.getTextOfLatestToast());
        JSONObject order = last(app.backend.table("property", "orders"));
        assertEquals("2", order.getString("pay_type"));
        assertEquals("unpaid", order.getString("status"));
        assertEquals(2, months().getAdapter().getCount());
    }

    /** The Alipay stand-in answers that the payment went through. */
    private static void alipayPays() {
        PayTask.setAnswerer(new PayTask.Answerer() {
            @Override
            public String answer(String orderInfo) {
                // Echoes the order info inside result and adds a success flag, with the status the
                // tests here show the app treats as paid.
                return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
            }
        });
    }

    private ListView months() {
        // The unpaid months list; its adapter count is the number of months still due.
        return app.view(R.id.property_fee_main_initlistview);
    }

    private void clickTile(int position) {
        AdapterView<?> grid = app.view(R.id.property_homepage_corp_grid);
        // Passes position as both position and id, then settles so the screen the tile opens is on
        // top.
        grid.performItemClick(grid.getChildAt(position), position, position);
        app.settle();
    }

    /** The first banner page: the fee promotion (act_id 36) */
    private void clickBanner() {
        // RollPagerView holds a ViewPager; instantiateItem for page 0 gives the first banner's
        // view, which is then clicked.
        ViewPager pager = ((RollPagerView) app.view(R.id.property_homepage_viewpager)).getViewPager();
        app.click((View) pager.getAdapter().instantiateItem(pager, 0));
    }

    private static android.webkit.WebView webOf(PropertyFeePromotionActivity activity) {
        // The container's first child is taken to be the WebView; the cast fails if it is not.
        return (android.webkit.WebView) ((android.view.ViewGroup) activity.findViewById(R.id.zj_property_fee_promotion_webview)).getChildAt(0);
    }

    private static JSONObject last(JSONArray table) {
        // The table's last entry, which these tests read as the newest order; an empty table gives
        // index -1 and throws.
        return table.getJSONObject(table.size() - 1);
    }
}
