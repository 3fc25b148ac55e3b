/*
 * Copies only the storeCode extra from the launch intent into StoreErrorActivity when ARouter
 * injection runs.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreErrorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any other target type throws ClassCastException here. A missing extra sets storeCode to
    // null.
    StoreErrorActivity substitute = (StoreErrorActivity)target;
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
  }
}
