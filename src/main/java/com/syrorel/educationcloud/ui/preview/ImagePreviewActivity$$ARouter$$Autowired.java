/*
 * Copies launch extras from the target ImagePreviewActivity's Intent into its fields. An absent
 * image_index or action_type leaves the field's current value in place. image_urls and image_url
 * are assigned directly, so they become null when the extra is missing. Each inject call also
 * fetches a SerializationService from ARouter.
 */
package com.syrorel.educationcloud.ui.preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ImagePreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImagePreviewActivity substitute = (ImagePreviewActivity)target;
    substitute.position = substitute.getIntent().getIntExtra("image_index", substitute.position);
    substitute.urls = (ArrayList<String>)substitute.getIntent().getSerializableExtra("image_urls");
    substitute.url = substitute.getIntent().getStringExtra("image_url");
    substitute.type = substitute.getIntent().getIntExtra("action_type", substitute.type);
  }
}
