/*
 * When a CountDownView countdown finishes, tells the presenter's view of the owning
 * SecondkillCardAdapter to reload by calling loadData(false).
 */
package com.rennofen.user.mrb.contract.beautysalon;

import com.rennofen.user.mrb.widgets.CountDownView;

class SecondkillCountDownListener implements CountDownView.CountDownListener  {
     final SecondkillCardAdapter parent;

     SecondkillCountDownListener(SecondkillCardAdapter adapter) {
        parent=adapter;
    }

    @Override
    public void onFinsh() {
            parent.presenter.getView().loadData(false);

    }
}
