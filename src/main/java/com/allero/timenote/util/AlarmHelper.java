/*
 * Writes reminders into the device calendar through CalendarContract. scheduleAlarm first gets a
 * calendar ID from getCalendarId, which returns the first calendar found or inserts a local one.
 * It then inserts the event and an alert row tied to it by event ID. clearAlarms removes events by
 * matching title.
 */
package com.allero.timenote.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * The daily reminder as events of the device calendar (the caller holds the calendar permissions):
 * each event carries an alert, and all the reminder's events share its title.
 */
public class AlarmHelper {

    private static final String ACCOUNT_NAME = "TimeNote";
    /**
     * Ten minutes in milliseconds: 10 × 60 × 1000 = 600000, added to the start time to give DTEND.
     */
    private static final long EVENT_LENGTH = 10 * 60 * 1000L;

    /** Adds an event at time with an alert minutesBefore minutes ahead of it. */
    public static void scheduleAlarm(Context context, String title, String description, long time, int minutesBefore) {
        long calendarId = getCalendarId(context);
        // A negative ID means no calendar could be read or created, so nothing is written.
        if (calendarId < 0) {
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, time);
        event.put(CalendarContract.Events.DTEND, time + EVENT_LENGTH);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The calendar provider requires a time zone on inserted events that are not all-day.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        // A null result means the event was not stored, and without its ID no reminder can be
        // attached.
        if (eventUri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        // parseId reads the numeric last path segment of the returned event Uri, which is the new
        // event's row ID.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        reminder.put(CalendarContract.Reminders.MINUTES, minutesBefore);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    /** Deletes every event with this title. */
    public static void clearAlarms(Context context, String title) {
        // The match is on title alone, across whatever calendars the provider exposes.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + " = ?", new String[]{title});
    }

    /** The first calendar of the device, or a local one made for the app when there is none. */
    private static long getCalendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // No sort order is given, so the provider decides which calendar comes first. A null
            // cursor falls through to creating one.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // A new calendar can only be inserted as a sync adapter, which needs the caller flag and
        // the account name and type as query parameters.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = context.getContentResolver().insert(uri, calendar);
        // -1 is the failure value scheduleAlarm checks for.
        return created == null ? -1 : ContentUris.parseId(created);
    }
}
