/*
 * Fills AddLabelActivity's filepath from the "item_data" string extra of the intent that started
 * it whenever inject is called with that activity.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddLabelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddLabelActivity substitute = (AddLabelActivity)target;
    substitute.filepath = substitute.getIntent().getStringExtra("item_data");
  }
}
