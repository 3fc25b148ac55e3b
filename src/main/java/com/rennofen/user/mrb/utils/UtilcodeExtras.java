/*
 * Small helpers for text styling, click throttling, share payloads and local-time checks. The two
 * fast-click checks share one static last-click time, so a call to either changes the next answer
 * of the other; business hours are compared as minutes of the day, and the tomorrow checks count
 * calendar days from local midnight.
 */
package com.rennofen.user.mrb.utils;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 应用在自带的 utilcode 副本里加过、而 utilcode 1.30.7 没有的方法（原调用为 ViewUtils / ClickUtils /
 * Utils / TimeUtils 上的混淆名），调用处改为指向这里。价格文本见 {@link StringFormatUtils}。
 */
public class UtilcodeExtras {

    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * Shared by both isFastDoubleClick overloads; the id form also updates lastClickId, the plain
     * form does not.
     */
    private static long lastClickTime;
    private static int lastClickId;

    private UtilcodeExtras() {
    }

    /** 给文本加中划线（原价）。 */
    public static void strikeThrough(TextView textView) {
        // ORing keeps the flags already set on the paint and adds strike-through.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /** 整段文本加下划线。 */
    public static SpannableString underline(String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** 同一个控件在短时间内再次点击时返回 true。 */
    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        // The same id 300 ms after the last click gives true; a different id gives false and
        // becomes the new reference. Every call records its time, so clicks 400 ms apart keep
        // returning true after the first.
        boolean fast = viewId == lastClickId && now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickId = viewId;
        lastClickTime = now;
        return fast;
    }

    /** 任意控件在短时间内再次点击时返回 true。 */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /** 微信分享缩略图：PNG 字节。 */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; the bitmap cannot be used after
        // recycle, so recycling comes after compress.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /** 微信请求的 transaction：类型加时间戳。 */
    public static String buildTransaction(String type) {
        // A null type gives the bare timestamp.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /** 当前时间是否在营业时间内，时间为 "HH:mm" 或 "HH:mm:ss"；跨零点的营业时间也算。 */
    public static boolean isInBusinessHours(String startTime, String endTime) {
        try {
            int start = minuteOfDay(startTime);
            int end = minuteOfDay(endTime);
            Calendar now = Calendar.getInstance();
            int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            // The end is exclusive. Example: 22:00 to 02:00 gives start 1320 and end 120; start >
            // end, so 23:30 (1410) and 01:00 (60) count, 12:00 does not. Equal start and end count
            // as never open.
            return start <= end ? current >= start && current < end : current >= start || current < end;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /** 时间戳是否在明天。 */
    public static boolean isTomorrow(long millis) {
        return daysFromToday(millis) == 1;
    }

    /** 时间戳是否在后天。 */
    public static boolean isDayAfterTomorrow(long millis) {
        return daysFromToday(millis) == 2;
    }

    private static int minuteOfDay(String time) throws ParseException {
        // Only the first five characters are parsed, so "09:30:00" is read as "09:30".
        Date date = new SimpleDateFormat("HH:mm", Locale.CHINA).parse(time.substring(0, 5));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    private static long daysFromToday(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        long diff = startOfDay(day) - startOfDay(today);
        // Rounding absorbs days of 23 or 25 hours at daylight-saving changes: a 23-hour difference
        // gives 0.96, counted as 1.
        return Math.round(diff / (24d * 60 * 60 * 1000));
    }

    private static long startOfDay(Calendar calendar) {
        // Works on a copy so the caller's calendar keeps its time.
        Calendar copy = (Calendar) calendar.clone();
        copy.set(Calendar.HOUR_OF_DAY, 0);
        copy.set(Calendar.MINUTE, 0);
        copy.set(Calendar.SECOND, 0);
        copy.set(Calendar.MILLISECOND, 0);
        return copy.getTimeInMillis();
    }
}
