/*
 * Adds the clockrepeat route, declaring item_data with type code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.schoolcard.clock.ClockRepeatActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ClockRepeat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Changing the key string changes only the lookup path; the lowercase path and group passed to
    // build are separate literals that must be kept in step with it.
    atlas.put("/ClockRepeat/ClockRepeatActivity", RouteMeta.build(RouteType.ACTIVITY, ClockRepeatActivity.class, "/clockrepeat/clockrepeatactivity", "clockrepeat", new HashMap<String, Integer>() {{put("item_data", 8); }}, -1, -2147483648));
  }
}
