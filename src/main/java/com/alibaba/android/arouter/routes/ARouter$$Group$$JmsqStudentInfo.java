/*
 * Puts one route entry into the caller's atlas, linking the jmsqstudentinfo group's path to
 * JmsqStudentInfoActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.bind.jmsqbind.JmsqStudentInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$JmsqStudentInfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // An exact string lookup finds this entry only under the mixed-case key, not under the
    // lowercased path stored inside RouteMeta. The double-brace HashMap is an anonymous subclass
    // holding item_data with type code 9.
    atlas.put("/JmsqStudentInfo/JmsqStudentInfoActivity", RouteMeta.build(RouteType.ACTIVITY, JmsqStudentInfoActivity.class, "/jmsqstudentinfo/jmsqstudentinfoactivity", "jmsqstudentinfo", new HashMap<String, Integer>() {{put("item_data", 9); }}, -1, Integer.MIN_VALUE));
  }
}
