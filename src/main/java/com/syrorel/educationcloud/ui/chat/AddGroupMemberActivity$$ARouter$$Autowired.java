/*
 * Copies the launch intent's extras into the activity's four routed fields when ARouter injects
 * it.
 */
package com.syrorel.educationcloud.ui.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class AddGroupMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddGroupMemberActivity substitute = (AddGroupMemberActivity)target;
    // Each int extra falls back to the field's current value, so an absent extra leaves the
    // declared default of 0 in place.
    substitute.actionType = substitute.getIntent().getIntExtra("action_type", substitute.actionType);
    substitute.itemCode = substitute.getIntent().getIntExtra("item_code", substitute.itemCode);
    // The string and list extras have no fallback and become null when absent.
    substitute.groupData = substitute.getIntent().getStringExtra("item_data");
    substitute.groupMemberList = (ArrayList<com.syrorel.educationcloud.bean.GroupMemberBean>)substitute.getIntent().getSerializableExtra("item_list");
  }
}
