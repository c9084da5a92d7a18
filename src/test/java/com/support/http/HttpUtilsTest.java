/*
 * Pins how HttpUtils.getUrl joins a base URL and ApiParams. It adds ? when the base has none and &
 * after an existing query, but adds nothing after a trailing ?. Values are left unencoded. Null
 * params still append ?, while empty params add nothing.
 */
package com.support.http;

import static org.junit.Assert.assertEquals;

import com.support.http.utils.ApiParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    @Test
    public void getUrlAppendsParamsAfterQuestionMarkOrAmpersand() {
        assertEquals("a/b?k=1", HttpUtils.getUrl("a/b", new ApiParams().append("k", "1")));
        assertEquals("a/b?x=2&k=1", HttpUtils.getUrl("a/b?x=2", new ApiParams().append("k", "1")));
        assertEquals("a?k=1", HttpUtils.getUrl("a?", new ApiParams().append("k", "1")));
    }

    @Test
    public void getUrlKeepsValuesUnencodedAndHandlesNullAndEmptyParams() {
        assertEquals("a/b?q=x y", HttpUtils.getUrl("a/b", new ApiParams().append("q", "x y")));
        assertEquals("a/b?", HttpUtils.getUrl("a/b", null));
        assertEquals("a?x=1", HttpUtils.getUrl("a?x=1", new ApiParams()));
    }
}
