/*
 * Copies the "reservationId" int extra of the launching intent into CommentDetailsActivity's
 * public field when inject is called with that activity as target.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommentDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails with ClassCastException for any other target type.
    CommentDetailsActivity substitute = (CommentDetailsActivity)target;
    // The field's current value is the default, so a missing extra leaves it unchanged.
    substitute.reservationId = substitute.getIntent().getIntExtra("reservationId", substitute.reservationId);
  }
}
