/*
 * Puts the paperhomework group's single route into the atlas passed in, linking its path to
 * PaperHomeworkActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.homework.PaperHomeworkActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$PaperHomework implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The one recorded extra, item_data, is given type code 9. The atlas key keeps mixed case,
    // while the stored path and group are lowercased, so exact lookups match only the mixed-case
    // form.
    atlas.put("/PaperHomework/PaperHomeworkActivity", RouteMeta.build(RouteType.ACTIVITY, PaperHomeworkActivity.class, "/paperhomework/paperhomeworkactivity", "paperhomework", new HashMap<String, Integer>() {{put("item_data", 9); }}, -1, Integer.MIN_VALUE));
  }
}
