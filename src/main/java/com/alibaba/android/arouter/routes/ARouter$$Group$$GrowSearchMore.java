/*
 * Registers GrowSearchMoreActivity as an ACTIVITY route in the caller's atlas, declaring two
 * parameters, item_code and item_from.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.grow.GrowSearchMoreActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$GrowSearchMore implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_code takes type code 8 and item_from takes 3, the same codes these names carry in the
    // other groups.
    atlas.put("/GrowSearchMore/GrowSearchMoreActivity", RouteMeta.build(RouteType.ACTIVITY, GrowSearchMoreActivity.class, "/growsearchmore/growsearchmoreactivity", "growsearchmore", new HashMap<String, Integer>() {{put("item_code", 8); put("item_from", 3); }}, -1, -2147483648));
  }
}
