package com.rennofen.user.mrb.contract.main;

import com.rennofen.user.mrb.widgets.CountDownView;

class ProjectDetailContract$Presenter$12$3 implements CountDownView.CountDownListener {

    final ProjectDetailContract$Presenter$12 this$1;

    ProjectDetailContract$Presenter$12$3(ProjectDetailContract$Presenter$12 this$1) {
        this.this$1 = this$1;
    }

    /**
     * The name is spelled as CountDownListener declares it. When the countdown ends, the page data
     * is loaded again.
     */
    @Override
    public void onFinsh() {
        this.this$1.this$0.getView().getLoadData();
    }
}
