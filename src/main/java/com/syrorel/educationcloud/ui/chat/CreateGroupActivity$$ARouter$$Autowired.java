/*
 * Fills CreateGroupActivity's fields from its launch intent's extras when a target is injected.
 */
package com.syrorel.educationcloud.ui.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CreateGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateGroupActivity substitute = (CreateGroupActivity)target;
    // The current field value is the fallback, so a missing "item_code" leaves itemCode unchanged,
    // 0 for a fresh activity.
    substitute.itemCode = substitute.getIntent().getIntExtra("item_code", substitute.itemCode);
  }
}
