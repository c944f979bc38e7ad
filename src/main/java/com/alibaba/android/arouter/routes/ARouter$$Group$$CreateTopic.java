/*
 * Adds the createtopic activity route to the supplied routing table, with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.test.CreateTopicActivity;

import java.util.Map;

public class ARouter$$Group$$CreateTopic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and Integer.MIN_VALUE as extra repeat the values used for every route here, and
    // the map key stays mixed case.
    atlas.put("/CreateTopic/CreateTopicActivity", RouteMeta.build(RouteType.ACTIVITY, CreateTopicActivity.class, "/createtopic/createtopicactivity", "createtopic", null, -1, -2147483648));
  }
}
