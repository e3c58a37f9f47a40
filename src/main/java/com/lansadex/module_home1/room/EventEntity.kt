package com.lansadex.module_home1.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One to-do event. tipTime -1 means no reminder; calendarId is the system calendar event id or -1.
 * The date lists hold "yyyy-MM-dd" values joined by "," for the repeat types 2, 3 and 4.
 */
@Entity(tableName = "event")
data class EventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String,
    val startTime: Long,
    val endTime: Long,
    val tipTime: Long,
    val tipType: Int,
    val calendarId: Long,
    val weeklyDates: String,
    val monthlyDates: String,
    val yearlyDates: String
)
