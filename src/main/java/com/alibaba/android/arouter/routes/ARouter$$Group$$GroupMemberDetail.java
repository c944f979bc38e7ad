/*
 * Registers GroupMemberDetailActivity as an ACTIVITY route in the caller's atlas, declaring one
 * parameter, item_data.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.GroupMemberDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$GroupMemberDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each call creates a new anonymous HashMap subclass instance, filled by its initializer
    // block, mapping item_data to type code 8.
    atlas.put("/GroupMemberDetail/GroupMemberDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMemberDetailActivity.class, "/groupmemberdetail/groupmemberdetailactivity", "groupmemberdetail", new HashMap<String, Integer>() {{put("item_data", 8); }}, -1, -2147483648));
  }
}
