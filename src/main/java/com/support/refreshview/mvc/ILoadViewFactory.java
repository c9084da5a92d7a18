/*
 * Lets MVCHelper obtain its state views without fixing their look.
 */
package com.support.refreshview.mvc;

/**
 * 生成状态视图，每次调用返回新的实例
 */
public interface ILoadViewFactory {

    ILoadMoreView madeLoadMoreView();

    ILoadView madeLoadView();
}
