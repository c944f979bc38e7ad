/*
 * Adds the one changeIdentity-group route, which points at changeIdentityActivity, to the route
 * map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.mine.identity.changeIdentityActivity;

import java.util.Map;

public class ARouter$$Group$$changeIdentity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path differ only in case, and the stored group is changeidentity, not
    // the root key changeIdentity.
    atlas.put("/changeIdentity/changeIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, changeIdentityActivity.class, "/changeidentity/changeidentityactivity", "changeidentity", null, -1, -2147483648));
  }
}
