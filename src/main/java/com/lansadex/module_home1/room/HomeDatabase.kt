/*
 * Room database holding the diary and event tables, built once per process as home.db and shared
 * by every view model and test. The companion also owns the one-at-a-time dispatcher that every
 * read and write uses. It also owns a write scope whose supervisor job and logging handler keep
 * one failed write from cancelling the scope and the writes after it.
 */
package com.lansadex.module_home1.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob

@Database(entities = [DiaryEntity::class, EventEntity::class], version = 1, exportSchema = false)
abstract class HomeDatabase : RoomDatabase() {
    abstract fun diaryDao(): DiaryDao
    abstract fun eventDao(): EventDao

    companion object {
        /**
         * All database work runs here one job at a time, in the order it was queued, so a query
         * sees every write queued before it, whichever view model queued them.
         */
        @OptIn(ExperimentalCoroutinesApi::class)
        val dispatcher = Dispatchers.IO.limitedParallelism(1)

        // Writes outlive the screen that asked for them (ReadMemorandumActivity saves, then finishes).
        val writeScope = CoroutineScope(SupervisorJob() + dispatcher + CoroutineExceptionHandler { _, e -> LogUtils.e(e) })

        @Volatile
        private var instance: HomeDatabase? = null

        /**
         * The second null check inside the lock stops two threads that both saw null from building
         * two databases. Passing applicationContext keeps an activity given here from being held
         * by the singleton.
         */
        fun get(context: Context): HomeDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, HomeDatabase::class.java, "home.db")
                .build().also { instance = it }
        }
    }
}
