/*
 * Queues file downloads on a single background HandlerThread that starts on first use, and defines
 * the check codes and callback interface they report with. download rejects a null URL or path at
 * once with CHECK_ERROR_NULL_PATH. Otherwise it posts a FileDownloadTask, so queued downloads run
 * one after another in posting order. checkFile is the static size check that those tasks apply
 * once the file is written.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.security.common.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileDownloader {

    public static String TAG = "FileDownloader";

    /**
     * Result codes shared with FileDownloadTask; they are the values passed to
     * DownloadListener2.onFailure.
     */
    public static int CHECK_OK = 0;

    public static int CHECK_ERROR_NULL_PATH = 1;

    public static int CHECK_SIZE_MISMATCH = 2;

    public static int CHECK_FILE_NOT_FOUND = 3;

    public static int CHECK_UNKNOWN_ERROR = 9999;

    public Context context;

    /**
     * Created by the first download that reaches the queue and reused for later ones.
     */
    public HandlerThread handlerThread;

    public Handler handler;

    public FileDownloader(Context context) {
        this.context = context;
    }

    public static int checkFile(String filePath, int expectedSize) {
        Logger.d(TAG, "checkFile start ... --filePath: " + filePath
                + " expectSize: " + expectedSize);
        // -1 means no size is known, so the file is accepted without even checking that it exists.
        if (expectedSize == -1) {
            Logger.d(TAG, "checkFile... end with: " + CHECK_OK);
            return CHECK_OK;
        }
        if (filePath == null) {
            Logger.d(TAG, "checkFile ... end with: "
                    + CHECK_ERROR_NULL_PATH);
            return CHECK_ERROR_NULL_PATH;
        }
        FileInputStream inputStream = null;
        // Any exception falls through to CHECK_UNKNOWN_ERROR, after the finally block has closed
        // the stream.
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return CHECK_FILE_NOT_FOUND;
            }
            inputStream = new FileInputStream(file);
            // The count from available() on a freshly opened stream serves as the file size, and
            // it must equal expectedSize exactly.
            int size = inputStream.available();
            Logger.d(TAG, "checkFile... size: " + size);
            if (size != expectedSize) {
                Logger.d(TAG, "checkFile... end with: "
                        + CHECK_SIZE_MISMATCH);
                return CHECK_SIZE_MISMATCH;
            }
            Logger.d(TAG, "checkFile... end with: " + CHECK_OK);
            return CHECK_OK;
        } catch (IOException e) {
            Logger.e(TAG, e);
        } catch (Throwable e1) {
            Logger.e(TAG, e1);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Logger.e(TAG, e);
            }
        }

        Logger.d(TAG, "checkFile... end with: " + CHECK_UNKNOWN_ERROR);
        return CHECK_UNKNOWN_ERROR;
    }

    public void download(String dowloadUrl, String filePath, int expectSize, String md5, DownloadListener2 callback) {
        Logger.d(TAG, "download start ... --dowloadUrl: " + dowloadUrl);
        // In this case the failure callback runs on the caller's thread. Every other result comes
        // from the download thread.
        if ((dowloadUrl == null) || (filePath == null)) {
            if (callback != null) {
                callback.onFailure(CHECK_ERROR_NULL_PATH, dowloadUrl, filePath, expectSize);
            }
        } else {
            if ((handlerThread == null) || (handler == null)) {
                // The current time in the name sets apart threads created at different moments.
                handlerThread = new HandlerThread("FaceDowloader" + System.currentTimeMillis());
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
            handler.post(new FileDownloadTask(this, dowloadUrl, filePath, callback, expectSize, md5));
            Logger.d(TAG, "download... end");
        }

    }

    /**
     * Callbacks arrive on the download thread. onFailure carries one of the CHECK_ codes, never
     * CHECK_OK.
     */
    public interface DownloadListener2 {
        void onFailure(int code, String url, String filePath, int expectedSize);

        void onSuccess(String url, String filePath, int expectedSize);
    }
}
