/*
 * Adds the single activitydetail route to the supplied routing table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.notice.newfunction.ActivityDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ActivityDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_data has type code 9 here, not the 8 that most other routes in this document use under
    // the same key, so the same extra name does not imply the same type.
    atlas.put("/ActivityDetail/ActivityDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ActivityDetailActivity.class, "/activitydetail/activitydetailactivity", "activitydetail", new HashMap<String, Integer>() {{put("item_data", 9); }}, -1, -2147483648));
  }
}
