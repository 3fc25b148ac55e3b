/*
 * Copies the projectId int extra from the launching intent into the activity's projectId field,
 * and fetches the serialization service from ARouter before doing so.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppointmentSelectStoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppointmentSelectStoreActivity substitute = (AppointmentSelectStoreActivity)target;
    // The field's current value is the default, so a missing extra leaves projectId unchanged.
    substitute.projectId = substitute.getIntent().getIntExtra("projectId", substitute.projectId);
  }
}
