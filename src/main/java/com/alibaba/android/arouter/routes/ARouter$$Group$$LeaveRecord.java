/*
 * Fills the caller's atlas with the leaverecord group's one route, which targets
 * LeaveRecordActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.attendance.LeaveRecordActivity;

import java.util.Map;

public class ARouter$$Group$$LeaveRecord implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing null instead of a parameter map records no extra types for this route. Lookups by
    // exact string must use the mixed-case key, because the lowercased path is kept only inside
    // the RouteMeta.
    atlas.put("/LeaveRecord/LeaveRecordActivity", RouteMeta.build(RouteType.ACTIVITY, LeaveRecordActivity.class, "/leaverecord/leaverecordactivity", "leaverecord", null, -1, Integer.MIN_VALUE));
  }
}
