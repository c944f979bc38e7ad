/*
 * Supplies one Divider, built once from a color and size, for every horizontal and vertical
 * position, so all grid lines share the same look.
 */
package cn.com.velveno.core.divider;

import androidx.annotation.ColorInt;

/**
 * 表格分割线
 */
public class GridDividerLookup implements DividerItemDecoration.DividerLookup {

    private Divider mDivider = null;

    public GridDividerLookup(@ColorInt int color, int size) {
        mDivider = new Divider.Builder()
                .color(color)
                .size(size)
                .build();
    }

    @Override
    public Divider getHorizontalDivider(int position) {
        return mDivider;
    }

    @Override
    public Divider getVerticalDivider(int position) {
        return mDivider;
    }
}
