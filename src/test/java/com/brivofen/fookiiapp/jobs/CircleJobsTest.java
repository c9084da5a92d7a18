/*
 * Drives the owner circle and merchant screens end to end with AppDriver. setUp leaves every test
 * logged in on the more-services list. The list contents are read from the adapters through titles
 * and merchants, and rows are opened by their text through CircleUi. Results are checked in four
 * places: on screen, in the toasts and dialogs that Robolectric records, in the backend's circle
 * tables, and in the page visits stored in shared preferences for statistics. tearDown stops the
 * driver after each test.
 */
package com.brivofen.fookiiapp.jobs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.business_circle.BusinessCircleDetailActivity;
import com.brivofen.fookiiapp.activity.business_circle.BusinessCircleLoadUrlActivity;
import com.brivofen.fookiiapp.activity.business_circle.BusinessCircleMainActivity;
import com.brivofen.fookiiapp.activity.business_circle.SeeRouteActivity;
import com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleDetailActivity;
import com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleJubaoActivity;
import com.brivofen.fookiiapp.activity.owner_circle.OwnerCircleMainActivity;
import com.brivofen.fookiiapp.activity.owner_circle.OwnerCirclePublishActivity;
import com.brivofen.fookiiapp.activity.owner_circle.PublishRecordActivity;
import com.brivofen.fookiiapp.entity.BusinessEntity;
import com.brivofen.fookiiapp.entity.OwnerCircleEntity;
import com.utils.collection.AnalyticsBean;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;

import static com.brivofen.fookiiapp.jobs.CircleUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The owner circle (browse, search, read, call, report, publish with a photo, my posts) and the
 * merchants (by category and keyword, a merchant's page, its map place, a web merchant), reached
 * from the home tab's "更多服务".
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // savedLogin and launch return the driver, so they chain. The click on the more layout
        // then opens the more-services list.
        app = new AppDriver().savedLogin("13800138000", "123456").launch();
        app.click(R.id.property_homepage_more_function_layout);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void browsesSearchesAndReadsPostsThenCallsTheContact() {
        row(app, R.id.property_more_function_listview, "业主圈");
        app.top(OwnerCircleMainActivity.class);
        // the approved posts of the user's community, newest first
        assertEquals(Arrays.asList("闲置自行车转让", "上门维修家电", "周六拼车去浦东机场", "九成新婴儿推车转让"), titles());

        // The keyword matches three of the four titles. The category picked next narrows the list
        // further, so the two filters apply together.
        search("车");
        assertEquals(Arrays.asList("闲置自行车转让", "周六拼车去浦东机场", "九成新婴儿推车转让"), titles());
        app.click(R.id.ownercircle_category_text);
        // CircleUi.popup picks the category entry with this text from the popup.
        CircleUi.popup(app, "闲置转让");
        assertEquals("闲置转让", app.text(R.id.ownercircle_category_text));
        assertEquals(Arrays.asList("闲置自行车转让", "九成新婴儿推车转让"), titles());

        row(app, R.id.fookiiapp_ownercircle_main_listview, "九成新婴儿推车转让");
        app.top(OwnerCircleDetailActivity.class);
        assertEquals("九成新婴儿推车转让", app.text(R.id.pub_rgt_txt_center_title));
        assertEquals("李娜", app.text(R.id.ownercircle_name_text));
        assertEquals("翠湖花园1号楼1单元102室", app.text(R.id.ownercircle_address_text));
        assertEquals("周末全天", app.text(R.id.ownercircle_service_time));
        // The phone image must start a call to the post's contact number; the whole tel Uri is
        // compared.
        assertEquals(Uri.parse("tel:13900139000"), CircleUi.dialled(app, R.id.ownercircle_tel_img));
    }

    @Test
    public void reportsAPost() {
        row(app, R.id.property_more_function_listview, "业主圈");
        row(app, R.id.fookiiapp_ownercircle_main_listview, "上门维修家电");
        app.click(R.id.ownercircle_jubao_text);
        app.top(OwnerCircleJubaoActivity.class);

        // Submitting without a note is refused first. The phone option clicked next is stored as
        // report_type 2.
        app.click(R.id.ownercircle_jubao_commit);
        assertEquals("补充说明不能为空", ShadowToast.getTextOfLatestToast());
        app.click(R.id.ownercircle_jubao_tel_btn);
        app.type(R.id.ownercircle_jubao_introduce_msg, "电话打不通");
        // A seven-digit number fails the format check, and the eleven-digit number typed next
        // passes it.
        app.type(R.id.ownercircle_jubao_tel_msg, "1380013");
        app.click(R.id.ownercircle_jubao_commit);
        assertEquals("手机号码格式不正确!", ShadowToast.getTextOfLatestToast());
        app.type(R.id.ownercircle_jubao_tel_msg, "13800138000");
        app.click(R.id.ownercircle_jubao_commit);

        assertEquals("举报成功，我们会尽快核实处理", ShadowToast.getTextOfLatestToast());
        // the progress dialog of the submission is closed with the answer
        assertFalse("progress dialog still showing", ((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        app.top(OwnerCircleDetailActivity.class);
        // The first report row is this report. sq_id 3 is the post reported.
        JSONObject report = app.backend.table("circle", "circle_reports").getJSONObject(0);
        assertEquals("3", report.getString("sq_id"));
        assertEquals("2", report.getString("report_type"));
        assertEquals("电话打不通", report.getString("content"));
    }

    @Test
    public void publishesAPostWithAPhotoThenFindsItInMyPosts() throws Exception {
        row(app, R.id.property_more_function_listview, "业主圈");
        app.click(R.id.zj_search_right_txt_function);
        app.top(OwnerCirclePublishActivity.class);
        // the first house and category, and the account's phone, are filled in
        assertEquals("翠湖花园1号楼1单元101室", app.text(R.id.owner_circle_publish_address));
        assertEquals("闲置转让", app.text(R.id.owner_circle_publish_category));
        assertEquals("13800138000", app.text(R.id.owner_circle_publish_mobile));

        app.type(R.id.owner_circle_publish_username, "张伟");
        app.type(R.id.owner_circle_publish_simplify, "八成新，送打气筒。");
        // The title is checked on submit, so the empty title is refused.
        app.click(R.id.owner_circle_publish_commit);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        app.type(R.id.owner_circle_publish_title, "儿童自行车转让");
        app.type(R.id.owner_circle_publish_time, "周末");
        for (int i = 0; i < 3; i++) {
            // Each pickPhoto on the add button adds one photo to photo_layout, three in all.
            app.pickPhoto(app.view(R.id.add_image));
        }
        // remove the first photo, then the now-last: the second is left
        ViewGroup photos = app.view(R.id.photo_layout);
        app.click(photos.getChildAt(0).findViewById(R.id.upload_img_item_imagebutton));
        app.click(photos.getChildAt(1).findViewById(R.id.upload_img_item_imagebutton));
        assertEquals(1, photos.getChildCount());
        app.click(R.id.owner_circle_publish_commit);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // After a successful submit, the form is cleared.
        assertEquals("", app.text(R.id.owner_circle_publish_title));

        JSONObject post = last(app.backend.table("circle", "circle_posts"));
        assertEquals("儿童自行车转让", post.getString("title"));
        // A new post has state "1", and the record list shows it as 审核中.
        assertEquals("1", post.getString("state"));
        // Only one image is sent, since two of the three photos were removed.
        assertEquals(1, post.getJSONArray("images").size());
        assertTrue(post.getJSONArray("images").getString(0).startsWith(Backend.IMG_HOST + "/upload/2/"));

        app.click(R.id.pub_rgt_txt_right_txt);
        app.top(PublishRecordActivity.class);
        List<String> rows = CircleUi.rows(app, R.id.publish_record_listview);
        // Row 0 is not checked. Rows 1 to 3 are newest first, and each ends with its state word,
        // then its title.
        assertTrue(rows.get(1), rows.get(1).matches(".* 审核中 儿童自行车转让"));
        assertTrue(rows.get(2), rows.get(2).endsWith("拒绝 寻找走失的橘猫"));
        assertTrue(rows.get(3), rows.get(3).endsWith("已审核 闲置自行车转让"));
    }

    @Test
    public void deletesSomeOfMyPosts() {
        row(app, R.id.property_more_function_listview, "业主圈");
        app.click(R.id.zj_search_right_txt_function);
        app.click(R.id.pub_rgt_txt_right_txt);
        app.top(PublishRecordActivity.class);
        // Four records belong to this account before any deletion.
        assertEquals(4, CircleUi.rows(app, R.id.publish_record_listview).size());

        app.click(R.id.pub_rgt_txt_right_txt);
        // The first click turns on selection and changes the button to 删除. Clicking it with
        // nothing ticked asks whether to keep choosing, and the dialog's return button goes back
        // to choosing.
        assertEquals("删除", app.text(R.id.pub_rgt_txt_right_txt));
        app.click(R.id.pub_rgt_txt_right_txt);
        assertEquals("您还未选择要删除的记录，是否继续选择记录？", CircleUi.dialogText(R.id.app_exit_alert_message));
        CircleUi.dialogButton(app, R.id.app_exit_alert_commit_return);

        CircleUi.rowView(app, R.id.publish_record_listview, "寻找走失的橘猫")
                .findViewById(R.id.publish_record_item_checkbox).performClick();
        app.click(R.id.pub_rgt_txt_right_txt);
        assertEquals("确定删除选中记录？", CircleUi.dialogText(R.id.app_exit_alert_message));
        CircleUi.dialogButton(app, R.id.app_exit_alert_commit_button);

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<String> rows = CircleUi.rows(app, R.id.publish_record_listview);
        assertEquals(3, rows.size());
        assertTrue(rows.get(1), rows.get(1).endsWith("闲置自行车转让"));
        // Backend.find gives null, because the ticked post, sq_id 6, is gone from circle_posts.
        assertEquals(null, Backend.find(app.backend.table("circle", "circle_posts"), "sq_id", "6"));
    }

    @Test
    public void browsesMerchantsByCategoryAndKeyword() {
        row(app, R.id.property_more_function_listview, "商圈");
        app.top(BusinessCircleMainActivity.class);
        // the merchants of the user's community
        assertEquals(Arrays.asList("翠湖小厨", "洁净洗衣", "邻家便利店"), merchants());

        EditText search = app.view(R.id.zj_search_rgt_img_edit);
        search.setText("洁净");
        // Here search runs from the keyboard's search action on the edit box, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertEquals(Arrays.asList("洁净洗衣"), merchants());

        // The delete icon clears the keyword, so the category picked next applies to all merchants
        // again.
        app.click(R.id.zj_search_rgt_img_delete);
        app.click(R.id.business_circle_category_text);
        CircleUi.popup(app, "超市便利");
        assertEquals("超市便利", app.text(R.id.business_circle_category_text));
        assertEquals(Arrays.asList("邻家便利店"), merchants());
    }

    @Test
    public void opensAMerchantItsPlaceOnTheMapAndAWebMerchant() {
        row(app, R.id.property_more_function_listview, "商圈");
        row(app, R.id.business_circle_company_list, "翠湖小厨");
        app.top(BusinessCircleDetailActivity.class);
        assertEquals("翠湖小厨", app.text(R.id.business_detail_name));
        assertEquals("浦东新区翠湖路90号", app.text(R.id.business_detail_address));
        assertEquals("10:00-22:00", app.text(R.id.business_detail_time));
        assertEquals("本周招牌红烧肉八折", app.text(R.id.business_detail_product));
        assertEquals(Uri.parse("tel:021-55551001"), CircleUi.dialled(app, R.id.business_detail_call));

        app.click(R.id.business_detail_see_address);
        SeeRouteActivity route = app.top(SeeRouteActivity.class);
        // The route screen gets latitude, longitude and address as string extras. The map marker
        // holds the same place as doubles, compared with zero tolerance.
        assertEquals("31.2210", route.getIntent().getStringExtra("latitude"));
        assertEquals("121.5440", route.getIntent().getStringExtra("longitude"));
        assertEquals("浦东新区翠湖路90号", route.getIntent().getStringExtra("address"));
        // the map holds the merchant's marker at its place and its info window
        BaiduMap map = ((MapView) route.findViewById(R.id.see_route_mapview)).getMap();
        // The marker is read as the map's first overlay, and infoWindow as a field of the map.
        LatLng place = ((MarkerOptions) map.overlays.get(0)).position;
        assertEquals(31.2210, place.latitude, 0);
        assertEquals(121.5440, place.longitude, 0);
        assertNotNull(map.infoWindow);
        app.back();
        // The first back leaves the route screen and the second leaves the merchant page,
        // returning to the list.
        app.back();
        // leaving the merchant's page recorded a visit of it: page 3, its sq_id
        assertTrue(visits().toString(), visits().contains("3:1"));

        // the page opened and closed with back before its detail is handled (it is not drawn, which
        // would run the looper): the late detail is dropped, no crash
        View row = CircleUi.rowView(app, R.id.business_circle_company_list, "翠湖小厨");
        ListView list = app.view(R.id.business_circle_company_list);
        // The item click is made by hand, so that getNextStartedActivityForResult can take the
        // Intent it started and the page can be built apart.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Intent detail = shadowOf(app.top()).getNextStartedActivityForResult().intent;
        ActivityController<BusinessCircleDetailActivity> page =
                Robolectric.buildActivity(BusinessCircleDetailActivity.class, detail).create().start().resume();
        page.get().onBackPressed();
        page.pause().stop().destroy();
        // settle lets that late answer arrive, and the merchant list must still be on top
        // afterwards.
        app.settle().top(BusinessCircleMainActivity.class);

        row(app, R.id.business_circle_company_list, "邻家便利店");
        BusinessCircleLoadUrlActivity web = app.top(BusinessCircleLoadUrlActivity.class);
        // This merchant has a web page, so the web screen opens with its url extra.
        assertEquals("http://www.prod.example/shop/3", web.getIntent().getStringExtra("url"));
    }

    private void search(String keyword) {
        EditText search = app.view(R.id.zj_search_rgt_txt_edit);
        // the user types in the box, which has the focus (Robolectric keeps the activity's focus apart)
        search.requestFocus();
        shadowOf(app.top()).setCurrentFocus(search);
        search.setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH acts as pressing search on the keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
    }

    /** The post titles listed, in order. */
    private List<String> titles() {
        ListView list = app.view(R.id.fookiiapp_ownercircle_main_listview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Null items are skipped, not cast.
            if (item != null) {
                titles.add(((OwnerCircleEntity) item).title);
            }
        }
        return titles;
    }

    /** The page visits stored for the statistics, as "page_id:row_id". */
    @SuppressWarnings("unchecked")
    private static List<String> visits() {
        List<String> visits = new ArrayList<>();
        // When nothing is stored, the result is an empty list, not null.
        Object stored = SharedpreferencesUtil.getObject("analytics_info");
        if (stored != null) {
            for (AnalyticsBean visit : (List<AnalyticsBean>) stored) {
                visits.add(visit.getPage_id() + ":" + visit.getRow_id());
            }
        }
        return visits;
    }

    /** The merchant names listed, in order. */
    private List<String> merchants() {
        ListView list = app.view(R.id.business_circle_company_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item != null) {
                names.add(((BusinessEntity) item).getName());
            }
        }
        return names;
    }

    private static JSONObject last(JSONArray table) {
        // Gives the last row, the one added most recently. An empty table makes the index -1, and
        // getJSONObject fails.
        return table.getJSONObject(table.size() - 1);
    }
}
