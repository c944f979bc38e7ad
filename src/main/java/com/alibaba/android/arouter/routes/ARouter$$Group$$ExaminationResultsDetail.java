/*
 * Registers ExaminationResultsDetailActivity as an ACTIVITY route in the caller's atlas, declaring
 * one parameter, item_data.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.results.ExaminationResultsDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ExaminationResultsDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Calling loadInto twice on the same atlas leaves a single entry, because the second put
    // overwrites the first under the identical key.
    atlas.put("/ExaminationResultsDetail/ExaminationResultsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ExaminationResultsDetailActivity.class, "/examinationresultsdetail/examinationresultsdetailactivity", "examinationresultsdetail", new HashMap<String, Integer>() {{put("item_data", 9); }}, -1, -2147483648));
  }
}
