// Stand-in for XUpdate's file provider (com.xuexiang.xupdate.utils.UpdateFileProvider): shares the
// downloaded apk with the installer (authority <package>.updateFileProvider).
package com.xuexiang.xupdate.utils;

import android.support.v4.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
