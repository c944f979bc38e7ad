/*
 * Binds the listening-management screen's views to fields of a ListeningManageActivity and sends
 * taps on three of them to its onViewClick method. The one-argument constructor uses the activity
 * window's decor view as the source and hands off to the two-argument constructor. That
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * target. unbind undoes this exactly once: it clears every bound field, detaches the three click
 * listeners, and throws if it is called again.
 */
package com.syrorel.educationcloud.ui.listening;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class ListeningManageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind nulls it; a null target is how a repeated unbind is detected.
   */
  private ListeningManageActivity target;

  /**
   * The clickable views are also kept in this class, apart from the target's fields, so unbind can
   * still detach their listeners after clearing those fields.
   */
  private View tvStageTypeView;

  private View edtSearchView;

  private View tvCancelView;

  @UiThread
  public ListeningManageActivity_ViewBinding(ListeningManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListeningManageActivity_ViewBinding(final ListeningManageActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    // findRequiredView returns the untyped view, which is needed both for the cast below and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.tvStageType, "field 'tvStageType' and method 'onViewClick'");
    target.tvStageType = Utils.castView(view, R.id.tvStageType, "field 'tvStageType'", TextView.class);
    tvStageTypeView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one call. All three listeners
    // call the same onViewClick, which must tell the views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'onViewClick'");
    target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    edtSearchView = view;
    // The search EditText gets a click listener too, so tapping the field goes to the same handler
    // as the two text buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.layoutShow = Utils.findRequiredViewAsType(source, R.id.layoutShow, "field 'layoutShow'", LinearLayout.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tvSearchResult, "field 'tvSearchResult'", TextView.class);
    target.rcvSearchResult = Utils.findRequiredViewAsType(source, R.id.rcvSearchResult, "field 'rcvSearchResult'", RecyclerView.class);
    target.rcvCategory = Utils.findRequiredViewAsType(source, R.id.rcvCategory, "field 'rcvCategory'", RecyclerView.class);
    // The field rcView is bound to the rcvContent id, so renaming either side means updating the
    // other.
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rcvContent, "field 'rcView'", RecyclerView.class);
    target.mLlRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListeningManageActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.tvStageType = null;
    target.edtSearch = null;
    target.tvCancel = null;
    target.layoutShow = null;
    target.tvSearchResult = null;
    target.rcvSearchResult = null;
    target.rcvCategory = null;
    target.rcView = null;
    target.mLlRight = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous listener that captures the target activity.
    tvStageTypeView.setOnClickListener(null);
    tvStageTypeView = null;
    edtSearchView.setOnClickListener(null);
    edtSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
