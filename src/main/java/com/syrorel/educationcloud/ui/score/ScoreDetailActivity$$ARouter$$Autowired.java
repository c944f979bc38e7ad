/*
 * Fills ScoreDetailActivity.bean from the launching intent by reading the serializable extra
 * "item_data", the name given in its @Autowired annotation.
 */
package com.syrorel.educationcloud.ui.score;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.educationcloud.bean.ScoreBean;

public class ScoreDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScoreDetailActivity substitute = (ScoreDetailActivity)target;
    // A missing extra leaves bean null, and the activity reads it in onBindView.
    substitute.bean = (ScoreBean) substitute.getIntent().getSerializableExtra("item_data");
  }
}
