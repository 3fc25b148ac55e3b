/*
 * Groups Android runtime permissions into named requests, each with its own request code, and
 * sends them through requestPermissionsWithTip. If every permission in the group is already
 * granted, that method calls the listener's success at once. Otherwise it has EasyPermissions show
 * the tip and request the group, and this class does not call the listener on that path. The
 * activity must pass the system's answer to onPermissionsResult, which hands it to EasyPermissions
 * for the given BaseActivity. showSettingsDialog shows an EasyPermissions dialog with a
 * caller-given rationale that leads to the app's system settings.
 */
package com.rennofen.user.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.rennofen.user.core.R;
import com.rennofen.user.core.view.activity.BaseActivity;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtil {
    /**
     * Request codes let the result callback tell the groups apart; each request method uses its
     * own constant.
     */
    public static final int CALL_PHONE_REQUEST_CODE = 11;
    public static final int PHONE_STATE_REQUEST_CODE = 12;
    public static final int CAMERA_REQUEST_CODE = 13;//摄像机
    public static final int STORAGE_REQUEST_CODE = 15;//读取本地图片
    public static final int ACCOUNTS_REQUEST_CODE = 16;//应用账户
    public static final int LOCATION_REQUEST_CODE = 17;//定位权限
    public static final int SMS_REQUEST_CODE = 18;//短信验证码
    public static final int CALENDAR_REQUEST_CODE = 19;//日历提醒权限

    /**
     * Uses CAMERA_REQUEST_CODE; the overload below lets a caller choose the code.
     */
    public static void requestCameraPermission(final Activity activity, final ApplyPermissionListener applyPermissionListener) {
        requestCameraPermission(activity, CAMERA_REQUEST_CODE, applyPermissionListener);
    }

    public static void requestCameraPermission(final Activity activity, final int requestCode, final ApplyPermissionListener applyPermissionListener) {
        // Storage write access is requested together with the camera, so success needs both
        // permissions granted.
        String[] permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(activity, permissions, requestCode, applyPermissionListener);
    }

    public static void requestStoragePermission(final Activity activity, final ApplyPermissionListener applyPermissionListener) {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        int code = STORAGE_REQUEST_CODE;
        requestPermissionsWithTip(activity, activity.getString(R.string.get_permission_tip), permissions, code, applyPermissionListener);
    }

    /**
     * 拨打电话
     */
    public static void requestCallPhonePermission(final Activity activity, final ApplyPermissionListener applyPermissionListener) {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE,};

        int requestCode = CALL_PHONE_REQUEST_CODE;
        requestPermissionsWithTip(activity, activity.getString(R.string.get_permission_tip), permissions, requestCode, applyPermissionListener);
    }

    /**
     * 获取电话状态
     */
    public static void requestPhoneStatePermission(final Activity activity, final ApplyPermissionListener applyPermissionListener) {
        // Both storage permissions are part of this group, so success needs phone state and both
        // storage grants.
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,};

        int requestCode = PHONE_STATE_REQUEST_CODE;
        requestPermissionsWithTip(activity, activity.getString(R.string.get_permission_tip), permissions, requestCode, applyPermissionListener);
    }

    /**
     * 请求应用账户权限
     */
    public static void requestAccountsPermission(final Activity activity, final ApplyPermissionListener applyPermissionListener) {
        String[] permissions = new String[]{
                Manifest.permission.GET_ACCOUNTS
        };

        int requestCode = ACCOUNTS_REQUEST_CODE;
        requestPermissionsWithTip(activity, activity.getString(R.string.get_permission_tip), permissions, requestCode, applyPermissionListener);
    }

    /**
     * 请求定位权限
     */
    public static void requestLocationPermission(final Activity activity, final ApplyPermissionListener applyPermissionListener) {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        int requestCode = LOCATION_REQUEST_CODE;
        // Unlike most groups, location and calendar requests pass a fixed Chinese tip instead of
        // the get_permission_tip string resource.
        requestPermissionsWithTip(activity, "您未允许示例应用获取定位权限，您可在系统设置中开启", permissions, requestCode, applyPermissionListener);
    }

    /**
     * 请求短信验证码的权限
     */
    public static void requestSmsPermission(final Activity activity, final ApplyPermissionListener applyPermissionListener) {
        // READ_PHONE_STATE is requested together with the two SMS permissions.
        String[] permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS
        };

        int requestCode = SMS_REQUEST_CODE;
        requestPermissionsWithTip(activity, activity.getString(R.string.get_permission_tip), permissions, requestCode, applyPermissionListener);
    }

    /**
     * Same as requestPermissionsWithTip, with the get_permission_tip string resource as the tip.
     */
    private static void requestPermissions(final Activity activity, String[] permissions, final int requestCode, final ApplyPermissionListener applyPermissionListener) {
        requestPermissionsWithTip(activity, activity.getString(R.string.get_permission_tip), permissions, requestCode, applyPermissionListener);
    }

    /**
     * 申请权限，已全部授予时直接回调
     *
     * @param tip 申请权限时展示的说明
     */
    public static void requestPermissionsWithTip(final Activity activity, String tip, String[] permissions, final int requestCode, final ApplyPermissionListener applyPermissionListener) {
        // hasPermissions is true only when every listed permission is granted, so a partial grant
        // still leads to a new request for the whole group.
        if (EasyPermissions.hasPermissions((Context) activity, permissions)) {
            // A null listener is accepted; the already-granted case then does nothing.
            if (applyPermissionListener != null) {
                applyPermissionListener.success();
            }
        } else {
            // The Activity is needed to show the rationale and to receive the result; requestCode
            // comes back through onPermissionsResult so callers can tell the groups apart.
            EasyPermissions.requestPermissions(activity, tip, requestCode, permissions);
        }
    }

    /**
     * If the permission is not granted, appends it to deniedPermissions and returns false; if
     * granted, returns true and leaves the list unchanged.
     */
    private static boolean collectDeniedPermission(Activity activity, List<String> deniedPermissions, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            deniedPermissions.add(permission);
            return false;
        }
        return true;
    }

    public static void showSettingsDialog(Activity activity, String rationale) {
        // Confirm and cancel labels come from string resources; the rationale is shown as passed
        // in.
        new AppSettingsDialog.Builder(activity)
                .setRationale(rationale)
                .setPositiveButton(activity.getString(R.string.confirm))
                .setNegativeButton(activity.getString(R.string.cancel))
                .build()
                .show();
    }

    public interface ApplyPermissionListener {
        void success();
    }

    /**
     * 申请日历提醒权限
     */
    public static void requestCalendarPermission(Activity activity, ApplyPermissionListener applyPermissionListener) {
        String[] permissions = new String[]{
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
        };
        int requestCode = CALENDAR_REQUEST_CODE;
        requestPermissionsWithTip(activity, "您未允许示例应用获取日历提醒权限，您可在系统设置中开启", permissions, requestCode, applyPermissionListener);
    }

    /**
     * 检查是否有日历提醒权限
     */
    public static boolean hasCalendarPermission(Activity activity) {
        // Checks the same two permissions that requestCalendarPermission asks for, so true here
        // means that request would call success at once.
        String[] permissions = new String[]{
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
        };
        return EasyPermissions.hasPermissions((Context) activity, permissions);
    }

    /**
     * 将权限申请结果交给 EasyPermissions 处理
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 是否拥有权限
     * @param listener     接收结果的 Activity
     */
    public static void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, BaseActivity listener) {
        // Call from the activity's onRequestPermissionsResult with the arrays unchanged, so that
        // EasyPermissions can sort granted from denied and report them to listener.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
    }
}
