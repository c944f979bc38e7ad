/*
 * Adds the one route of the jmsqscandevice group to the atlas map the router passes in, so the
 * path can open JmsqScanDeviceActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.bind.jmsqbind.JmsqScanDeviceActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$JmsqScanDevice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case, while the RouteMeta stores the lowercased path and group.
    // The extra item_data is given type code 9, and -1 and Integer.MIN_VALUE fill the priority and
    // extra slots.
    atlas.put("/JmsqScanDevice/JmsqScanDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, JmsqScanDeviceActivity.class, "/jmsqscandevice/jmsqscandeviceactivity", "jmsqscandevice", new HashMap<String, Integer>() {{put("item_data", 9); }}, -1, Integer.MIN_VALUE));
  }
}
