/*
 * Adds the complaint-status route to the supplied routing table, declaring item_code and
 * item_data.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.complaint.ChatComplaintStatusActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ChatComplaintStatus implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_code takes code 8 and item_data code 9, which matches item_data on
    // ActivityDetailActivity and CommunicationAddActivity rather than the code-8 uses elsewhere.
    atlas.put("/ChatComplaintStatus/ChatComplaintStatusActivity", RouteMeta.build(RouteType.ACTIVITY, ChatComplaintStatusActivity.class, "/chatcomplaintstatus/chatcomplaintstatusactivity", "chatcomplaintstatus", new HashMap<String, Integer>() {{put("item_code", 8); put("item_data", 9); }}, -1, -2147483648));
  }
}
