/*
 * Registers FamilyMemberActivity as an ACTIVITY route in the caller's atlas, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.mine.family.FamilyMemberActivity;

import java.util.Map;

public class ARouter$$Group$$FamilyMember implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case, while the path and group passed to RouteMeta.build are
    // lowercase.
    atlas.put("/FamilyMember/FamilyMemberActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyMemberActivity.class, "/familymember/familymemberactivity", "familymember", null, -1, -2147483648));
  }
}
