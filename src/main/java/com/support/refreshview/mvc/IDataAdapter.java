package com.support.refreshview.mvc;

/**
 * 数据适配器：在主线程里接收数据源的结果
 */
public interface IDataAdapter<DATA> {

    /**
     * @param data      数据源返回的数据
     * @param isRefresh true 为刷新（替换），false 为加载更多（追加）
     */
    void notifyDataChanged(DATA data, boolean isRefresh);

    DATA getData();

    boolean isEmpty();
}
