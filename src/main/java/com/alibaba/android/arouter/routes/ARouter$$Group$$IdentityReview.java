/*
 * Registers IdentityReviewActivity as an ACTIVITY route in the caller's atlas, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.mine.identity.IdentityReviewActivity;

import java.util.Map;

public class ARouter$$Group$$IdentityReview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null is passed for the parameter map; the priority is -1 and the extra is Integer.MIN_VALUE.
    atlas.put("/IdentityReview/IdentityReviewActivity", RouteMeta.build(RouteType.ACTIVITY, IdentityReviewActivity.class, "/identityreview/identityreviewactivity", "identityreview", null, -1, -2147483648));
  }
}
