/*
 * Butter Knife view binding for AnswerOnlineFragment: the constructor finds each required view by
 * id and stores it in the fragment field. unbind then clears those fields and forgets the
 * fragment.
 */
package com.syrorel.eduction.homework.question;

import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.eduction.homework.R;

public class AnswerOnlineFragment_ViewBinding implements Unbinder {
  private AnswerOnlineFragment target;

  @UiThread
  public AnswerOnlineFragment_ViewBinding(AnswerOnlineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of the wrong type, and its message
    // names the field.
    target.mWebTopic = Utils.findRequiredViewAsType(source, R.id.web_topic, "field 'mWebTopic'", WebView.class);
    target.mTvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTvTotalNumber'", TextView.class);
    target.mTvDoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_done_number, "field 'mTvDoneNumber'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mCTime = Utils.findRequiredViewAsType(source, R.id.c_time, "field 'mCTime'", Chronometer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerOnlineFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebTopic = null;
    target.mTvTotalNumber = null;
    target.mTvDoneNumber = null;
    target.mTvHint = null;
    target.mCTime = null;
  }
}
