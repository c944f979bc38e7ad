/*
 * Adds the clockset activity route to the supplied routing table, declaring two extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.schoolcard.clock.ClockSetActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ClockSet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_position uses code 3 and item_data code 8; removing a key from this map removes it from
    // the extras declared for this route.
    atlas.put("/ClockSet/ClockSetActivity", RouteMeta.build(RouteType.ACTIVITY, ClockSetActivity.class, "/clockset/clocksetactivity", "clockset", new HashMap<String, Integer>() {{put("item_position", 3); put("item_data", 8); }}, -1, -2147483648));
  }
}
