/*
 * Adds the classperformance activity route to the supplied routing table, with a null parameter
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.performance.ClassPerformanceActivity;

import java.util.Map;

public class ARouter$$Group$$ClassPerformance implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.ACTIVITY marks the destination as an activity class, the type used by every route
    // in this document.
    atlas.put("/ClassPerformance/ClassPerformanceActivity", RouteMeta.build(RouteType.ACTIVITY, ClassPerformanceActivity.class, "/classperformance/classperformanceactivity", "classperformance", null, -1, -2147483648));
  }
}
