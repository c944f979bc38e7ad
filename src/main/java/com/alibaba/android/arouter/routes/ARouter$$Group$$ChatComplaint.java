/*
 * Adds the chatcomplaint route, declaring item_code as its single extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.complaint.ChatComplaintActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ChatComplaint implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_code is code 8 here, as in ChatActivity, but 3 in AddGroupMemberActivity and
    // CreateGroupActivity, so the key alone does not fix its type.
    atlas.put("/ChatComplaint/ChatComplaintActivity", RouteMeta.build(RouteType.ACTIVITY, ChatComplaintActivity.class, "/chatcomplaint/chatcomplaintactivity", "chatcomplaint", new HashMap<String, Integer>() {{put("item_code", 8); }}, -1, -2147483648));
  }
}
