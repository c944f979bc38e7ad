/*
 * Copies the "maxLength" int extra from the launching Intent into
 * HomeworkDetailRecordActivity.maxLength.
 */
package com.syrorel.educationcloud.ui.homework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeworkDetailRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeworkDetailRecordActivity substitute = (HomeworkDetailRecordActivity)target;
    // If the extra is absent, the field keeps the value it already has.
    substitute.maxLength = substitute.getIntent().getIntExtra("maxLength", substitute.maxLength);
  }
}
