/*
 * Downloads one URL to a file path and checks the result, all on whichever thread runs it. run
 * streams the response into the file, then checks its size with FileDownloader.checkFile. If the
 * size passes, it compares the file's MD5 with the optional expected hash. The listener gets
 * onSuccess, or onFailure with a check code, and any exception during transfer or checks is
 * reported as CHECK_UNKNOWN_ERROR.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.common.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;

public class FileDownloadTask
        implements Runnable
{
    public final FileDownloader downloader;

    public final String url;

    public final String filePath;

    public final FileDownloader.DownloadListener2 listener;

    /**
     * Expected length in bytes; -1 makes checkFile accept the file without looking at it.
     */
    public final int expectSize;

    /**
     * Optional hex MD5; null or blank turns off the hash check.
     */
    public final String md5;

    public FileDownloadTask(FileDownloader downloader, String url, String filePath, FileDownloader.DownloadListener2 listener, int expectSize)
    {
        // Without an MD5, only the size is verified.
        this(downloader, url, filePath, listener, expectSize, null);
    }

    public FileDownloadTask(FileDownloader downloader, String url, String filePath, FileDownloader.DownloadListener2 listener, int expectSize, String md5)
    {
        this.downloader = downloader;
        this.url = url;
        this.filePath = filePath;
        this.listener = listener;
        this.expectSize = expectSize;
        this.md5 = md5;
    }

    private static boolean matchesMd5(String path, String expected) throws Exception
    {
        if (expected == null || expected.trim().length() == 0) {
            return true;
        }
        MessageDigest digest = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(path);
        try {
            // Hashing in 4 KB chunks avoids loading the whole file into memory.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // Each byte becomes two lowercase hex digits, so 0x0A gives "0a" and -1 gives "ff".
            // The comparison ignores case and any spaces around the expected value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString().equalsIgnoreCase(expected.trim());
    }

    @Override
    public void run()
    {
        try {
            Logger.d(FileDownloader.TAG, "... start download " + url);
            URL localURL = new URL(url);
            URLConnection localURLConnection = localURL.openConnection();
            InputStream localInputStream = localURLConnection.getInputStream();
            // The content length is only logged and may be -1 when the server sends none. The size
            // check uses expectSize instead.
            int fileSize = localURLConnection.getContentLength();
            Logger.d(FileDownloader.TAG, "... contentLength: " + fileSize);
            Logger.d(FileDownloader.TAG, "... downloadFilePath: " + filePath);

            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Anything already at the path is deleted before the new content is written.
            file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            byte[] tempBuffer = new byte[1024];
            FileOutputStream fos = new FileOutputStream(filePath);
            while (true) {
                int len = localInputStream.read(tempBuffer);
                if (len == -1) {
                    break;
                }
                fos.write(tempBuffer, 0, len);
            }
            fos.close();
            localInputStream.close();

            // The hash is computed only when the size check passes. A hash mismatch deletes the
            // file and is reported as CHECK_UNKNOWN_ERROR, not as a code of its own.
            int checkCode = FileDownloader.checkFile(filePath, expectSize);
            if (checkCode == FileDownloader.CHECK_OK && !matchesMd5(filePath, md5)) {
                Logger.d(FileDownloader.TAG, "... md5 mismatch: " + filePath);
                new File(filePath).delete();
                checkCode = FileDownloader.CHECK_UNKNOWN_ERROR;
            }
            // With a null listener, the result is dropped without notice.
            if (listener != null) {
                if (checkCode == FileDownloader.CHECK_OK) {
                    listener.onSuccess(url, filePath, expectSize);
                } else {
                    listener.onFailure(checkCode, url, filePath, expectSize);
                }
            }
        }
        catch (Throwable e) {
            Logger.e(FileDownloader.TAG, e);
            if (listener != null) {
                listener.onFailure(FileDownloader.CHECK_UNKNOWN_ERROR, url, filePath, expectSize);
            }
        }
    }
}
