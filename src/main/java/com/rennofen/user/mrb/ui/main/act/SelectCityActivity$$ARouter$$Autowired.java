/*
 * Sets the activity's searchKeyWords from the launching intent's "searchKeyWords" string extra
 * when ARouter injects it. A missing extra leaves the field null. The inject call must run before
 * anything reads that field.
 */
package com.rennofen.user.mrb.ui.main.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCityActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCityActivity substitute = (SelectCityActivity)target;
    substitute.searchKeyWords = substitute.getIntent().getStringExtra("searchKeyWords");
  }
}
