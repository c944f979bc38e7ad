/*
 * Wires a RecitationFragment to its layout. The constructor looks up each required view under the
 * given root by resource id and stores it in the fragment's field. It also attaches listeners that
 * forward touch and click events to the fragment. unbind reverses this by nulling the fragment's
 * fields and detaching the listeners, and it may be called only once per binding. The three views
 * that carry listeners are also kept here, because unbind still needs them after the fragment's
 * fields are cleared.
 */
package com.syrorel.eduction.homework.recitation;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.eduction.homework.R;

public class RecitationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as cleared.
   */
  private RecitationFragment target;

  /**
   * This view and the next two are held only so unbind can detach their listeners.
   */
  private View ivRecitationView;

  private View ivDeleteView;

  private View ivCancelView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public RecitationFragment_ViewBinding(final RecitationFragment target, View source) {
    this.target = target;

    target.mSrlRecitation = Utils.findRequiredViewAsType(source, R.id.srl_recitation, "field 'mSrlRecitation'", SwipeRefreshLayout.class);
    target.mRcvHomeworkSubject = Utils.findRequiredViewAsType(source, R.id.rcv_homework_subject, "field 'mRcvHomeworkSubject'", RecyclerView.class);
    target.mRcvHomeworkRecitation = Utils.findRequiredViewAsType(source, R.id.rcv_homework_recitation, "field 'mRcvHomeworkRecitation'", RecyclerView.class);
    View view;
    // The description names both the field and the handler, and it appears in the error raised
    // when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_recitation, "field 'mIvRecitation' and method 'onTouch'");
    target.mIvRecitation = Utils.castView(view, R.id.iv_recitation, "field 'mIvRecitation'", ImageView.class);
    ivRecitationView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The fragment's onTouch result is returned unchanged, so the fragment decides whether the
        // touch is consumed; only the event is passed on, not the view.
        return target.onTouch(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Delete and cancel share one onClick, so the fragment must tell them apart by the view it
        // receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'onClick'");
    target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.no_data_info, "field 'mRlNodata'", RelativeLayout.class);
    target.mImNoDataInfo = Utils.findRequiredViewAsType(source, R.id.iv_no_data_info, "field 'mImNoDataInfo'", ImageView.class);
    target.mNoTvDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'mNoTvDataInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecitationFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRecitation = null;
    target.mRcvHomeworkSubject = null;
    target.mRcvHomeworkRecitation = null;
    target.mIvRecitation = null;
    target.mIvDelete = null;
    target.mIvCancel = null;
    target.mIvBg = null;
    target.mRlNodata = null;
    target.mImNoDataInfo = null;
    target.mNoTvDataInfo = null;

    // Listeners are removed so these views stop referencing the fragment through the anonymous
    // listeners that capture target.
    ivRecitationView.setOnTouchListener(null);
    ivRecitationView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
