/*
 * Adds the changedevice activity route to the supplied routing table, declaring no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.bind.ChangeDeviceActivity;

import java.util.Map;

public class ARouter$$Group$$ChangeDevice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map is passed here, where routes with extras pass a HashMap of name-to-code
    // pairs.
    atlas.put("/ChangeDevice/ChangeDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeDeviceActivity.class, "/changedevice/changedeviceactivity", "changedevice", null, -1, -2147483648));
  }
}
