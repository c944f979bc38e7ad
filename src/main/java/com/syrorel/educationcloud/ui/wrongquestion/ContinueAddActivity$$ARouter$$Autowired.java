/*
 * Copies the "item_code" string extra from the launching intent into a ContinueAddActivity's
 * volumeId field. The target must be a ContinueAddActivity or the cast fails.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContinueAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContinueAddActivity substitute = (ContinueAddActivity)target;
    substitute.volumeId = substitute.getIntent().getStringExtra("item_code");
  }
}
