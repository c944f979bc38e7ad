/*
 * Fills ChatComplaintActivity.identifier from the launching intent's "item_code" string extra when
 * the router calls inject; an absent extra leaves the field null.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatComplaintActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given any other object.
    ChatComplaintActivity substitute = (ChatComplaintActivity)target;
    substitute.identifier = substitute.getIntent().getStringExtra("item_code");
  }
}
