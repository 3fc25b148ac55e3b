/*
 * Fills OnSiteServiceActivity's @Autowired field. inject casts the target and copies the
 * "searchKeyWords" intent string extra into it, which leaves null when the extra is absent.
 */
package com.rennofen.user.mrb.ui.main.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OnSiteServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OnSiteServiceActivity substitute = (OnSiteServiceActivity)target;
    // obtainData reads this value to prefill the search box and the request.
    substitute.searchKeyWords = substitute.getIntent().getStringExtra("searchKeyWords");
  }
}
