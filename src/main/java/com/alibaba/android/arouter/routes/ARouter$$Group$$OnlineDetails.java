/*
 * Registers one route for the onlinedetails group in the caller's atlas, with
 * OnlineDetailsActivity as its target.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.results.OnlineDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$OnlineDetails implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the typed extra is item_code, with code 9, rather than item_data as in many sibling
    // groups. -1 and Integer.MIN_VALUE fill RouteMeta.build's priority and extra arguments.
    atlas.put("/OnlineDetails/OnlineDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, OnlineDetailsActivity.class, "/onlinedetails/onlinedetailsactivity", "onlinedetails", new HashMap<String, Integer>() {{put("item_code", 9); }}, -1, Integer.MIN_VALUE));
  }
}
