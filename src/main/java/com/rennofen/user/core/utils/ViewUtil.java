/*
 * Offers one static method for views whose body is empty, so a call returns at once and leaves the
 * view as it was.
 */
package com.rennofen.user.core.utils;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtil {

    // 空实现，不对 view 做任何处理
    @SuppressLint("NewApi")
	public static void disableHardwareAcceleration(View view)
    {
    }
}
