/*
 * A FragmentPagerAdapter over a fixed list of fragments: the page count is the list's size, page i
 * is fragments[i], and behavior is passed on unchanged.
 */
package com.lansadex.lib_base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DefaultViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    behavior: Int
) : FragmentPagerAdapter(fragmentManager, behavior) {
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]
}
