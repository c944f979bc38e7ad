/*
 * Holds one list row view, attaches itself to that view through the view's tag, and caches child
 * views by id so repeated binds skip findViewById. get creates a holder when a new row is inflated
 * and reads it back from the tag when a row is recycled. The setters fetch children through
 * getView and return the holder for chaining.
 */
package cn.com.velveno.core.adapter.abslistview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * AbsListView 条目的 ViewHolder，保存在条目 View 的 tag 中，并缓存找到的子 View
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View itemView) {
        mConvertView = itemView;
        // Storing itself as the tag is what lets get recover this holder from a recycled
        // convertView.
        mConvertView.setTag(this);
    }

    /**
     * The holder of convertView when it is given, otherwise a new one over a freshly inflated
     * layoutId.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        // This assumes convertView was made by this class; a view carrying any other tag fails the
        // cast.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that is not found is cached as null, and because null is checked again, every
            // later call searches once more.
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (T) view;
    }

    /**
     * Like the other setters, this fetches the child through the cache and returns this holder so
     * calls can be chained.
     */
    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView tv = getView(viewId);
        tv.setTextColor(textColor);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
