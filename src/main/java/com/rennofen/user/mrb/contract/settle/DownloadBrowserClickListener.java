/*
 * Handles taps on the top card's call-service button. It routes through ARouter to the in-app
 * browser page, with a fixed URL and title.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class DownloadBrowserClickListener implements View.OnClickListener {

    final PersonalInfoAdapter adapter;

    DownloadBrowserClickListener(PersonalInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The destination is fixed. Nothing from the adapter or the personal info affects it.
        ARouter.getInstance().build("/home/browser")
                .withString("url", "https://www.merchant.example/business-app").withString("title", "下载商家端").navigation();
    }
}
