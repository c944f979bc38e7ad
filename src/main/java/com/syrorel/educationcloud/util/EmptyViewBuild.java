/*
 * Gives a quick adapter the shared empty-list layout and writes the given hint into its text view.
 */
package com.syrorel.educationcloud.util;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;

public class EmptyViewBuild {
    /**
     Description:设置空占位布局
     @param recyclerView adapter所属的recyclerView
     @param adapter adapter
     @param emptyHint 提示语
     */
    public static void build(RecyclerView recyclerView, BaseQuickAdapter adapter, String emptyHint) {
        adapter.setEmptyView(R.layout.item_empty_list, recyclerView);
        // This must follow setEmptyView, because the hint view is looked up inside the view that
        // call just installed.
        TextView tvEmptyHint = adapter.getEmptyView().findViewById(R.id.tv_empty_hint);
        tvEmptyHint.setText(emptyHint);
    }
}
