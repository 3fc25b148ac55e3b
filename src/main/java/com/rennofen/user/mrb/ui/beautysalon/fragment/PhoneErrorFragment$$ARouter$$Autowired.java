/*
 * Copies the "storeCode" argument into a PhoneErrorFragment's storeCode field when ARouter injects
 * it.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PhoneErrorFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhoneErrorFragment substitute = (PhoneErrorFragment)target;
    // A missing key leaves storeCode null.
    substitute.storeCode = substitute.getArguments().getString("storeCode");
  }
}
