/*
 * Copies the "item_data" intent extra into ClockRepeatActivity.clockData when inject is called on
 * it. Until then the field stays null, and lazyLoad would pass on that null.
 */
package com.syrorel.educationcloud.ui.clock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClockRepeatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClockRepeatActivity substitute = (ClockRepeatActivity)target;
    substitute.clockData = substitute.getIntent().getStringExtra("item_data");
  }
}
