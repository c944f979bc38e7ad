/*
 * Adds the paperhomeworkrank group's one route to the shared atlas, with PaperHomeworkRankActivity
 * as its destination.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.homework.PaperHomeworkRankActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$PaperHomeworkRank implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap holds item_data with type code 9. -1 and Integer.MIN_VALUE fill the
    // priority and extra slots, and the RouteMeta keeps the lowercased path beside the mixed-case
    // atlas key.
    atlas.put("/PaperHomeworkRank/PaperHomeworkRankActivity", RouteMeta.build(RouteType.ACTIVITY, PaperHomeworkRankActivity.class, "/paperhomeworkrank/paperhomeworkrankactivity", "paperhomeworkrank", new HashMap<String, Integer>() {{put("item_data", 9); }}, -1, Integer.MIN_VALUE));
  }
}
