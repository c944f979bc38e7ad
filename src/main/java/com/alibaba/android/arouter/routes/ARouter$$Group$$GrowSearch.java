/*
 * Registers GrowSearchActivity as an ACTIVITY route in the caller's atlas, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.grow.GrowSearchActivity;

import java.util.Map;

public class ARouter$$Group$$GrowSearch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // put replaces any prior entry under "/GrowSearch/GrowSearchActivity"; the path and group are
    // lowercase.
    atlas.put("/GrowSearch/GrowSearchActivity", RouteMeta.build(RouteType.ACTIVITY, GrowSearchActivity.class, "/growsearch/growsearchactivity", "growsearch", null, -1, -2147483648));
  }
}
