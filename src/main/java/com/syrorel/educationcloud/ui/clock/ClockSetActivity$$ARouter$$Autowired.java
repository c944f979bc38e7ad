/*
 * Fills ClockSetActivity's fields from its launching intent. A missing item_position keeps the
 * field's current value, -1 from its initializer, while a missing item_data sets clockData to
 * null.
 */
package com.syrorel.educationcloud.ui.clock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClockSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClockSetActivity substitute = (ClockSetActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("item_position", substitute.position);
    substitute.clockData = substitute.getIntent().getStringExtra("item_data");
  }
}
