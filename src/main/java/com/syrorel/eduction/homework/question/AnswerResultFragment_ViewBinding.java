/*
 * Connects the fragment's annotated view fields to the inflated layout and clears them again. The
 * constructor looks up each view by id and type and fails when a view is missing or has another
 * type. unbind sets the fields to null and may be called only once.
 */
package com.syrorel.eduction.homework.question;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.eduction.homework.R;

public class AnswerResultFragment_ViewBinding implements Unbinder {
  private AnswerResultFragment target;

  @UiThread
  public AnswerResultFragment_ViewBinding(AnswerResultFragment target, View source) {
    this.target = target;

    target.mRcvAnswerList = Utils.findRequiredViewAsType(source, R.id.rcv_person_day_report, "field 'mRcvAnswerList'", RecyclerView.class);
    target.tv_totle = Utils.findRequiredViewAsType(source, R.id.tv_totle, "field 'tv_totle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.mWebTopic = Utils.findRequiredViewAsType(source, R.id.web_topic, "field 'mWebTopic'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerResultFragment target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvAnswerList = null;
    target.tv_totle = null;
    target.tv_right = null;
    target.mWebTopic = null;
  }
}
