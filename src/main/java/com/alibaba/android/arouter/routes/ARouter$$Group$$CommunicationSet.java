/*
 * Adds the communicationset activity route to the supplied routing table, with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.schoolcard.communication.CommunicationSetActivity;

import java.util.Map;

/**
 * Implementing IRouteGroup is what lets the framework call loadInto with its shared
 * path-to-RouteMeta map.
 */
public class ARouter$$Group$$CommunicationSet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/CommunicationSet/CommunicationSetActivity", RouteMeta.build(RouteType.ACTIVITY, CommunicationSetActivity.class, "/communicationset/communicationsetactivity", "communicationset", null, -1, -2147483648));
  }
}
