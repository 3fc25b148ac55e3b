/*
 * Copies the launching intent's "certificates" extra into CertificateListActivity when ARouter
 * injects it.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CertificateListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CertificateListActivity substitute = (CertificateListActivity)target;
    // The field is left null when the extra is absent, and the cast throws ClassCastException if
    // the stored value is not an ArrayList.
    substitute.certificates = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("certificates");
  }
}
