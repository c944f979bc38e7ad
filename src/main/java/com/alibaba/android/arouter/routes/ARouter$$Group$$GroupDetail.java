/*
 * Registers GroupDetailActivity as an ACTIVITY route in the caller's atlas, declaring one
 * parameter, item_data.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.GroupDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$GroupDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_data carries type code 9 here, whereas GroupMemberDetail declares the same name with
    // code 8.
    atlas.put("/GroupDetail/GroupDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GroupDetailActivity.class, "/groupdetail/groupdetailactivity", "groupdetail", new HashMap<String, Integer>() {{put("item_data", 9); }}, -1, -2147483648));
  }
}
