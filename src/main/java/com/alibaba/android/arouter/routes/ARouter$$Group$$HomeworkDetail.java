/*
 * Registers HomeworkDetailActivity as an ACTIVITY route in the caller's atlas, declaring two
 * parameters, item_code and item_data.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.homework.HomeworkDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$HomeworkDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_code is code 8 and item_data is code 9, the same pair DeleteMember declares for its
    // parameters.
    atlas.put("/HomeworkDetail/HomeworkDetailActivity", RouteMeta.build(RouteType.ACTIVITY, HomeworkDetailActivity.class, "/homeworkdetail/homeworkdetailactivity", "homeworkdetail", new HashMap<String, Integer>() {{put("item_code", 8); put("item_data", 9); }}, -1, -2147483648));
  }
}
