/*
 * Runs a caller's action only while both calendar read and write permissions are held, and asks
 * for them through a one-shot result registration when either is missing.
 */
package com.lansadex.lib_base.utils.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object PermissionUtils {
    private val CALENDAR = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    /** Runs [block] now if the calendar permissions are granted, else asks and runs it once granted. */
    fun doOnHasCalendarPermission(activity: ComponentActivity, block: () -> Unit) {
        if (CALENDAR.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            block()
            return
        }
        // Declared before register so the callback can reach the launcher that register returns.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // A registry registered by key is not tied to a lifecycle, so it can be called at any
        // state; the callback therefore unregisters it itself, which frees the key for the next
        // request.
        launcher = activity.activityResultRegistry.register(
            "calendar_permission",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // A denial or an absent entry for either permission leaves block unrun.
            if (CALENDAR.all { result[it] == true }) block()
        }
        launcher.launch(CALENDAR)
    }
}
