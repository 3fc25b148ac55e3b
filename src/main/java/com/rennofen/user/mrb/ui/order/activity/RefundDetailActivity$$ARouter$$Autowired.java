/*
 * Copies the two routed extras from the activity's launching intent into its @Autowired fields
 * when inject is called with a RefundDetailActivity.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.RefundEntity;

public class RefundDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RefundDetailActivity substitute = (RefundDetailActivity)target;
    // If the "refundEntity" extra is absent this stays null, which makes obtainData fetch the
    // refund by refundNo instead of rendering at once.
    substitute.refundEntity = (RefundEntity) substitute.getIntent().getSerializableExtra("refundEntity");
    substitute.refundNo = substitute.getIntent().getStringExtra("refundNo");
  }
}
