/*
 * Immutable divider specification built through Builder. The builder starts from the default light
 * grey colour, the one-pixel line size and zero insets.
 */
package cn.com.velveno.core.divider;

import androidx.annotation.ColorInt;

/**
 * One divider: its colour, thickness in px, and the insets at its two ends (left/right for a
 * horizontal line, top/bottom for a vertical one).
 */
public class Divider {
    @ColorInt
    private final int color;
    /**
     * Thickness in px; with 0, DividerItemDecoration reserves no space and draws nothing.
     */
    private final int size;
    private final int marginStart;
    private final int marginEnd;

    /**
     * Copies the builder's values, so later builder changes do not affect a divider that has
     * already been built.
     */
    private Divider(Builder builder) {
        this.color = builder.color;
        this.size = builder.size;
        this.marginStart = builder.marginStart;
        this.marginEnd = builder.marginEnd;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public static final class Builder {
        private int color = DividerConstants.DEFAULT_DIVIDER_COLOR;
        private int size = DividerConstants.LINE_DIVIDER_SIZE;
        private int marginStart;
        private int marginEnd;

        public Builder color(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /**
         * Both ends are set together, in px, and shorten the line. For example, a 300 px wide item
         * with margin(16, 16) gets a 268 px line.
         */
        public Builder margin(int marginStart, int marginEnd) {
            this.marginStart = marginStart;
            this.marginEnd = marginEnd;
            return this;
        }

        public Divider build() {
            return new Divider(this);
        }
    }
}
