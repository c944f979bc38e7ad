/*
 * Registers FamilyMemberDetailActivity as an ACTIVITY route in the caller's atlas, with no
 * declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.mine.family.FamilyMemberDetailActivity;

import java.util.Map;

public class ARouter$$Group$$FamilyMemberDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null is passed in place of a parameter map; priority is -1 and extra is Integer.MIN_VALUE,
    // matching the other groups.
    atlas.put("/FamilyMemberDetail/FamilyMemberDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyMemberDetailActivity.class, "/familymemberdetail/familymemberdetailactivity", "familymemberdetail", null, -1, -2147483648));
  }
}
