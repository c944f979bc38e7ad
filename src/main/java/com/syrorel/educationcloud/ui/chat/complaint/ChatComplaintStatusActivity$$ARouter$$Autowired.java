/*
 * Fills the status screen's fields from its launching intent: inject casts the target to
 * ChatComplaintStatusActivity, then copies the item_code string into identifier and the item_data
 * serializable into complaintStatusBean. It also fetches the SerializationService from ARouter on
 * each call.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.ComplaintStatusBean;

public class ChatComplaintStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatComplaintStatusActivity substitute = (ChatComplaintStatusActivity)target;
    substitute.identifier = substitute.getIntent().getStringExtra("item_code");
    substitute.complaintStatusBean = (ComplaintStatusBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
