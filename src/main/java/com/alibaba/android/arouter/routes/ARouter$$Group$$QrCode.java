/*
 * Registers the qrcode group's one route in the caller's atlas, leading to QrCodeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.mine.qrcode.QrCodeActivity;

import java.util.Map;

public class ARouter$$Group$$QrCode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameter map records no extra types. The mixed-case key and the lowercased stored
    // path differ, so an exact lookup must use the key exactly as written.
    atlas.put("/QrCode/QrCodeActivity", RouteMeta.build(RouteType.ACTIVITY, QrCodeActivity.class, "/qrcode/qrcodeactivity", "qrcode", null, -1, Integer.MIN_VALUE));
  }
}
