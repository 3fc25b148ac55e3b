/*
 * Fills ProjectOrderListActivity's @Autowired field from its launching intent when ARouter injects
 * the activity.
 */
package com.rennofen.user.mrb.ui.order.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProjectOrderListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ProjectOrderListActivity substitute = (ProjectOrderListActivity) target;
        // Passing the current value as the default keeps mSelectCode at 0, the int default, when
        // the intent has no "mSelectCode" extra.
        substitute.mSelectCode = substitute.getIntent().getIntExtra("mSelectCode", substitute.mSelectCode);
    }
}
