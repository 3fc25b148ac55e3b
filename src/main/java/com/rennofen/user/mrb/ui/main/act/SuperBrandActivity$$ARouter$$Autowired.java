package com.rennofen.user.mrb.ui.main.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Sets SuperBrandActivity.type from the launching intent's "type" extra, keeping the field's
 * current value (TYPE_SUPER by default) when the extra is absent.
 */
public class SuperBrandActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        SuperBrandActivity substitute = (SuperBrandActivity) target;
        // The activity's own field is the fallback, so its initializer must already have run.
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
