/*
 * Robolectric tests that drive the app through AppDriver against the Backend stub to check the
 * door-key jobs: downloading the keys, opening a door over Bluetooth and listing the recorded
 * openings. setUp fakes an enabled Bluetooth LE adapter and binds the door SDK's BleService before
 * the app is launched with a saved login. Each test sets the "stub.doors" system property to
 * choose which doors are in reach, and tearDown clears it. Results are read back through toasts,
 * list rows and the backend's tables. openMine reaches an entry on the last tab, and text reads a
 * cell of a visible row.
 */
package com.brivofen.fookiiapp.jobs;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.belmenix.BleServiceDao;
import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;
import com.brivofen.fookiiapp.activity.DoorsKeyListActivity;
import com.brivofen.fookiiapp.activity.personal.DownloadKeysActivity;
import com.brivofen.fookiiapp.activity.personal.RecordForOpenDoorsActivity;
import com.brivofen.fookiiapp.config.Api;
import com.widget.XListViewTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import backend.Backend;
import cn.com.reformer.belmeNix.BleService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Door jobs: download the door keys, open a door by Bluetooth (one door in reach opens,
 * several are offered to pick), the openings recorded and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorJobsTest {
    /**
     * Both door strings end with this same key after the '='; only the id before it reaches the
     * records and the key list.
     */
    private static final String KEY = "31313131313131313131313131313131";
    /**
     * The part before '=' is the door id that later shows up as door_key in the door_records
     * table.
     */
    private static final String EAST_GATE = "C8FD193A0101000001=" + KEY;
    private static final String BUILDING_1 = "C8FD193A0101000002=" + KEY;
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // a phone with Bluetooth LE, switched on; the door SDK's service binds
        Application context = RuntimeEnvironment.getApplication();
        // The feature flag, the enabled adapter and the service binding are all in place before
        // launch() runs at the end of setUp.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Binding this component returns the binder of a Robolectric-created BleService, so the
        // app's bindService call connects in-process.
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, BleService.class),
                Robolectric.setupService(BleService.class).onBind(new Intent()));
        app = new AppDriver().savedLogin("13800138000", "123456").launch();
    }

    @After
    public void tearDown() {
        // System properties are JVM-wide, so a door list set by one test would otherwise carry
        // into the next.
        System.clearProperty("stub.doors");
        app.stop();
    }

    @Test
    public void downloadsKeys() {
        // Opening the keys entry starts the download, so the success toast is already there once
        // the screen is on top.
        openMine(R.id.person_center_key_of_mine);
        app.top(DownloadKeysActivity.class);
        assertEquals("钥匙串刷新成功!", ShadowToast.getTextOfLatestToast());
        ListView keys = app.view(R.id.keys_list_listview);
        // Rows 1 and 2 hold the two keys; row 0 of this list is not a key row.
        assertEquals("东门", text(keys, 1, R.id.key_list_item_title_txt));
        assertEquals("1号楼单元门", text(keys, 2, R.id.key_list_item_title_txt));
        // The shown key masks all but the last four characters of the 18-character door id: 14
        // stars followed by "0002".
        assertEquals("钥匙:**************0002", text(keys, 2, R.id.key_list_item_keys_txt));
        assertEquals("C8FD193A0101000002", BleServiceDao.getKeys().get(1).getDoor_key());

        // after a pull to refresh, a download that fails closes its progress dialog
        XListViewTest.drag(keys, 0, 400);
        // The refresh finishes with the working handler first, so only the later button click
        // meets the failing one.
        app.settle();
        app.backend.on(Api.GET_KEYS_FOR_DOORS, Backend.Kind.RET, req -> {
            throw new IOException("server down");
        });
        app.click(R.id.pub_rgt_img_right_layout);
        assertEquals(app.top().getString(R.string.net_error_msg), ShadowToast.getTextOfLatestToast());
        // The latest dialog is the download's progress dialog, which the failed request must have
        // dismissed.
        assertFalse("download dialog still showing", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void opensDoorInReachAndRecordsIt() {
        // An empty list means no door is in reach, which gives the not-found toast.
        System.setProperty("stub.doors", "");
        app.click(R.id.property_main_titlebar_left_layout);
        assertEquals("暂时未找到设备,请重试", ShadowToast.getTextOfLatestToast());

        System.setProperty("stub.doors", EAST_GATE);
        app.click(R.id.property_main_titlebar_left_layout);
        assertEquals("东门门已开，欢迎!!!", ShadowToast.getTextOfLatestToast());
        JSONArray records = app.backend.table("property", "door_records");
        // The table appends, so the new opening is at index 2 after the two rows already there.
        assertEquals(3, records.size());
        assertEquals("C8FD193A0101000001", records.getJSONObject(2).getString("door_key"));

        // the opening is listed first among the records
        openMine(R.id.person_center_record_for_open_door);
        app.top(RecordForOpenDoorsActivity.class);
        ListView list = app.view(R.id.keys_list_listview);
        // The list shows the newest record first, ahead of the two earlier ones.
        assertEquals("东门", text(list, 1, R.id.record_for_open_doors_item_door_name_txt));
        assertEquals("1号楼单元门", text(list, 2, R.id.record_for_open_doors_item_door_name_txt));
        assertEquals("东门", text(list, 3, R.id.record_for_open_doors_item_door_name_txt));
    }

    @Test
    public void picksAmongSeveralDoors() {
        // Two doors joined by ';' are both in reach, so the app shows a list to pick from instead
        // of opening one.
        System.setProperty("stub.doors", EAST_GATE + ";" + BUILDING_1);
        app.click(R.id.property_main_titlebar_left_layout);
        app.top(DoorsKeyListActivity.class);
        ListView doors = app.view(R.id.doors_key_listview);
        assertEquals(2, doors.getAdapter().getCount());
        // Both the position and the id are 1, which picks the second door, BUILDING_1.
        doors.performItemClick(doors.getChildAt(1), 1, 1);
        app.settle();
        assertEquals("1号楼单元门门已开，欢迎!!!", ShadowToast.getTextOfLatestToast());
        JSONArray records = app.backend.table("property", "door_records");
        // The last row of the table is the one this opening appended.
        assertEquals("C8FD193A0101000002", records.getJSONObject(records.size() - 1).getString("door_key"));
    }

    /** Opens an entry of the 我的 tab */
    private void openMine(int entry) {
        TabHost tabs = app.view(android.R.id.tabhost);
        // The last tab widget child is taken to be the personal tab.
        app.click(tabs.getTabWidget().getChildTabViewAt(tabs.getTabWidget().getTabCount() - 1));
        app.click(entry);
    }

    private static String text(ListView list, int position, int id) {
        // getChildAt counts only the rows on screen, so the adapter position is shifted by the
        // first visible one; a row that is off screen gives null here and fails.
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(id)).getText().toString();
    }
}
