/*
 * Puts the notice group's one route into the caller's atlas, with NoticeActivity as its
 * destination.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.notice.NoticeActivity;

import java.util.Map;

public class ARouter$$Group$$Notice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras have recorded types, because null is passed. The lowercased path and group are
    // stored in RouteMeta, while the atlas key keeps the mixed-case form.
    atlas.put("/Notice/NoticeActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/notice/noticeactivity", "notice", null, -1, Integer.MIN_VALUE));
  }
}
