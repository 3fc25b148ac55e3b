/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize, not served by any registry). Sharing
 * is a service that is not rebuilt: open() shows the board of platforms (a row for each), and
 * sharing to the chosen one starts and is then reported done to the listener, on the main thread as
 * the SDK reports it once the platform's app hands back. The content itself goes nowhere.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The content goes nowhere: the stand-in shares nothing. */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        open(null);
    }

    /**
     * Shows the board; choosing a platform shares to it.
     */
    public void open(ShareBoardConfig config) {
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        final AlertDialog board = new AlertDialog.Builder(activity).setView(rows).create();
        for (final SHARE_MEDIA media : displayList) {
            TextView row = new TextView(activity);
            row.setText(media.getLabel());
            row.setTextSize(16);
            row.setPadding(48, 36, 48, 36);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    board.dismiss();
                    platform = media;
                    share();
                }
            });
            rows.addView(row);
        }
        board.show();
        if (config != null && config.getShareboardBackgroundColor() != 0) {
            board.getWindow().setBackgroundDrawable(new ColorDrawable(config.getShareboardBackgroundColor()));
        }
    }

    public void share() {
        if (listener == null || platform == null) {
            return;
        }
        final UMShareListener shared = listener;
        final SHARE_MEDIA media = platform;
        shared.onStart(media);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                shared.onResult(media);
            }
        });
    }
}
