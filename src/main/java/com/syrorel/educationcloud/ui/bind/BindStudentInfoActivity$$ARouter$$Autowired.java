/*
 * Copies the int extra "item_from" from the launching Intent into BindStudentInfoActivity's from
 * field; if the extra is absent, the field keeps its current value.
 */
package com.syrorel.educationcloud.ui.bind;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindStudentInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindStudentInfoActivity substitute = (BindStudentInfoActivity)target;
    // The current value of from is passed as the default, so a missing extra leaves the field as
    // declared (0 unless set earlier).
    substitute.from = substitute.getIntent().getIntExtra("item_from", substitute.from);
  }
}
