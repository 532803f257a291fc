/*
 * Feeds a ViewPager2 a fixed number of pages, creating each page's fragment on demand by calling
 * the supplied creator with that page's position.
 */
package com.allero.timenote.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentSize: Int,
    private val fragmentCreator: (Int) -> Fragment
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment  = fragmentCreator(position)

    override fun getItemCount(): Int = fragmentSize
}
