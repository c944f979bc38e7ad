/*
 * Fills MemberDetailActivity's route arguments from its launch intent: the "item_data" extra as a
 * ChatMemberBean and the "action_type" int.
 */
package com.syrorel.educationcloud.ui.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.ChatMemberBean;

public class MemberDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MemberDetailActivity substitute = (MemberDetailActivity)target;
    substitute.chatMemberBean = (ChatMemberBean) substitute.getIntent().getSerializableExtra("item_data");
    // The field's current value is the default. A missing action_type therefore leaves actionType
    // at 0 on a fresh activity, which selects add-friend mode.
    substitute.actionType = substitute.getIntent().getIntExtra("action_type", substitute.actionType);
  }
}
