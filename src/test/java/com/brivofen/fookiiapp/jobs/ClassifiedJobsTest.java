/*
 * Drives the app end to end under Robolectric to check the classified-ads flows: browsing rentals,
 * housekeepers and tutors; publishing each kind, including the real-name verification step; and
 * hiding, showing, editing and deleting one's own ads. Each test sets the stub location property,
 * builds an AppDriver with a saved login and launches it. It then moves through screens by tapping
 * texts and view ids and checks toasts, view texts, adapter items and the driver's backend tables.
 * The app field is shared between a test and tearDown, so it must be assigned before a test does
 * anything else. The private helpers at the end turn list adapters into plain lists of titles or
 * row texts, so whole orderings can be compared in one assertion.
 */
package com.brivofen.fookiiapp.jobs;

import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.housekeeper.HouseKeeperDetailActivity;
import com.brivofen.fookiiapp.activity.housekeeper.HouseKeeperListActivity;
import com.brivofen.fookiiapp.activity.houseinfo.CityListActivity;
import com.brivofen.fookiiapp.activity.houselease.HouseLeaseDetailActivity;
import com.brivofen.fookiiapp.activity.houselease.HouseLeaseListActivity;
import com.brivofen.fookiiapp.activity.privateteacher.PrivateTeacherDetailActivity;
import com.brivofen.fookiiapp.activity.privateteacher.PrivateTeacherMainActivity;
import com.brivofen.fookiiapp.activity.publish_of_mine.HouseKeeperServiceTypeActivity;
import com.brivofen.fookiiapp.activity.publish_of_mine.PropertyRentHouseTypeActivity;
import com.brivofen.fookiiapp.activity.publish_of_mine.PublishAuthenticationActivity;
import com.brivofen.fookiiapp.activity.publish_of_mine.PublishFamilyEducationActivity;
import com.brivofen.fookiiapp.activity.publish_of_mine.PublishHouseKeeperActivity;
import com.brivofen.fookiiapp.activity.publish_of_mine.PublishOfMineListActivity;
import com.brivofen.fookiiapp.activity.publish_of_mine.PublishRentHouseActivity;
import com.brivofen.fookiiapp.activity.publish_of_mine.PublishTypeActivity;
import com.brivofen.fookiiapp.entity.FamilyEducationEntity;
import com.brivofen.fookiiapp.entity.HouseKeeperEntity;
import com.brivofen.fookiiapp.entity.RentHouseEntity;
import com.support.http.OkHttpUtils;
import com.widget.wheel.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static com.brivofen.fookiiapp.jobs.CircleUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Rentals, housekeepers and tutors from the home tab's services; publishing them from "我的发布"
 * on the personal tab, with the real-name verification the reply asks for; managing my ads.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifiedJobsTest {

    /**
     * The location in the "lat,lng,province,city,district" form that start expects; with it the
     * rental search bar shows the city without its trailing 市, as the first test asserts.
     */
    private static final String SHANGHAI = "31.2304,121.4737,上海市,上海市,黄浦区";

    /**
     * Assigned per test, either by start or by the inline setup in the house-wheel test; tearDown
     * calls stop on it and assumes it was set.
     */
    private AppDriver app;

    /** Starts the app logged in, the device located at location ("lat,lng,province,city,district"). */
    private void start(String location) throws Exception {
        // Set before the driver is built and launched, as the inline setup in the house-wheel test
        // also does; system properties are JVM-wide, which is why tearDown clears it again.
        System.setProperty("stub.location", location);
        // savedLogin is chained before launch so the app starts already logged in with these
        // credentials.
        app = new AppDriver().savedLogin("13800138000", "123456").launch();
    }

    /**
     * Runs after every test: it clears the location property first, then stops the driver that
     * start created.
     */
    @After
    public void tearDown() {
        System.clearProperty("stub.location");
        app.stop();
    }

    @Test
    public void browsesRentalsByKeywordAndReadsOne() throws Exception {
        start(SHANGHAI);
        app.tap("租房");
        app.top(HouseLeaseListActivity.class);
        assertEquals("上海", app.text(R.id.zj_search_right_txt_function));
        assertEquals(Arrays.asList("翠湖花园三室两厅整租", "枫林苑主卧出租", "翠湖花园精装两室一厅"), rentals());

        EditText search = app.view(R.id.zj_search_rgt_txt_edit);
        search.setText("枫林");
        // Sends IME_ACTION_SEARCH the way the keyboard's search key would; settle lets the
        // filtered reply arrive before the list is read again.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
        assertEquals(Arrays.asList("枫林苑主卧出租"), rentals());

        // row scrolls the matching row into view and performs an item click on it with its real
        // position and id.
        row(app, R.id.house_lease_company_list, "枫林苑主卧出租");
        app.top(HouseLeaseDetailActivity.class);
        assertEquals("枫林苑主卧出租", app.text(R.id.house_detail_tetel_all));
        assertEquals("2800元/月", app.text(R.id.house_detail_prise));
        assertEquals("合租", app.text(R.id.house_detail_type));
        assertEquals("主卧", app.text(R.id.house_detail_huxing));
        assertEquals("3层/共6层", app.text(R.id.house_detail_loucen));
        assertEquals("枫林苑", app.text(R.id.house_detail_wuye));
        assertEquals("徐汇区枫林路16号", app.text(R.id.house_detail_wuye_address));
        // dialled clicks the call button and returns the data of the ACTION_DIAL intent it
        // started, so the number can be checked without leaving the app.
        assertEquals(Uri.parse("tel:13700137000"), CircleUi.dialled(app, R.id.house_detail_call));
    }

    /**
     * Located in another city, the rental list comes back empty. The list's GONE visibility
     * together with the latest toast not being the network-error text separates an empty answer
     * from a failed request.
     */
    @Test
    public void rentalsAreThoseOfTheLocatedCity() throws Exception {
        start("39.9042,116.4074,北京市,北京市,东城区");
        app.tap("租房");
        assertEquals("北京", app.text(R.id.zj_search_right_txt_function));
        // answered with no rentals (no network error)
        assertEquals(View.GONE, app.view(R.id.house_lease_company_list).getVisibility());
        assertNotEquals(app.top().getString(R.string.net_error_msg), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The filters stack. Sex and then age narrow the list in turn. A service with no match hides
     * the list, and switching the service back returns the row, so the earlier sex and age choices
     * are kept.
     */
    @Test
    public void browsesHousekeepersByServiceSexAndAge() throws Exception {
        start(SHANGHAI);
        app.tap("月嫂保姆");
        app.top(HouseKeeperListActivity.class);
        assertEquals(Arrays.asList("张丽", "刘建国", "王秀兰"), housekeepers());

        filter(R.id.hosekeeper_main_type_gender_layout, "女");
        assertEquals(Arrays.asList("张丽", "王秀兰"), housekeepers());
        filter(R.id.hosekeeper_main_type_age_layout, "40-50岁");
        assertEquals(Arrays.asList("王秀兰"), housekeepers());
        filter(R.id.hosekeeper_main_type_service_layout, "照顾老人");
        assertEquals(View.GONE, app.view(R.id.hosekeeper_main_listview).getVisibility());
        filter(R.id.hosekeeper_main_type_service_layout, "月嫂");
        assertEquals(Arrays.asList("王秀兰"), housekeepers());

        row(app, R.id.hosekeeper_main_listview, "王秀兰");
        app.top(HouseKeeperDetailActivity.class);
        assertEquals("王秀兰", app.text(R.id.housekeeper_detail_name));
        // The age is matched as any value in the forties, not as a fixed number; the text is
        // passed as the assertion message so a mismatch shows it.
        assertTrue(app.text(R.id.housekeepe_Id_age_gender), app.text(R.id.housekeepe_Id_age_gender).matches("女  4\\d岁  ID:1"));
        assertEquals("月嫂,照顾小孩", app.text(R.id.housekeeper_detail_subject));
        assertEquals("上海市", app.text(R.id.housekeeper_detail_servicecity));
        assertEquals("浦东新区", app.text(R.id.housekeeper_detail_servicezone));
        assertEquals("已实名认证", app.text(R.id.housekeeper_detail_verify));
        assertEquals(Uri.parse("tel:13611112222"), CircleUi.dialled(app, R.id.housekeeper_detail_call));
    }

    /**
     * tutors() reads each entity's fullname, while the row is tapped by the text it shows. That is
     * why the organisation is listed as "吴校长" but opened by its school name.
     */
    @Test
    public void browsesTutorsByKind() throws Exception {
        start(SHANGHAI);
        app.tap("家教");
        app.top(PrivateTeacherMainActivity.class);
        // the user's own tutor ad waits for the real-name verification and is not listed
        assertEquals(Arrays.asList("孙同学", "吴校长", "周老师"), tutors());

        app.click(R.id.private_teacher_category_text);
        CircleUi.popup(app, "培训机构");
        assertEquals(Arrays.asList("吴校长"), tutors());
        row(app, R.id.private_teacher_company_list, "启明星培训学校");
        app.top(PrivateTeacherDetailActivity.class);
        assertEquals("启明星培训学校", app.text(R.id.teacher_detail_name));
        assertEquals("ID：2", app.text(R.id.teacher_Id_gender));
        assertEquals("小学英语、奥数", app.text(R.id.teacher_detail_subject));
        assertEquals("前台", app.text(R.id.teacher_detail_nametwo));
        // Back returns to the tutor list so the category pop-up can be opened again.
        app.back();

        app.click(R.id.private_teacher_category_text);
        CircleUi.popup(app, "个人");
        assertEquals(Arrays.asList("孙同学", "周老师"), tutors());
    }

    /**
     * Commit is tried once with every field filled but no photo, which is refused with a toast.
     * After pickPhoto the same commit succeeds, and the new ad is checked in three places: my ads,
     * the backend table and the public list.
     */
    @Test
    public void publishesARentalThenFindsItInTheRentalsAndMyAds() throws Exception {
        start(SHANGHAI);
        openRentalForm();
        assertEquals("发布整租", app.text(R.id.pub_rgt_img_center_title));
        assertEquals("翠湖花园1号楼1单元101室", app.text(R.id.publish_rent_house_comunity_name_txt));
        app.type(R.id.publish_rent_house_bedroom_count_edit, "2");
        app.type(R.id.publish_rent_house_hall_count_edit, "1");
        app.type(R.id.publish_rent_house_bathroom_count_edit, "1");
        app.type(R.id.publish_rent_house_area_edit, "80");
        app.type(R.id.publish_rent_house_price_edit, "5000");
        app.click(R.id.publish_rent_house_facilities_bed_check);
        app.click(R.id.publish_rent_house_facilities_wifi_check);
        app.type(R.id.publish_rent_house_title_edit, "翠湖花园温馨两居");
        app.type(R.id.publish_rent_house_floor_edit, "1");
        app.type(R.id.publish_rent_house_total_floor_edit, "6");
        app.type(R.id.publish_rent_house_contact_name_edit, "张伟");
        app.type(R.id.publish_rent_house_subcribe_edit, "采光好，近地铁。");
        app.click(R.id.publish_rent_house_commit_btn);
        assertEquals("亲，图片不能为空", ShadowToast.getTextOfLatestToast());

        app.pickPhoto(app.view(R.id.publish_rent_house_add_image));
        app.click(R.id.publish_rent_house_commit_btn);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // the publish screens close and my ads shows the new rental first
        app.top(PublishOfMineListActivity.class);
        assertTrue(myAds().get(0), myAds().get(0).startsWith("翠湖花园温馨两居 整租 5000元/月 显示中"));
        // last takes the table's final row as the newly added rental; row_id 5001 is the user's
        // current, default house.
        JSONObject rental = last(app.backend.table("circle", "rentals"));
        assertEquals("5001", rental.getString("row_id"));
        // The two facilities ticked above, bed then wifi, come out as 1 in the first two of the
        // eight flags; the rest stay 0.
        assertEquals(Arrays.asList(1, 1, 0, 0, 0, 0, 0, 0), rental.getJSONArray("device"));

        // Back leaves my ads; the rental is then reached from the home tab's services, where it is
        // listed first.
        app.back();
        app.tap("物业服务");
        app.tap("租房");
        assertEquals("翠湖花园温馨两居", rentals().get(0));
    }

    /**
     * The driver is built but not launched, so the user's houses can be changed before login. The
     * wheel must then open on item 1, the current house, and confirming must keep that house's
     * address.
     */
    @Test
    public void theHouseWheelStartsAtTheCurrentHouseAndConfirmingKeepsIt() throws Exception {
        // a second approved house, listed before the current one (row 5001, the default)
        JSONObject house = new JSONObject();
        house.put("row_id", "5002");
        house.put("house_id", "1003");
        house.put("status", "1");
        house.put("default_addr", "0");
        // The same setup start performs, split in two so the backend edit fits between building
        // the driver and launching it.
        System.setProperty("stub.location", SHANGHAI);
        app = new AppDriver();
        // add at index 0 puts the extra house first, which moves the default house to index 1 of
        // the wheel.
        Backend.find(app.backend.table("account", "users"), "uid", "1").getJSONArray("houses").add(0, house);
        app.savedLogin("13800138000", "123456").launch();
        openRentalForm();
        assertEquals("翠湖花园1号楼1单元101室", app.text(R.id.publish_rent_house_comunity_name_txt));

        app.click(R.id.publish_rent_house_comunity_name_txt_and_more);
        Window sheet = ShadowDialog.getLatestDialog().getWindow();
        assertEquals(1, ((WheelView) sheet.findViewById(R.id.select_house_wheelview)).getCurrentItem());
        app.click(sheet.findViewById(R.id.select_house_head_rightButton));
        assertEquals("翠湖花园1号楼1单元101室", app.text(R.id.publish_rent_house_comunity_name_txt));
    }

    @Test
    public void publishesAHousekeeperAdAndATutorAdWithTheRealNameVerification() throws Exception {
        start(SHANGHAI);
        openMyAds();
        app.click(R.id.pub_rgt_txt_right_txt);
        app.tap("家政服务");
        app.top(PublishHouseKeeperActivity.class);
        app.click(R.id.publish_family_education_commit_btn);
        // Committing an empty housekeeper form reports the missing service type before any other
        // field.
        assertEquals("亲，请选择服务类型！", ShadowToast.getTextOfLatestToast());

        app.click(R.id.publish_nanny_service_type_layout);
        app.top(HouseKeeperServiceTypeActivity.class);
        // Two items are picked on the service-type screen; confirming with the title-bar button
        // joins them with a comma, as the next assertion shows.
        CircleUi.item(app, app.view(R.id.house_keeper_service_type_listview), "月嫂");
        CircleUi.item(app, app.view(R.id.house_keeper_service_type_listview), "照顾小孩");
        app.click(R.id.pub_right_txt_titlebar_layout);
        assertEquals("月嫂,照顾小孩", app.text(R.id.publish_nanny_service_type_txt));
        app.click(R.id.publish_nany_city_edit);
        pickLocatedCity();
        assertEquals("上海", app.text(R.id.publish_nany_city_edit));
        app.type(R.id.publish_nany_region_edit, "浦东新区");
        app.type(R.id.publish_nanny_owner_name_edit, "张伟");
        app.type(R.id.publish_nanny_address_edit, "翠湖花园1号楼");
        app.type(R.id.publish_nanny_intro_edit, "周末做保洁。");
        app.click(R.id.publish_family_education_commit_btn);

        // not verified yet: the reply sends the user to the real-name verification
        assertEquals("发布成功，请进行实名认证", ShadowToast.getTextOfLatestToast());
        app.top(PublishAuthenticationActivity.class);
        app.click(R.id.pub_right_txt_titlebar_layout);
        assertEquals("请先上传手持身份证照片", ShadowToast.getTextOfLatestToast());
        app.pickPhoto(app.view(R.id.publish_authentication_upload_img));
        app.type(R.id.publish_authentication_name_edit, "张伟");
        // Seventeen digits fail the 15-or-18 length check on the screen itself. Of the two
        // 18-digit numbers that follow, the one ending in 1 passes that check but its upload is
        // refused, and the one ending in 0 is accepted.
        app.type(R.id.publish_authentication_number_edit, "31011519850601031");
        app.click(R.id.pub_right_txt_titlebar_layout);
        assertEquals("亲，证件号码只能是15位或18位", ShadowToast.getTextOfLatestToast());
        app.type(R.id.publish_authentication_number_edit, "310115198506010311");
        app.click(R.id.pub_right_txt_titlebar_layout);
        assertEquals("上传失败!", ShadowToast.getTextOfLatestToast());
        app.type(R.id.publish_authentication_number_edit, "310115198506010310");
        app.click(R.id.pub_right_txt_titlebar_layout);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());

        app.top(PublishOfMineListActivity.class);
        // The age is matched as any value in the forties; the trailing .* lets the row's button
        // labels and other texts follow.
        assertTrue(myAds().get(0), myAds().get(0).matches("张伟 男 4\\d岁 月嫂,照顾小孩 服务区域：浦东新区 审核中 .*"));

        app.click(R.id.pub_rgt_txt_right_txt);
        app.tap("家教");
        app.top(PublishFamilyEducationActivity.class);
        app.click(R.id.publish_family_education_commit_btn);
        assertEquals("辅导科目不能为空！", ShadowToast.getTextOfLatestToast());
        app.type(R.id.publish_family_education_subject_edit, "小学数学");
        app.click(R.id.publish_family_education_city_txt);
        pickLocatedCity();
        app.type(R.id.publish_family_education_region_eidt, "浦东新区");
        app.type(R.id.publish_family_education_contact_edit, "张伟");
        app.type(R.id.publish_family_education_identity_edit, "工程师");
        app.type(R.id.publish_family_education_address_edit, "翠湖花园1号楼");
        app.type(R.id.publish_family_education_intro_edit, "耐心细致。");
        app.click(R.id.publish_family_education_commit_btn);

        // verification under review: no second verification step
        assertEquals("信息已提交，正在等待实名认证的审核，请耐心等待", ShadowToast.getTextOfLatestToast());
        app.top(PublishOfMineListActivity.class);
        assertTrue(myAds().get(0), myAds().get(0).startsWith("张伟(工程师) 男 小学数学 服务区域：浦东新区 审核中"));

        // once the verification passes, the ads are public
        Backend.find(app.backend.table("circle", "identities"), "uid", "1").put("status", 3);
        app.back();
        app.tap("物业服务");
        app.tap("家教");
        assertEquals("张伟", tutors().get(0));
    }

    @Test
    public void hidesShowsEditsAndDeletesMyAds() throws Exception {
        start(SHANGHAI);
        // the rental is of the user's other house, not the current one
        Backend.find(app.backend.table("circle", "rentals"), "id", "3").fluentPut("row_id", "5002").fluentPut("house_id", "3001");
        openMyAds();
        List<String> ads = myAds();
        // Row texts include the buttons' labels, so the status and the offered action appear
        // together, for example "身份未认证 身份认证".
        assertTrue(ads.get(0), ads.get(0).startsWith("张伟(工程师) 编程入门 服务区域：浦东新区 身份未认证 身份认证"));
        assertTrue(ads.get(1), ads.get(1).startsWith("翠湖花园三室两厅整租 整租 9000元/月 显示中 不显示"));

        // The same button toggles visibility. Its label is the opposite of the status, which is
        // "显示中 不显示" before the tap and "不显示 显示" after it.
        app.click(button("翠湖花园三室两厅整租", R.id.publish_of_mine_item_idetity_btn));
        assertEquals("已设为不显示", ShadowToast.getTextOfLatestToast());
        assertTrue(myAds().get(1), myAds().get(1).startsWith("翠湖花园三室两厅整租 整租 9000元/月 不显示 显示"));
        app.back();
        app.tap("物业服务");
        app.tap("租房");
        assertFalse(rentals().contains("翠湖花园三室两厅整租"));
        app.back();
        openMyAds();
        app.click(button("翠湖花园三室两厅整租", R.id.publish_of_mine_item_idetity_btn));
        assertEquals("已显示", ShadowToast.getTextOfLatestToast());

        // one call at a time: the ad's detail answers first, the list of the user's houses last
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getField(OkHttpUtils.getInstance(), "okHttpClient").dispatcher();
        calls.setMaxRequests(1);
        app.click(button("翠湖花园三室两厅整租", R.id.publish_of_mine_item_edit_btn));
        // Restores OkHttp's default limit of 64 concurrent requests, so later calls in the test
        // run in parallel again.
        calls.setMaxRequests(64);
        app.top(PublishRentHouseActivity.class);
        assertEquals("编辑整租", app.text(R.id.pub_rgt_img_center_title));
        assertEquals("保存", app.text(R.id.publish_rent_house_commit_btn));
        assertEquals("9000", app.text(R.id.publish_rent_house_price_edit));
        assertEquals("滨江公寓5号楼501室", app.text(R.id.publish_rent_house_comunity_name_txt));
        app.type(R.id.publish_rent_house_price_edit, "8800");
        app.click(R.id.publish_rent_house_commit_btn);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        app.top(PublishOfMineListActivity.class);
        assertTrue(myAds().get(1), myAds().get(1).startsWith("翠湖花园三室两厅整租 整租 8800元/月"));
        // Saving the edit keeps the rental on the house chosen at 449.
        assertEquals("5002", Backend.find(app.backend.table("circle", "rentals"), "id", "3").getString("row_id"));

        // an ad waiting for the verification offers the verification
        app.click(button("编程入门", R.id.publish_of_mine_item_idetity_btn));
        app.top(PublishAuthenticationActivity.class);
        app.back();
        // Delete first asks for confirmation in a dialog; only after its commit button is pressed
        // does the ad leave the list.
        app.click(button("编程入门", R.id.publish_of_mine_item_delete_btn));
        assertEquals("是否删除这条发布信息?", CircleUi.dialogText(R.id.app_exit_message));
        CircleUi.dialogButton(app, R.id.app_exit_commit_button);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, myAds().size());
        assertTrue(myAds().get(0), myAds().get(0).startsWith("翠湖花园三室两厅整租"));
    }

    /**
     * Opens the personal tab, then its publish entry, and checks that my ads is on top.
     */
    private void openMyAds() {
        app.tap("我的");
        app.click(R.id.person_center_publish_layout);
        app.top(PublishOfMineListActivity.class);
    }

    /**
     * Moves from my ads through the publish-type and rental-type screens to the whole-rental form,
     * checking each screen on the way.
     */
    private void openRentalForm() {
        openMyAds();
        app.click(R.id.pub_rgt_txt_right_txt);
        app.top(PublishTypeActivity.class);
        app.tap("房屋租赁");
        app.top(PropertyRentHouseTypeActivity.class);
        app.click(R.id.publish_entire_rent_type_layout);
        app.top(PublishRentHouseActivity.class);
    }

    /** Chooses the located city on the city screen. */
    private void pickLocatedCity() {
        // The city screen must be on top; its located-city entry fills the calling form with that
        // city.
        app.top(CityListActivity.class);
        app.click(R.id.location_city_name_text);
    }

    /**
     * Opens the filter pop-up of the given layout and picks the option in the pop-up window shown
     * last.
     */
    private void filter(int layoutId, String option) {
        app.click(layoutId);
        CircleUi.popup(app, option);
    }

    /** A button of the my-ads row showing text. */
    private View button(String text, int buttonId) {
        return CircleUi.rowView(app, R.id.publish_Of_mine_listview, text).findViewById(buttonId);
    }

    /**
     * Each entry joins the row's visible, non-empty texts with spaces, trimmed, including button
     * labels; the startsWith and matches checks above rely on that order.
     */
    private List<String> myAds() {
        return CircleUi.rows(app, R.id.publish_Of_mine_listview);
    }

    /**
     * Titles come from the adapter's entities, not from view texts, so rows off screen are counted
     * too.
     */
    private List<String> rentals() {
        List<String> titles = new ArrayList<>();
        for (Object item : items(R.id.house_lease_company_list)) {
            titles.add(((RentHouseEntity) item).title);
        }
        return titles;
    }

    private List<String> housekeepers() {
        List<String> names = new ArrayList<>();
        for (Object item : items(R.id.hosekeeper_main_listview)) {
            names.add(((HouseKeeperEntity) item).fullname);
        }
        return names;
    }

    private List<String> tutors() {
        List<String> names = new ArrayList<>();
        for (Object item : items(R.id.private_teacher_company_list)) {
            names.add(((FamilyEducationEntity) item).fullname);
        }
        return names;
    }

    /** The items the list shows (its header and footer left out). */
    private List<Object> items(int listId) {
        ListView list = app.view(listId);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) != null) {
                items.add(list.getAdapter().getItem(i));
            }
        }
        return items;
    }

    /**
     * The newest row is taken to be the last element. On an empty table the index is -1 and the
     * lookup throws.
     */
    private static JSONObject last(JSONArray table) {
        return table.getJSONObject(table.size() - 1);
    }
}
