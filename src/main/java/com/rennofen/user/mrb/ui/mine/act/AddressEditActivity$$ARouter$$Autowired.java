/*
 * Fills the edit screen's address field from the launching intent when the router injects
 * arguments into that screen.
 */
package com.rennofen.user.mrb.ui.mine.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.mine.AddressModel;

public class AddressEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched from the router on each injection.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressEditActivity substitute = (AddressEditActivity)target;
    // Yields null when the intent has no such extra, and the edit screen treats null as adding a
    // new address.
    substitute.mAddressModel = (AddressModel)substitute.getIntent().getSerializableExtra("addressModel");
  }
}
