/*
 * Fills PaperHomeworkRankActivity's data field from the "item_data" intent extra, casting the
 * serializable value to PaperHomeworkResultBean. The cast throws if a different serializable type
 * was passed. It runs when ARouter injection is requested for that activity.
 */
package com.syrorel.educationcloud.ui.homework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.PaperHomeworkResultBean;

public class PaperHomeworkRankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaperHomeworkRankActivity substitute = (PaperHomeworkRankActivity)target;
    substitute.data = (PaperHomeworkResultBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
