/*
 * Adds the noticedetail group's route to the shared atlas, mapping it to NoticeDetailActivity with
 * one typed extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.notice.NoticeDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$NoticeDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // item_data is given type code 9 through an anonymous HashMap subclass. An exact string lookup
    // must use the mixed-case key, not the lowercased path held inside RouteMeta.
    atlas.put("/NoticeDetail/NoticeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailActivity.class, "/noticedetail/noticedetailactivity", "noticedetail", new HashMap<String, Integer>() {{put("item_data", 9); }}, -1, Integer.MIN_VALUE));
  }
}
