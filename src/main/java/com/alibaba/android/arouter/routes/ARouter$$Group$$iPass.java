/*
 * Adds the single iPass-group route, an activity, to the route map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.mine.ipass.iPassActivity;

import java.util.Map;

public class ARouter$$Group$$iPass implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last two build arguments, priority -1 and extra Integer.MIN_VALUE, are the same for
    // every route in these groups.
    atlas.put("/iPass/iPassActivity", RouteMeta.build(RouteType.ACTIVITY, iPassActivity.class, "/ipass/ipassactivity", "ipass", null, -1, -2147483648));
  }
}
