/*
 * Fills an AttendanceActivity's date field from the "item_data" string extra of the intent that
 * launched it.
 */
package com.syrorel.educationcloud.ui.attendance;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttendanceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttendanceActivity substitute = (AttendanceActivity)target;
    // date stays null when the extra is absent, and lazyLoad then opens on today.
    substitute.date = substitute.getIntent().getStringExtra("item_data");
  }
}
