/*
 * Copies the intent extras into a HomeworkDetailActivity instance: the serializable "item_data"
 * becomes detailBean and the string "item_code" becomes childCode, and a SerializationService is
 * also looked up through ARouter.
 */
package com.syrorel.educationcloud.ui.homework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrorel.eduction.homework.bean.JobListDetailBean;

public class HomeworkDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeworkDetailActivity substitute = (HomeworkDetailActivity)target;
    // This must run before the activity reads detailBean, because getHomeworkDetail and
    // onBackPressedSupport dereference it without a null check.
    substitute.detailBean = (JobListDetailBean)substitute.getIntent().getSerializableExtra("item_data");
    substitute.childCode = substitute.getIntent().getStringExtra("item_code");
  }
}
