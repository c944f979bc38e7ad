package cn.com.velveno.core.utils;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 列表空占位（与应用模块的 EmptyViewBuild 相同，供 core、im 及各模块使用）
 */
public class EmptyViewUtil {

    /**
     * Sets item_empty_list as the adapter's empty view and shows the hint in its tv_empty_hint.
     *
     * @param recyclerView adapter所属的recyclerView
     * @param adapter      adapter
     * @param emptyHint    提示语
     */
    public static void build(RecyclerView recyclerView, BaseQuickAdapter adapter, String emptyHint) {
        adapter.setEmptyView(R.layout.item_empty_list, recyclerView);
        TextView tvEmptyHint = adapter.getEmptyView().findViewById(R.id.tv_empty_hint);
        tvEmptyHint.setText(emptyHint);
    }
}
