/*
 * Copies the Intent extra keyed "mStoreInfoBean" into StoreIntroduceActivity's field of that name,
 * through ARouter's ISyringe inject hook.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;

public class StoreIntroduceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreIntroduceActivity substitute = (StoreIntroduceActivity)target;
    // The extra is read by exact key and cast; if it is missing the field stays null, and if it
    // has another type the cast throws ClassCastException.
    substitute.mStoreInfoBean = (StoreInfoBean)substitute.getIntent().getSerializableExtra("mStoreInfoBean");
  }
}
