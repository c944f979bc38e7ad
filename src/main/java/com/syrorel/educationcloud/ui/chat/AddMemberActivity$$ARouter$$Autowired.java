/*
 * Fills the activity's schoolCardVersion field from the launching intent's "item_data" string
 * extra when inject receives an AddMemberActivity.
 */
package com.syrorel.educationcloud.ui.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class AddMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddMemberActivity substitute = (AddMemberActivity)target;
    // A missing extra leaves the field null, which the activity treats like any value other than
    // "1".
    substitute.schoolCardVersion = substitute.getIntent().getStringExtra("item_data");
  }
}
