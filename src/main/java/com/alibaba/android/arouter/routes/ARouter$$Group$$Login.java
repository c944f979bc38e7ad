/*
 * Adds the login group's single route to the caller's atlas, so that its path leads to
 * LoginActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The one recorded extra, login_mobile, is given type code 8. The double-brace initialiser
    // creates an anonymous HashMap subclass, and -1 and Integer.MIN_VALUE fill the priority and
    // extra slots.
    atlas.put("/Login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", new HashMap<String, Integer>() {{put("login_mobile", 8); }}, -1, Integer.MIN_VALUE));
  }
}
