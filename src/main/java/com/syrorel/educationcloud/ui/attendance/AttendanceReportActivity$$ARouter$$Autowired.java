/*
 * ARouter injector for AttendanceReportActivity: inject casts the target and copies the
 * "item_data" intent string extra into its noticeId field.
 */
package com.syrorel.educationcloud.ui.attendance;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttendanceReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttendanceReportActivity substitute = (AttendanceReportActivity)target;
    substitute.noticeId = substitute.getIntent().getStringExtra("item_data");
  }
}
