/*
 * Registers FaceInputActivity as an ACTIVITY route in the caller's atlas, declaring one parameter,
 * item_from.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.mine.face.FaceInputActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$FaceInput implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_from is declared with type code 3, the same code it carries in the GrowPic and
    // GrowSearchMore groups.
    atlas.put("/FaceInput/FaceInputActivity", RouteMeta.build(RouteType.ACTIVITY, FaceInputActivity.class, "/faceinput/faceinputactivity", "faceinput", new HashMap<String, Integer>() {{put("item_from", 3); }}, -1, -2147483648));
  }
}
