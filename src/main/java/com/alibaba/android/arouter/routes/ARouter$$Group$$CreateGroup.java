/*
 * Adds the creategroup activity route, declaring item_code as its single extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.CreateGroupActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$CreateGroup implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_code uses code 3 here, as on AddGroupMemberActivity, whereas ChatActivity,
    // ChatComplaintActivity and ContinueAddActivity give it code 8.
    atlas.put("/CreateGroup/CreateGroupActivity", RouteMeta.build(RouteType.ACTIVITY, CreateGroupActivity.class, "/creategroup/creategroupactivity", "creategroup", new HashMap<String, Integer>() {{put("item_code", 3); }}, -1, -2147483648));
  }
}
