/*
 * Fills GroupMemberDetailActivity's @Autowired field when ARouter injects it, copying the
 * "item_data" string extra into groupId.
 */
package com.syrorel.educationcloud.ui.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupMemberDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupMemberDetailActivity substitute = (GroupMemberDetailActivity)target;
    // getStringExtra returns null when the extra is absent, so a launch without "item_data" leaves
    // groupId null.
    substitute.groupId = substitute.getIntent().getStringExtra("item_data");
  }
}
