/*
 * Copies the storeName and storeCode extras from the launch intent into StoreCouponListActivity
 * when ARouter injection runs.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreCouponListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Casting any other target throws ClassCastException. Missing extras leave the public fields
    // null.
    StoreCouponListActivity substitute = (StoreCouponListActivity)target;
    substitute.storeName = substitute.getIntent().getStringExtra("storeName");
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
  }
}
