/*
 * Fills the activity's item_data field during ARouter injection by casting the target to
 * ScoreAnalysisActivity and reading the ScoreBean stored under that key in its launching intent.
 */
package com.syrorel.educationcloud.ui.score;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.ScoreBean;

public class ScoreAnalysisActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScoreAnalysisActivity substitute = (ScoreAnalysisActivity)target;
    substitute.bean = (ScoreBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
