/*
 * Puts one route into the atlas for the paperhomeworkresultdetail group, mapping its path to
 * PaperHomeworkResultDetailActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.homework.PaperHomeworkResultDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$PaperHomeworkResultDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_data is given type code 9 through a double-brace HashMap, which is an anonymous
    // subclass. An exact string lookup matches only the mixed-case key, while RouteMeta stores the
    // lowercased path and group. -1 and Integer.MIN_VALUE fill the last two arguments.
    atlas.put("/PaperHomeworkResultDetail/PaperHomeworkResultDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PaperHomeworkResultDetailActivity.class, "/paperhomeworkresultdetail/paperhomeworkresultdetailactivity", "paperhomeworkresultdetail", new HashMap<String, Integer>() {{put("item_data", 9); }}, -1, Integer.MIN_VALUE));
  }
}
