/*
 * Tests ViewHolderAdapter, a list adapter that creates holders through onCreateViewHolder and
 * binds rows through onBindViewHolder. updateItemView replaces the rows and loadMoreView appends
 * to them. getView creates a holder only when no convertView is given, and otherwise rebinds the
 * holder kept with that view.
 */
package com.utils.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewHolderAdapterTest {

    static class Holder extends ViewHolderAdapter.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = (TextView) itemView;
        }
    }

    static class Adapter extends ViewHolderAdapter<Holder, String> {
        /**
         * created counts onCreateViewHolder calls, so the recycling test can tell reuse apart from
         * creation.
         */
        int created;

        Adapter(Context context) {
            super(context);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            created++;
            return new Holder(new TextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Binds from getDatas, the adapter's current rows, so the text follows the last update
            // or load more.
            holder.text.setText(getDatas().get(position));
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void updateReplacesTheRowsAndLoadMoreAppends() {
        Context context = RuntimeEnvironment.getApplication();
        Adapter adapter = new Adapter(context);
        ArrayList<String> first = new ArrayList<>(Arrays.asList("a", "b"));
        adapter.updateItemView(first);
        adapter.loadMoreView(new ArrayList<>(Arrays.asList("c")));
        // Two updated rows plus one appended row make 3, and position 2 binds the appended c.
        assertEquals(3, adapter.getCount());
        assertEquals("c", text(adapter.getView(2, null, new FrameLayout(context))));

        // The caller's list is not the adapter's: a later update leaves it as it was.
        adapter.updateItemView(new ArrayList<>(Arrays.asList("d")));
        assertEquals(Arrays.asList("d"), adapter.getDatas());
        assertEquals(Arrays.asList("a", "b"), first);
    }

    @Test
    public void aRecycledRowKeepsItsHolderAndIsBoundAgain() {
        Context context = RuntimeEnvironment.getApplication();
        Adapter adapter = new Adapter(context);
        adapter.updateItemView(new ArrayList<>(Arrays.asList("a", "b")));
        FrameLayout parent = new FrameLayout(context);
        View row = adapter.getView(0, null, parent);
        // Passing row as convertView for position 1 returns the same view, rebound to b. Since
        // created stays at 1, the holder stored with the view was reused.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("b", text(row));
        assertEquals(1, adapter.created);
    }
}
