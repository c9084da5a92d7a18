/*
 * Helpers the house and account tests share for reading and tapping ListView rows by the first
 * visible text each row shows. Both rows and clickRow walk only the list's current children and
 * use firstText to find a row's label.
 */
package com.brivofen.fookiiapp.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brivofen.fookiiapp.AppDriver;

import java.util.ArrayList;
import java.util.List;

/** What the account and house tests share. */
final class Jobs {

    private Jobs() {
    }

    /** The first text of each row a list shows. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getFirstVisiblePosition() + i;
            TextView text = firstText(list.getChildAt(i));
            if (text != null && position >= list.getHeaderViewsCount()
                    && position < list.getAdapter().getCount() - list.getFooterViewsCount()) {
                rows.add(text.getText().toString());
            }
        }
        return rows;
    }

    /** Taps the row whose first text is this one. */
    static void clickRow(AppDriver app, ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView first = firstText(list.getChildAt(i));
            if (first != null && first.getText().toString().equals(text)) {
                list.performItemClick(list.getChildAt(i), i + list.getFirstVisiblePosition(), i);
                app.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search for the first TextView, Button included, with non-empty text; a view that
     * is INVISIBLE or GONE is skipped along with its whole subtree.
     */
    private static TextView firstText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
