/*
 * Puts the release group's one route into the caller's atlas, linking its path to ReleaseActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.grow.ReleaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Release implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The only recorded extra is item_list, with type code 9, rather than item_data. An exact
    // lookup must use the mixed-case key, while RouteMeta stores the lowercased path and group.
    atlas.put("/Release/ReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseActivity.class, "/release/releaseactivity", "release", new HashMap<String, Integer>() {{put("item_list", 9); }}, -1, Integer.MIN_VALUE));
  }
}
