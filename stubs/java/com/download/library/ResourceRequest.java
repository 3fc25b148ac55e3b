// Stand-in for the Downloader library's ResourceRequest (com.download.library.ResourceRequest): one
// download, handed on to OkHttp. The file goes to the app's external downloads folder; listeners
// hear on the main thread; with the indicator on, a notification shows the progress; with auto
// open, the finished file is offered to the app that opens its type.
package com.download.library;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResourceRequest {

    private static final String CHANNEL_ID = "download_library";
    private static final Pattern FILE_NAME = Pattern.compile("filename\\*?=\"?(?:UTF-8'')?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static int sNotificationId = 0x444c;

    private final Context mContext;
    private final Extra mExtra = new Extra();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    ResourceRequest(Context context) {
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public ResourceRequest url(String url) {
        mExtra.url = url;
        return this;
    }

    /** Progress is reported often instead of about once a second. */
    public ResourceRequest quickProgress() {
        mExtra.quickProgress = true;
        return this;
    }

    public ResourceRequest addHeader(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            mExtra.headers.put(key, value);
        }
        return this;
    }

    public ResourceRequest setEnableIndicator(boolean enableIndicator) {
        mExtra.enableIndicator = enableIndicator;
        return this;
    }

    public ResourceRequest autoOpenIgnoreMD5() {
        mExtra.autoOpen = true;
        return this;
    }

    public ResourceRequest setRetry(int retry) {
        mExtra.retry = Math.max(0, retry);
        return this;
    }

    /** Longest time in ms that reading may stall. */
    public ResourceRequest setBlockMaxTime(long blockMaxTime) {
        mExtra.blockMaxTime = blockMaxTime;
        return this;
    }

    public void enqueue() {
        enqueue(new DownloadListenerAdapter());
    }

    public void enqueue(final DownloadListenerAdapter listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        }, "Downloader").start();
    }

    private void download(final DownloadListenerAdapter listener) {
        final Extra extra = mExtra;
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(extra.blockMaxTime, TimeUnit.MILLISECONDS)
                .build();
        Throwable failure = null;
        for (int attempt = 0; attempt <= extra.retry; attempt++) {
            try {
                fetch(client, listener);
                failure = null;
                break;
            } catch (IOException | RuntimeException e) {
                failure = e;
            }
        }
        final Throwable error = failure;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                Uri uri = error == null && extra.file != null ? contentUri(extra.file) : null;
                notifyProgress(error == null ? "下载完成" : "下载失败", -1, -1);
                boolean handled = listener.onResult(error, uri, extra.url, extra);
                if (!handled && error == null && extra.autoOpen && uri != null) {
                    open(uri, extra.mimetype);
                }
            }
        });
    }

    private void fetch(OkHttpClient client, final DownloadListenerAdapter listener) throws IOException {
        final Extra extra = mExtra;
        Request.Builder request = new Request.Builder().url(extra.url);
        for (Map.Entry<String, String> header : extra.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            extra.contentLength = body.contentLength();
            extra.mimetype = body.contentType() == null ? null : body.contentType().type() + "/" + body.contentType().subtype();
            final String disposition = response.header("Content-Disposition");
            extra.file = target(disposition);
            final String userAgent = response.request().header("User-Agent");
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(extra.url, userAgent, disposition, extra.mimetype, extra.contentLength, extra);
                }
            });
            long start = SystemClock.elapsedRealtime();
            long interval = extra.quickProgress ? 100 : 1000;
            long lastReport = 0;
            long downloaded = 0;
            byte[] buffer = new byte[8192];
            // Every attempt opens the file anew and writes from the first byte; the library can
            // resume a partial download from where it stopped, which this stub never does.
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(extra.file)) {
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    downloaded += len;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= interval) {
                        lastReport = now;
                        reportProgress(listener, downloaded, now - start);
                    }
                }
            }
            reportProgress(listener, downloaded, SystemClock.elapsedRealtime() - start);
        }
    }

    private void reportProgress(final DownloadListenerAdapter listener, final long downloaded, final long usedTime) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyProgress("正在下载", downloaded, mExtra.contentLength);
                listener.onProgress(mExtra.url, downloaded, mExtra.contentLength, usedTime);
            }
        });
    }

    private File target(String disposition) throws IOException {
        String name = null;
        if (disposition != null) {
            Matcher matcher = FILE_NAME.matcher(disposition);
            if (matcher.find()) {
                name = new File(matcher.group(1)).getName();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(mExtra.url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "download_" + System.currentTimeMillis();
        }
        File folder = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = new File(mContext.getFilesDir(), "download");
        }
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        return new File(folder, name);
    }

    private Uri contentUri(File file) {
        try {
            return FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".DownloadFileProvider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    private void open(Uri uri, String mimetype) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, TextUtils.isEmpty(mimetype) ? "*/*" : mimetype);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing on the device opens this type; the file stays in the downloads folder
        }
    }

    /** downloaded -1 marks the end; length -1 an unknown size. */
    private void notifyProgress(String title, long downloaded, long length) {
        if (!mExtra.enableIndicator) {
            return;
        }
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(downloaded < 0 ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(mExtra.file == null ? mExtra.url : mExtra.file.getName())
                .setOnlyAlertOnce(true);
        if (downloaded >= 0) {
            builder.setProgress(100, length > 0 ? (int) (downloaded * 100 / length) : 0, length <= 0);
        }
        manager.notify(sNotificationId + mExtra.url.hashCode(), builder.build());
    }
}
