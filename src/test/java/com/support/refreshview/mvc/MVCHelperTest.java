/*
 * Places a ListView inside a Ptr inside a FrameLayout and wires an MVCUltraHelper to a stub Source
 * and a recording Adapter. The tests check which view holds the parent's first child and what text
 * the list footer shows at each stage. The test thread sets Source's volatile fields and the
 * loader thread reads them, while the Adapter records the thread that notifyDataChanged ran on.
 * Each test triggers refresh or clicks a view, then polls with await until the main looper has
 * handled the result.
 */
package com.support.refreshview.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.support.refreshview.help.MVCUltraHelper;
import com.support.refreshview.loadview_factory.MyLoadViewFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Refresh and load more through MVCUltraHelper with the default load views: the data source runs
 * off the main thread, the adapter gets the result on it, and the views follow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MVCHelperTest {

    /** A pull-to-refresh layout built in code: onFinishInflate picks its content view. */
    static class Ptr extends PtrClassicFrameLayout {
        Ptr(Context context, View content) {
            super(context);
            addView(content);
            // Called by hand because no inflater runs here, and the content view must already be
            // added for it to be picked.
            onFinishInflate();
        }
    }

    /**
     * Refresh clears the rows before adding, and load more appends. thread records the caller so
     * the tests can check that delivery ran on the main thread.
     */
    static class Adapter extends BaseAdapter implements IDataAdapter<List<String>> {
        final ArrayList<String> rows = new ArrayList<>();
        Thread thread;

        @Override
        public void notifyDataChanged(List<String> data, boolean isRefresh) {
            thread = Thread.currentThread();
            if (isRefresh) {
                rows.clear();
            }
            rows.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public List<String> getData() {
            return rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setText(rows.get(position));
            return view;
        }
    }

    /**
     * Both refresh and loadMore go through next, which counts the call and notes its thread. next
     * then throws error when it is set and otherwise returns page; hasMore simply reports more.
     */
    static class Source implements IDataSource<List<String>> {
        volatile List<String> page;
        volatile Exception error;
        volatile boolean more;
        volatile Thread thread;
        volatile int calls;

        private List<String> next() throws Exception {
            thread = Thread.currentThread();
            calls++;
            if (error != null) {
                throw error;
            }
            return page;
        }

        @Override
        public List<String> refresh() throws Exception {
            return next();
        }

        @Override
        public List<String> loadMore() throws Exception {
            return next();
        }

        @Override
        public boolean hasMore() {
            return more;
        }
    }

    private FrameLayout parent;
    private ListView listView;
    private Ptr ptr;
    private Adapter adapter;
    private Source source;
    private MVCHelper<List<String>> helper;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Set through a static setter before the helper is built; the tests then expect this
        // factory's texts in the load views and footer.
        MVCHelper.setLoadViewFractory(new MyLoadViewFactory());
        parent = new FrameLayout(context);
        listView = new ListView(context);
        ptr = new Ptr(context, listView);
        // The Ptr needs a parent because the tests find the loading, empty and failure views as
        // the parent's first child, where the helper swaps them in for the Ptr.
        parent.addView(ptr);
        adapter = new Adapter();
        source = new Source();
        helper = new MVCUltraHelper<>(ptr);
        helper.setDataSource(source);
        helper.setAdapter(adapter);
    }

    /** Idles the main looper until the background load has been handled there. */
    private static void await(BooleanSupplier handled) throws InterruptedException {
        // Gives up after 5 seconds and idles every 10 ms, so results posted from the loader thread
        // get run.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (handled.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no result after 5 s");
    }

    private View footer() {
        // Once a footer is added, the ListView wraps the adapter in a HeaderViewListAdapter whose
        // last position is the footer.
        HeaderViewListAdapter wrapper = (HeaderViewListAdapter) listView.getAdapter();
        return wrapper.getView(wrapper.getCount() - 1, null, listView);
    }

    /**
     * Searches depth-first and returns the first non-empty TextView text it meets, so text nested
     * inside layouts is still found. It returns an empty string when there is none.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = text(group.getChildAt(i));
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }

    @Test
    public void refreshLoadsOffTheMainThreadAndShowsTheRowsOnIt() throws Exception {
        source.page = Arrays.asList("a", "b");
        source.more = true;
        helper.refresh();
        // Right after refresh and before any idling, the loading view has already replaced the Ptr
        // and no rows have arrived, so the load is not synchronous.
        assertEquals("加载中...", text(parent.getChildAt(0)));
        assertTrue(adapter.rows.isEmpty());

        await(() -> !adapter.rows.isEmpty());
        assertNotSame(Looper.getMainLooper().getThread(), source.thread);
        assertSame(Looper.getMainLooper().getThread(), adapter.thread);
        assertEquals(Arrays.asList("a", "b"), adapter.rows);
        assertSame(ptr, parent.getChildAt(0));
        assertEquals("点击加载更多", text(footer()));
    }

    @Test
    public void refreshShowsEmptyOrFailureAndTheFailureRetries() throws Exception {
        source.page = new ArrayList<>();
        helper.refresh();
        // Waits until the loading view gives way to another view that is not the Ptr; with an
        // empty page that view is the empty view.
        await(() -> parent.getChildAt(0) != ptr && !"加载中...".equals(text(parent.getChildAt(0))));
        assertEquals("暂无数据", text(parent.getChildAt(0)));

        source.error = new Exception("offline");
        helper.refresh();
        // Checking calls == 2 makes sure the second refresh has actually run before the failure
        // text is read.
        await(() -> source.calls == 2 && !"加载中...".equals(text(parent.getChildAt(0))));
        View fail = parent.getChildAt(0);
        assertEquals("加载失败，点击重试", text(fail));

        source.error = null;
        source.page = Arrays.asList("a");
        // Clicking the failure view retries the refresh, which now succeeds and restores the Ptr.
        fail.performClick();
        await(() -> !adapter.rows.isEmpty());
        assertSame(ptr, parent.getChildAt(0));
        assertEquals(Arrays.asList("a"), adapter.rows);

        // With rows shown, a failed refresh keeps them and only tips.
        source.error = new Exception("offline");
        helper.refresh();
        // A failed refresh with rows already shown swaps no view, so the toast count is the only
        // signal to wait on.
        await(() -> ShadowToast.shownToastCount() == 1);
        assertSame(ptr, parent.getChildAt(0));
        assertEquals(Arrays.asList("a"), adapter.rows);
    }

    @Test
    public void loadMoreAppendsRetriesAfterFailureAndStopsWhenNoMore() throws Exception {
        source.page = Arrays.asList("a", "b");
        source.more = true;
        helper.refresh();
        await(() -> !adapter.rows.isEmpty());

        source.error = new Exception("offline");
        footer().performClick();
        // The footer switches to its loading text at once on click, before the background load has
        // run.
        assertEquals("正在加载中..", text(footer()));
        await(() -> !"正在加载中..".equals(text(footer())));
        assertEquals("加载失败，点击重新加载", text(footer()));
        // A failed load more leaves the rows untouched and turns the footer into a retry.
        assertEquals(Arrays.asList("a", "b"), adapter.rows);

        source.error = null;
        source.page = Arrays.asList("c");
        source.more = false;
        footer().performClick();
        await(() -> adapter.rows.size() == 3);
        assertEquals(Arrays.asList("a", "b", "c"), adapter.rows);
        // Because more is now false, the footer shows its all-loaded text.
        assertEquals("已经加载完了", text(footer()));

        footer().performClick();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        // calls stays at 3 (the first refresh, the failed load and the successful load), so
        // clicking the finished footer starts no load. The sleep gives any stray load time to
        // reach the source.
        assertEquals(3, source.calls);
    }
}
