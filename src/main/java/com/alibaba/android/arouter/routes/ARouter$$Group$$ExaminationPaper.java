/*
 * Registers ExaminationPaperActivity as an ACTIVITY route in the caller's atlas, with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.paper.ExaminationPaperActivity;

import java.util.Map;

public class ARouter$$Group$$ExaminationPaper implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument "examinationpaper" is the lowercase form of the key's first segment, and
    // the path argument is the lowercase form of the whole key.
    atlas.put("/ExaminationPaper/ExaminationPaperActivity", RouteMeta.build(RouteType.ACTIVITY, ExaminationPaperActivity.class, "/examinationpaper/examinationpaperactivity", "examinationpaper", null, -1, -2147483648));
  }
}
