/*
 * Drives refresh and load-more for one list. refresh() or loadMore() bumps taskId and runs the
 * IDataSource on AsyncTask's serial executor, then posts the result to the main thread. There
 * onLoaded hands the data to the IDataAdapter and switches the ILoadView and footer states,
 * discarding any result whose id is no longer current. setDataSource and setAdapter have to be
 * called before the first refresh.
 */
package com.support.refreshview.mvc;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.support.refreshview.loadview_factory.MyLoadViewFactory;

/**
 * 刷新和加载更多的控制：数据源在后台线程取数据，结果回到主线程交给 adapter，
 * 同时切换加载中、空、失败和底部加载更多的状态。
 */
public class MVCHelper<DATA> {
    private static ILoadViewFactory loadViewFactory = new MyLoadViewFactory();

    /**
     * 设置全局的状态视图工厂，对之后创建的 MVCHelper 生效
     */
    public static void setLoadViewFractory(ILoadViewFactory factory) {
        loadViewFactory = factory;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View contentView;
    private final ILoadView loadView;
    private ILoadMoreView loadMoreView;
    private IDataSource<DATA> dataSource;
    private IDataAdapter<DATA> dataAdapter;
    private boolean hasMoreData = false;
    private boolean isLoading = false;
    /**
     * 当前任务的编号，旧任务的结果会被丢掉
     */
    private int taskId = 0;

    /**
     * @param switchView  加载中、空、失败时被替换掉的视图
     * @param contentView 显示数据的列表
     */
    protected MVCHelper(View switchView, View contentView) {
        this.contentView = contentView;
        loadView = loadViewFactory.madeLoadView();
        loadView.init(switchView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        // The footer and scroll-triggered load-more exist only for a ListView; for other content
        // loadMoreView stays null and loadMore is never reached.
        if (contentView instanceof ListView) {
            final ListView listView = (ListView) contentView;
            loadMoreView = loadViewFactory.madeLoadMoreView();
            loadMoreView.init(new FootViewAdder() {
                @Override
                public View addFootView(int layoutId) {
                    View view = LayoutInflater.from(listView.getContext()).inflate(layoutId, listView, false);
                    // Added as not selectable and with no data object.
                    listView.addFooterView(view, null, false);
                    return view;
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // 停在最底部时自动加载更多
                    if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1) {
                        // getCount includes the footer, e.g. 10 rows plus the footer give 11, so
                        // the trigger fires when position 10, the footer, is visible at idle.
                        loadMore();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
    }

    public void setDataSource(IDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
    }

    public void setAdapter(IDataAdapter<DATA> adapter) {
        this.dataAdapter = adapter;
        // For a ListView the adapter must also be a ListAdapter, since it is cast and installed on
        // the list.
        if (contentView instanceof ListView) {
            ((ListView) contentView).setAdapter((ListAdapter) adapter);
        }
    }

    /**
     * 刷新：没有数据时先显示加载中
     */
    public void refresh() {
        isLoading = true;
        // The loading view covers the list only when nothing is shown; with data on screen the
        // list stays visible during a refresh.
        if (dataAdapter.isEmpty()) {
            loadView.showLoading();
        }
        // A refresh always starts a new task, even while another load runs; the new id makes the
        // older result be dropped when it arrives.
        load(++taskId, true);
    }

    private void loadMore() {
        // Skipped while any load runs, after the source reported no more, or while the list is
        // still empty, e.g. before the first refresh finishes.
        if (isLoading || !hasMoreData || dataAdapter.isEmpty()) {
            return;
        }
        isLoading = true;
        loadMoreView.showLoading();
        load(++taskId, false);
    }

    public void destory() {
        // 之后回来的结果都不再处理
        taskId++;
        // Removing pending posts drops results already queued; the bumped taskId drops those
        // posted later.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 刷新结束，子类收起下拉头
     */
    protected void onRefreshEnd() {
    }

    private void load(final int id, final boolean isRefresh) {
        // SERIAL_EXECUTOR runs its tasks one at a time in submission order, so dataSource calls
        // never overlap.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                DATA data = null;
                Exception error = null;
                try {
                    data = isRefresh ? dataSource.refresh() : dataSource.loadMore();
                } catch (Exception e) {
                    error = e;
                }
                final DATA result = data;
                final Exception fail = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a first refresh gets id 1 and a second gets id 2 before the
                        // first returns; the first result then sees taskId 2 and is discarded.
                        if (id == taskId) {
                            onLoaded(isRefresh, result, fail);
                        }
                    }
                });
            }
        });
    }

    private void onLoaded(boolean isRefresh, DATA data, Exception error) {
        isLoading = false;
        if (isRefresh) {
            if (error != null) {
                // With data already listed the error is only tipped; with an empty list the fail
                // view, which retries on tap, replaces it.
                if (dataAdapter.isEmpty()) {
                    loadView.showFail(error);
                } else {
                    loadView.tipFail(error);
                }
            } else {
                dataAdapter.notifyDataChanged(data, true);
                if (dataAdapter.isEmpty()) {
                    loadView.showEmpty();
                } else {
                    loadView.restore();
                }
                // hasMore is read only after a successful load; on failure hasMoreData keeps its
                // previous value.
                hasMoreData = dataSource.hasMore();
            }
            showLoadMoreState();
            // Called after every refresh, successful or not, so a pulled-down header always
            // collapses.
            onRefreshEnd();
        } else if (error != null) {
            // The data stays as it was, and because hasMoreData is unchanged a later scroll or tap
            // can retry.
            loadMoreView.showFail(error);
        } else {
            dataAdapter.notifyDataChanged(data, false);
            hasMoreData = dataSource.hasMore();
            showLoadMoreState();
        }
    }

    private void showLoadMoreState() {
        // There is no footer when the content is not a ListView.
        if (loadMoreView == null) {
            return;
        }
        if (hasMoreData) {
            loadMoreView.showNormal();
        } else {
            loadMoreView.showNomore();
        }
    }
}
