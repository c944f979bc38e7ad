/*
 * Registers the paperhomeworkresult group's single route, pointing it at
 * PaperHomeworkResultActivity, in the caller's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.homework.PaperHomeworkResultActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$PaperHomeworkResult implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_data is given type code 8 here, while the related rank and result-detail routes give
    // the same key code 9, so each route's map has to be set on its own. The map key stays
    // mixed-case.
    atlas.put("/PaperHomeworkResult/PaperHomeworkResultActivity", RouteMeta.build(RouteType.ACTIVITY, PaperHomeworkResultActivity.class, "/paperhomeworkresult/paperhomeworkresultactivity", "paperhomeworkresult", new HashMap<String, Integer>() {{put("item_data", 8); }}, -1, Integer.MIN_VALUE));
  }
}
