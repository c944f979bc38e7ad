/*
 * Adds the attendance activity route to the supplied routing table, declaring item_data with type
 * code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.attendance.AttendanceActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Attendance implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing -1 and -2147483648 (Integer.MIN_VALUE) fill the priority and extra slots of
    // RouteMeta.build, with the same values as every other route in this document.
    atlas.put("/Attendance/AttendanceActivity", RouteMeta.build(RouteType.ACTIVITY, AttendanceActivity.class, "/attendance/attendanceactivity", "attendance", new HashMap<String, Integer>() {{put("item_data", 8); }}, -1, -2147483648));
  }
}
