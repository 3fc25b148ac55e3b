/*
 * Injects route parameters into BeautyPersonListActivity: inject copies the "storeCode" string
 * extra of the activity's intent into its storeCode field, and a missing extra leaves that field
 * null.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BeautyPersonListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BeautyPersonListActivity substitute = (BeautyPersonListActivity) target;
        substitute.storeCode = substitute.getIntent().getStringExtra("storeCode");
    }
}
