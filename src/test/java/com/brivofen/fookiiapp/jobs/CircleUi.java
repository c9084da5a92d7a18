package com.brivofen.fookiiapp.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivofen.fookiiapp.AppDriver;
import com.brivofen.fookiiapp.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on the owner-circle and classified-ads screens, for their tests: tap a text,
 * pick a row or a pop-up entry, choose a photo through the system picker and cropper.
 */
final class CircleUi {

    private CircleUi() {
    }

    private static View find(View root, String text, boolean shown) {
        if (shown && !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows this text, scrolling it into view first. */
    static void row(AppDriver app, int listId, String text) {
        View child = rowView(app, listId, text);
        ListView list = app.view(listId);
        int position = list.getPositionForView(child);
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
        app.settle();
    }

    /** The shown row of the list with this text, scrolled into view. */
    static View rowView(AppDriver app, int listId, String text) {
        ListView list = app.view(listId);
        list.setSelection(position(list, text));
        app.settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("row \"" + text + "\" not shown");
    }

    /** The texts of each row of the list (header and footer rows included), shown or not. */
    static List<String> rows(AppDriver app, int listId) {
        ListView list = app.view(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getAdapter().getView(i, null, list), texts);
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    private static int position(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (find(list.getAdapter().getView(i, null, list), text, false) != null) {
                return i;
            }
        }
        throw new AssertionError("no row \"" + text + "\"");
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Picks the entry with this text in the pop-up list the screen has just shown. */
    static void popup(AppDriver app, String text) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        item(app, (ListView) pop.getContentView().findViewById(R.id.pop_listview), text);
    }

    /** A text of the dialog shown last. */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().getWindow().findViewById(id)).getText().toString();
    }

    /** Presses a button of the dialog shown last. */
    static void dialogButton(AppDriver app, int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        app.click(dialog.getWindow().findViewById(buttonId));
    }

    /** The dial screen the last tap asked for, before the driver follows it. */
    static Uri dialled(AppDriver app, int buttonId) {
        Activity activity = app.top();
        activity.findViewById(buttonId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        app.settle();
        if (!Intent.ACTION_DIAL.equals(intent.getAction())) {
            throw new AssertionError("not a dial: " + intent);
        }
        return intent.getData();
    }

    /** Picks the item with this text in the adapter view (by its position). */
    static void item(AppDriver app, AdapterView<?> list, String text) {
        int position = position(list, text);
        list.performItemClick(null, position, position);
        app.settle();
    }
}
