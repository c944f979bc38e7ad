/*
 * Registers GroupNoticeActivity as an ACTIVITY route in the caller's atlas, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.fragment.GroupNoticeActivity;

import java.util.Map;

public class ARouter$$Group$$GroupNotice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "groupnotice" and the lowercase path are derived from the mixed-case key by
    // lowercasing it.
    atlas.put("/GroupNotice/GroupNoticeActivity", RouteMeta.build(RouteType.ACTIVITY, GroupNoticeActivity.class, "/groupnotice/groupnoticeactivity", "groupnotice", null, -1, -2147483648));
  }
}
