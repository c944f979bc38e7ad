/*
 * Binds CreateGroupActivity's title bar, name field and create button. The one-argument
 * constructor searches the window's decor view; the two-argument one searches any given root,
 * assigns the fields, and routes create-button clicks to onClick. unbind clears the fields and the
 * button's listener and may run once.
 */
package com.syrorel.educationcloud.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  private View btCreate;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Using the decor view lets lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mEtGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'mEtGroupName'", EditText.class);
    // The button is kept in a field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.bt_create, "method 'onClick'");
    btCreate = view;
    // Repeat clicks arriving before the first is handled are dropped, which keeps one tap from
    // opening the member picker twice.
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
    CreateGroupActivity target = this.target;
    // Calling unbind twice throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mEtGroupName = null;

    btCreate.setOnClickListener(null);
    btCreate = null;
  }
}
