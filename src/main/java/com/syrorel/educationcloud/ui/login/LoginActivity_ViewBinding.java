/*
 * Assigns LoginActivity's annotated view fields from views found under a root view, and sends
 * clicks on five of them to the activity's click method; unbind undoes both. It must run after the
 * layout is set, because a required view missing from the layout stops binding with an exception.
 * The five view fields keep the clickable views so their listeners can be removed later.
 */
package com.syrorel.educationcloud.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0901ad;

  private View view7f0904ac;

  private View view7f0904f1;

  private View view7f090184;

  private View view7f09005d;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the activity's decor view, which covers its whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are only looked up and cast to their field type.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'click'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    view7f0904ac = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling click(v); this adds to
    // the activity's own double-click check on the login button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'mTvLoginRegister' and method 'click'");
    target.mTvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'mTvLoginRegister'", TextView.class);
    view7f0904f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'click'");
    target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
    view7f09005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_choose, "field 'mIvLoginAgreement' and method 'click'");
    target.mIvLoginAgreement = Utils.castView(view, R.id.iv_login_choose, "field 'mIvLoginAgreement'", ImageView.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mTvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'mTvLoginAgreement'", TextView.class);
    target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", RelativeLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'click'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the activity no longer holds views. The listeners are then removed so
    // the views stop pointing back into the activity.
    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mTvForgetPassword = null;
    target.mTvLoginRegister = null;
    target.mBtLogin = null;
    target.mIvLoginAgreement = null;
    target.mTvLoginAgreement = null;
    target.mLlCode = null;
    target.mEtCode = null;
    target.mIvCode = null;

    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
    view7f0904f1.setOnClickListener(null);
    view7f0904f1 = null;
    view7f09005d.setOnClickListener(null);
    view7f09005d = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
  }
}
