/*
 * Copies the storeCode and storeName extras from the launch intent into
 * ReassuringServiceActivity's fields when ARouter injection runs.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReassuringServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type. An absent extra leaves its
    // field null.
    ReassuringServiceActivity substitute = (ReassuringServiceActivity)target;
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
    substitute.storeName = substitute.getIntent().getStringExtra("storeName");
  }
}
