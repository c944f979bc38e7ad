/*
 * Fills DeleteMemberActivity's member list and group id from its launch intent.
 */
package com.syrorel.educationcloud.ui.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class DeleteMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeleteMemberActivity substitute = (DeleteMemberActivity)target;
    // Reads the "item_data" extra as a serializable ArrayList of members; an absent extra yields
    // null.
    substitute.groupMemberBeans = (ArrayList<com.syrorel.educationcloud.bean.GroupMemberBean>)substitute.getIntent().getSerializableExtra("item_data");
    // The group id travels as a string under "item_code", unlike the int key of the same name used
    // by group creation.
    substitute.groupId = substitute.getIntent().getStringExtra("item_code");
  }
}
