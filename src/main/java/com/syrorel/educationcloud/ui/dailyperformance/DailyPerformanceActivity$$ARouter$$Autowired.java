/*
 * Copies the item_data intent extra into DailyPerformanceActivity.date when ARouter injects the
 * activity. The date stays null if the extra is absent, which the activity treats as today.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DailyPerformanceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DailyPerformanceActivity substitute = (DailyPerformanceActivity)target;
    substitute.date = substitute.getIntent().getStringExtra("item_data");
  }
}
