/*
 * Copies text to the system clipboard through ClipboardManager.setText, replacing the current
 * clip; null or empty strings return before the clipboard service is fetched.
 */
package com.rennofen.user.mrb.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 系统剪贴板工具
 * <ul>
 * <li>复制文本到系统剪贴板 {@link #copyToClipboard(Context, String)}</li>
 * </ul>
 */
public class ClipboardUtils {
    public static void copyToClipboard(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(str);
    }
}
