/*
 * Shows a list of selectable beans as tappable text labels, in single-choice or multi-choice mode
 * fixed at construction. Two item view delegates pick a full or a small layout from each bean's
 * item view type (0 or 1), and both hand off to the shared convert, which paints each label
 * highlighted or plain from the bean's checked flag. Taps change the checked flags stored on the
 * beans themselves and then redraw the whole list, so the getters read the selection straight from
 * the data list. In single-choice mode a listener is told about each newly selected item.
 */
package com.syrorel.educationcloud.ui.test;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.com.velveno.core.adapter.abslistview.MultiItemTypeAdapter;
import cn.com.velveno.core.adapter.abslistview.ViewHolder;
import cn.com.velveno.core.adapter.abslistview.base.ItemViewDelegate;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.SelectableBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选项适配器
 */

public class OptionalItemAdapter<T extends SelectableBean> extends MultiItemTypeAdapter<T> {

    /**
     * Fixed at construction: true lets several items stay checked at once, while false keeps at
     * most one item checked after any tap.
     */
    private final boolean MULTI_CHOOSE;

    /**
     * Called only in single-choice mode, and only when a tap checks an item that was not already
     * checked.
     */
    private OnCheckedItemChangeListener<T> mOnCheckedChangeListener;

    public OptionalItemAdapter(Context context, List<T> datas, boolean isMultiChoose) {
        super(context, datas);
        // 支持2种布局
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_optional_layout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return item.getItemViewType() == 0;
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                OptionalItemAdapter.this.convert(holder, item, position);
            }
        });
        // Beans of view type 1 use the small layout; both delegates bind through the same convert,
        // so only the layout differs.
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_small_optional_layout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return item.getItemViewType() == 1;
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                OptionalItemAdapter.this.convert(holder, item, position);
            }
        });
        MULTI_CHOOSE = isMultiChoose;
    }

    /**
     * 设置item选中状态变化监听器
     */
    public void setOnCheckedChangeListener(OnCheckedItemChangeListener mOnCheckedChangeListener) {
        this.mOnCheckedChangeListener = mOnCheckedChangeListener;
    }

    /**
     * 获取选中的item
     */
    public T getCheckedItem() {
        if (mDatas != null) {
            for (T bean : mDatas) {
                if (bean.isChecked()) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 获取所有选中的item
     */
    public List<T> getCheckedList() {
        if (mDatas != null) {
            List<T> list = new ArrayList<>();
            for (T bean : mDatas) {
                if (bean.isChecked()) {
                    list.add(bean);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * 获取选中item的数量
     */
    public int getCheckedCount() {
        int count = 0;
        for (T bean : mDatas) {
            if (bean.isChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 取消所有的选中状态
     */
    public void cancelChecked() {
        if (mDatas != null) {
            for (T bean : mDatas) {
                bean.setChecked(false);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(ViewHolder holder, final T item, int position) {
        holder.setText(R.id.tv_description, item.getDescription());

        if (item.isChecked()) {
            holder.setBackgroundRes(R.id.tv_description, R.drawable.rec_main_color);
            holder.setTextColor(R.id.tv_description, Color.WHITE);
        } else {
            holder.setBackgroundRes(R.id.tv_description, R.drawable.rec_no_shen_hui_color);
            holder.setTextColor(R.id.tv_description, mContext.getResources().getColor(R.color.text));
        }
        holder.setOnClickListener(R.id.tv_description, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Multi-choice toggles only this item, so a second tap unchecks it.
                if (MULTI_CHOOSE) {
                    item.setChecked(!item.isChecked());
                } else {
                    // In single-choice mode a tap on the item already checked changes no flag, so
                    // the selection cannot be emptied by tapping.
                    if (!item.isChecked()) {
                        // 先把已经选中的去除
                        for (T bean : mDatas) {
                            if (bean != item) {
                                bean.setChecked(false);
                            }
                        }
                        item.setChecked(true);
                        if (mOnCheckedChangeListener != null) {
                            mOnCheckedChangeListener.onCheckedItemChanged(item);
                        }
                    }
                }
                // The redraw runs in every mode and case, even when no flag changed.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 选中状态的item变化监听
     */
    public interface OnCheckedItemChangeListener<T extends SelectableBean> {
        /**
         * 选中的item发生变化
         *
         * @param item 新选中的item
         */
        void onCheckedItemChanged(T item);
    }
}
