package com.rennofen.user.mrb.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化工具：服务器时间为 "yyyy-MM-dd HH:mm:ss"（营业时间为 "HH:mm:ss"）
 */
public class DateUtils {

    private static final String[] CHINESE_WEEK_DIGITS = {"日", "一", "二", "三", "四", "五", "六"};

    private DateUtils() {
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * Parses a server date-time; a date without time, or a time without date, is accepted too.
     * Returns null for empty or unreadable text.
     */
    private static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String value = text.trim();
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "HH:mm:ss", "HH:mm"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat f = format(pattern);
                f.setLenient(false);
                return f.parse(value);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    private static String reformat(String text, String pattern) {
        Date date = parse(text);
        if (date == null) {
            return text == null ? "" : text;
        }
        return format(pattern).format(date);
    }

    /**
     * "2020-03-07 09:05:00" -> "2020年03月07日"
     */
    public static String formatChineseDate(String time) {
        return reformat(time, "yyyy年MM月dd日");
    }

    /**
     * "2020-03-07 09:05:00" -> "2020.03.07 09:05"
     */
    public static String formatDotDateTime(String time) {
        return reformat(time, "yyyy.MM.dd HH:mm");
    }

    /**
     * "2020-03-07 09:05:00" or "09:05:00" -> "09:05"
     */
    public static String formatHourMinute(String time) {
        return reformat(time, "HH:mm");
    }

    /**
     * 营业时间 "09:30:00" -> "09:30"
     */
    public static String formatTimeOnly(String time) {
        return reformat(time, "HH:mm");
    }

    /**
     * "2020-03-07 09:05:00" -> "2020-03-07"
     */
    public static String formatDate(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return format(pattern).format(date);
    }

    /**
     * Remaining time in milliseconds as days, hours, minutes and seconds, leaving out leading zero
     * units: 899000 -> "14分59秒", 3723000 -> "1小时2分3秒"; zero or less gives "0秒".
     */
    public static String formatDuration(long millis) {
        long totalSeconds = Math.max(0, millis / 1000);
        long days = totalSeconds / 86400;
        long hours = totalSeconds % 86400 / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (sb.length() > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        if (sb.length() > 0 || minutes > 0) {
            sb.append(minutes).append("分");
        }
        sb.append(seconds).append("秒");
        return sb.toString();
    }

    /**
     * Message time: seconds since the epoch (IM timestamps) or milliseconds. Today's messages show
     * "HH:mm", this year's "MM-dd HH:mm", older ones "yyyy-MM-dd HH:mm".
     */
    public static String formatTimestamp(long timestamp) {
        if (timestamp <= 0) {
            return "";
        }
        long millis = timestamp < 100000000000L ? timestamp * 1000 : timestamp;
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return format(pattern).format(new Date(millis));
    }

    /**
     * Full years from the birthday to today: the year difference, less one while this year's
     * birthday is still to come. A missing or future birthday gives 0.
     */
    public static int getAge(Date birthday, Context context) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * Calendar.DAY_OF_WEEK (1 = Sunday) -> "日", "一" ... "六"
     */
    public static String getChineseDigit(int dayOfWeek) {
        if (dayOfWeek < Calendar.SUNDAY || dayOfWeek > Calendar.SATURDAY) {
            return "";
        }
        return CHINESE_WEEK_DIGITS[dayOfWeek - 1];
    }

    /**
     * Year of a "yyyy-M-d" birthday; unreadable text gives the current year.
     */
    public static int getYear(String date) {
        if (!TextUtils.isEmpty(date)) {
            String[] parts = date.trim().split("[-./ ]");
            try {
                return Integer.parseInt(parts[0]);
            } catch (NumberFormatException ignored) {
                // fall through
            }
        }
        return getCurrentYear();
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * "09:30" or "09:30:00" (or a full date-time) as a Date whose hours and minutes are read by the
     * caller; unreadable text gives midnight.
     */
    public static Date parseTime(String time) {
        Date date = parse(time);
        if (date != null) {
            return date;
        }
        Calendar midnight = Calendar.getInstance();
        midnight.clear();
        return midnight.getTime();
    }

    /**
     * Whether the first "HH:mm" time is strictly earlier than the second.
     */
    public static boolean isTimeBefore(String startTime, String endTime) {
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null || end == null) {
            return false;
        }
        return minutesOfDay(start) < minutesOfDay(end);
    }

    private static int minutesOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }
}
