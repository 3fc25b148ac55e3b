/*
 * Copies the "reservationNo" Intent extra into the AppointmentSuccessActivity passed to inject,
 * using the ARouter runtime.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppointmentSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppointmentSuccessActivity substitute = (AppointmentSuccessActivity)target;
    // An absent extra leaves the field null; a target that is not an AppointmentSuccessActivity
    // makes the cast throw.
    substitute.reservationNo = substitute.getIntent().getStringExtra("reservationNo");
    
  }
}
