/*
 * ViewHolder for an inflated row that remembers child views by id. The first getView for an id
 * runs findViewById and caches the result, so later calls for the same id skip the tree search.
 */
package com.syrorel.educationcloud.ui.listening.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DescHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews;
    private View mConvertView;

    public DescHolder(Context context, View convertView, ViewGroup parent) {
        super(convertView);
        mConvertView = convertView;
        mViews = new SparseArray<View>();
    }

    public static DescHolder get(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new DescHolder(context, itemView, parent);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

}
