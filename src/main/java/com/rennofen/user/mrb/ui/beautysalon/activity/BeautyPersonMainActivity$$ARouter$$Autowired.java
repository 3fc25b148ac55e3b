/*
 * Copies the "beauCode" string extra from the launching intent into a BeautyPersonMainActivity
 * passed in as target; the serialization service is looked up on each call.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BeautyPersonMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BeautyPersonMainActivity substitute = (BeautyPersonMainActivity)target;
    // A missing extra leaves beauCode null.
    substitute.beauCode = substitute.getIntent().getStringExtra("beauCode");
  }
}
