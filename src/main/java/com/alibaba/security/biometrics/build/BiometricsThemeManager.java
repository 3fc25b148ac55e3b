/*
 * Chooses themed images and text colors for biometric views and stores theme image files in app
 * storage. A theme name selects a JSON asset that lists files by name, type, size, md5 and url.
 * changeTheme loads that list into assetConfig. setImageBitmap tries, in order, a flat asset PNG,
 * a built-in drawable, a per-theme asset PNG, and then a cached or downloaded file in the theme
 * directory. downloadTheme fills the shared downloadQueue with files that fail the size check and
 * starts up to concurrentCount FileDownloader chains that poll it through doDownload. A Context
 * must be set before any asset or file access.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.security.biometrics.R;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;
import com.alibaba.security.common.log.ALLog;
import com.alibaba.security.common.utils.AssetUtils;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 生物识别主题管理类，
 * 包括ui配置管理（{@link ALBiometricsConfig}），ui更改，ui资源下载等功能
 */
public class BiometricsThemeManager {

    public static final String TAG                  = "ALBiometricsTheme";
    /**
     * These names are the subfolder names used under the asset theme folder and under the files
     * directory. DEFAULT_THEME copies THEME_BLUE's value when the class is initialised, so
     * reassigning THEME_BLUE later does not change DEFAULT_THEME.
     */
    public static       String THEME_ORANGE         = "ic_orange";
    public static       String THEME_BLUE           = "ic_blue";
    public static final String DEFAULT_THEME        = THEME_BLUE;
    /**
     * Image keys. Each value is the PNG base name that setImageBitmap looks up, and
     * getDrawableResId also compares some of them.
     */
    public static       String FACE_CIRCLE_INNER_BG          = "face_circle_inner_bg";
    public static       String FACE_CIRCLE_INNER_DETECTED    = "face_circle_inner_detected";
    public static       String FACE_CIRCLE_OUTER_BG          = "face_circle_outer_bg";
    public static       String FACE_CIRCLE_OUTER_DETECTED    = "face_circle_outer_detected";
    public static       String FACE_CIRCLE_INNER_PROCESSING  = "face_circle_inner_processing";
    public static       String FACE_GUIDE_BG                 = "face_guide_bg";
    public static       String IDENTITY_FACE_NAV_BUTTON      = "identity_face_nav_button";
    public static       String FACE_START_CIRCLE_HALF        = "face_start_circle_half";
    public static       String FACE_START_CIRCLE_INNER        = "face_start_circle_inner";
    public static       String FACE_START_CIRCLE_RADIUS      = "face_start_circle_radius";
    public static       String FACE_START_ICON               = "face_start_icon";
    public static       String FACE_TOP_BACK                 = "face_top_back";
    public static       String FACE_TOP_SOUND_OFF            = "face_top_sound_off";
    public static       String FACE_TOP_SOUND_ON            = "face_top_sound_on";
    public static       String FACE_WARNING_BG         = "face_warning_bg";
    public static       String FACE_ACTION_MASK_CENTER      = "face_action_mask_center";
    public static       String FACE_ACTION_MASK      = "face_action_mask";
    public static       String FACE_CIRCLE_INNER_FAIL      = "face_circle_inner_fail";
    public static       String FACE_CIRCLE_INNER_OK      = "face_circle_inner_ok";
    public static       String FACE_RESULT_ICON_FAIL_BG      = "face_result_icon_fail_bg";
    public static       String FACE_RESULT_ICON_OK_BG      = "face_result_icon_ok_bg";
    public static       String FACE_RESULT_ICON_FAIL      = "face_result_icon_fail";
    public static       String FACE_RESULT_ICON_OK      = "face_result_icon_ok";
    public static       String FACE_WAITING      = "face_waiting";

    /**
     * Color keys, passed to ColorResolver.resolve by setTextColorByKey.
     */
    public static       String COLOR_ERROR_TEXT      = "color_error_text";
    public static       String COLOR_BUTTON_TEXT      = "color_button_text";
    public static       String COLOR_PROMPT_TEXT      = "color_prompt_text";
    public static       String COLOR_TIP_TEXT      = "color_tip_text";
    public static       String COLOR_NAV_TEXT      = "color_nav_text";

    /**
     * Used by every asset read and by getFilesDirPath. It stays null until setContext is called.
     */
    public               Context     context;
    /**
     * Created lazily by getInstance. release clears it, so the next getInstance call returns a
     * fresh manager in its default state.
     */
    public static        BiometricsThemeManager instance;
    /**
     * Selects the per-theme asset folder and download directory in setImageBitmap. Any value other
     * than DEFAULT_THEME also limits getDrawableResId to three keys.
     */
    public               String      currentTheme = DEFAULT_THEME;
    /**
     * Set only by changeTheme for a non-default theme and left as it is when the default theme is
     * chosen. findBundleByName reads it.
     */
    public               JSONObject  assetConfig;
    /**
     * Filled at most once, by loadCustomConfig, from the theme.json asset.
     */
    public               JSONObject  customConfig;
    public ALBiometricsConfig           config;
    /**
     * Shared by all download chains started by downloadTheme and replaced on each call. Because it
     * is a concurrent queue, each poll hands a given bundle to only one chain.
     */
    public ConcurrentLinkedQueue<Bundle> downloadQueue;

    public static BiometricsThemeManager getInstance() {
        if (instance == null) {
            instance = new BiometricsThemeManager();
        }
        return instance;
    }

    /**
     * Builds a default config on first use, so this never returns null.
     */
    public ALBiometricsConfig getConfig(){
        if (config == null){
            config = new ALBiometricsConfig.Builder().build();
        }
        return  config;
    }

    public void setConfig(ALBiometricsConfig _config){
        config = _config;
    }

    /**
     * Clears only the static reference. Code that still holds the old manager keeps using it.
     */
    public static void release() {
        ALLog.debug(TAG, "release start ...");
        instance = null;
        ALLog.debug(TAG, "release ... end");
    }

    /**
     * Appends a separator when it is missing so callers can concatenate names directly, for
     * example ".../files" becomes ".../files/".
     */
    private String getFilesDirPath() {
        String filesDirPath = context.getFilesDir().getAbsolutePath();
        if (!filesDirPath.endsWith(File.separator)) {
            filesDirPath = filesDirPath + File.separator;
        }
        return filesDirPath;
    }

    public Context getContext() {
        return context;
    }

    public BiometricsThemeManager setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * An empty key does nothing. A resolved value of 0 is treated as "no color", so fully
     * transparent black can never be applied through this method.
     */
    public void setTextColorByKey(View view, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        int color = ColorResolver.resolve(key);
        if (color != 0) {
            setTextColor2(view, color);
        }
    }

    /**
     * Defaults isOuter to true, so lookups use the "outerfacetheme/" asset folder.
     */
    public void setImageBitmap(View view, String key) {
        setImageBitmap(view, true, key);
    }

    /**
     * Maps only the two known theme names to their JSON assets. Any other name, a read failure or
     * a parse failure gives null.
     */
    private JSONObject readThemeConfig(String theme) {
        ALLog.debug(TAG, "readConfigFromAsset start ... --theme: " + theme);
        String filename;
        if (THEME_BLUE.equals(theme)) {
            filename = "theme_blue.json";
        } else if (THEME_ORANGE.equals(theme)) {
            filename = "theme_orange.json";
        } else {
            ALLog.debug(TAG, "readConfigFromAsset ... UnknownTheme:" + theme);
            return null;
        }
        try {
            byte[] data = AssetUtils.readAsset(context, filename);
            String json = new String(data);
            return new JSONObject(json);
        } catch (Throwable e) {
            ALLog.error(TAG, e);
            ALLog.debug(TAG, "readConfigFromAsset ... end");
            return null;
        }
    }

    /**
     * Returns a fresh queue of file bundles whose local copy fails FileDownloader.checkFile. Each
     * bundle carries a "path" entry. Any failure returns whatever was queued so far.
     */
    public ConcurrentLinkedQueue<Bundle> getDownloadQueue(String theme) {
        ALLog.debug(TAG, "getDownloadQueue start ... --theme: " + theme);
        ConcurrentLinkedQueue<Bundle> downloadQueue = new ConcurrentLinkedQueue<>();
        // The default theme needs no download and always gets an empty queue.
        if (DEFAULT_THEME.equals(theme)) {
            return downloadQueue;
        }
        try {
            JSONObject json = readThemeConfig(theme);
            if (json == null) {
                ALLog.debug(TAG, "getDownloadQueue ... mConfig == null, " + json);
                return downloadQueue;
            }
            // A missing "files" key throws here, and the catch below returns the empty queue.
            JSONArray jsonArray = json.getJSONArray("files");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject o = jsonArray.getJSONObject(i);
                    Bundle bundle = parseBundle(o);
                    // For example, name "face_waiting" with no type gives "face_waiting.png" under
                    // files/<theme>/.
                    String filename = bundle.getString("name") + "." + bundle.getString("type");
                    String path = getThemeDir(theme) + filename;
                    // The path is stored in the bundle so that doDownload can use it without
                    // knowing the theme.
                    bundle.putString("path", path);
                    // A missing size becomes -1. Only entries that are not CHECK_OK are queued.
                    if (FileDownloader.checkFile(path, bundle.getInt("size", -1)) != FileDownloader.CHECK_OK) {
                        downloadQueue.add(bundle);
                    }
                }
            }
        } catch (Throwable e) {
            ALLog.error(TAG, e);
        }
        ALLog.debug(TAG, "getDownloadQueue ... end");
        return downloadQueue;
    }

    /**
     * Linear search of assetConfig's file list by exact name. Returns null when there is no match,
     * and also when assetConfig is null, because that exception is caught.
     */
    private Bundle findBundleByName(String key) {
        try {
            JSONArray jsonArray = assetConfig.getJSONArray("files");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                String name = o.optString("name", "");
                if (name.equals(key)) {
                    return parseBundle(o);
                }
            }
        } catch (Throwable e) {
            ALLog.error(TAG, e);
        }
        return null;
    }

    /**
     * Loads only while customConfig is null. Later calls do nothing, even with a different
     * isOuter. A missing asset is logged as a warning.
     */
    public void loadCustomConfig(boolean isOuter) {
        if (customConfig == null) {
            String desPath = isOuter ? "outerfacetheme/" : "facetheme/";
            try {
                byte[] data = AssetUtils.readAsset(context, desPath + "theme.json");
                if (data != null) {
                    String json = new String(data);
                    customConfig = new JSONObject(json);
                }
            } catch (Throwable e) {
                ALLog.warn(TAG, "readCustomizeConfig is not found theme");
            }
        }
    }

    /**
     * Fallback order: a flat asset PNG, a built-in drawable, a per-theme asset PNG, then a file
     * from assetConfig. Any step that succeeds returns at once, and if every step fails the view
     * is left unchanged.
     */
    public void setImageBitmap(View view, boolean isOuter, String key) {

        ALLog.debug(TAG, "setImageBitmap start ... --key: " + key);
        String desPath = isOuter ? "outerfacetheme/" : "facetheme/";
        try {
            // First tries a flat asset such as "outerfacetheme/face_top_back.png". A missing file
            // or a failed decode falls through to the next steps.
            byte[] data = AssetUtils.readAsset(context, desPath + key + ".png");
            if (data != null) {
                ALLog.debug(TAG, "setImageBitmap setImageBitmap assets/facetheme/" + key + ".png exist");
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    setViewBitmap(view, bitmap);
                    return;
                }
            }
        } catch (Throwable e) {
            ALLog.warn(TAG, "setImageBitmap is not found theme");
        }
        try {
            // getDrawableResId returns -1 when there is no match, hence the "> 0" test.
            int res = getDrawableResId(key);
            if (res > 0) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(res);
                } else {
                    view.setBackgroundResource(res);
                }
                return;
            }
            try {
                // Per-theme asset, for example "facetheme/ic_orange/face_top_back.png". It has its
                // own try so that a failure still reaches the download step.
                byte[] data2 = AssetUtils.readAsset(context, desPath + currentTheme + "/" + key + ".png");
                if (data2 != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data2, 0, data2.length);
                    if (bitmap != null) {
                        setViewBitmap(view, bitmap);
                        return;
                    }
                }
            } catch (Throwable e) {
                ALLog.error(TAG, e);
            }
            // Last resort: look the key up in assetConfig. If the key is not listed, nothing is
            // set.
            Bundle bundle = findBundleByName(key);
            if (bundle != null) {
                String filename = bundle.getString("name") + "." + bundle.getString("type");
                String url = bundle.getString("url");
                String path = getThemeDir(currentTheme) + filename;
                int size = bundle.getInt("size", -1);
                // A file that passes the size check is decoded at once. Otherwise it is fetched in
                // the background, and ThemeImageCallback is given the view so it can set the image
                // after the download.
                if (FileDownloader.checkFile(path, size) == FileDownloader.CHECK_OK) {
                    setViewBitmap(view, BitmapFactory.decodeFile(path));
                } else {
                    FileDownloader downloader = new FileDownloader(context);
                    downloader.download(url, path, size, null, new ThemeImageCallback(this, view));
                }
            }
        } catch (Throwable e) {
            ALLog.warn(TAG, "setImageBitmap is not found theme");
        }
        ALLog.debug(TAG, "setImageBitmap ... end");
    }

    /**
     * The waiting and result icons map to drawables in every theme. The other keys map only while
     * the default theme is current. Everything else returns -1.
     */
    private int getDrawableResId(String key) {
        if (FACE_WAITING.equals(key)) {
            return R.drawable.face_waiting;
        } else if (FACE_RESULT_ICON_OK.equals(key)) {
            return R.drawable.face_result_icon_ok;
        } else if (FACE_RESULT_ICON_FAIL.equals(key)) {
            return R.drawable.face_result_icon_fail;
        } else if (!DEFAULT_THEME.equals(currentTheme)) {
            return -1;
        } else if (IDENTITY_FACE_NAV_BUTTON.equals(key)) {
            return R.drawable.face_nav_button;
        } else if (FACE_RESULT_ICON_OK_BG.equals(key)) {
            return R.drawable.face_result_icon_ok_bg;
        } else if (FACE_RESULT_ICON_FAIL_BG.equals(key)) {
            return R.drawable.face_result_icon_fail_bg;
        } else if (FACE_TOP_BACK.equals(key)) {
            return R.drawable.face_top_back;
        } else if (FACE_TOP_SOUND_OFF.equals(key)) {
            return R.drawable.face_top_sound_off;
        } else if (FACE_TOP_SOUND_ON.equals(key)) {
            return R.drawable.face_top_sound_on;
        } else {
            return -1;
        }
    }

    /**
     * Fills in defaults for missing fields: type "png", size -1, and empty md5 and url.
     */
    private Bundle parseBundle(JSONObject o) {
        Bundle bundle = new Bundle();
        bundle.putString("name", o.optString("name"));
        bundle.putString("type", o.optString("type", "png"));
        bundle.putInt("size", o.optInt("size", -1));
        bundle.putString("md5", o.optString("md5", ""));
        bundle.putString("url", o.optString("url", ""));
        return bundle;
    }

    /**
     * For example, the files directory plus "ic_orange" plus a separator.
     */
    private String getThemeDir(String theme) {
        return getFilesDirPath() + theme + File.separator;
    }


    /**
     * currentTheme changes first, so drawable and path lookups switch even if reading the theme
     * JSON fails. The default theme skips the read.
     */
    public void changeTheme(String newTheme) {
        ALLog.debug(TAG, "changeTheme start ... --mCurrentTheme: " + newTheme);
        currentTheme = newTheme;
        if (!DEFAULT_THEME.equals(currentTheme)) {
            assetConfig = readThemeConfig(currentTheme);
            if (assetConfig == null) {
                ALLog.warn(TAG, "changeTheme mConfig == null");
            }
        }
        ALLog.debug(TAG, "changeTheme ... end");
    }

    /**
     * Starts min(concurrentCount, queue size) chains, each with its own FileDownloader. For
     * example, 3 and 5 queued files start 3 chains, and 0 starts none.
     */
    public void downloadTheme(String theme, int concurrentCount) {
        ALLog.debug(TAG, "downloadTheme start ... --theme: " + theme + " concurrentCount: " + concurrentCount);
        try {
            downloadQueue = getDownloadQueue(theme);
            ALLog.debug(TAG, "... downloadQueue=" + downloadQueue);
            // The size is captured before any chain polls the queue.
            final int queueSize = downloadQueue.size();
            for (int i = 0; i < concurrentCount && i < queueSize; i++) {
                doDownload(new FileDownloader(context));
            }
        } catch (Throwable e) {
            ALLog.error(TAG, e);
        }
        ALLog.debug(TAG, "downloadTheme ... end");
    }

    /**
     * Each call takes one bundle. A file that already passes the check leads straight to the next
     * bundle on the same downloader, so one chain can pass over several valid files. An empty
     * queue ends the chain.
     */
    private void doDownload(FileDownloader downloader) {
        ALLog.debug(TAG, "doDownload start ...");
        try {
            Bundle bundle = downloadQueue.poll();
            if (bundle != null) {
                String filename = bundle.getString("name") + "." + bundle.getString("type");
                String url = bundle.getString("url");
                String path = bundle.getString("path");
                int size = bundle.getInt("size", -1);
                if (FileDownloader.checkFile(path, size) == FileDownloader.CHECK_OK) {
                    doDownload(downloader);
                    return;
                }
                // The callback gets the same downloader, so this chain can continue with the next
                // queued file.
                downloader.download(url, path, size, null, new ThemeDownloadCallback(this, downloader));
            }
        } catch (Throwable e) {
            ALLog.error(TAG, e);
        }
        ALLog.debug(TAG, "doDownload... end");
    }

    /**
     * 供图片下载回调设置下载后的图片
     */
    public static void applyBitmap(BiometricsThemeManager manager, View view, Bitmap bitmap) {
        manager.setViewBitmap(view, bitmap);
    }

    /**
     * 供下载回调读取下载队列
     */
    public static ConcurrentLinkedQueue<Bundle> downloadQueueOf(BiometricsThemeManager manager) {
        return manager.downloadQueue;
    }

    /**
     * 供下载回调继续下载队列中的下一个文件
     */
    public static void continueDownload(BiometricsThemeManager manager, FileDownloader downloader) {
        manager.doDownload(downloader);
    }

    /**
     * An ImageView gets the bitmap as its image. Other views get it as their background, but only
     * on API 16 or later. On older versions nothing is set.
     */
    private void setViewBitmap(View view, Bitmap bitmap) {
        try {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageBitmap(bitmap);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(new BitmapDrawable(bitmap));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Views that are not TextViews are ignored.
     */
    private void setTextColor2(View textView, int color) {
        if (textView instanceof TextView) {
            ((TextView) textView).setTextColor(color);
        }
    }
}
