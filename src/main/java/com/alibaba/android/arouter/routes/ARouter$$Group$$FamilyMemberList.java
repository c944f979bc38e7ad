/*
 * Registers FamilyMemberListActivity as an ACTIVITY route in the caller's atlas, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.mine.family.FamilyMemberListActivity;

import java.util.Map;

public class ARouter$$Group$$FamilyMemberList implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // put overwrites any existing atlas entry for this key, so repeated loading leaves exactly one
    // route.
    atlas.put("/FamilyMemberList/FamilyMemberListActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyMemberListActivity.class, "/familymemberlist/familymemberlistactivity", "familymemberlist", null, -1, -2147483648));
  }
}
