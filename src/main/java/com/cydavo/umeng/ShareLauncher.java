/*
 * Asks at runtime for external storage read and write permissions through RxPermissions. When the
 * request resolves, the outcome is stored in the shared static flag storagePermissionGranted.
 * share() also opens the web-page share board with the three static share fields when access is
 * granted, while requestStoragePermission() only updates the flag. Both take the Activity that
 * RxPermissions is built on.
 */
package com.cydavo.umeng;

import android.Manifest;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public final class ShareLauncher {

    /**
     * These mutable statics are read when permission is granted, so changing them before calling
     * share() changes what is shared.
     */
    public static String shareUrl = "http://download.shop.example";
    public static String shareTitle = "预约品质美容 就上悦享生活";
    public static String shareDescription = "涵盖美容、美体、美妆、科美等到店/到家服务，让你随时随地想美就美。";


    public static void share(final Activity activity) {
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) {
                        // The flag is written before branching, so a denial also clears any
                        // earlier granted state.
                        storagePermissionGranted = isGranted;
                        if (isGranted) {
                            UMengShare.shareWebPage(activity, shareUrl, shareTitle, shareDescription, null);
                        }
                    }
                });
    }


    public static boolean storagePermissionGranted;
    // 授权
    public static boolean requestStoragePermission(Activity activity) {
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            storagePermissionGranted = true;
                        } else {
                            storagePermissionGranted = false;
                        }
                    }
                });
        // 返回当前记录的授权结果
        return storagePermissionGranted;
    }
}
