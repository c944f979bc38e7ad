/*
 * Puts the questionweb group's single route into the atlas, with QuestionWebActivity as its
 * destination and type codes for five extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.homework.QuestionWebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$QuestionWeb implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap records five keys: item_code, item_position, action_type and item_from
    // get code 8, and item_data gets code 9. -1 and Integer.MIN_VALUE fill the priority and extra
    // arguments.
    atlas.put("/QuestionWeb/QuestionWebActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionWebActivity.class, "/questionweb/questionwebactivity", "questionweb", new HashMap<String, Integer>() {{put("item_code", 8); put("item_position", 8); put("action_type", 8); put("item_from", 8); put("item_data", 9); }}, -1, Integer.MIN_VALUE));
  }
}
