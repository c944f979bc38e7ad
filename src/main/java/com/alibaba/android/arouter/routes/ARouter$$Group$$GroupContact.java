/*
 * Registers GroupContactActivity as an ACTIVITY route in the caller's atlas, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.GroupContactActivity;

import java.util.Map;

public class ARouter$$Group$$GroupContact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group value "groupcontact" comes from the key's first segment, lowercased; the path is
    // the whole key, lowercased.
    atlas.put("/GroupContact/GroupContactActivity", RouteMeta.build(RouteType.ACTIVITY, GroupContactActivity.class, "/groupcontact/groupcontactactivity", "groupcontact", null, -1, -2147483648));
  }
}
