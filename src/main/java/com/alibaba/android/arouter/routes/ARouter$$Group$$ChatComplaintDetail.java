/*
 * Adds the complaint-detail route, whose activity declares five extras instead of item_* keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.complaint.ChatComplaintDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ChatComplaintDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All five keys (identifier, typeName, typeId, subTypeName and subTypeId) share type code 8;
    // HashMap keeps no order, so the order they are listed in carries no meaning.
    atlas.put("/ChatComplaintDetail/ChatComplaintDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChatComplaintDetailActivity.class, "/chatcomplaintdetail/chatcomplaintdetailactivity", "chatcomplaintdetail", new HashMap<String, Integer>() {{put("identifier", 8); put("subTypeName", 8); put("typeName", 8); put("typeId", 8); put("subTypeId", 8); }}, -1, -2147483648));
  }
}
