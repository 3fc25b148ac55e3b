/*
 * Copies four intent extras into the activity fields of the same names. getSerializableExtra and
 * getStringExtra return null for an absent extra, which leaves that field null; obtainData tests
 * for exactly that case. It also fetches ARouter's SerializationService and keeps it in a field.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderPlatformCouponListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderPlatformCouponListActivity substitute = (OrderPlatformCouponListActivity)target;
    // Each Serializable extra must really be a List of the matching coupon bean, because
    // obtainData casts it to List.
    substitute.usablePlatformCoupons = (java.io.Serializable)substitute.getIntent().getSerializableExtra("usablePlatformCoupons");
    substitute.selectedUsePlatformCode = substitute.getIntent().getStringExtra("selectedUsePlatformCode");
    substitute.cartUsablePlatformCoupons = (java.io.Serializable)substitute.getIntent().getSerializableExtra("cartUsablePlatformCoupons");
    substitute.selectedCartUsePlatformCode = substitute.getIntent().getStringExtra("selectedCartUsePlatformCode");
  }
}
