/*
 * Binds NoticeDetailActivity's title bar, three text views and WebView by id, and unbind sets them
 * all back to null. Unbinding twice throws IllegalStateException.
 */
package com.syrorel.educationcloud.ui.notice;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // With the decor view as root, the ids are searched for across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different class, so the layout must
    // keep all five ids.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvNoticeName = Utils.findRequiredViewAsType(source, R.id.tv_notice_name, "field 'mTvNoticeName'", TextView.class);
    target.mTvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'mTvNoticeContent'", TextView.class);
    target.mTvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mTvNoticeTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'mContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // Guards against a second unbind, since the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvNoticeName = null;
    target.mTvNoticeContent = null;
    target.mTvNoticeTime = null;
    target.mContent = null;
  }
}
