/*
 * Connects ProclamationDetailActivity's views and its file-label click, and undoes all of it in
 * unbind. The one-argument constructor delegates to the other with the window's decor view as the
 * search root. The two-argument constructor assigns each field and keeps the clickable view in
 * view2131297331 so that unbind can remove its listener.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ProclamationDetailActivity_ViewBinding implements Unbinder {
  private ProclamationDetailActivity target;

  private View view2131297331;

  @UiThread
  public ProclamationDetailActivity_ViewBinding(ProclamationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProclamationDetailActivity_ViewBinding(final ProclamationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_activity_content, "field 'mTvContent'", TextView.class);
    target.mTvFujian = Utils.findRequiredViewAsType(source, R.id.tv_activity_fujian, "field 'mTvFujian'", TextView.class);
    target.mTvPic = Utils.findRequiredViewAsType(source, R.id.web_pic, "field 'mTvPic'", ImageView.class);
    // The file label is looked up once as a plain View, so the same view serves as the mTvFile
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_activity_file, "field 'mTvFile' and method 'onClick'");
    target.mTvFile = Utils.castView(view, R.id.tv_activity_file, "field 'mTvFile'", TextView.class);
    view2131297331 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mTvTime'", TextView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProclamationDetailActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvFujian = null;
    target.mTvPic = null;
    target.mTvFile = null;
    target.mTvTime = null;
    target.mLlLoading = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    view2131297331.setOnClickListener(null);
    view2131297331 = null;
  }
}
