/*
 * Checks the information screens under Robolectric from a saved login: community notices and
 * service information with their unread marks, the common phone list with its sort button and dial
 * action, and system messages from the last tab. Tests click home grid tiles and tabs, then read
 * list rows by adapter position through row(). row() turns a position into a laid-out child and
 * treats position 0 as the list header. Reading an item is checked on return through its unread
 * mark, and for notices also through the backend's read_by list.
 */
package com.brivofen.fookiiapp.jobs;

import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.CommonTelActivity;
import com.brivofen.fookiiapp.activity.PropertyInfoDetailActivity;
import com.brivofen.fookiiapp.activity.PropertyInfoListActivity;
import com.brivofen.fookiiapp.activity.PropertyMoreFunctionActivity;
import com.brivofen.fookiiapp.activity.SystemNoticeDetailActivity;
import com.brivofen.fookiiapp.activity.SystemNoticeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static backend.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Information jobs: community notices and service information with read marks, common
 * phone numbers and calling the property office, system messages.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyInfoJobsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver().savedLogin("13800138000", "123456").launch();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void readsNoticesAndServiceInfo() {
        AdapterView<?> grid = app.view(R.id.property_homepage_corp_grid);
        // Tile 0 opens the notice and service list; settle lets the list load on the pager's first
        // page.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        app.settle();
        app.top(PropertyInfoListActivity.class);
        ListView notices = visibleList();
        assertEquals("关于6月10日小区停水的通知", rowText(notices, 1, R.id.ziizaa_property_info_title_txt));
        // Row 1 is still unread and shows the mark; row 2 was read before and shows none.
        assertEquals(View.VISIBLE, row(notices, 1).findViewById(R.id.ziizaa_property_info_notice_img).getVisibility());
        assertEquals(View.GONE, row(notices, 2).findViewById(R.id.ziizaa_property_info_notice_img).getVisibility());

        // The notice content is loaded as HTML into the detail WebView and checked through the
        // data last loaded with a base URL.
        notices.performItemClick(row(notices, 1), 1, 1);
        app.settle();
        PropertyInfoDetailActivity detail = app.top(PropertyInfoDetailActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.property_info_detail_webview))
                .getLastLoadDataWithBaseURL().data.contains("全小区停水"));
        app.back();
        // After returning, row 1 has no mark, and the backend notice with row_id 1 lists reader 1
        // in read_by.
        assertEquals(View.GONE, row(notices, 1).findViewById(R.id.ziizaa_property_info_notice_img).getVisibility());
        assertTrue(find(app.backend.table("property", "notices"), "row_id", "1").getJSONArray("read_by").contains("1"));

        // The right title button switches the pager to the service page, so visibleList now
        // returns the service list.
        app.click(R.id.property_info_right_btn);
        ListView services = visibleList();
        assertEquals("家电维修上门服务", rowText(services, 1, R.id.ziizaa_property_info_title_txt));
        assertEquals("社区卫生服务站门诊时间", rowText(services, 2, R.id.ziizaa_property_info_title_txt));
        services.performItemClick(row(services, 2), 2, 2);
        app.settle();
        detail = app.top(PropertyInfoDetailActivity.class);
        // The detail screen's title names the kind of item opened, here service information.
        assertEquals("服务信息", app.text(R.id.pub_rgt_img_center_title));
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.property_info_detail_webview))
                .getLastLoadDataWithBaseURL().data.contains("周一至周六"));
    }

    @Test
    public void keepsCommonPhonesAndCallsProperty() {
        // 呼叫物业 dials the community's service phone
        AdapterView<?> grid = app.view(R.id.property_homepage_corp_grid);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        // Tile 3 dials without opening a screen, so the dial intent is read from the home
        // activity's shadow.
        assertEquals("tel:021-55550101", shadowOf(app.top()).getNextStartedActivity().getData().toString());

        app.click(R.id.property_homepage_more_function_layout);
        ListView more = app.view(R.id.property_more_function_listview);
        app.top(PropertyMoreFunctionActivity.class);
        // Item 3 of the more-functions list opens the common phone list.
        more.performItemClick(more.getChildAt(3), 3, 3);
        app.settle();
        app.top(CommonTelActivity.class);
        ListView tels = app.view(R.id.common_tel_listview);
        // the office first, then the numbers marked common, then the rest
        assertEquals("管理处电话", rowText(tels, 1, R.id.common_tel_title_text));
        assertEquals("小区保安室", rowText(tels, 2, R.id.common_tel_title_text));
        assertEquals("社区居委会", rowText(tels, 3, R.id.common_tel_title_text));
        assertEquals("燃气抢修", rowText(tels, 4, R.id.common_tel_title_text));

        // The sort button on row 4 moves that number up one place, swapping it with row 3.
        app.click(row(tels, 4).findViewById(R.id.common_sort_button));
        assertEquals("燃气抢修", rowText(tels, 3, R.id.common_tel_title_text));
        assertEquals("社区居委会", rowText(tels, 4, R.id.common_tel_title_text));

        // The phone image of the moved row dials its number; the intent is read, not launched.
        row(tels, 3).findViewById(R.id.common_tel_img_layout).performClick();
        Intent dial = shadowOf(app.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:962777", dial.getData().toString());
    }

    @Test
    public void readsSystemMessages() {
        TabHost tabs = app.view(android.R.id.tabhost);
        // getTabCount() − 1 picks the last tab, whatever the number of tabs, which holds the
        // system message entry.
        app.click(tabs.getTabWidget().getChildTabViewAt(tabs.getTabWidget().getTabCount() - 1));
        app.click(R.id.person_center_system_notice_layout);
        app.top(SystemNoticeListActivity.class);
        ListView messages = app.view(R.id.zj_system_notice_list_listview);
        assertEquals("应用升级公告", rowText(messages, 1, R.id.zj_system_notice_item_title));
        // Row 1 is new and flagged; row 2 was already read.
        assertEquals(View.VISIBLE, row(messages, 1).findViewById(R.id.zj_system_notice_item_new_flag).getVisibility());
        assertEquals(View.GONE, row(messages, 2).findViewById(R.id.zj_system_notice_item_new_flag).getVisibility());

        messages.performItemClick(row(messages, 1), 1, 1);
        app.settle();
        app.top(SystemNoticeDetailActivity.class);
        assertEquals("应用升级公告", app.text(R.id.zj_system_notice_detail_title));
        // trim() drops whitespace around the message body before comparing.
        assertEquals("新版本优化了物业缴费流程。", app.text(R.id.zj_system_notice_detail_txt).trim());
        app.back();
        // The list is looked up again after returning, and row 1 has lost its new flag.
        messages = app.view(R.id.zj_system_notice_list_listview);
        assertEquals(View.GONE, row(messages, 1).findViewById(R.id.zj_system_notice_item_new_flag).getVisibility());
    }

    /** The list of the view pager's current page (its pages are added in order) */
    private ListView visibleList() {
        ViewPager pager = app.view(R.id.property_info_list_viewpager);
        // Each page has its own list under the shared refresh_listview id, so the search starts
        // from the current page, not the whole screen.
        View page = pager.getChildAt(pager.getCurrentItem());
        return (ListView) page.findViewById(R.id.refresh_listview);
    }

    /** The row at this list position (the lists' header is position 0) */
    private static View row(ListView list, int position) {
        // Subtracting the first visible position turns an adapter position into a child index; a
        // row outside the laid-out range gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String rowText(ListView list, int position, int id) {
        // Reads the text of the TextView with this id inside that row.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
