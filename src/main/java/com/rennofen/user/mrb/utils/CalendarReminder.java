/*
 * Adds, checks and removes reminder events in the device calendar through the calendar content
 * provider, keyed by event title. Adding first finds a calendar through obtainCalendarId, which
 * takes the first existing calendar or creates a local one. It then inserts the event and, in a
 * second insert, an alert row tied to the new event id. Every public method returns false on a
 * null context or empty title and turns provider exceptions into false or null rather than
 * throwing. The alias methods only forward to addEvent, hasEvent and deleteEvent.
 */
package com.rennofen.user.mrb.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.TimeZone;

/**
 * 系统日历提醒（秒杀开抢提醒）：按标题添加、查询、删除日历事件。调用前须已取得日历读写权限。
 * 同一功能有三组名称：addEvent/hasEvent/deleteEvent、addReminder/hasReminder/cancelReminder
 * (deleteReminder)、addCalendarEvent/hasCalendarEvent/deleteCalendarEvent。
 */
public class CalendarReminder {

    /**
     * Account name for the local calendar created in obtainCalendarId, also used as its owner
     * account.
     */
    private static final String ACCOUNT_NAME = "mrb";
    private static final String CALENDAR_NAME = "mrb_reminder";
    private static final String CALENDAR_DISPLAY_NAME = "秒杀提醒";

    /**
     * Length of a reminder event.
     */
    private static final long EVENT_DURATION_MILLIS = 60 * 60 * 1000L;

    private CalendarReminder() {
    }

    /**
     * Adds an event named title at startMillis with an alert previousMinutes before it.
     *
     * @return true when the event and its alert were written
     */
    public static boolean addEvent(Context context, String title, String description, long startMillis, int previousMinutes) {
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }
        // A negative id means no calendar could be found or created, so nothing is written.
        long calendarId = obtainCalendarId(context);
        if (calendarId < 0) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        // Each event lasts one hour: a start of 3,600,000 ms gives an end of 7,200,000 ms.
        event.put(CalendarContract.Events.DTEND, startMillis + EVENT_DURATION_MILLIS);
        // This marks the event as having an alarm; the alert row added below sets when it fires.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = insert(resolver, CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        // The new event's id is the last path segment of the URI returned by the insert.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        // Negative lead times become 0, so -5 fires the alert at the start time.
        reminder.put(CalendarContract.Reminders.MINUTES, Math.max(previousMinutes, 0));
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // A false result here does not remove the event row inserted above.
        return insert(resolver, CalendarContract.Reminders.CONTENT_URI, reminder) != null;
    }

    /**
     * Whether an event with exactly this title exists.
     */
    public static boolean hasEvent(Context context, String title) {
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }
        Cursor cursor = null;
        try {
            // The query has no calendar filter, so a matching title in any calendar on the device
            // counts.
            cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    new String[]{CalendarContract.Events._ID},
                    CalendarContract.Events.TITLE + " = ?", new String[]{title}, null);
            // A null cursor is treated the same as no match.
            return cursor != null && cursor.getCount() > 0;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes every event with this title.
     *
     * @return true when at least one event was deleted
     */
    public static boolean deleteEvent(Context context, String title) {
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }
        try {
            // Deletes across all calendars, not only the one addEvent chose, and removes every
            // event with the exact title.
            int rows = context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + " = ?", new String[]{title});
            return rows > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * This method and all the others up to insert only forward to addEvent, hasEvent or
     * deleteEvent, so they behave the same whichever name is used.
     */
    public static boolean addReminder(Context context, String title, String description, long startMillis, int previousMinutes) {
        return addEvent(context, title, description, startMillis, previousMinutes);
    }

    public static boolean hasReminder(Context context, String title) {
        return hasEvent(context, title);
    }

    public static boolean cancelReminder(Context context, String title) {
        return deleteEvent(context, title);
    }

    public static boolean deleteReminder(Context context, String title) {
        return deleteEvent(context, title);
    }

    public static boolean addCalendarEvent(Context context, String title, String description, long startMillis, int previousMinutes) {
        return addEvent(context, title, description, startMillis, previousMinutes);
    }

    public static boolean hasCalendarEvent(Context context, String title) {
        return hasEvent(context, title);
    }

    public static boolean deleteCalendarEvent(Context context, String title) {
        return deleteEvent(context, title);
    }

    /**
     * Turns a provider exception into null, so callers handle a failed insert and a null result
     * the same way.
     */
    private static Uri insert(ContentResolver resolver, Uri uri, ContentValues values) {
        try {
            return resolver.insert(uri, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The first calendar on the device, or a local one created for the app; -1 when there is none
     * and none can be created.
     */
    private static long obtainCalendarId(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID}, null, null, null);
            // No selection or sort order is given, so the calendar used is whichever row the
            // provider returns first.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            // A failed query returns -1 at once and does not try to create a calendar.
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs only when the query worked but returned no rows.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The calendar provider accepts inserts into Calendars only from a sync adapter, so the
        // URI carries the sync-adapter flag with the same account name and type as the values.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = insert(resolver, uri, values);
        // The new calendar's id is parsed from the returned URI; a failed insert gives -1.
        return created == null ? -1 : ContentUris.parseId(created);
    }
}
