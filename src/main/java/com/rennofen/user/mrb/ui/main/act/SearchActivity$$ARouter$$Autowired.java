/*
 * Copies the launching Intent's "searchKeyWords" and "curTab" extras into SearchActivity's fields
 * when ARouter injects the target.
 */
package com.rennofen.user.mrb.ui.main.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.searchKeyWords = substitute.getIntent().getStringExtra("searchKeyWords");
    // When the extra is absent, curTab keeps its current value, while searchKeyWords becomes null.
    substitute.curTab = substitute.getIntent().getIntExtra("curTab", substitute.curTab);
    
  }
}
