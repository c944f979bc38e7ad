/*
 * Adds the clock activity route to the supplied routing table, declaring no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.schoolcard.clock.ClockActivity;

import java.util.Map;

public class ARouter$$Group$$Clock implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The clock, clockrepeat and clockset groups are each registered by a separate class, even
    // though their activities share a package.
    atlas.put("/Clock/ClockActivity", RouteMeta.build(RouteType.ACTIVITY, ClockActivity.class, "/clock/clockactivity", "clock", null, -1, -2147483648));
  }
}
