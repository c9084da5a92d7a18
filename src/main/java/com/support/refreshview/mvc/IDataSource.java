package com.support.refreshview.mvc;

/**
 * 数据源：refresh 和 loadMore 在后台线程里调用，可以直接做网络请求
 */
public interface IDataSource<DATA> {

    /**
     * 获取刷新的数据
     */
    DATA refresh() throws Exception;

    /**
     * 获取加载更多的数据
     */
    DATA loadMore() throws Exception;

    /**
     * 是否还可以继续加载更多，在数据交给 adapter 之后调用
     */
    boolean hasMore();
}
