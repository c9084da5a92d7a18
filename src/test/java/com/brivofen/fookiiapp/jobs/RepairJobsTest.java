/*
 * Exercises the repair screens under Robolectric: reporting a repair with text and a photo,
 * replying to the property on an open repair, rating a finished one, and reporting after a push
 * notification for a house whose owner check refuses. setUp only builds the driver; openRepairList
 * logs in the first owner and opens the list from home tile 2, while the last test logs in another
 * user itself. Tests assert on toasts and on list rows. row() scrolls each row into view before
 * fetching it, and the tests check saved values in the backend's property/repairs table.
 */
package com.brivofen.fookiiapp.jobs;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.OnlineRepairAppraiseActivity;
import com.brivofen.fookiiapp.activity.OnlineRepairCommitActivity;
import com.brivofen.fookiiapp.activity.OnlineRepairListActivity;
import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static backend.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Repair jobs: report a repair with a photo, reply to the property, rate a finished repair.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairJobsTest {
    /**
     * Built in setUp but launched only once a test picks its saved login.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    /** The owner 13800138000 opens 投诉报修 from the home page */
    private void openRepairList() throws Exception {
        // Launching here rather than in setUp lets the last test launch with a different login.
        app.savedLogin("13800138000", "123456").launch();
        AdapterView<?> grid = app.view(R.id.property_homepage_corp_grid);
        // Tile 2 of the home grid opens the repair list.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        app.settle();
        app.top(OnlineRepairListActivity.class);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void reportsRepairWithPhoto() throws Exception {
        openRepairList();
        // Three seeded repairs before the new report.
        assertEquals(3, count());
        app.click(R.id.pub_rgt_img_right_layout);
        app.top(OnlineRepairCommitActivity.class);
        app.click(R.id.online_repair_commit_button);
        // Submitting with no text is refused by a toast, and the test goes on typing on the same
        // commit screen.
        assertEquals("您还未填写内容!", ShadowToast.getTextOfLatestToast());

        app.type(R.id.online_repair_commit_edit, "卫生间地漏堵塞");
        // pickPhoto goes through the add-photo image, and the photo is added as the one child of
        // the image layout.
        app.pickPhoto(app.view(R.id.online_repair_commit_add_photo_image));
        assertEquals(1, ((ViewGroup) app.view(R.id.online_repair_commit_img_layout)).getChildCount());
        app.click(R.id.online_repair_commit_button);
        app.top(OnlineRepairListActivity.class);
        assertEquals("报修已提交，物业会尽快处理", ShadowToast.getTextOfLatestToast());
        // The count goes from 3 to 4, and the new report is the first row, with its picture area
        // shown.
        assertEquals(4, count());
        View row = row(0);
        assertEquals("卫生间地漏堵塞", ((TextView) row.findViewById(R.id.online_repair_list_content)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.online_repair_list_pic_layout).getVisibility());
        // With three seeded rows the new repair is saved as row_id 4, and its photo carries an
        // upload URL set by the backend.
        JSONObject repair = find(app.backend.table("property", "repairs"), "row_id", "4");
        assertTrue(repair.toString(), repair.getJSONArray("attachment_pic").getJSONObject(0).getString("url")
                .startsWith("http://img.prod.example/upload/"));
    }

    @Test
    public void repliesToProperty() throws Exception {
        openRepairList();
        // the repair still in hand (state 0) is the newest
        row(0).findViewById(R.id.online_repair_list_item_reply_img).performClick();
        // Settle lets the reply bar appear after the reply image on the newest row is tapped.
        app.settle();
        assertEquals(View.VISIBLE, replyBar().getVisibility());
        app.click(R.id.online_repair_list_reply_btn);
        // An empty reply is refused by a toast.
        assertEquals("回复内容不为空!", ShadowToast.getTextOfLatestToast());

        app.type(R.id.online_repair_list_reply_edit, "是B1入口的道闸");
        app.click(R.id.online_repair_list_reply_btn);
        // A sent reply hides the bar again.
        assertEquals(View.GONE, replyBar().getVisibility());
        ViewGroup replies = (ViewGroup) row(0).findViewById(R.id.online_repair_list_reply_layout);
        // The row's reply layout now has two entries, the new one last, shown as the owner's name,
        // a colon and the text.
        assertEquals(2, replies.getChildCount());
        assertEquals("张伟:是B1入口的道闸", ((TextView) replies.getChildAt(1)).getText().toString());
    }

    @Test
    public void ratesFinishedRepair() throws Exception {
        openRepairList();
        // the finished repair (state 1) asks for a rating
        row(1).findViewById(R.id.online_repair_list_item_reply_img).performClick();
        app.settle();
        app.top(OnlineRepairAppraiseActivity.class);
        // The right title text submits the rating; with no stars set it asks for a score.
        app.click(R.id.pub_rgt_txt_right_txt);
        assertEquals("请对服务进行评分", ShadowToast.getTextOfLatestToast());

        ((RatingBar) app.view(R.id.online_repair_appraise_ratingbar)).setRating(4);
        app.type(R.id.online_repair_appraise_edit, "灯修好了，很及时");
        // 4 stars and a comment are saved as grade "4" on repair row 2, and the app returns to the
        // list.
        app.click(R.id.pub_rgt_txt_right_txt);
        app.top(OnlineRepairListActivity.class);
        assertEquals("评价成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("4", find(app.backend.table("property", "repairs"), "row_id", "2").getString("grade"));
        RatingBar stars = (RatingBar) row(1).findViewById(R.id.online_repair_list_item_ratingbar);
        assertEquals(View.VISIBLE, stars.getVisibility());
        // The list's rating bar now has 4 stars, all filled, and the rating button on that row is
        // hidden.
        assertEquals(4, stars.getNumStars());
        assertEquals(4, stars.getRating(), 0);
        assertEquals(View.GONE, row(1).findViewById(R.id.online_repair_list_item_reply_img).getVisibility());
    }

    @Test
    public void reportsFromAListTheOwnerCheckRefuses() throws Exception {
        // 周敏 confirms her recommended house in 望京新城, whose property does not check owners
        app.savedLogin("13500135000", "123456").launch();
        // The title bar's property area opens the house confirmation list; confirming row 1
        // switches the current community, as the title text then shows.
        app.click(R.id.mainpage_titlebar_property_layout);
        ListView houses = app.view(R.id.zj_property_house_confirm_listview);
        app.click(houses.getChildAt(1).findViewById(R.id.zj_property_house_confirm_btn));
        app.back();
        assertEquals("望京新城", app.text(R.id.mainpage_titlebar_center_text));

        // a repair push she taps opens the list: refused, with the add button still there
        Application application = RuntimeEnvironment.getApplication();
        // Delivers a push for that community; its JSON param names a repair row_id and a uid.
        XGPushManager.deliverNotification(application, "望京新城", "您的报修已处理",
                "{\"type\":\"M1\",\"url\":\"\",\"param\":{\"row_id\":\"1\",\"uid\":\"4\"}}");
        app.settle();
        // Sending the latest notification's content intent acts as a tap on it; settle lets the
        // repair list open.
        StartJobsTest.latestNotification().contentIntent.send();
        app.settle();
        app.top(OnlineRepairListActivity.class);
        // The refusal shows as a toast, but the add button still opens the commit screen.
        assertEquals("很抱歉，您还不是当前房产的业主，无法进行报修", ShadowToast.getTextOfLatestToast());
        app.click(R.id.pub_rgt_img_right_layout);
        // type returns the driver, so the click chains onto it.
        app.type(R.id.online_repair_commit_edit, "楼道灯不亮").click(R.id.online_repair_commit_button);
        app.top(OnlineRepairListActivity.class);
        assertEquals("报修已提交，物业会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    private ListView list() {
        return app.view(R.id.online_repair_refresh_listview);
    }

    private int count() {
        // The adapter count includes footer views, so they are taken off to count repairs only.
        return list().getAdapter().getCount() - list().getFooterViewsCount();
    }

    /** The reply bar under the list (the rows have a reply layout of the same id) */
    private View replyBar() {
        return (View) app.view(R.id.online_repair_list_reply_edit).getParent();
    }

    /** The row at this position, as the list shows it */
    private View row(int position) {
        ListView list = list();
        // setSelection scrolls the position into view and settle lays it out, so the child index
        // below is in range.
        list.setSelection(position);
        app.settle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
