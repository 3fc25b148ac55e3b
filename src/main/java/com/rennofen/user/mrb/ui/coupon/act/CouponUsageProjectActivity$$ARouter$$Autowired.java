/*
 * Copies the "couponCode" string extra of the launching Intent into the couponCode field of the
 * CouponUsageProjectActivity passed to inject, leaving it null when the extra is absent; any other
 * target type fails the cast.
 */
package com.rennofen.user.mrb.ui.coupon.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponUsageProjectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponUsageProjectActivity substitute = (CouponUsageProjectActivity)target;
    substitute.couponCode = substitute.getIntent().getStringExtra("couponCode");
  }
}
