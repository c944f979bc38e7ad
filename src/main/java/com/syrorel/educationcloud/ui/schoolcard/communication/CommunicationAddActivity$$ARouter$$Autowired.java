/*
 * ARouter injector for the add/edit activity: inject casts the target and copies the "item_data"
 * serializable extra into its bean field. When that extra is absent, bean stays null, which the
 * activity treats as adding a new contact.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.CommunicationBean;

public class CommunicationAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunicationAddActivity substitute = (CommunicationAddActivity)target;
    substitute.bean = (CommunicationBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
