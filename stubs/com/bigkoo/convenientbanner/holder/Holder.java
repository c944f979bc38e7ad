/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.holder.Holder): one page of a
 * banner; finds its views once, then shows a page's data.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {
    protected final View itemView;

    public Holder(View itemView) {
        this.itemView = itemView;
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
