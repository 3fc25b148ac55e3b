/*
 * Copies the "orderInfoBean" and "orderNo" intent extras into the matching fields of a
 * PaySuccessActivity when ARouter injects into it; the serialization service is looked up on each
 * call, but neither field uses it.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySuccessActivity substitute = (PaySuccessActivity)target;
    // The cast fails if the extra holds another type; a missing extra leaves the field null.
    substitute.orderInfoBean = (OrderInfoBean) substitute.getIntent().getSerializableExtra("orderInfoBean");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
