/*
 * Fills StudentDailyActivity's date from the item_data intent extra and its type from action_type,
 * using the field's current value as the default when that extra is missing.
 */
package com.syrorel.educationcloud.ui.daily;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StudentDailyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Runs against the activity's intent, so it has to be called once the activity has its intent.
    StudentDailyActivity substitute = (StudentDailyActivity)target;
    substitute.date = substitute.getIntent().getStringExtra("item_data");
    substitute.type = substitute.getIntent().getIntExtra("action_type", substitute.type);
  }
}
