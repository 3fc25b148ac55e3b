// Stand-in for skin-support (skin.support.SkinCompatManager): keeps the current skin (its name and
// loader strategy, saved in preferences), loads a skin through the strategy registered for it and
// restores the default; the listener hears how it went. Views are not re-coloured:
// the app reads the skin name and sets its colours itself.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;


public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    private static final String PREF_NAME = "meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";

    private static volatile SkinCompatManager sInstance;
    private final Context mAppContext;
    private final SparseArray<SkinLoaderStrategy> mStrategyMap = new SparseArray<>();

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    public interface SkinLoaderStrategy {
        /** Loads the skin; returns its name, or null when it cannot be loaded. */
        String loadSkinInBackground(Context context, String skinName);

        int getType();
    }

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext();
    }

    private static SkinCompatManager init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(context);
                }
            }
        }
        return sInstance;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        return init(application);
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        mStrategyMap.put(strategy.getType(), strategy);
        return this;
    }

    private SharedPreferences prefs() {
        return mAppContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The current skin's name; "" for the default skin. */
    public String getCurSkinName() {
        return prefs().getString(KEY_SKIN_NAME, "");
    }

    public void restoreDefaultTheme() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_NONE);
    }

    /** Loads the saved skin again (at start). */
    public void loadSkin() {
        String skin = getCurSkinName();
        int strategy = prefs().getInt(KEY_SKIN_STRATEGY, SKIN_LOADER_STRATEGY_NONE);
        if (TextUtils.isEmpty(skin) || strategy == SKIN_LOADER_STRATEGY_NONE) {
            return;
        }
        loadSkin(skin, null, strategy);
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        if (strategy == SKIN_LOADER_STRATEGY_NONE) {
            save("", SKIN_LOADER_STRATEGY_NONE);
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        SkinLoaderStrategy loader = mStrategyMap.get(strategy);
        String loaded = loader == null ? null : loader.loadSkinInBackground(mAppContext, skinName);
        if (loaded != null) {
            save(loaded, strategy);
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            save("", SKIN_LOADER_STRATEGY_NONE);
            if (listener != null) {
                listener.onFailed("皮肤资源获取失败");
            }
        }
    }

    private void save(String skinName, int strategy) {
        prefs().edit().putString(KEY_SKIN_NAME, skinName).putInt(KEY_SKIN_STRATEGY, strategy).apply();
    }
}
