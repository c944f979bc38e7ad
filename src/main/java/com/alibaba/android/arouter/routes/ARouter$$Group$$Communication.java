/*
 * Adds one route whose path names CommunicationActivity but whose destination class is
 * ChatHomeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.ChatHomeActivity;

import java.util.Map;

public class ARouter$$Group$$Communication implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The destination comes from the class literal, not the path text, so renaming one does not
    // change the other.
    atlas.put("/Communication/CommunicationActivity", RouteMeta.build(RouteType.ACTIVITY, ChatHomeActivity.class, "/communication/communicationactivity", "communication", null, -1, -2147483648));
  }
}
