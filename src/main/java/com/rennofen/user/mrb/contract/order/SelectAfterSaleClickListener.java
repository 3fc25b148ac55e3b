/*
 * Click handler for one after-sale row: it stamps the row's model with the presenter's stored item
 * id, opens the refund application page with that model and finishes the current activity.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.AfterSaleModel;

class SelectAfterSaleClickListener implements View.OnClickListener {

    final SelectAfterSaleContract.Presenter presenter;
    final AfterSaleModel model;

    SelectAfterSaleClickListener(SelectAfterSaleContract.Presenter presenter, AfterSaleModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // This overwrites the model's own id in place, and that model is the same object held in
        // the adapter's list.
        model.setId(presenter.itemId);
        ARouter.getInstance().build("/project/refund_apply_after").withSerializable("projectInfoBean", model).navigation();
        presenter.getView().getContextActivity().finish();
    }

}
