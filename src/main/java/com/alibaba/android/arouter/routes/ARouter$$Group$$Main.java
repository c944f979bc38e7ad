/*
 * Registers one route for the main group, mapping its mixed-case path to MainActivity in the
 * shared atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.main.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_data is given type code 3 for this route, a different code from the one other groups
    // give that key. The RouteMeta keeps the lowercased path and group, while the atlas key stays
    // mixed-case.
    atlas.put("/Main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", new HashMap<String, Integer>() {{put("item_data", 3); }}, -1, Integer.MIN_VALUE));
  }
}
