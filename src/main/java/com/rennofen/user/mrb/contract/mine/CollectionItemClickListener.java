/*
 * Handles a click on a collection row by opening the "/project/detail" route through ARouter for
 * that row's record.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.entity.mine.CollectionModel;

class CollectionItemClickListener implements View.OnClickListener {
    final BaseDelegateAdapter adapter;
    final CollectionModel collectionBean;

    CollectionItemClickListener(BaseDelegateAdapter adapter, CollectionModel collectionBean) {
        this.adapter = adapter;
        this.collectionBean = collectionBean;
    }

    @Override
    public void onClick(View v) {
        // The record captured at bind time supplies the projectId.
        ARouter.getInstance().build("/project/detail")
                .withInt("projectId", collectionBean.getProjectId())
                .navigation();
    }

}
