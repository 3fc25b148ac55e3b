/*
 * Copies the "childrenEntities" serializable extra of the launching intent into
 * SelectLevelCityActivity's childrenEntities field when ARouter runs this injector on the
 * activity.
 */
package com.rennofen.user.mrb.ui.main.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectLevelCityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectLevelCityActivity substitute = (SelectLevelCityActivity)target;
    // If the intent has no such extra, the field is set to null, replacing any earlier value.
    substitute.childrenEntities = (java.io.Serializable) substitute.getIntent().getSerializableExtra("childrenEntities");
  }
}
