/*
 * Keeps one app-wide instance that maps a language choice stored through SPUtils to a Locale and
 * applies it to Android resources. init must run before getInstance, setLanguage or wrapContext,
 * or they throw IllegalStateException. setLanguage stores the choice and at once updates the
 * stored context's resources. wrapContext returns a context that uses the saved locale: a new
 * configuration context on Android N and later, or the same context after its resources are
 * updated on older versions.
 */
package com.rennofen.user.core.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;

import java.util.Locale;

public class MultiLanguageUtil {
    private static final String TAG = "MultiLanguageUtil";
    /**
     * The context passed to the first init call; later init calls do not replace it.
     */
    private Context context;
    public static final String SAVE_LANGUAGE_KEY = "save_language";
    private static MultiLanguageUtil instance;

    /**
     * Context初始化
     */
    public static void init(Context context) {
        // Double-checked locking so that only the first caller creates the instance.
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    instance = new MultiLanguageUtil(context);
                }
            }
        }
    }

    public static MultiLanguageUtil getInstance() {
        if (instance == null) {
            throw new IllegalStateException("You must be init MultiLanguageUtil first");
        }
        return instance;
    }

    private MultiLanguageUtil(Context context) {
        this.context = context;
    }

    /**
     * Values stored under SAVE_LANGUAGE_KEY; a missing key reads as LANGUAGE_FOLLOW_SYSTEM.
     */
    public class LanguageType {
        public final static int LANGUAGE_FOLLOW_SYSTEM = 0;
        public final static int LANGUAGE_CHINESE_SIMPLIFIED = 1;
        public final static int LANGUAGE_EN = 2;
    }

    /**
     * 让Context拥有全新的Configuration
     */
    public void applyLanguage() {
        Locale locale = getSavedLocale();
        // Edits the stored context's resource configuration and pushes it back with
        // updateConfiguration, so resources loaded afterwards through it use the saved locale.
        Configuration configuration = context.getResources().getConfiguration();
        // setLocale exists from API 17; older versions set the public locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        Resources resources = context.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 获取SP中存储的Locale
     */
    private Locale getSavedLocale() {
        int type = SPUtils.getInstance().getInt(SAVE_LANGUAGE_KEY, LanguageType.LANGUAGE_FOLLOW_SYSTEM);
        // Any stored number outside LanguageType falls back to simplified Chinese, the same result
        // as the explicit Chinese value.
        switch (type){
            case LanguageType.LANGUAGE_FOLLOW_SYSTEM:
                return getSystemLocale();
            case LanguageType.LANGUAGE_EN:
                return Locale.ENGLISH;
            case LanguageType.LANGUAGE_CHINESE_SIMPLIFIED:
                return Locale.SIMPLIFIED_CHINESE;
            default://中文
                return Locale.SIMPLIFIED_CHINESE;
        }
    }

    /**
     * 获取系统的locale
     */
    public Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Reads the device-wide configuration rather than the app's, so a locale applied in
            // the app does not change the result; on N and later it takes the first locale in the
            // user's list.
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            return Resources.getSystem().getConfiguration().locale;
        }
    }


    /**
     * 保存语言并立即应用
     * @param language 语言类型，见 {@link LanguageType}
     */
    public void setLanguage(int language) {
        SPUtils.getInstance().put(SAVE_LANGUAGE_KEY, language);
        // The value is saved first because applyLanguage reads it back from SPUtils.
        getInstance().applyLanguage();
    }

    public int getSavedLanguage() {
        int type = SPUtils.getInstance().getInt(SAVE_LANGUAGE_KEY, LanguageType.LANGUAGE_FOLLOW_SYSTEM);
        // Known values map to themselves and any other stored number comes back unchanged, so
        // callers may get a value outside LanguageType that getSavedLocale treats as Chinese.
        switch (type){
            case LanguageType.LANGUAGE_CHINESE_SIMPLIFIED:
                return LanguageType.LANGUAGE_CHINESE_SIMPLIFIED;
            case LanguageType.LANGUAGE_EN:
                return LanguageType.LANGUAGE_EN;
            case LanguageType.LANGUAGE_FOLLOW_SYSTEM:
                return LanguageType.LANGUAGE_FOLLOW_SYSTEM;
            default://原样返回已保存的值
                return type;
        }
    }

    /**
     * 返回使用已保存语言的Context
     */
    public static Context wrapContext(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later the given context's resources are left untouched and only the
            // returned context carries the locale, so callers must use the return value.
            return createLocaleContext(context);
        } else {
            getInstance().applyLanguage();
            return context;
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocaleContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(getInstance().getSavedLocale());
        return context.createConfigurationContext(configuration);
    }

    /**
     * 通过比较Locale的Language来判断是否相同的语言
     */
    public static boolean isSameLanguage(Locale l1, Locale l2) {
        return l1.getLanguage().equals(l2.getLanguage());
    }

    /**
     * 比较locale是否相同
     */
    public static boolean isSameLocale(Locale l1, Locale l2) {
        // Locales with the same language but different countries, such as en-US and en-GB, pass
        // isSameLanguage but fail this check.
        return isSameLanguage(l1, l2) && l1.getCountry().equals(l2.getCountry());
    }
}
