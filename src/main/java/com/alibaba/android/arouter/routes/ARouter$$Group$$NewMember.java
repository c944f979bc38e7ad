/*
 * Registers the newmember group's single route, targeting NewMemberActivity, in the atlas passed
 * in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.NewMemberActivity;

import java.util.Map;

public class ARouter$$Group$$NewMember implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map records no extra types. -1 and Integer.MIN_VALUE fill the priority and
    // extra arguments, and the map key keeps its mixed case.
    atlas.put("/NewMember/NewMemberActivity", RouteMeta.build(RouteType.ACTIVITY, NewMemberActivity.class, "/newmember/newmemberactivity", "newmember", null, -1, Integer.MIN_VALUE));
  }
}
