/*
 * ARouter injector for PaperHomeworkActivity that fills its paperHomeworkBean from the intent that
 * started it.
 */
package com.syrorel.educationcloud.ui.homework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.PaperHomeworkBean;

public class PaperHomeworkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaperHomeworkActivity substitute = (PaperHomeworkActivity)target;
    // Reads the Serializable extra under "item_data", the name given in the field's @Autowired; if
    // that extra is absent, the field is null.
    substitute.paperHomeworkBean = (PaperHomeworkBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
