// Stand-in for EasyPermissions (pub.devrel.easypermissions.AppSettingsDialog): tells the user that
// a permission was denied for good and offers to open the app's system settings.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Activity mActivity;
    private final String mRationale;
    private final String mPositiveButtonText;
    private final String mNegativeButtonText;

    private AppSettingsDialog(Builder builder) {
        mActivity = builder.mActivity;
        mRationale = builder.mRationale;
        mPositiveButtonText = builder.mPositiveButtonText;
        mNegativeButtonText = builder.mNegativeButtonText;
    }

    /**
     * The title is fixed because Builder has no setTitle, unlike EasyPermissions, whose builder
     * lets the caller set it.
     */
    public void show() {
        new AlertDialog.Builder(mActivity)
                .setCancelable(false)
                .setTitle("需要权限")
                .setMessage(mRationale)
                .setPositiveButton(mPositiveButtonText, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                    mActivity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                })
                .setNegativeButton(mNegativeButtonText, null)
                .show();
    }

    public static class Builder {
        private final Activity mActivity;
        private String mRationale;
        private String mPositiveButtonText;
        private String mNegativeButtonText;

        public Builder(@NonNull Activity activity) {
            mActivity = activity;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String text) {
            mPositiveButtonText = text;
            return this;
        }

        public Builder setNegativeButton(String text) {
            mNegativeButtonText = text;
            return this;
        }

        public AppSettingsDialog build() {
            if (TextUtils.isEmpty(mRationale)) {
                mRationale = "此功能需要的权限已被拒绝，请在设置中打开。";
            }
            if (TextUtils.isEmpty(mPositiveButtonText)) {
                mPositiveButtonText = mActivity.getString(android.R.string.ok);
            }
            if (TextUtils.isEmpty(mNegativeButtonText)) {
                mNegativeButtonText = mActivity.getString(android.R.string.cancel);
            }
            return new AppSettingsDialog(this);
        }
    }
}
