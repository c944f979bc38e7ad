/*
 * Fills GroupDetailActivity.groupBean from the launching intent's Serializable extra under
 * "item_data", the same key the field's Autowired annotation names. If the intent has no such
 * extra, groupBean is left null.
 */
package com.syrorel.educationcloud.ui.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.ChatGroupBean;

public class GroupDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupDetailActivity substitute = (GroupDetailActivity)target;
    substitute.groupBean = (com.syrorel.educationcloud.bean.ChatGroupBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
