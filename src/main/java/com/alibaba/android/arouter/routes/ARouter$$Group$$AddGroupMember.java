/*
 * Adds one route whose activity declares four injectable extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.AddGroupMemberActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$AddGroupMember implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_code and action_type share code 3, item_list is 9 and item_data is 8; ChatActivity
    // declares the same four keys but gives item_code and item_list code 8.
    atlas.put("/AddGroupMember/AddGroupMemberActivity", RouteMeta.build(RouteType.ACTIVITY, AddGroupMemberActivity.class, "/addgroupmember/addgroupmemberactivity", "addgroupmember", new HashMap<String, Integer>() {{put("item_code", 3); put("action_type", 3); put("item_list", 9); put("item_data", 8); }}, -1, -2147483648));
  }
}
