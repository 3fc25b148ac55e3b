// Stand-in for the Downloader library's file provider (com.download.library.DownloadFileProvider):
// shares a finished download with the app that opens it (authority <package>.DownloadFileProvider).
package com.download.library;

import android.support.v4.content.FileProvider;

public class DownloadFileProvider extends FileProvider {
}
