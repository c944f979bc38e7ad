/*
 * Connects ScanCodeFragment to its layout. The constructor finds the scanner view and the
 * flashlight icon in the source view, assigns them to the fragment's fields and routes icon clicks
 * to onClick. unbind clears those fields and the listener. It must run only once, because a second
 * call finds target already null and throws.
 */
package cn.com.velveno.basebusiness.zxing;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.com.velveno.basebusiness.R;

public class ScanCodeFragment_ViewBinding implements Unbinder {
  private ScanCodeFragment target;

  /**
   * Kept so that unbind can detach the click listener from the icon.
   */
  private View view7f080102;

  @UiThread
  public ScanCodeFragment_ViewBinding(final ScanCodeFragment target, View source) {
    this.target = target;

    View view;
    target.mZXVScanCode = Utils.findRequiredViewAsType(source, R.id.zxv_scan_code, "field 'mZXVScanCode'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.iv_flash_light, "field 'mIvFlashLight' and method 'onClick'");
    target.mIvFlashLight = Utils.castView(view, R.id.iv_flash_light, "field 'mIvFlashLight'", ImageView.class);
    view7f080102 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap toggles the flashlight once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXVScanCode = null;
    target.mIvFlashLight = null;

    view7f080102.setOnClickListener(null);
    view7f080102 = null;
  }
}
