/*
 * Connects OnlineResultFragment's view fields to views found by id in its root view, and routes
 * clicks on the top layout to its onClick through a debouncing listener. The constructor does all
 * the binding at once, and unbind undoes it once per instance.
 */
package com.syrorel.eduction.homework.question;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.eduction.homework.R;

public class OnlineResultFragment_ViewBinding implements Unbinder {
  private OnlineResultFragment target;

  private View llTopView;

  @UiThread
  public OnlineResultFragment_ViewBinding(final OnlineResultFragment target, View source) {
    this.target = target;

    View view;
    target.mRcvAnswerList = Utils.findRequiredViewAsType(source, R.id.rcv_person_day_report, "field 'mRcvAnswerList'", RecyclerView.class);
    target.mWebTopic = Utils.findRequiredViewAsType(source, R.id.web_topic, "field 'mWebTopic'", WebView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_top, "method 'onClick'");
    llTopView = view;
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
    OnlineResultFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvAnswerList = null;
    target.mWebTopic = null;
    target.mTvScore = null;
    target.mIvArrow = null;

    // The click listener is removed so the top layout no longer calls back into the fragment.
    llTopView.setOnClickListener(null);
    llTopView = null;
  }
}
