// Stand-in for the ad library (no ad network here): a labelled placeholder in the ad container.
package com.sc.lib_ad

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** Placeholders shown, with the activity or fragment that loaded them (null for none). */
private val shownAds = mutableListOf<Pair<Any?, View>>()

private fun load(owner: Any?, container: ViewGroup) {
    val ad = TextView(container.context).apply {
        text = "广告位"
        gravity = Gravity.CENTER
        setPadding(0, 24, 0, 24)
        setBackgroundColor(Color.parseColor("#EEEEEE"))
    }
    container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    shownAds += owner to ad
}

private fun destroy(owner: Any?) {
    shownAds.removeAll { (loadedBy, ad) ->
        (loadedBy === owner).also { if (it) (ad.parent as? ViewGroup)?.removeView(ad) }
    }
}

fun loadInformationFlowAd(activity: Activity, container: ViewGroup) = load(activity, container)

fun loadInformationFlowAd(activity: Fragment, container: ViewGroup) = load(activity, container)

fun loadInformationFlowAd(container: ViewGroup) = load(null, container)

fun destroyInformationFlowAd(activity: Activity) = destroy(activity)

fun destroyInformationFlowAd(fragment: Fragment) = destroy(fragment)

fun destroyInformationFlowAd() = destroy(null)
