/*
 * Fills InstructionsActivity's schoolCardVersion from the "item_data" string extra of the intent
 * that started it; target must be that activity.
 */
package com.syrorel.educationcloud.ui.mine.about;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InstructionsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InstructionsActivity substitute = (InstructionsActivity)target;
    // getStringExtra gives null when the extra is absent.
    substitute.schoolCardVersion = substitute.getIntent().getStringExtra("item_data");
  }
}
