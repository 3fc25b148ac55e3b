/*
 * Keeps calendar rows in memory behind the ContentProvider calls. Each call picks its table from
 * the URI's first path segment, and a table is made on first use. Query and delete share one
 * filter that compares a single column with the first argument, and insert numbers each new row.
 */
package com.rennofen.user.mrb.testsupport;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device calendar (a device has one; the JVM none), for the tests and the start command: an
 * in-memory provider with rows per table (calendars, events, reminders), filtered by "COLUMN = ?".
 */
public class DeviceCalendar extends ContentProvider {
    public final Map<String, List<ContentValues>> tables = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private List<ContentValues> table(Uri uri) {
        return tables.computeIfAbsent(uri.getPathSegments().get(0), k -> new ArrayList<>());
    }

    private List<ContentValues> matching(Uri uri, String selection, String[] args) {
        List<ContentValues> rows = new ArrayList<>();
        for (ContentValues row : table(uri)) {
            // Only the word before the first space names the column, and only args[0] is compared,
            // as text: a stored long 3 matches "3", and a missing column reads as "null".
            if (selection == null || String.valueOf(row.get(selection.split(" ")[0])).equals(args[0])) {
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : matching(uri, selection, args)) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // The id is the row count before adding, plus one: the third row gets _id 3.
        row.put("_id", (long) table(uri).size() + 1);
        table(uri).add(row);
        return ContentUris.withAppendedId(uri, row.getAsLong("_id"));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<ContentValues> rows = matching(uri, selection, args);
        table(uri).removeAll(rows);
        return rows.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
