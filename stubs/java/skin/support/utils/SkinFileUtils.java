// Stand-in for skin-support (skin.support.utils.SkinFileUtils): where downloaded skin files live.
package skin.support.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SkinFileUtils {
    private static final String SKIN_DEPLOY_PATH = "skins";

    /** The skins folder in the app's (external, else internal) cache, made if missing. */
    public static String getSkinDir(Context context) {
        File skinDir = new File(getCacheDir(context), SKIN_DEPLOY_PATH);
        if (!skinDir.exists()) {
            skinDir.mkdirs();
        }
        return skinDir.getAbsolutePath();
    }

    private static String getCacheDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null && (cacheDir.exists() || cacheDir.mkdirs())) {
                return cacheDir.getAbsolutePath();
            }
        }
        return context.getCacheDir().getAbsolutePath();
    }
}
