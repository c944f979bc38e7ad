/*
 * Registers GrowMessageActivity as an ACTIVITY route in the caller's atlas, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.grow.GrowMessageActivity;

import java.util.Map;

public class ARouter$$Group$$GrowMessage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // With no parameters, null is passed for the parameter map; -1 is the priority and
    // Integer.MIN_VALUE the extra.
    atlas.put("/GrowMessage/GrowMessageActivity", RouteMeta.build(RouteType.ACTIVITY, GrowMessageActivity.class, "/growmessage/growmessageactivity", "growmessage", null, -1, -2147483648));
  }
}
