/*
 * Adds one activity route to the routing table handed to loadInto, keyed by its mixed-case path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.mine.about.InstructionsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$AboutUs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored path and group are lowercased copies of the key; only item_data is declared for
    // injection, with type code 8.
    atlas.put("/AboutUs/InstructionsActivity", RouteMeta.build(RouteType.ACTIVITY, InstructionsActivity.class, "/aboutus/instructionsactivity", "aboutus", new HashMap<String, Integer>() {{put("item_data", 8); }}, -1, -2147483648));
  }
}
