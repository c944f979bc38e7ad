/*
 * Adds the single answer-group route, an activity, to the route map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.answer.AnswerSyncActivity;

import java.util.Map;

public class ARouter$$Group$$answer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path, while the stored path and group are lower-cased.
    atlas.put("/answer/AnswerSyncActivity", RouteMeta.build(RouteType.ACTIVITY, AnswerSyncActivity.class, "/answer/answersyncactivity", "answer", null, -1, -2147483648));
  }
}
