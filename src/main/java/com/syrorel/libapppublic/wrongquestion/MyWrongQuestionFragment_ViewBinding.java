/*
 * Binds the views of a MyWrongQuestionFragment layout onto that fragment's fields, and sends
 * clicks on eleven of those views to the fragment's single onClick method. The constructor looks
 * up every view by resource id under the given root. It records each clickable view in a matching
 * ViewRef field and attaches a debounced listener to it. unbind reverses the work: it nulls the
 * fragment's fields, then detaches and drops each recorded listener. The binding can be used for
 * one bind and one unbind; a second unbind throws.
 */
package com.syrorel.libapppublic.wrongquestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.libapppublic.R;

public class MyWrongQuestionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private MyWrongQuestionFragment target;

  /**
   * These views are kept only so unbind can remove the click listeners set on them. Each is
   * assigned in the constructor right before its listener is attached.
   */
  private View appBackViewRef;
  private View appCollectionViewRef;
  private View appEditViewRef;
  private View tvAppEditViewRef;
  private View butCancelViewRef;
  private View butOkViewRef;
  private View butViewRef;
  private View butAllAppViewRef;
  private View butCreatAppViewRef;
  private View butJoinAppViewRef;
  private View butDeleteAppViewRef;

  /**
   * Must run on the UI thread, with source as the root that contains every listed id. If an id is
   * missing or its view has a different type, Utils throws. The fragment then keeps whatever
   * fields were assigned before the failure.
   */
  @UiThread
  public MyWrongQuestionFragment_ViewBinding(final MyWrongQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.wq_relativelayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.rl_title_app, "field 'mAppTitle'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mTitle'", RelativeLayout.class);
    // The lookup and the cast are done in two steps so the raw view can be kept for the listener
    // while the typed view goes to the field. The description strings name the field and method,
    // and they appear in the exception if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_back_app, "field 'mAppBack' and method 'onClick'");
    target.mAppBack = Utils.castView(view, R.id.iv_back_app, "field 'mAppBack'", ImageView.class);
    appBackViewRef = view;
    // DebouncingOnClickListener swallows a burst of rapid repeated clicks, so doClick runs once
    // per burst rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same target.onClick, so the fragment has to tell the
        // buttons apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection_app, "field 'mAppCollection' and method 'onClick'");
    target.mAppCollection = Utils.castView(view, R.id.iv_collection_app, "field 'mAppCollection'", ImageView.class);
    appCollectionViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_app, "field 'mAppEdit' and method 'onClick'");
    target.mAppEdit = Utils.castView(view, R.id.iv_edit_app, "field 'mAppEdit'", ImageView.class);
    appEditViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_app, "field 'mTvAppEdit' and method 'onClick'");
    target.mTvAppEdit = Utils.castView(view, R.id.tv_edit_app, "field 'mTvAppEdit'", TextView.class);
    tvAppEditViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both fields are looked up as RecyclerView, so the views under the bar and viewpager ids must
    // be RecyclerViews or the cast fails.
    target.mRcvSubject = Utils.findRequiredViewAsType(source, R.id.bar, "field 'mRcvSubject'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_cancel, "field 'butCancel' and method 'onClick'");
    target.butCancel = Utils.castView(view, R.id.but_cancel, "field 'butCancel'", TextView.class);
    butCancelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ok, "field 'butOk' and method 'onClick'");
    target.butOk = Utils.castView(view, R.id.but_ok, "field 'butOk'", TextView.class);
    butOkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but, "field 'but' and method 'onClick'");
    target.but = Utils.castView(view, R.id.but, "field 'but'", LinearLayout.class);
    butViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get a field but no listener, so they need no ViewRef and unbind only nulls them.
    target.noDataInfo = Utils.findRequiredViewAsType(source, R.id.no_data_info, "field 'noDataInfo'", LinearLayout.class);
    target.allChoose = Utils.findRequiredViewAsType(source, R.id.all_Choose, "field 'allChoose'", ImageView.class);
    target.allChooseLayout = Utils.findRequiredViewAsType(source, R.id.all_Choose_layout, "field 'allChooseLayout'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLlAppBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_app, "field 'mLlAppBottom'", LinearLayout.class);
    target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.no_data_info_app, "field 'mRlNodata'", RelativeLayout.class);
    target.mIvCarmer = Utils.findRequiredViewAsType(source, R.id.but_carmer, "field 'mIvCarmer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.but_all_app, "field 'mButAll' and method 'onClick'");
    target.mButAll = Utils.castView(view, R.id.but_all_app, "field 'mButAll'", TextView.class);
    butAllAppViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_creat_app, "field 'mButCreat' and method 'onClick'");
    target.mButCreat = Utils.castView(view, R.id.but_creat_app, "field 'mButCreat'", TextView.class);
    butCreatAppViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_join_app, "field 'mButJoin' and method 'onClick'");
    target.mButJoin = Utils.castView(view, R.id.but_join_app, "field 'mButJoin'", TextView.class);
    butJoinAppViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_delete_app, "field 'mButDelete' and method 'onClick'");
    target.mButDelete = Utils.castView(view, R.id.but_delete_app, "field 'mButDelete'", TextView.class);
    butDeleteAppViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target is read into a local first so this.target can be cleared before any other work. As
   * a result, a second call fails at the guard instead of touching already-nulled refs.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyWrongQuestionFragment target = this.target;
    // A second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the old view hierarchy. Any fragment code
    // that reads these fields after unbind sees null.
    target.mRelativeLayout = null;
    target.mAppTitle = null;
    target.mTitle = null;
    target.mAppBack = null;
    target.mAppCollection = null;
    target.mAppEdit = null;
    target.mTvAppEdit = null;
    target.mRcvSubject = null;
    target.viewpager = null;
    target.butCancel = null;
    target.butOk = null;
    target.but = null;
    target.noDataInfo = null;
    target.allChoose = null;
    target.allChooseLayout = null;
    target.mLlBottom = null;
    target.mLlAppBottom = null;
    target.mRlNodata = null;
    target.mIvCarmer = null;
    target.mButAll = null;
    target.mButCreat = null;
    target.mButJoin = null;
    target.mButDelete = null;

    // Removing each listener drops the anonymous listener's captured reference to the fragment.
    // None of these refs is null here, because the constructor sets all eleven before the binding
    // object exists.
    appBackViewRef.setOnClickListener(null);
    appBackViewRef = null;
    appCollectionViewRef.setOnClickListener(null);
    appCollectionViewRef = null;
    appEditViewRef.setOnClickListener(null);
    appEditViewRef = null;
    tvAppEditViewRef.setOnClickListener(null);
    tvAppEditViewRef = null;
    butCancelViewRef.setOnClickListener(null);
    butCancelViewRef = null;
    butOkViewRef.setOnClickListener(null);
    butOkViewRef = null;
    butViewRef.setOnClickListener(null);
    butViewRef = null;
    butAllAppViewRef.setOnClickListener(null);
    butAllAppViewRef = null;
    butCreatAppViewRef.setOnClickListener(null);
    butCreatAppViewRef = null;
    butJoinAppViewRef.setOnClickListener(null);
    butJoinAppViewRef = null;
    butDeleteAppViewRef.setOnClickListener(null);
    butDeleteAppViewRef = null;
  }
}
