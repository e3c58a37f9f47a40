/*
 * Gives the to-do screens insert, delete and a per-day lookup over the event table. Writes go to
 * the shared write scope, and reads go to the database's single-thread dispatcher. The day lookup
 * turns a timestamp into the half-open range from that day's local midnight to the next one. It
 * passes that range to the query together with the date text.
 */
package com.lansadex.module_home1.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home1.room.EventEntity
import com.lansadex.module_home1.room.HomeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class EventVM(application: Application) : BaseViewModel(application) {
    private val dao = HomeDatabase.get(application).eventDao()

    fun insertEvent(entity: EventEntity) {
        HomeDatabase.writeScope.launch { dao.insert(entity) }
    }

    fun deleteEvent(entity: EventEntity) {
        HomeDatabase.writeScope.launch { dao.delete(entity) }
    }

    /**
     * Calls back on the main thread with the events of the day holding [timeMillis]; [date] is
     * that day as "yyyy-MM-dd", the form the repeat date lists use.
     */
    fun queryAllEventByDay(timeMillis: Long, date: String, callback: (List<EventEntity>) -> Unit) {
        // Any time in the day gives the same range. For example, 13:05 and 23:59 on 2024-03-04
        // both clear down to 00:00 that day.
        val day = Calendar.getInstance().apply {
            timeInMillis = timeMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val dayStart = day.timeInMillis
        // Adding a calendar day, rather than 86,400,000 ms, keeps the end at the next local
        // midnight even on a daylight-saving day of 23 or 25 hours.
        day.add(Calendar.DAY_OF_MONTH, 1)
        val dayEnd = day.timeInMillis
        viewModelScope.launch(HomeDatabase.dispatcher) {
            val list = dao.queryByDay(date, dayStart, dayEnd)
            withContext(Dispatchers.Main) { callback(list) }
        }
    }
}
