/*
 * Adds the proclamationdetail group's single route to the shared atlas, targeting
 * ProclamationDetailActivity with one typed extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.notice.newfunction.ProclamationDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ProclamationDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The one recorded extra, item_data, is given type code 8. -1 and Integer.MIN_VALUE fill
    // RouteMeta.build's priority and extra arguments, and the atlas key keeps its mixed-case path
    // while the stored path and group are lowercase.
    atlas.put("/ProclamationDetail/ProclamationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ProclamationDetailActivity.class, "/proclamationdetail/proclamationdetailactivity", "proclamationdetail", new HashMap<String, Integer>() {{put("item_data", 8); }}, -1, Integer.MIN_VALUE));
  }
}
