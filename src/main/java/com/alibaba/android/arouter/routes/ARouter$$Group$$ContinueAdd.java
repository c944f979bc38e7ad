/*
 * Adds the continueadd activity route, declaring item_code with type code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.wrongquestion.ContinueAddActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ContinueAdd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each loadInto call builds a fresh RouteMeta and parameter map and puts them under the same
    // key, so repeated calls overwrite the entry rather than add to it.
    atlas.put("/ContinueAdd/ContinueAddActivity", RouteMeta.build(RouteType.ACTIVITY, ContinueAddActivity.class, "/continueadd/continueaddactivity", "continueadd", new HashMap<String, Integer>() {{put("item_code", 8); }}, -1, -2147483648));
  }
}
