/*
 * Registers HomeworkCenterActivity as an ACTIVITY route in the caller's atlas, declaring one
 * parameter, item_data.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.homework.HomeworkCenterActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$HomeworkCenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_data is declared with code 8 here, unlike HomeworkDetail, where the same name uses 9.
    atlas.put("/HomeworkCenter/HomeworkCenterActivity", RouteMeta.build(RouteType.ACTIVITY, HomeworkCenterActivity.class, "/homeworkcenter/homeworkcenteractivity", "homeworkcenter", new HashMap<String, Integer>() {{put("item_data", 8); }}, -1, -2147483648));
  }
}
