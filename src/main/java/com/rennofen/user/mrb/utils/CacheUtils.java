/*
 * Measures and clears this app's stored data. Size is the recursive byte total of the internal
 * cache folder plus the external one when storage is mounted, formatted for display.
 * deleteRecursively removes a folder with everything beneath it, while emptyDirectory only deletes
 * a folder's direct children. The clear methods each aim one of these at a single location, and
 * clearAll runs them in turn before any caller-supplied paths.
 */
package com.rennofen.user.mrb.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.File;

public class CacheUtils {
    /**
     * Any exception from the state query is swallowed and reported as not mounted.
     */
    public static boolean isExternalStorageMounted() {
        boolean result = false;
        try {
            String state = Environment.getExternalStorageState();
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Any error while measuring is printed and replaced by the literal "0KB", so callers still get
     * a string.
     */
    public static String getCacheSize(Context context) {
        String size;
        try {
            size = formatCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
            size = "0KB";
        }
        return size;
    }

    public static String formatCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (isExternalStorageMounted()) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return Formatter.formatFileSize(context, cacheSize);
    }

    /**
     * 清理应用缓存
     * 外部存储可用时返回外部缓存的清理结果
     */
    public static boolean cleanCache(Context context) {
        if (context == null) {
            return false;
        }

        // The internal cache is attempted first in every case, whatever the external result turns
        // out to be.
        boolean result = deleteRecursively(context.getCacheDir());
        if (isExternalStorageMounted()) {
            result = deleteRecursively(context.getExternalCacheDir());
        }
        return result;
    }

    /**
     * Children are deleted before their parent because File.delete fails on a non-empty directory.
     * The first failure, or a null listing, returns false at once and leaves the rest in place. On
     * success the folder passed in is removed too, not just emptied.
     */
    private static boolean deleteRecursively(File dir) {
        if (dir == null) {
            return false;
        }

        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children == null) {
                return false;
            }
            for (String child : children) {
                boolean ret = deleteRecursively(new File(dir, child));
                if (!ret) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * 清除内部缓存-/data/data/com.xxx.xxx/cache
     */
    public static void clearInternalCache(Context context) {
        if (context == null) {
            return;
        }
        emptyDirectory(context.getCacheDir());
    }

    /**
     * 清除内部数据库
     */
    public static void clearDatabases(Context context) {
        emptyDirectory(new File("/data/data/" + context.getPackageName() + "/databases"));
    }

    /**
     * 清除内部sharedPrefs
     */
    public static void clearSharedPrefs(Context context) {
        emptyDirectory(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
    }

    /**
     * 清除某个指定数据库
     */
    public static void clearDatabase(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /**
     * 清除内部存储目录
     */
    public static void clearFiles(Context context) {
        emptyDirectory(context.getFilesDir());
    }

    /**
     * 清除外部缓存-/sdcard/Android/data/com.xxx.xxx/cache
     */
    public static void clearExternalCache(Context context) {
        if (isExternalStorageMounted()) {
            emptyDirectory(context.getExternalCacheDir());
        }
    }

    public static void clearDirectory(String path) {
        emptyDirectory(new File(path));
    }

    /**
     * 清除本应用的缓存、数据库、sharedPrefs、内部文件及指定路径下的文件
     */
    public static void clearAll(Context context, String... paths) {
        // A null varargs array stops after the fixed locations; each extra path is emptied, not
        // removed.
        clearInternalCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFiles(context);

        if (paths == null) {
            return;
        }
        for (String path : paths) {
            clearDirectory(path);
        }
    }

    /**
     * 清空文件夹
     */
    private static void emptyDirectory(File root) {
        // Missing paths and plain files are ignored. Since File.delete fails on non-empty folders,
        // nested folders that hold files survive.
        if (root == null || !root.exists()) {
            return;
        }
        if (!root.isDirectory()) {
            return;
        }

        if (root.listFiles() != null) {
            for (File file : root.listFiles()) {
                file.delete();
            }
        }
    }

    /**
     * Example: a folder with files of 100 and 200 bytes and a subfolder holding a 50-byte file
     * sums to 350. A null file or null listing counts as 0, and an exception mid-walk is printed
     * and the partial sum returned.
     */
    public static long getFolderSize(File file) throws Exception {
        if (file == null) {
            return 0;
        }

        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList == null) {
                return 0;
            }
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除指定目录下文件及目录
     */
    public static void deletePath(String filePath, boolean deleteThisPath) {

        // Nested entries are always removed with deleteThisPath true, so the flag only governs the
        // top path, which as a folder is deleted only once emptied. A null listing throws inside
        // the try and is just printed.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 如果下面还有文件
                    File[] files = file.listFiles();
                    for (File file2 : files) {
                        deletePath(file2.getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
