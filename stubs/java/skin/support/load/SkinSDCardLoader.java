// Stand-in for skin-support (skin.support.load.SkinSDCardLoader): a loader strategy for skin files
// on storage; a skin loads when the file that getSkinPath names exists.
package skin.support.load;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import skin.support.SkinCompatManager;

public abstract class SkinSDCardLoader implements SkinCompatManager.SkinLoaderStrategy {

    @Override
    public String loadSkinInBackground(Context context, String skinName) {
        if (TextUtils.isEmpty(skinName)) {
            return null;
        }
        String skinPath = getSkinPath(context, skinName);
        if (skinPath != null && new File(skinPath).isFile()) {
            return skinName;
        }
        return null;
    }

    protected abstract String getSkinPath(Context context, String skinName);
}
