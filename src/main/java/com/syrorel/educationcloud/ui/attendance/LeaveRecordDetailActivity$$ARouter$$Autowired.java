/*
 * Copies the launching Intent's "item_data" string extra into LeaveRecordDetailActivity.leaveId
 * when inject is given that activity. A target of any other type fails the cast, and an absent
 * extra leaves leaveId null.
 */
package com.syrorel.educationcloud.ui.attendance;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LeaveRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeaveRecordDetailActivity substitute = (LeaveRecordDetailActivity)target;
    substitute.leaveId = substitute.getIntent().getStringExtra("item_data");
  }
}
