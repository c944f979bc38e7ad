/*
 * Adds the chat activity route to the supplied routing table, with four declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.ChatActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Three keys use code 8 and action_type uses 3; the double-brace HashMap is a new anonymous
    // subclass built on each loadInto call.
    atlas.put("/Chat/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/chat/chatactivity", "chat", new HashMap<String, Integer>() {{put("item_code", 8); put("action_type", 3); put("item_list", 8); put("item_data", 8); }}, -1, -2147483648));
  }
}
