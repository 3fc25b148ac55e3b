/*
 * Copies intent extras into OrderPayActivity's injected fields when ARouter injects the activity.
 * The string extras become null when absent, while payPrice keeps its current value.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if the injected object is not an OrderPayActivity.
    OrderPayActivity substitute = (OrderPayActivity)target;
    substitute.platformNo = substitute.getIntent().getStringExtra("platformNo");
    // Passes the field's own value as the default, so with no "payPrice" extra an uninitialised
    // field stays 0.0, which the activity treats as a free order.
    substitute.payPrice = substitute.getIntent().getDoubleExtra("payPrice", substitute.payPrice);
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.reservationNo = substitute.getIntent().getStringExtra("reservationNo");
  }
}
