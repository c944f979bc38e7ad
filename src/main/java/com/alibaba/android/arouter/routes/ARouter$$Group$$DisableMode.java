/*
 * Registers DisableModeActivity as an ACTIVITY route in the caller's atlas, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.schoolcard.disablemode.DisableModeActivity;

import java.util.Map;

public class ARouter$$Group$$DisableMode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null stands in for the parameter map because no parameters are declared; -1 is the priority
    // argument, and -2147483648 (Integer.MIN_VALUE) is the extra argument.
    atlas.put("/DisableMode/DisableModeActivity", RouteMeta.build(RouteType.ACTIVITY, DisableModeActivity.class, "/disablemode/disablemodeactivity", "disablemode", null, -1, -2147483648));
  }
}
