/*
 * Adds the four activity routes of the accountmanager group to the supplied routing table in one
 * loadInto call. Each key is the mixed-case path, and Map.put replaces any entry already stored
 * under that key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.account.AccountManagerActivity;
import com.syrorel.educationcloud.ui.account.AgreementActivity;
import com.syrorel.educationcloud.ui.account.PolicyActivity;
import com.syrorel.educationcloud.ui.account.ThirdActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$AccountManager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // account_status is declared with type code 3, unlike item_data on ThirdActivity, which uses
    // code 8.
    atlas.put("/AccountManager/AccountManagerActivity", RouteMeta.build(RouteType.ACTIVITY, AccountManagerActivity.class, "/accountmanager/accountmanageractivity", "accountmanager", new HashMap<String, Integer>() {{put("account_status", 3); }}, -1, -2147483648));
    // A null parameter map means no extras are declared for injection, here and for PolicyActivity
    // below.
    atlas.put("/AccountManager/AgreementActivity", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/accountmanager/agreementactivity", "accountmanager", null, -1, -2147483648));
    atlas.put("/AccountManager/PolicyActivity", RouteMeta.build(RouteType.ACTIVITY, PolicyActivity.class, "/accountmanager/policyactivity", "accountmanager", null, -1, -2147483648));
    atlas.put("/AccountManager/ThirdActivity", RouteMeta.build(RouteType.ACTIVITY, ThirdActivity.class, "/accountmanager/thirdactivity", "accountmanager", new HashMap<String, Integer>() {{put("item_data", 8); }}, -1, -2147483648));
  }
}
