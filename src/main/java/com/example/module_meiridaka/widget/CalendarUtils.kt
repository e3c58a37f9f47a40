/*
 * Writes an event with an alert reminder into the system calendar, and deletes one by its id.
 * addEventToCalendar runs insertEvent, which first gets a calendar id from getCalendarId, then
 * inserts the event row, then a reminder row that points at the new event id. Any exception on
 * that path is logged and turns into a null id. The callback is called on the caller's thread
 * before addEventToCalendar returns. A caller keeps that id to pass to deleteEventFromCalendar
 * later.
 */
package com.example.module_meiridaka.widget

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import com.blankj.utilcode.util.LogUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * None makes a single event; each other value becomes the FREQ of the repeat rule built in
 * insertEvent.
 */
enum class CalendarRepeatType { None, Daily, Weekly, Monthly, Yearly }

/**
 * Writes reminders into the system calendar. The caller holds the calendar permission.
 */
object CalendarUtils {
    /**
     * Used as the name, account name, display name and owner of the local calendar that
     * getCalendarId adds, and again in that insert's sync-adapter URI.
     */
    private const val ACCOUNT_NAME = "module_meiridaka"

    /**
     * Inserts the event with a reminder [hours] before its start and, for a repeat type, a rule
     * repeating it until [endTime]; [callback] gets the new event id, or null when none was made.
     */
    fun addEventToCalendar(
        context: Context,
        title: String,
        content: String,
        startTime: Long,
        endTime: Long,
        hours: Int,
        repeat: CalendarRepeatType,
        callback: (Long?) -> Unit
    ) {
        // A SecurityException (no calendar permission) or a provider failure lands here, so the
        // callback is still called, with null.
        val eventId = try {
            insertEvent(context, title, content, startTime, endTime, hours, repeat)
        } catch (e: Exception) {
            LogUtils.e(e)
            null
        }
        callback(eventId)
    }

    /** Removes the event; -1 (no calendar entry) removes nothing. */
    fun deleteEventFromCalendar(context: Context, eventId: Long) {
        if (eventId < 0) return
        try {
            // Deletes by the event's own URI, so no selection is needed; an id that matches no row
            // deletes nothing and throws nothing.
            context.contentResolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), null, null)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    private fun insertEvent(
        context: Context, title: String, content: String, startTime: Long, endTime: Long,
        hours: Int, repeat: CalendarRepeatType
    ): Long? {
        // With no calendar found and none created, no event is written and the caller gets null.
        val calendarId = getCalendarId(context) ?: return null
        val freq = when (repeat) {
            CalendarRepeatType.None -> null
            CalendarRepeatType.Daily -> "DAILY"
            CalendarRepeatType.Weekly -> "WEEKLY"
            CalendarRepeatType.Monthly -> "MONTHLY"
            CalendarRepeatType.Yearly -> "YEARLY"
        }
        val values = ContentValues().apply {
            put(Events.CALENDAR_ID, calendarId)
            put(Events.TITLE, title)
            put(Events.DESCRIPTION, content)
            put(Events.DTSTART, startTime)
            // The event is stored with the device's current zone, so DTSTART stays the given
            // instant and the calendar shows it in local time.
            put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(Events.HAS_ALARM, 1)
            if (freq == null) {
                // maxOf keeps the end from falling before the start; an endTime earlier than
                // startTime gives a zero-length event at startTime.
                put(Events.DTEND, maxOf(startTime, endTime))
            } else {
                // A repeating event takes a duration instead of an end; UNTIL is in UTC.
                val until = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(endTime)
                // For example, Weekly gives FREQ=WEEKLY;UNTIL=<endTime as UTC yyyyMMddTHHmmssZ>,
                // so occurrences stop at endTime, while each single occurrence lasts one hour.
                put(Events.RRULE, "FREQ=$freq;UNTIL=$until")
                put(Events.DURATION, "PT1H")
            }
        }
        // A null URI means the provider made no row; null is returned and no reminder is written.
        val uri = context.contentResolver.insert(Events.CONTENT_URI, values) ?: return null
        val eventId = ContentUris.parseId(uri)
        context.contentResolver.insert(Reminders.CONTENT_URI, ContentValues().apply {
            put(Reminders.EVENT_ID, eventId)
            // The provider counts reminders in minutes before the start, so hours = 2 gives 120.
            put(Reminders.MINUTES, hours * 60)
            put(Reminders.METHOD, Reminders.METHOD_ALERT)
        })
        return eventId
    }

    /** The first calendar on the device, or a local one added when there is none. */
    private fun getCalendarId(context: Context): Long? {
        // No selection and no sort, so the first row of whatever calendars are visible is used,
        // from any account; the cursor is closed by use.
        context.contentResolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), null, null, null)?.use {
            if (it.moveToFirst()) return it.getLong(0)
        }
        val values = ContentValues().apply {
            put(Calendars.NAME, ACCOUNT_NAME)
            put(Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME)
            put(Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
            put(Calendars.VISIBLE, 1)
            put(Calendars.SYNC_EVENTS, 1)
            put(Calendars.CALENDAR_COLOR, Color.BLUE)
            put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
            put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // Only a sync adapter may add a calendar.
        val uri = Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // A null insert result gives null, which makes insertEvent give up.
        return context.contentResolver.insert(uri, values)?.let { ContentUris.parseId(it) }
    }
}
