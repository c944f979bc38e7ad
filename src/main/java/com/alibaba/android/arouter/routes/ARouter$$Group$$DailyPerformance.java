/*
 * Registers DailyPerformanceActivity with the router by adding one ACTIVITY route, with a single
 * declared parameter, item_data, to the atlas map that the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.dailyperformance.DailyPerformanceActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$DailyPerformance implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case, while the path and group arguments are lowercase; put replaces
    // any earlier entry stored under the same key.
    atlas.put("/DailyPerformance/DailyPerformanceActivity", RouteMeta.build(RouteType.ACTIVITY, DailyPerformanceActivity.class, "/dailyperformance/dailyperformanceactivity", "dailyperformance", new HashMap<String, Integer>() {{put("item_data", 8); }}, -1, -2147483648));
  }
}
