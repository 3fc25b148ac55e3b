/*
 * Copies the storeCode intent extra into a BeautySalonMainActivity when ARouter autowiring runs on
 * it; a target of any other type fails with ClassCastException at the cast.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BeautySalonMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BeautySalonMainActivity substitute = (BeautySalonMainActivity)target;
    // getStringExtra returns null when the extra is absent, so storeCode is then null when
    // loadData sends it to getStoreDetail.
    substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
  }
}
