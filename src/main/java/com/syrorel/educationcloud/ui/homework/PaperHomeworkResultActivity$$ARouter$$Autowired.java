/*
 * Fills PaperHomeworkResultActivity's jobId from the "item_data" string extra when ARouter
 * injection is requested. The same key carries a serializable result bean for the rank screen, but
 * here it must hold a string.
 */
package com.syrorel.educationcloud.ui.homework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaperHomeworkResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaperHomeworkResultActivity substitute = (PaperHomeworkResultActivity)target;
    substitute.jobId = substitute.getIntent().getStringExtra("item_data");
  }
}
