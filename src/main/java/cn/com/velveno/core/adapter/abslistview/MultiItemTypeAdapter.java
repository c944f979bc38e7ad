/*
 * Drives a ListView or GridView whose items use several layouts. Each item is checked against the
 * registered delegates in the order they were added, and the first one whose isForViewType accepts
 * it wins. That delegate's index in the list serves as the view type. getView obtains a holder for
 * the delegate's layout, reusing convertView where possible, and binds through convert, which
 * looks up the delegate again.
 */
package cn.com.velveno.core.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.velveno.core.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * AbsListView（ListView、GridView）的多布局适配器：每个条目用第一个 isForViewType 为 true 的
 * ItemViewDelegate 布局和绑定。所有 delegate 须在设给列表之前加入。
 */
public class MultiItemTypeAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    /**
     * 替换数据并刷新
     */
    public void setDatas(List<T> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    private ItemViewDelegate<T> delegateFor(T item, int position) {
        for (ItemViewDelegate<T> delegate : mDelegates) {
            if (delegate.isForViewType(item, position)) {
                return delegate;
            }
        }
        // An item that no delegate accepts makes getItemViewType, getView and convert throw, so
        // every item must match some delegate.
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    @Override
    public int getViewTypeCount() {
        // The type count equals the delegate count, with a floor of 1. Types run from 0 to size
        // minus 1; for example, three delegates give types 0, 1 and 2.
        return Math.max(1, mDelegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Using the delegate's index as the type means the list only hands back a convertView that
        // was inflated by the same delegate.
        return mDelegates.indexOf(delegateFor(mDatas.get(position), position));
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still index the list directly.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = mDatas.get(position);
        ItemViewDelegate<T> delegate = delegateFor(item, position);
        // The recycler passes a convertView of this position's type, so its holder already wraps
        // this delegate's layout.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, delegate.getItemViewLayoutId());
        convert(holder, item, position);
        return holder.getConvertView();
    }

    /**
     * Binds the item through its delegate. Subclasses may override to bind themselves.
     */
    protected void convert(ViewHolder holder, T item, int position) {
        // This repeats the first-match search done in getView. An override that skips super still
        // needs a matching delegate, because getView uses it for the layout.
        delegateFor(item, position).convert(holder, item, position);
    }
}
