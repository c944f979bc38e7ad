/*
 * Adds the attendancereport route; it is a separate group from attendance, so each is registered
 * by its own class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.attendance.AttendanceReportActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$AttendanceReport implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // It has the same shape as the attendance route, with item_data at code 8; the key keeps the
    // capitalised group segment while the path stored in the meta is fully lowercase.
    atlas.put("/AttendanceReport/AttendanceReportActivity", RouteMeta.build(RouteType.ACTIVITY, AttendanceReportActivity.class, "/attendancereport/attendancereportactivity", "attendancereport", new HashMap<String, Integer>() {{put("item_data", 8); }}, -1, -2147483648));
  }
}
