/*
 * Registers a single route that maps the leave group's path to LeaveActivity inside the atlas
 * supplied by the caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.attendance.LeaveActivity;

import java.util.Map;

public class ARouter$$Group$$Leave implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameter map means no extras have type codes recorded for this route. -1 and
    // Integer.MIN_VALUE fill RouteMeta's priority and extra arguments.
    atlas.put("/Leave/LeaveActivity", RouteMeta.build(RouteType.ACTIVITY, LeaveActivity.class, "/leave/leaveactivity", "leave", null, -1, Integer.MIN_VALUE));
  }
}
