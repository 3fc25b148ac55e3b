/*
 * Injects route extras into AppointmentDetailsActivity: inject casts the target and copies the
 * itemId, isAlert and id string extras from its Intent, leaving null for any that are absent.
 * loadData reads id and itemId, so injection has to happen before the first load.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppointmentDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppointmentDetailsActivity substitute = (AppointmentDetailsActivity)target;
    substitute.itemId = substitute.getIntent().getStringExtra("itemId");
    substitute.isAlert = substitute.getIntent().getStringExtra("isAlert");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
