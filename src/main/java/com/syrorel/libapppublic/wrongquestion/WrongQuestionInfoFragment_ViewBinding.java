/*
 * Connects a WrongQuestionInfoFragment to its inflated layout. The constructor copies five
 * container and text views and three image buttons into the fragment's fields. It sends clicks
 * from nine buttons to the fragment's single onClick, which must tell them apart by view id. Each
 * clickable view is also kept in a private field so unbind can detach its listener. The
 * constructor must run before unbind, and unbind may run only once, since it clears the target and
 * throws on a second call.
 */
package com.syrorel.libapppublic.wrongquestion;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.libapppublic.R;

public class WrongQuestionInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private WrongQuestionInfoFragment target;

  /**
   * Clickable views held so unbind can remove their listeners; the first three also fill fragment
   * fields, the other six are bound for clicks only.
   */
  private View edtLabelAppView;
  private View picAppEditView;
  private View delAppView;
  private View edtView;
  private View delView;
  private View edtLabelClassView;
  private View edtPicClassView;
  private View delClassView;
  private View downloadClassView;

  @UiThread
  public WrongQuestionInfoFragment_ViewBinding(final WrongQuestionInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted description, when the
    // id is absent from the layout, so every id used here must exist in the fragment's layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llContentapp = Utils.findRequiredViewAsType(source, R.id.ll_content_app, "field 'llContentapp'", LinearLayout.class);
    target.llContentappClass = Utils.findRequiredViewAsType(source, R.id.ll_content_app_class, "field 'llContentappClass'", LinearLayout.class);
    // The view is looked up untyped first so the same reference can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.but_edtlabel_app, "field 'mButEdtLabel' and method 'onClick'");
    target.mButEdtLabel = Utils.castView(view, R.id.but_edtlabel_app, "field 'mButEdtLabel'", ImageView.class);
    edtLabelAppView = view;
    // DebouncingOnClickListener ignores taps that arrive before the pending click's handling
    // completes, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_edtpic_app, "field 'mButEdtPic' and method 'onClick'");
    target.mButEdtPic = Utils.castView(view, R.id.but_edtpic_app, "field 'mButEdtPic'", ImageView.class);
    picAppEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_del_app, "field 'mButDel' and method 'onClick'");
    target.mButDel = Utils.castView(view, R.id.but_del_app, "field 'mButDel'", ImageView.class);
    delAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_edt, "method 'onClick'");
    edtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_del, "method 'onClick'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_edtlabel_class, "method 'onClick'");
    edtLabelClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_edtpic_class, "method 'onClick'");
    edtPicClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_del_class, "method 'onClick'");
    delClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_download_class, "method 'onClick'");
    downloadClassView = view;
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
    WrongQuestionInfoFragment target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields leaves the fragment holding no references to these views.
    target.name = null;
    target.flContent = null;
    target.llContent = null;
    target.llContentapp = null;
    target.llContentappClass = null;
    target.mButEdtLabel = null;
    target.mButEdtPic = null;
    target.mButDel = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the target and would keep it reachable from the view.
    edtLabelAppView.setOnClickListener(null);
    edtLabelAppView = null;
    picAppEditView.setOnClickListener(null);
    picAppEditView = null;
    delAppView.setOnClickListener(null);
    delAppView = null;
    edtView.setOnClickListener(null);
    edtView = null;
    delView.setOnClickListener(null);
    delView = null;
    edtLabelClassView.setOnClickListener(null);
    edtLabelClassView = null;
    edtPicClassView.setOnClickListener(null);
    edtPicClassView = null;
    delClassView.setOnClickListener(null);
    delClassView = null;
    downloadClassView.setOnClickListener(null);
    downloadClassView = null;
  }
}
