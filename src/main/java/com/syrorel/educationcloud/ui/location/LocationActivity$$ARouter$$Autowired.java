/*
 * Copies the "avatar" extra from the target LocationActivity's launching Intent into its avatar
 * field as a Bitmap, after first fetching ARouter's SerializationService into a field.
 */
package com.syrorel.educationcloud.ui.location;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LocationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a LocationActivity, or this cast throws ClassCastException before
    // anything is set.
    LocationActivity substitute = (LocationActivity)target;
    substitute.avatar = (Bitmap) substitute.getIntent().getParcelableExtra("avatar");
  }
}
