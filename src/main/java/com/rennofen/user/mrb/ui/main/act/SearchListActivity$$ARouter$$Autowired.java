/*
 * Fills SearchListActivity's autowired fields from its launching intent. A missing "curTab" extra
 * keeps the field's current value, which is 0 on a new activity, while a missing "searchKeyWords"
 * extra sets the field to null. The serialization service is fetched, but neither field uses it.
 */
package com.rennofen.user.mrb.ui.main.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SearchListActivity substitute = (SearchListActivity)target;
        substitute.curTab = substitute.getIntent().getIntExtra("curTab", substitute.curTab);
        substitute.searchKeyWords = substitute.getIntent().getStringExtra("searchKeyWords");
    }
}
