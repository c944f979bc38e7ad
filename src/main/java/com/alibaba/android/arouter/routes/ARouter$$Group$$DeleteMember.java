/*
 * Registers DeleteMemberActivity as an ACTIVITY route in the caller's atlas, declaring two
 * parameters, item_code and item_data, each with its own integer type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.DeleteMemberActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$DeleteMember implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous subclass filled in its instance initializer, so
    // each loadInto call builds a fresh parameter map.
    atlas.put("/DeleteMember/DeleteMemberActivity", RouteMeta.build(RouteType.ACTIVITY, DeleteMemberActivity.class, "/deletemember/deletememberactivity", "deletemember", new HashMap<String, Integer>() {{put("item_code", 8); put("item_data", 9); }}, -1, -2147483648));
  }
}
