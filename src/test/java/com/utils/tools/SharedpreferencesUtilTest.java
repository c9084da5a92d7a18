/*
 * Runs SharedpreferencesUtil under Robolectric and pins three things: the value each getter
 * returns for a key never set, the round trip through putObject, getObject and clearObject, and
 * that the corp row id is read and written through the same "row_id" string entry.
 */
package com.utils.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SharedpreferencesUtilTest {

    @Test
    public void unsetValuesGiveTheDefaultsCallersCompareWith() {
        // Each type has its own value for an unset key: an empty string, -1 rather than 0 for
        // ints, 0 for longs, false, and null for objects.
        assertEquals("", SharedpreferencesUtil.getString("access_token"));
        assertEquals(-1, SharedpreferencesUtil.getInt("useCount"));
        assertEquals(0L, SharedpreferencesUtil.getLong("save_keys_time"));
        assertFalse(SharedpreferencesUtil.getBoolean("has_pass"));
        assertNull(SharedpreferencesUtil.getObject("prop_goodInfo"));
    }

    @Test
    public void putObjectRoundTripsAndClearObjectRemovesIt() {
        // The list holds a non-ASCII entry, so the round trip is checked on characters beyond
        // ASCII as well.
        ArrayList<String> list = new ArrayList<String>(Arrays.asList("a", "门"));
        SharedpreferencesUtil.putObject("accessInfo", list);

        assertEquals(list, SharedpreferencesUtil.getObject("accessInfo"));

        SharedpreferencesUtil.clearObject("accessInfo");
        assertNull(SharedpreferencesUtil.getObject("accessInfo"));
    }

    @Test
    public void corpRowIdSharesTheRowIdKeyWrittenAsString() {
        SharedpreferencesUtil.putString("row_id", "42");
        assertEquals("42", SharedpreferencesUtil.getCorpRowId());

        SharedpreferencesUtil.saveCorpRowId("7");
        assertEquals("7", SharedpreferencesUtil.getString("row_id"));

        SharedpreferencesUtil.clearCorpRowId();
        assertEquals("", SharedpreferencesUtil.getCorpRowId());
    }
}
