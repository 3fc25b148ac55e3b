/*
 * Fills the activity's routed fields from the Intent that started it. The "data" extra is cast to
 * AppointmentProjectBean, and the "type" int is read with the field's current value as the
 * default.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;

public class AppointmentGoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppointmentGoActivity substitute = (AppointmentGoActivity)target;
    substitute.mAppointmentProjectBean = (AppointmentProjectBean) substitute.getIntent().getSerializableExtra("data");
    // When the extra is missing, type keeps its initial value of 0.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
