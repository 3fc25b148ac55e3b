/*
 * Fills a CouponCashDetailsActivity's couponCode and storeCode from its launching Intent's string
 * extras of the same names. inject must run before those fields are read, and an absent extra
 * leaves the field null.
 */
package com.rennofen.user.mrb.ui.coupon.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponCashDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponCashDetailsActivity substitute = (CouponCashDetailsActivity)target;
    substitute.couponCode = substitute.getIntent().getStringExtra("couponCode");
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
  }
}
