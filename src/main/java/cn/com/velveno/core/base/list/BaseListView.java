/*
 * View contract for list screens. The presenter drives the refresh indicator, replaces or appends
 * data, sets the load-more footer's enabled, ended, complete and failed states, and removes single
 * items.
 */
package cn.com.velveno.core.base.list;

import java.util.List;

import cn.com.velveno.core.base.mvp.BaseView;

/**
 * 列表页面的 View：刷新状态、数据和加载更多
 */
public interface BaseListView extends BaseView {

    void setRefreshing(boolean enable);

    /**
     * isRefresh 为 true 时替换数据，否则追加
     */
    void setData(List data, boolean isRefresh);

    void loadMoreEnable(boolean enable);

    void loadMoreEnd(boolean gone);

    void loadMoreComplete();

    void loadMoreFail();

    void remove(int position);

    void notifyAdapterDataChanged();
}
