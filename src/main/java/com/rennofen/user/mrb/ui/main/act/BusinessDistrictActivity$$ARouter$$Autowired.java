/*
 * When ARouter injects the activity, it looks up a SerializationService and then copies the
 * "businessDistrictId" and "businessDistrictName" intent string extras into the matching public
 * fields.
 */
package com.rennofen.user.mrb.ui.main.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusinessDistrictActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessDistrictActivity substitute = (BusinessDistrictActivity)target;
    substitute.businessDistrictId = substitute.getIntent().getStringExtra("businessDistrictId");
    substitute.businessDistrictName = substitute.getIntent().getStringExtra("businessDistrictName");
  }
}
