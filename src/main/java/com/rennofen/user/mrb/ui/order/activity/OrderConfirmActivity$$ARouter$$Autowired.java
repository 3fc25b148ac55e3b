/*
 * Copies launch extras from the Intent into the OrderConfirmActivity passed to inject, so the
 * activity has its project, store and activity codes before its own setup runs. A
 * SerializationService is looked up on each call, though none of these three fields goes through
 * it.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderConfirmActivity substitute = (OrderConfirmActivity)target;
    // If the Intent has no projectId extra, the field keeps its current value, which is 0 unless
    // set earlier.
    substitute.projectId = substitute.getIntent().getIntExtra("projectId", substitute.projectId);
    // A missing extra leaves these string fields null, and the activity reads a null actCode the
    // same as an empty one.
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
    substitute.actCode = substitute.getIntent().getStringExtra("actCode");
  }
}
