/*
 * Called by ARouter injection. It copies the "item_data" string extra from the target's launch
 * intent into WrongQuestionActivity.subjectId.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WrongQuestionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so it must be a WrongQuestionActivity.
    WrongQuestionActivity substitute = (WrongQuestionActivity)target;
    // If the extra is absent, getStringExtra returns null and subjectId stays null.
    substitute.subjectId = substitute.getIntent().getStringExtra("item_data");
  }
}
