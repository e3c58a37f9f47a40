/*
 * Room access to the event table. The day query wraps both the stored list and the date in commas
 * before instr. For example, ",2024-03-04,2024-03-11," contains ",2024-03-11,", so a non-empty
 * date matches only a whole list entry. Rows come back sorted by start time, then id.
 */
package com.lansadex.module_home1.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: EventEntity)

    @Delete
    fun delete(entity: EventEntity)

    /**
     * Weekly, monthly and yearly events (tipType 2, 3, 4) match when their date list holds [date];
     * the others when their start..end range overlaps the day [dayStart, dayEnd).
     */
    @Query(
        """SELECT * FROM event WHERE
        (tipType = 2 AND instr(',' || weeklyDates || ',', ',' || :date || ',') > 0)
        OR (tipType = 3 AND instr(',' || monthlyDates || ',', ',' || :date || ',') > 0)
        OR (tipType = 4 AND instr(',' || yearlyDates || ',', ',' || :date || ',') > 0)
        OR (tipType NOT IN (2, 3, 4) AND startTime < :dayEnd AND endTime >= :dayStart)
        ORDER BY startTime, id"""
    )
    fun queryByDay(date: String, dayStart: Long, dayEnd: Long): List<EventEntity>
}
