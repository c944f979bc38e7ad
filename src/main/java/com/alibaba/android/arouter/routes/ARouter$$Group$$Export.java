/*
 * Registers ExportActivity as an ACTIVITY route in the caller's atlas, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.grow.ExportActivity;

import java.util.Map;

public class ARouter$$Group$$Export implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passes null for the parameter map, -1 as the priority and Integer.MIN_VALUE as the extra
    // value.
    atlas.put("/Export/ExportActivity", RouteMeta.build(RouteType.ACTIVITY, ExportActivity.class, "/export/exportactivity", "export", null, -1, -2147483648));
  }
}
