/*
 * Registers the myclassspace group's single route in the caller's atlas, linking it to
 * MyClassSpaceActivity with type codes for six extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.grow.MyClassSpaceActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$MyClassSpace implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace map records six keys. item_code, item_position, item_list and item_data get
    // code 8, and item_type and item_from get code 3. The atlas key stays mixed-case, while the
    // stored path and group are lowercase.
    atlas.put("/MyClassSpace/MyClassSpaceActivity", RouteMeta.build(RouteType.ACTIVITY, MyClassSpaceActivity.class, "/myclassspace/myclassspaceactivity", "myclassspace", new HashMap<String, Integer>() {{put("item_code", 8); put("item_position", 8); put("item_list", 8); put("item_type", 3); put("item_from", 3); put("item_data", 8); }}, -1, Integer.MIN_VALUE));
  }
}
