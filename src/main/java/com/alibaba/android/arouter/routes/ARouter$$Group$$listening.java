/*
 * Adds the four listening-group activity routes to the route map passed to loadInto. Each route is
 * keyed by its mixed-case path, and the RouteMeta stores a lower-cased copy of that path. Only the
 * manage screen declares a typed parameter; the other three pass null for their parameter map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.listening.ListeningManageActivity;
import com.syrorel.educationcloud.ui.listening.ListeningPageActivity;
import com.syrorel.educationcloud.ui.listening.mine.ListeningMineActivity;
import com.syrorel.educationcloud.ui.listening.mine.ListeningPageMineActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$listening implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass built again on every call, and it holds
    // one entry: item_position with type code 3.
    atlas.put("/listening/ListeningManageActivity", RouteMeta.build(RouteType.ACTIVITY, ListeningManageActivity.class, "/listening/listeningmanageactivity", "listening", new HashMap<String, Integer>() {{put("item_position", 3); }}, -1, -2147483648));
    atlas.put("/listening/ListeningMineActivity", RouteMeta.build(RouteType.ACTIVITY, ListeningMineActivity.class, "/listening/listeningmineactivity", "listening", null, -1, -2147483648));
    atlas.put("/listening/ListeningPageActivity", RouteMeta.build(RouteType.ACTIVITY, ListeningPageActivity.class, "/listening/listeningpageactivity", "listening", null, -1, -2147483648));
    atlas.put("/listening/ListeningPageMineActivity", RouteMeta.build(RouteType.ACTIVITY, ListeningPageMineActivity.class, "/listening/listeningpagemineactivity", "listening", null, -1, -2147483648));
  }
}
