/*
 * Registers the recitation group's single route, with RecitationActivity as its destination, in
 * the atlas supplied by the caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.homework.RecitationActivity;

import java.util.Map;

public class ARouter$$Group$$Recitation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing null records no extra types for this route. -1 and Integer.MIN_VALUE fill the
    // priority and extra slots, and the key keeps its mixed-case path.
    atlas.put("/Recitation/RecitationActivity", RouteMeta.build(RouteType.ACTIVITY, RecitationActivity.class, "/recitation/recitationactivity", "recitation", null, -1, Integer.MIN_VALUE));
  }
}
