/*
 * Connects ShopFragment's title bar and browser fields to views found by id under a given root
 * view, and clears those fields again on unbind.
 */
package com.syrorel.educationcloud.ui.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.velveno.core.views.BrowserView;

import com.syrorel.educationcloud.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mWebShop = Utils.findRequiredViewAsType(source, R.id.web_shopping_mall, "field 'mWebShop'", BrowserView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // Bindings can be released only once; a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mWebShop = null;
  }
}
