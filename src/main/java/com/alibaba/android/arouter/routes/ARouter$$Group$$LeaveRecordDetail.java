/*
 * Adds one atlas entry that maps the leaverecorddetail group's path to LeaveRecordDetailActivity,
 * together with the type code of one extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.attendance.LeaveRecordDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$LeaveRecordDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_data is given type code 8 here, while several other groups use 9 for the same key, so
    // its code is set per route. The key stays mixed-case, while the stored path and group are
    // lowercase.
    atlas.put("/LeaveRecordDetail/LeaveRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LeaveRecordDetailActivity.class, "/leaverecorddetail/leaverecorddetailactivity", "leaverecorddetail", new HashMap<String, Integer>() {{put("item_data", 8); }}, -1, Integer.MIN_VALUE));
  }
}
