/*
 * Fills StudentInfoActivity's fields from its launch intent, using the keys ScanStudentPresenter
 * puts on the postcard: item_data, item_from and isBuy.
 */
package com.syrorel.educationcloud.ui.bind;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.StudentBean;

public class StudentInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StudentInfoActivity substitute = (StudentInfoActivity)target;
    substitute.studentBean = (StudentBean) substitute.getIntent().getSerializableExtra("item_data");
    // For the two int extras, the field's current value is the default, so a missing extra leaves
    // the field unchanged.
    substitute.from = substitute.getIntent().getIntExtra("item_from", substitute.from);
    substitute.isBuySchFaceDevice = substitute.getIntent().getIntExtra("isBuy", substitute.isBuySchFaceDevice);
  }
}
