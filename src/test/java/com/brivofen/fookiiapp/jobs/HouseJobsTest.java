/*
 * Robolectric tests that drive the app through AppDriver against its in-process backend to list,
 * choose, unbind, bind and confirm houses. Each test starts from a saved login and walks the
 * screens by clicks and typing. It then checks screen texts, toasts, backend rows read through
 * user(), and the values the app stored in SharedpreferencesUtil and PropertyHomepageDao. setUp
 * sets the stub.location system property before building the driver, and tearDown clears it after
 * stopping nothing else, so every test launches with the same stubbed location. List contents are
 * read with Jobs.rows.
 */
package com.brivofen.fookiiapp.jobs;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.TabHostActivity;
import com.brivofen.fookiiapp.activity.houseinfo.BindHouseActivity;
import com.brivofen.fookiiapp.activity.houseinfo.CityListActivity;
import com.brivofen.fookiiapp.activity.houseinfo.CommunityListActivity;
import com.brivofen.fookiiapp.activity.houseinfo.HouseForCommunityActivity;
import com.brivofen.fookiiapp.activity.houseinfo.HouseInfoActivity;
import com.brivofen.fookiiapp.activity.houseinfo.PropertyApplyHouseActivity;
import com.brivofen.fookiiapp.activity.houseinfo.PropertyHouseConfirmActivity;
import com.brivofen.fookiiapp.entity.CorpEntity;
import com.brivofen.fookiiapp.model.dao.PropertyHomepageDao;
import com.utils.tools.SharedpreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static backend.Backend.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My houses, binding a house by choosing it or by its code, recommended houses. */
@RunWith(RobolectricTestRunner.class)
public class HouseJobsTest {
    /**
     * Built fresh in setUp and stopped in tearDown, so no screen or backend state carries from one
     * test to the next.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Set before the driver exists so the launched app already sees it; the community screen
        // then titles its city 上海.
        System.setProperty("stub.location", "31.2304,121.4737,上海市,上海市,黄浦区");
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // Cleared so the stubbed location does not leak into other test classes run in the same
        // JVM.
        System.clearProperty("stub.location");
        app.stop();
    }

    @Test
    public void choosesTheCurrentHouseAndUnbindsIt() throws Exception {
        // Saved login is chained before launch, so the app opens already signed in as the seeded
        // owner.
        app.savedLogin("13800138000", "123456").launch();
        app.click(R.id.mainpage_titlebar_property_layout);
        app.top(HouseInfoActivity.class);
        ListView list = app.view(R.id.ziizaa_house_info_listview);
        // Order matters: the rows are compared as a list, and the first shows the community now
        // current on the home page.
        assertEquals(List.of("翠湖花园1号楼1单元101室", "滨江公寓5号楼501室", "枫林苑3号楼302室"), Jobs.rows(list));
        // The third row's delete control is a TextView showing a status instead of acting as a
        // delete button, read through buttonText.
        assertEquals("审核中", buttonText(list, 2));
        ListView refused = app.view(R.id.ziizaa_house_info_recorder_listview);
        assertEquals(1, refused.getAdapter().getCount());

        // Child index 1 maps to adapter position 1 here because the list starts at its first row,
        // so this picks the second house.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // settle lets the choice finish before back returns to the home tab, whose title then
        // names the chosen house's community.
        app.settle().back();
        app.top(TabHostActivity.class);
        assertEquals("滨江公寓", app.text(R.id.mainpage_titlebar_center_text));

        // unbind the current house: the first one left becomes current, and the home page follows
        app.click(R.id.mainpage_titlebar_property_layout);
        list = app.view(R.id.ziizaa_house_info_listview);
        // The row just chosen is the one marked is_select "1", which is the precondition for the
        // unbind below moving the current house.
        assertTrue(((CorpEntity) list.getAdapter().getItem(1)).getIs_select().equals("1"));
        app.click(list.getChildAt(1).findViewById(R.id.ziizaa_house_list_item_delete_image));
        // The confirm button lives in the latest alert dialog, so this must run right after the
        // delete tap opens it.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.app_exit_commit_button).performClick();
        app.settle();
        assertEquals("解绑成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("翠湖花园1号楼1单元101室", "枫林苑3号楼302室"), Jobs.rows(list));
        // The unbound row is gone from the owner's backend houses, not just from the screen.
        assertNull(find(user("1").getJSONArray("houses"), "row_id", "5002"));
        // The stored community falls back to the first remaining house's community, the one titled
        // 翠湖花园 after going back.
        assertEquals("101", PropertyHomepageDao.getCommunityId());
        app.back();
        assertEquals("翠湖花园", app.text(R.id.mainpage_titlebar_center_text));
    }

    @Test
    public void bindsAHouseChosenByCityCommunityAndRoom() throws Exception {
        app.savedLogin("13800138000", "123456").launch();
        app.click(R.id.mainpage_titlebar_property_layout);
        app.click(R.id.ziizaa_house_info_step_to_select_house_layout);
        app.top(CommunityListActivity.class);
        assertEquals("上海", app.text(R.id.pub_rgt_txt_center_title));
        // These are the communities for the stubbed location's city, before any city is picked.
        assertEquals(List.of("翠湖花园", "枫林苑", "滨江公寓"), Jobs.rows(app.<ListView>view(R.id.location_city_listview)));

        app.click(R.id.pub_rgt_txt_center_title);
        app.top(CityListActivity.class);
        // The city list shows the current city from the stubbed location at its top.
        assertEquals("上海", app.text(R.id.location_city_name_text));
        ListView cities = app.view(R.id.location_city_listview);
        assertEquals(6, cities.getAdapter().getCount() - 2);
        // clickRow matches by first visible text, so the row is found wherever it sits among the
        // visible children.
        Jobs.clickRow(app, cities, "北京市");
        app.top(CommunityListActivity.class);
        assertEquals("北京市", app.text(R.id.pub_rgt_txt_center_title));
        ListView communities = app.view(R.id.location_city_listview);
        assertEquals(List.of("望京花园", "望京新城"), Jobs.rows(communities));
        Jobs.clickRow(app, communities, "望京花园");

        app.top(HouseForCommunityActivity.class);
        // Typing 120 narrows the rooms to the two whose names contain it, and the tip text
        // switches to the search-result label.
        app.type(R.id.location_city_search_edit, "120").settle();
        ListView rooms = app.view(R.id.location_city_listview);
        assertEquals(List.of("A座1201室", "A座1202室"), Jobs.rows(rooms));
        assertEquals("搜索结果", app.text(R.id.location_city_search_result_tip_txt));
        Jobs.clickRow(app, rooms, "A座1201室");

        app.top(PropertyApplyHouseActivity.class);
        assertEquals("北京市", app.text(R.id.zj_property_house_select_city_txt));
        assertEquals("望京花园", app.text(R.id.zj_property_house_select_community_txt));
        assertEquals("A座1201室", app.text(R.id.zj_property_house_select_house_txt));
        // The right title-bar text acts as submit; the typed owner name is what the backend checks
        // against the chosen house.
        app.type(R.id.zj_property_house_edit_name_txt, "张伟").click(R.id.pub_rgt_txt_right_txt);

        // the owner's name matches: bound and verified; the choosing screens close and the home page follows
        assertEquals("添加成功!", ShadowToast.getTextOfLatestToast());
        // The new row is found by the house id of the chosen room, and status "1" marks it
        // verified.
        JSONObject row = find(user("1").getJSONArray("houses"), "house_id", "4001");
        assertEquals("1", row.getString("status"));
        app.top(TabHostActivity.class);
        assertEquals("望京花园", app.text(R.id.mainpage_titlebar_center_text));
        // The app stores the new row's id as its current corp row, which is what makes the home
        // page switch.
        assertEquals(row.getString("row_id"), SharedpreferencesUtil.getCorpRowId());
    }

    @Test
    public void bindsAHouseByItsCode() throws Exception {
        app.savedLogin("13800138000", "123456").launch();
        app.click(R.id.mainpage_titlebar_property_layout);
        app.click(R.id.ziizaa_house_info_step_to_select_house_layout);
        // The right title-bar button on the choose-house screen leads to binding by code.
        app.click(R.id.pub_rgt_txt_right_txt);
        app.top(BindHouseActivity.class);
        app.type(R.id.zizaa_house_bind_name_edit, "张伟").type(R.id.ziizaa_house_bind_code_edit, "q7m2k9");
        app.click(R.id.pub_rgt_txt_right_txt);

        assertEquals("绑定成功!", ShadowToast.getTextOfLatestToast());
        // Binding by code lands on house 1003, which the stored house id on the home page then
        // matches.
        JSONObject row = find(user("1").getJSONArray("houses"), "house_id", "1003");
        assertEquals("1", row.getString("status"));
        app.top(TabHostActivity.class);
        assertEquals(row.getString("row_id"), SharedpreferencesUtil.getCorpRowId());
        assertEquals("1003", PropertyHomepageDao.getHouseId());
    }

    @Test
    public void confirmsOneRecommendedHouseAndCorrectsTheOther() throws Exception {
        // This account has no bound house yet, so the home title shows the choose-community prompt
        // and the property entry opens the confirm screen.
        app.savedLogin("13500135000", "123456").launch();
        assertEquals("请选择小区", app.text(R.id.mainpage_titlebar_center_text));
        app.click(R.id.mainpage_titlebar_property_layout);
        app.top(PropertyHouseConfirmActivity.class);
        assertTrue(app.text(R.id.zj_property_house_confirm_tip_txt).contains("您的2处房产信息"));
        ListView list = app.view(R.id.zj_property_house_confirm_listview);

        // Confirming the first recommendation lowers the count in the tip from two to one.
        app.click(list.getChildAt(0).findViewById(R.id.zj_property_house_confirm_btn));
        assertEquals("确认成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(app.text(R.id.zj_property_house_confirm_tip_txt).contains("您的1处房产信息"));
        // After the confirm, child 1 is still on screen; its error button reports the house as
        // wrong, leaving one item in the adapter.
        app.click(list.getChildAt(1).findViewById(R.id.zj_property_house_error_confirm_btn));
        assertEquals("纠错成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());

        JSONObject user = user("4");
        // The confirmed recommendation became the user's first house, and one recommendation
        // record remains in the backend.
        assertEquals("4002", user.getJSONArray("houses").getJSONObject(0).getString("house_id"));
        assertEquals(1, user.getJSONArray("recommend").size());
        app.back();
        assertEquals("望京花园", app.text(R.id.mainpage_titlebar_center_text));
    }

    /**
     * Looks up a user record in the account service's users table by uid; the houses and recommend
     * arrays hang off it.
     */
    private JSONObject user(String uid) {
        JSONArray users = app.backend.table("account", "users");
        return find(users, "uid", uid);
    }

    /**
     * getChildAt takes a child index, so row is only right while the list shows from its first
     * item.
     */
    private static String buttonText(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.ziizaa_house_list_item_delete_image)).getText().toString();
    }

}
