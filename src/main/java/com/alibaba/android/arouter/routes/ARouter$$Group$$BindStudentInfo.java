/*
 * Adds one activity route whose only declared extra is item_from.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.bind.BindStudentInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$BindStudentInfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_from uses type code 3, the code that account_status and action_type also carry
    // elsewhere in this document.
    atlas.put("/BindStudentInfo/BindStudentInfoActivity", RouteMeta.build(RouteType.ACTIVITY, BindStudentInfoActivity.class, "/bindstudentinfo/bindstudentinfoactivity", "bindstudentinfo", new HashMap<String, Integer>() {{put("item_from", 3); }}, -1, -2147483648));
  }
}
