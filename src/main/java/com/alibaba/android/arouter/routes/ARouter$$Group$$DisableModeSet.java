/*
 * Registers DisableModeSetActivity as an ACTIVITY route in the caller's atlas, declaring one
 * parameter, item_data.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.schoolcard.disablemode.DisableModeSetActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$DisableModeSet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter code for item_data is 9 here, while other groups declare item_data with 8, so
    // the same name can carry a different type code per route.
    atlas.put("/DisableModeSet/DisableModeSetActivity", RouteMeta.build(RouteType.ACTIVITY, DisableModeSetActivity.class, "/disablemodeset/disablemodesetactivity", "disablemodeset", new HashMap<String, Integer>() {{put("item_data", 9); }}, -1, -2147483648));
  }
}
