/*
 * Adds one atlas entry mapping the recharge group's path to RechargeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.trading.RechargeActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Recharge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_data is given type code 8 through a double-brace HashMap. The atlas key keeps mixed
    // case, while the lowercased path and group are stored in RouteMeta, so exact lookups match
    // only the mixed-case form.
    atlas.put("/Recharge/RechargeActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/recharge/rechargeactivity", "recharge", new HashMap<String, Integer>() {{put("item_data", 8); }}, -1, Integer.MIN_VALUE));
  }
}
