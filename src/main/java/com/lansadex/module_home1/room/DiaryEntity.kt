package com.lansadex.module_home1.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One diary entry. A null id lets Room assign one on insert; `date` is the displayed text
 * "yyyy年M月d日" and also the key the read page queries by.
 */
@Entity(tableName = "diary")
data class DiaryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val imgSelectPosition: Int,
    val img2: Int,
    val content: String,
    val date: String
)
