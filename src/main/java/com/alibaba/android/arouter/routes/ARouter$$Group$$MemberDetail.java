/*
 * Puts the memberdetail group's one route into the atlas, with MemberDetailActivity as its
 * destination and type codes recorded for two extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.MemberDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$MemberDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap holds two entries: action_type with code 3 and item_data with code 9.
    // -1 and Integer.MIN_VALUE fill RouteMeta.build's priority and extra arguments.
    atlas.put("/MemberDetail/MemberDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MemberDetailActivity.class, "/memberdetail/memberdetailactivity", "memberdetail", new HashMap<String, Integer>() {{put("action_type", 3); put("item_data", 9); }}, -1, Integer.MIN_VALUE));
  }
}
