/*
 * Copies the intent's "page" string extra into MainActivity.page when ARouter injects the
 * activity; MainActivity.onNewIntent calls the injection again after it replaces the intent.
 */
package com.rennofen.user.mrb.ui.main.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.page = substitute.getIntent().getStringExtra("page");
  }
}
