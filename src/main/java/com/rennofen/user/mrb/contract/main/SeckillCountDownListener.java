/*
 * When the CountDownView countdown ends, asks the view of the adapter's presenter to load its data
 * again; the presenter must be set by then.
 */
package com.rennofen.user.mrb.contract.main;

import com.rennofen.user.mrb.widgets.CountDownView;

class SeckillCountDownListener implements CountDownView.CountDownListener {

    final ProjectHeaderAdapter adapter;

    SeckillCountDownListener(ProjectHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFinsh() {
        this.adapter.presenter.getView().getLoadData();
    }
}
