/*
 * Registers InformationActivity as an ACTIVITY route in the caller's atlas, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.notice.newfunction.InformationActivity;

import java.util.Map;

public class ARouter$$Group$$Information implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "information" is the key's first segment, lowercased; put replaces any earlier
    // entry under this key.
    atlas.put("/Information/InformationActivity", RouteMeta.build(RouteType.ACTIVITY, InformationActivity.class, "/information/informationactivity", "information", null, -1, -2147483648));
  }
}
