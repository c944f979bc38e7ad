/*
 * Registers HomeworkDetailRecordActivity as an ACTIVITY route in the caller's atlas, with no
 * declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.homework.HomeworkDetailRecordActivity;

import java.util.Map;

public class ARouter$$Group$$HomeworkDetailRecord implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while path and group are lowercase; put overwrites any earlier
    // entry under that key.
    atlas.put("/HomeworkDetailRecord/HomeworkDetailRecordActivity", RouteMeta.build(RouteType.ACTIVITY, HomeworkDetailRecordActivity.class, "/homeworkdetailrecord/homeworkdetailrecordactivity", "homeworkdetailrecord", null, -1, -2147483648));
  }
}
