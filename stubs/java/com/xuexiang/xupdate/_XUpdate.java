// Stand-in for XUpdate's internal _XUpdate (com.xuexiang.xupdate._XUpdate): reports update
// errors (logged, as the library's default failure listener does).
package com.xuexiang.xupdate;

import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;

public final class _XUpdate {

    private static final String TAG = "XUpdate";

    private _XUpdate() {
    }

    public static void onUpdateError(int errorCode) {
        onUpdateError(new UpdateError(errorCode));
    }

    public static void onUpdateError(int errorCode, String message) {
        onUpdateError(new UpdateError(errorCode, message));
    }

    private static void onUpdateError(UpdateError error) {
        Log.e(TAG, error.toString());
    }
}
