/*
 * Fills HomeworkCenterActivity.date from the launching intent's "item_data" string extra, the key
 * named by the field's @Autowired annotation.
 */
package com.syrorel.educationcloud.ui.homework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeworkCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeworkCenterActivity substitute = (HomeworkCenterActivity)target;
    // getStringExtra yields null when the extra is absent, so date may be null.
    substitute.date = substitute.getIntent().getStringExtra("item_data");
  }
}
