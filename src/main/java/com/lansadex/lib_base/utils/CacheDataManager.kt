/*
 * Reports and clears the app's cache folders. Its size is the total byte count of every file below
 * them, shown with one decimal and a unit. Clearing deletes the contents but keeps the folders
 * themselves.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import java.io.File
import java.util.Locale

/** The app's internal and external cache folders. */
object CacheDataManager {
    private val UNITS = listOf("KB", "MB", "GB", "TB")

    /**
     * runCatching turns any exception while walking the folders into a failed Result, not a throw.
     */
    fun getTotalCacheSize(context: Context): Result<String> = runCatching {
        val size = cacheDirs(context).sumOf { sizeOf(it) }
        // Example: 3,145,728 bytes is 3072.0 KB, which the loop turns into 1 step of MB, 3.0MB.
        var value = size / 1024.0
        var unit = 0
        // The unit cap stops at TB, so larger totals show as many TB.
        while (value >= 1024 && unit < UNITS.lastIndex) {
            value /= 1024
            unit++
        }
        String.format(Locale.US, "%.1f%s", value, UNITS[unit])
    }

    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * externalCacheDir is null when external storage isn't available; listOfNotNull drops it.
     */
    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
