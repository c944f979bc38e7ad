/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.holder.CBViewHolderCreator): gives
 * the page layout and makes a Holder for each inflated page.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
