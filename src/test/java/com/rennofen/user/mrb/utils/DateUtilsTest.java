/*
 * Pins down the display rules of the static DateUtils methods: server timestamps shaped
 * "yyyy-MM-dd HH:mm:ss" into four text forms, millisecond durations into day, hour, minute and
 * second text, opening-hour comparisons, week-day digits and ages in whole years. The tests share
 * no state, but the age test is measured from the current clock.
 */
package com.rennofen.user.mrb.utils;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * How server times are shown: dates, times of day, remaining durations, week days and ages.
 */
public class DateUtilsTest {

    @Test
    public void serverDateTimesAreShownInEachFormat() {
        String time = "2020-03-07 09:05:30";
        // One timestamp gives all four forms, so all four must read the same input shape.
        assertEquals("2020年03月07日", DateUtils.formatChineseDate(time));
        assertEquals("2020.03.07 09:05", DateUtils.formatDotDateTime(time));
        assertEquals("09:05", DateUtils.formatHourMinute(time));
        assertEquals("2020-03-07", DateUtils.formatDate(time));
        // business hours come without a date
        assertEquals("21:30", DateUtils.formatHourMinute("21:30:00"));
        // formatTimeOnly keeps hours and minutes and drops the seconds.
        assertEquals("09:30", DateUtils.formatTimeOnly("09:30:00"));
        // text that is no time is shown as it is, null as nothing
        assertEquals("待定", DateUtils.formatDotDateTime("待定"));
        assertEquals("", DateUtils.formatChineseDate(null));
    }

    @Test
    public void remainingTimeLeavesOutLeadingZeroUnits() {
        // 899000 ms is 899 s, or 14 min 59 s; the hour is zero and leading, so it is left out.
        assertEquals("14分59秒", DateUtils.formatDuration(899_000L));
        // 3723000 ms is 3723 s, which is 3600 + 120 + 3, giving 1 h 2 min 3 s.
        assertEquals("1小时2分3秒", DateUtils.formatDuration(3_723_000L));
        // 86405000 ms is 86400 + 5 s; once a leading unit is non-zero, the zero units after it are
        // kept.
        assertEquals("1天0小时0分5秒", DateUtils.formatDuration(86_405_000L));
        // A negative duration is shown as zero seconds, not as an empty string.
        assertEquals("0秒", DateUtils.formatDuration(-5L));
    }

    @Test
    public void openingHoursCompareByMinuteOfDay() {
        assertTrue(DateUtils.isTimeBefore("09:30", "18:00"));
        assertFalse(DateUtils.isTimeBefore("18:00", "09:30"));
        // The comparison is strict, so equal times are not before each other.
        assertFalse(DateUtils.isTimeBefore("09:30", "09:30"));
        // Empty text answers false and does not throw.
        assertFalse(DateUtils.isTimeBefore("", "09:30"));
        assertEquals(9, DateUtils.parseTime("09:45:00").getHours());
    }

    @Test
    public void weekDaysAndAges() {
        // Calendar.SUNDAY is 1 and SATURDAY is 7, so 8 falls outside the range and gives the empty
        // string.
        assertEquals("日", DateUtils.getChineseDigit(Calendar.SUNDAY));
        assertEquals("六", DateUtils.getChineseDigit(Calendar.SATURDAY));
        assertEquals("", DateUtils.getChineseDigit(8));

        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        // The test expects a null second argument to mean the age today.
        assertEquals(30, DateUtils.getAge(birthday.getTime(), null));
        // the birthday of this year is still to come tomorrow
        birthday.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(29, DateUtils.getAge(birthday.getTime(), null));
        // The month and day need no zero padding.
        assertEquals(1990, DateUtils.getYear("1990-3-7"));
    }
}
