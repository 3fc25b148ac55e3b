/*
 * Fills the coupon screen's two launch values from its Intent extras: the selected coupon as a
 * Serializable under "couponBean" and the store code as a string under "StoreCode". ARouter calls
 * inject with the activity as target.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;

public class CouponForShoppingActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
     serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponForShoppingActivity activity = (CouponForShoppingActivity) target;
     activity.couponBean = (StoreCouponBean) activity.getIntent().getSerializableExtra("couponBean");
    
     activity.StoreCode = activity.getIntent().getStringExtra("StoreCode");
    
  }
}
