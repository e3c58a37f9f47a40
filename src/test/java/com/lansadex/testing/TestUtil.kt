/*
 * Test helpers: a polling wait for work finished on other threads, and a reflective reset of
 * ARouter's static context.
 */
package com.lansadex.testing

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [done] holds, for work that comes back from another thread. */
fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Checked after done(), so a condition met on the last pass still returns; once timeoutMs
        // of wall-clock time has passed, this throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/**
 * ARouter keeps the context of the first init in a static, and Robolectric makes a new Application
 * for each test: point it at this test's one before navigating.
 */
fun useARouterWithThisApp() {
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply {
        isAccessible = true
        set(null, RuntimeEnvironment.getApplication())
    }
}
