/*
 * Injector that ARouter runs for ExaminationResultsDetailActivity: it fetches the serialization
 * service, then copies the launching intent's "item_data" extra into the activity's bean field.
 */
package com.syrorel.educationcloud.ui.results;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.ScoreBean;

public class ExaminationResultsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that activity, or the cast throws ClassCastException.
    ExaminationResultsDetailActivity substitute = (ExaminationResultsDetailActivity)target;
    substitute.bean = (ScoreBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
