/*
 * Adds the communicationadd activity route, declaring item_data with type code 9.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.schoolcard.communication.CommunicationAddActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$CommunicationAdd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Code 9 matches item_data on ActivityDetailActivity and ChatComplaintStatusActivity, while
    // most other routes declare item_data with 8, so callers must not assume one type for that
    // key.
    atlas.put("/CommunicationAdd/CommunicationAddActivity", RouteMeta.build(RouteType.ACTIVITY, CommunicationAddActivity.class, "/communicationadd/communicationaddactivity", "communicationadd", new HashMap<String, Integer>() {{put("item_data", 9); }}, -1, -2147483648));
  }
}
