/*
 * Puts the locationtrajectory group's one route into the atlas given by the caller, pointing it at
 * LocationTrajectoryActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.location.LocationTrajectoryActivity;

import java.util.Map;

public class ARouter$$Group$$LocationTrajectory implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map records no extra types. The atlas key keeps mixed case, while the
    // lowercased path and group live inside RouteMeta, so exact lookups must use the mixed-case
    // form.
    atlas.put("/LocationTrajectory/LocationTrajectoryActivity", RouteMeta.build(RouteType.ACTIVITY, LocationTrajectoryActivity.class, "/locationtrajectory/locationtrajectoryactivity", "locationtrajectory", null, -1, Integer.MIN_VALUE));
  }
}
