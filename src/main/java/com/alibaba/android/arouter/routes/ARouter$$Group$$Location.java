/*
 * Registers the location group's one route in the shared atlas, with LocationActivity as its
 * destination.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.location.LocationActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Location implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike the routes keyed on item_data, this one records a single extra, avatar, with type
    // code 10. -1 and Integer.MIN_VALUE fill the priority and extra arguments of RouteMeta.build.
    atlas.put("/Location/LocationActivity", RouteMeta.build(RouteType.ACTIVITY, LocationActivity.class, "/location/locationactivity", "location", new HashMap<String, Integer>() {{put("avatar", 10); }}, -1, Integer.MIN_VALUE));
  }
}
