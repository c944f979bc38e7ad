/*
 * Registers GrowPicActivity as an ACTIVITY route in the caller's atlas, declaring three
 * parameters: item_position, item_list and item_from.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.grow.GrowPicActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$GrowPic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_position and item_from share type code 3, while item_list uses 9; HashMap keeps no
    // insertion order for these names.
    atlas.put("/GrowPic/GrowPicActivity", RouteMeta.build(RouteType.ACTIVITY, GrowPicActivity.class, "/growpic/growpicactivity", "growpic", new HashMap<String, Integer>() {{put("item_position", 3); put("item_list", 9); put("item_from", 3); }}, -1, -2147483648));
  }
}
