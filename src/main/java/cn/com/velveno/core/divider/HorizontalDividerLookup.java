/*
 * Supplies only horizontal dividers, with a default size, color and left and right margins, plus
 * per-position size overrides held in a SparseIntArray. The Builder collects these settings and
 * passes its override map to the lookup. getHorizontalDivider builds a new Divider on each call,
 * and a size of -1 hides the divider at that position. Vertical dividers are never supplied.
 */
package cn.com.velveno.core.divider;

import android.util.SparseIntArray;

import androidx.annotation.ColorInt;

public class HorizontalDividerLookup implements DividerItemDecoration.DividerLookup {

    private int mMarginLeft;
    private int mMarginRight;
    @ColorInt
    private int mColor;
    private int mSize;
    private SparseIntArray mSpecialDivider;

    public HorizontalDividerLookup(@ColorInt int color, int size, int marginLeft, int marginRight, SparseIntArray specialDivider) {
        this.mColor = color;
        this.mSize = size;
        this.mMarginLeft = marginLeft;
        this.mMarginRight = marginRight;
        this.mSpecialDivider = specialDivider;
    }

    @Override
    public Divider getHorizontalDivider(int position) {

        int dividerSize;
        // indexOfKey separates positions with an override from those without, so the
        // LINE_DIVIDER_SIZE fallback is never used. Example: after addSpecialDivider(3, -1),
        // position 3 returns null while position 4 gets mSize.
        if (mSpecialDivider.indexOfKey(position) >= 0) {
            dividerSize = mSpecialDivider.get(position, DividerConstants.LINE_DIVIDER_SIZE);
        } else {
            dividerSize = mSize;
        }
        // A default size of -1 set through setDividerSize hides every divider that has no
        // override.
        if (dividerSize == -1) {
            //-1不显示
            return null;
        }
        return new Divider.Builder()
                .size(dividerSize)
                .margin(mMarginLeft, mMarginRight)
                .color(mColor)
                .build();
    }

    @Override
    public Divider getVerticalDivider(int position) {
        return null;
    }

    public static final class Builder {
        private int mMarginLeft = 0;
        private int mMarginRight = 0;
        private int mColor = DividerConstants.DEFAULT_DIVIDER_COLOR;
        private int mSize = DividerConstants.LINE_DIVIDER_SIZE;

        /**
         * build passes this same map object to the lookup, so overrides added after build also
         * affect that lookup. A second put for a position replaces the first.
         */
        private SparseIntArray mSpecialDivider = new SparseIntArray();

        public Builder setMarginLeft(int marginLeft) {
            this.mMarginLeft = marginLeft;
            return this;
        }

        public Builder setMarginRight(int marginRight) {
            this.mMarginRight = marginRight;
            return this;
        }

        public Builder setColor(@ColorInt int color) {
            this.mColor = color;
            return this;
        }

        public Builder setDividerSize(int size) {
            this.mSize = size;
            return this;
        }

        // size=-1 ==> 不显示分割线
        public Builder addSpecialDivider(int position, int size) {
            mSpecialDivider.put(position, size);
            return this;
        }

        public HorizontalDividerLookup build() {
            return new HorizontalDividerLookup(mColor, mSize, mMarginLeft, mMarginRight, mSpecialDivider);
        }
    }
}
