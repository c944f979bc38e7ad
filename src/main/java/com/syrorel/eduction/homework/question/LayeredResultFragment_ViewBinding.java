/*
 * Wires LayeredResultFragment's view fields and its arrow click to the inflated layout, and undoes
 * both in unbind. The arrow view is looked up once, cast for mIvArrow and kept in view7f0c00a5 so
 * its listener can be removed later.
 */
package com.syrorel.eduction.homework.question;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.eduction.homework.R;

public class LayeredResultFragment_ViewBinding implements Unbinder {
  private LayeredResultFragment target;

  private View view7f0c00a5;

  @UiThread
  public LayeredResultFragment_ViewBinding(final LayeredResultFragment target, View source) {
    this.target = target;

    target.mRcvAnswerList = Utils.findRequiredViewAsType(source, R.id.rcv_person_day_report, "field 'mRcvAnswerList'", RecyclerView.class);
    target.mWebTopic = Utils.findRequiredViewAsType(source, R.id.web_topic, "field 'mWebTopic'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onClick'");
    target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    view7f0c00a5 = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive before the previous one
    // has been handled, then forwards to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LayeredResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvAnswerList = null;
    target.mWebTopic = null;
    target.mIvArrow = null;

    // Removing the listener means the view no longer holds a reference to target after unbind. A
    // second unbind throws above before reaching here.
    view7f0c00a5.setOnClickListener(null);
    view7f0c00a5 = null;
  }
}
