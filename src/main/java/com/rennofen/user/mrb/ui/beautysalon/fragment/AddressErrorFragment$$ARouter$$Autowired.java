/*
 * Fills AddressErrorFragment's storeCode field from the fragment's argument bundle, using the
 * "storeCode" key that newInstance writes; the fragment must already have arguments when inject is
 * called.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressErrorFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressErrorFragment substitute = (AddressErrorFragment)target;
    substitute.storeCode = substitute.getArguments().getString("storeCode");
  }
}
