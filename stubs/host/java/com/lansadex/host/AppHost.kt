// Stand-in for a device: the README's start command runs the app here, under Robolectric (surefire
// launches it like a test), with the tianapi stand-in serving the content, and prints the screen.
package com.lansadex.host

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tianapi.stub.TianApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        TianApiServer.start()
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(System.getProperty("screen") ?: "com.lansadex.module_home1.MainActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(screen).setup().get()
        // Gives the screen's requests time to come back from the stand-in server.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("==== ${screen.name}")
        printTexts(activity.window.decorView)
        ShadowToast.getTextOfLatestToast()?.let { println("[toast] $it") }
    }

    private fun printTexts(view: View) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
