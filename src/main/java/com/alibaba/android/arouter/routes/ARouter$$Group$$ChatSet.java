/*
 * Adds the chatset activity route to the supplied routing table, with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.ChatSetActivity;

import java.util.Map;

public class ARouter$$Group$$ChatSet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group chatset equals the lowercased first path segment, as it does in every route here.
    atlas.put("/ChatSet/ChatSetActivity", RouteMeta.build(RouteType.ACTIVITY, ChatSetActivity.class, "/chatset/chatsetactivity", "chatset", null, -1, -2147483648));
  }
}
