package com.brivofen.fookiiapp.jobs;

import com.brivofen.fookiiapp.common.Constant;

import java.lang.reflect.Field;

/** What the account and house tests share. */
final class Jobs {

    private Jobs() {
    }

    /**
     * Constant keeps the time of the last click in a static field, which outlives a test while the
     * clock starts again: a first click could count as a double click of the last test's.
     */
    static void forgetLastClick() throws Exception {
        Field last = Constant.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }
}
