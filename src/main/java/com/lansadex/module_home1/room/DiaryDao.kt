/*
 * Room access to the diary table. The date lookup is an exact text match, so only entries stored
 * with the same formatted date string come back, lowest id first.
 */
package com.lansadex.module_home1.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DiaryDao {
    // An entity with an id already stored replaces it, which is how an edit is saved.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DiaryEntity)

    @Delete
    fun delete(entity: DiaryEntity)

    @Query("SELECT * FROM diary WHERE date = :date ORDER BY id")
    fun queryByDate(date: String): List<DiaryEntity>
}
