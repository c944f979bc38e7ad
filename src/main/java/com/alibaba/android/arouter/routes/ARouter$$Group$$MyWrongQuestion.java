/*
 * Adds one atlas entry that sends the mywrongquestion group's path to MyWrongQuestionActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syrorel.educationcloud.ui.question.MyWrongQuestionActivity;

import java.util.Map;

public class ARouter$$Group$$MyWrongQuestion implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter map is given, so no extra types are recorded. An exact lookup matches only the
    // mixed-case key, not the lowercased path held inside RouteMeta. -1 and Integer.MIN_VALUE fill
    // the remaining arguments.
    atlas.put("/MyWrongQuestion/MyWrongQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, MyWrongQuestionActivity.class, "/mywrongquestion/mywrongquestionactivity", "mywrongquestion", null, -1, Integer.MIN_VALUE));
  }
}
