/*
 * Copies a ChatActivity's intent extras into its annotated fields when inject receives that
 * activity. chatType keeps its current value when "action_type" is absent. identifier, nikeName
 * and dataVersion become null when their keys are missing.
 */
package com.syrorel.educationcloud.ui.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    substitute.chatType = substitute.getIntent().getIntExtra("action_type", substitute.chatType);
    substitute.identifier = substitute.getIntent().getStringExtra("item_code");
    substitute.nikeName = substitute.getIntent().getStringExtra("item_data");
    substitute.dataVersion = substitute.getIntent().getStringExtra("item_list");
  }
}
