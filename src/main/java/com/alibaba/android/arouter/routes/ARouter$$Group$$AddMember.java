/*
 * Adds two activity routes of the addmember group to the supplied routing table, neither with
 * declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.chat.AddJmsqMemberActivity;
import com.syrorel.educationcloud.ui.chat.AddMemberActivity;

import java.util.Map;

/**
 * Both routes carry the group name addmember, so a single loadInto call registers both paths.
 */
public class ARouter$$Group$$AddMember implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The entries are independent puts, so their order would matter only if two of them used the
    // same key, and they do not.
    atlas.put("/AddMember/AddJmsqMemberActivity", RouteMeta.build(RouteType.ACTIVITY, AddJmsqMemberActivity.class, "/addmember/addjmsqmemberactivity", "addmember", null, -1, -2147483648));
    atlas.put("/AddMember/AddMemberActivity", RouteMeta.build(RouteType.ACTIVITY, AddMemberActivity.class, "/addmember/addmemberactivity", "addmember", null, -1, -2147483648));
  }
}
