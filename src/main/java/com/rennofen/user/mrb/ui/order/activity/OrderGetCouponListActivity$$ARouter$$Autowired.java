/*
 * Fills the orderNo and storeCode fields of OrderGetCouponListActivity from the string extras of
 * its launch intent, read under those same key names. inject casts its target, so it must be that
 * activity.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderGetCouponListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderGetCouponListActivity substitute = (OrderGetCouponListActivity)target;
    // getStringExtra returns null when the key is absent, so either field can be null after
    // injection.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
  }
}
