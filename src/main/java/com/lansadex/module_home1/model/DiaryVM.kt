/*
 * Gives the diary screens insert, delete and a by-date lookup over the diary table. Writes go to
 * the database's shared write scope, so they finish even after this view model is cleared. The
 * query runs on the database's single-thread dispatcher and hands its list back on the main
 * thread.
 */
package com.lansadex.module_home1.model

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_home1.room.DiaryEntity
import com.lansadex.module_home1.room.HomeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiaryVM(application: Application) : BaseViewModel(application) {
    private val dao = HomeDatabase.get(application).diaryDao()

    fun insertDiary(entity: DiaryEntity) {
        HomeDatabase.writeScope.launch { dao.insert(entity) }
    }

    fun deleteDiary(entity: DiaryEntity) {
        HomeDatabase.writeScope.launch { dao.delete(entity) }
    }

    /** Calls back on the main thread with the entries whose date text equals [date]. */
    fun queryDiaryByDate(date: String, callback: (List<DiaryEntity>) -> Unit) {
        viewModelScope.launch(HomeDatabase.dispatcher) {
            val list = dao.queryByDate(date)
            withContext(Dispatchers.Main) { callback(list) }
        }
    }
}
