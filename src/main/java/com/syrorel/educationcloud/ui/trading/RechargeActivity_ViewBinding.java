/*
 * Connects RechargeActivity's view fields and click handler to its layout. The constructor finds
 * each required view by id and stores it in the matching activity field. It attaches debouncing
 * click listeners to the switch icon and both pay buttons, and all three call the activity's
 * onClick. The three clickable views are kept here so unbind can detach their listeners; unbind
 * also nulls the activity's fields and may run only once.
 */
package com.syrorel.educationcloud.ui.trading;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.velveno.core.views.CircleImageView;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.widget.AmountEditText;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View viewSwitchBind;

  private View viewWechatPay;

  private View viewAliPay;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The lookups search the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    // The switch icon is both a field and a click target, so it is found once, cast for the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_switch_bind, "field 'mIvSwitchBind' and method 'onClick'");
    target.mIvSwitchBind = Utils.castView(view, R.id.iv_switch_bind, "field 'mIvSwitchBind'", ImageView.class);
    viewSwitchBind = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mEtCustomMoney = Utils.findRequiredViewAsType(source, R.id.et_custom_money, "field 'mEtCustomMoney'", AmountEditText.class);
    target.mRcvMoney = Utils.findRequiredViewAsType(source, R.id.rcv_money, "field 'mRcvMoney'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_wechat_pay, "method 'onClick'");
    viewWechatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ali_pay, "method 'onClick'");
    viewAliPay = view;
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
    RechargeActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvBalance = null;
    target.mTvStudentName = null;
    target.mIvSwitchBind = null;
    target.mCivAvatar = null;
    target.mEtCustomMoney = null;
    target.mRcvMoney = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    viewSwitchBind.setOnClickListener(null);
    viewSwitchBind = null;
    viewWechatPay.setOnClickListener(null);
    viewWechatPay = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
  }
}
