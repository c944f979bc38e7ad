/*
 * Binds AccountManagerActivity's annotated fields to views in its layout and sends clicks on
 * iv_choose and bt_submit to its onClick. The one-argument constructor searches the window's decor
 * view, and a missing required view makes the lookup fail. unbind clears the fields and both click
 * listeners, and a second call throws.
 */
package com.syrorel.educationcloud.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners once the activity
   * fields are cleared.
   */
  private View ivChooseView;
  private View btSubmitView;

  @UiThread
  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvAccountData = Utils.findRequiredViewAsType(source, R.id.rcv_account_data, "field 'mRcvAccountData'", RecyclerView.class);
    target.mLlAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'mLlAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'mIvChoose' and method 'onClick'");
    target.mIvChoose = Utils.castView(view, R.id.iv_choose, "field 'mIvChoose'", ImageView.class);
    ivChooseView = view;
    // DebouncingOnClickListener ignores a click that follows another before it is re-enabled on
    // the next main-loop pass, which guards against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onClick'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", TextView.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerActivity target = this.target;
    // target also serves as the bound flag. It is nulled first, so a repeated unbind fails at once
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvAccountData = null;
    target.mLlAgreement = null;
    target.mIvChoose = null;
    target.mTvAgreement = null;
    target.mBtSubmit = null;

    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
