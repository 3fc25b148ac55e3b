package com.rennofen.user.mrb.contract.beautysalon;

import com.rennofen.user.mrb.widgets.CountDownView;

/**
 * When the countdown finishes, it asks the presenter's view to reload with loadData(false).
 */
class BeautySalonMainContract$Presenter$23$1 implements CountDownView.CountDownListener  {
     final BeautySalonMainContract$Presenter$23 parent;

     BeautySalonMainContract$Presenter$23$1(BeautySalonMainContract$Presenter$23 presenter) {
        parent=presenter;
    }

    @Override
    public void onFinsh() {
            parent.presenter.getView().loadData(false);

    }
}
