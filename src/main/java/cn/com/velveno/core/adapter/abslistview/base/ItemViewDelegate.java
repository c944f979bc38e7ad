/*
 * Contract for one row kind in MultiItemTypeAdapter: its layout, a test that decides which items
 * use it, and the binding of an item to a holder.
 */
package cn.com.velveno.core.adapter.abslistview.base;

import cn.com.velveno.core.adapter.abslistview.ViewHolder;

/**
 * 一种条目布局：布局 id、适用的数据、数据绑定
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T item, int position);
}
