/*
 * Fills the scan activity's jmsqStudentBean from the Serializable intent extra "item_data", so the
 * screen receives the student chosen on the previous screen when it is opened with that key.
 */
package com.syrorel.educationcloud.ui.bind.jmsqbind;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.JmsqStudentBean;

public class JmsqScanDeviceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JmsqScanDeviceActivity substitute = (JmsqScanDeviceActivity)target;
    // A missing extra leaves the field null, and an extra of another type fails this cast.
    substitute.jmsqStudentBean = (JmsqStudentBean)substitute.getIntent().getSerializableExtra("item_data");
  }
}
