/*
 * Page component at priority 9 that gates the flow on the CAMERA permission. On each resume
 * onResume checks the permission and either lets the flow continue or asks for it once; if it is
 * still missing on a later resume, the page is closed. The requested flag is shared by onResume,
 * onPause and the request helper. onRequestPermissionsResult stores the answer in grantResult and
 * records error -10103 in BiometricsState when the answer is empty.
 */
package com.alibaba.security.biometrics.build;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.common.log.Logging;

@ComponentPriority(priority = 9)
public class CameraPermissionComponent extends PageComponent {

    /**
     * Request code of the camera permission request
     */
    public final static int REQUEST_CODE_CAMERA = 1;

    /**
     * camera grant status
     */
    public int grantResult;

    /**
     * Set once a request has been made or the permission was found granted; it prevents a second
     * request and suppresses back navigation in onPause.
     */
    public boolean requested;

    /**
     * camera permission request
     */
    private void requestCameraPermission(@NonNull Activity activity, @NonNull String[] permissions,
                                         @IntRange(from = 0) int requestCode) {
        // Example: the first resume without permission sets requested and shows the system dialog;
        // if the next resume still finds no permission, this method takes the else branch and
        // closes the activity instead of asking again.
        if (!this.requested) {
            // 404 matches neither PERMISSION_GRANTED nor PERMISSION_DENIED, so grantResult holds
            // neither answer until the result callback arrives.
            grantResult = 404;
            this.requested = true;
            // Always asks for CAMERA with REQUEST_CODE_CAMERA, whatever arguments were passed in.
            ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        } else {
            ActivityUtil.closeActivity(activity);
            activity.finish();
        }
    }

    @Override
    public boolean onResume(Activity activity) {
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent", "CameraPermissionComponent onResume");
        }
        if (PermissionChecker.checkSelfPermission(activity, Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
            requestCameraPermission(activity, new String[] {Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
            // Returns true whenever the permission is missing and false once it is held.
            return true;
        }
        requested = true;
        return false;
    }

    @Override
    public boolean onPause(Activity activity) {
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent", "CameraPermissionComponent onPause");
        }
        // Back navigation happens only if the page pauses before any resume has either requested
        // the permission or confirmed it.
        if (!requested) {
            NavigationHelper.back(activity, -1, true);
        }
        return false;
    }

    /**
     * 是否有摄像头权限
     *
     * @param activity
     * @return
     */
    public boolean hasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 摄像头权限返回的回调处理
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent",
                    "CameraPermissionComponent onRequestPermissionsResult start ... --requestCode: " + requestCode);
        }
        boolean granted = true;
        switch (requestCode) {
        case REQUEST_CODE_CAMERA:
            // Android delivers an empty result array when the request is interrupted; that case
            // counts as denied and records the same error code openCamera uses for a missing
            // permission.
            if (grantResults.length > 0) {
                grantResult = grantResults[0];
            } else {
                grantResult = PackageManager.PERMISSION_DENIED;
                ComponentRegistry.get(BiometricsState.class).setErrorCode(-10103);
            }
            // granted is only logged; other request codes leave grantResult unchanged.
            granted = grantResult == PackageManager.PERMISSION_GRANTED;
            if (Logging.isEnabled()) {
                Logging.debug("AlBiometricsPageComponent", "CameraPermissionComponent... onRequestPermissionsResult granted=" + granted);
            }
            break;
        }
    }

    @Override
    public boolean onCreate(Activity activity, ALBiometricsParams params, ALBiometricsEventListener listener) {
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent", "CameraPermissionComponent onCreate");
        }
        this.listener = listener;
        return false;
    }

    @Override
    public boolean onDestroy(Activity activity) {
        if (Logging.isEnabled()) {
            Logging.debug("AlBiometricsPageComponent", "CameraPermissionComponent onDestroy");
        }
        return false;
    }
}
