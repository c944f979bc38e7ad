/*
 * Registers HomeworkActivity as an ACTIVITY route in the caller's atlas, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.homework.HomeworkActivity;

import java.util.Map;

public class ARouter$$Group$$Homework implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null replaces the parameter map; -1 is the priority and Integer.MIN_VALUE the extra.
    atlas.put("/Homework/HomeworkActivity", RouteMeta.build(RouteType.ACTIVITY, HomeworkActivity.class, "/homework/homeworkactivity", "homework", null, -1, -2147483648));
  }
}
