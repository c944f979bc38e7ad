/*
 * Links AddLabelActivity to its layout by looking up the title bar, subject grid and name field by
 * id, and routes btn_ok clicks to onClick through a debouncing listener. The single-argument
 * constructor uses the window's decor view as the search root. unbind clears the three fields and
 * the click listener, and the target is nulled so that unbind can run only once.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class AddLabelActivity_ViewBinding implements Unbinder {
  private AddLabelActivity target;

  private View view7f09006e;

  @UiThread
  public AddLabelActivity_ViewBinding(AddLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLabelActivity_ViewBinding(final AddLabelActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here, with the quoted field name in the error.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvPaper = Utils.findRequiredViewAsType(source, R.id.rcv_paper, "field 'mRcvPaper'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLabelActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvPaper = null;
    target.mEditText = null;

    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
  }
}
