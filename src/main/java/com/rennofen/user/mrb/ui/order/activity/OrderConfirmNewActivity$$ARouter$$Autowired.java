/*
 * Copies the launching Intent's extras into the confirm-order activity's injectable fields. When
 * an extra is absent, projectId keeps its current value, while storeCode and actCode become null.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The ARouter injector for OrderConfirmNewActivity. The caller passes that activity as target, and
 * the cast below fails for any other type.
 */
public class OrderConfirmNewActivity$$ARouter$$Autowired implements ISyringe {
  //通过ARouter构建serializationService对象
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    //目标类
    OrderConfirmNewActivity substitute = (OrderConfirmNewActivity)target;
    //对变量赋值
    // 获取传递的值，未获取到则使用默认值
    substitute.projectId = substitute.getIntent().getIntExtra("projectId", substitute.projectId);
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
    substitute.actCode = substitute.getIntent().getStringExtra("actCode");

  }
}
