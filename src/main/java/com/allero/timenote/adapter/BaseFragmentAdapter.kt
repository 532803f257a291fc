/*
 * Adapts a fixed number of pages for FragmentStateAdapter. Each page's fragment is built on demand
 * by fragmentCreator from its position. The secondary constructors take the FragmentManager and
 * Lifecycle from an activity or from a fragment.
 */
package com.allero.timenote.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragmentSize: Int,
    private val fragmentCreator: (Int) -> Fragment
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Pages live in the activity's supportFragmentManager and follow the activity lifecycle.
     */
    constructor(fragmentActivity: FragmentActivity, fragmentSize: Int, fragmentCreator: (Int) -> Fragment) :
        this(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle, fragmentSize, fragmentCreator)

    /** Hosts the pages in the fragment's child fragment manager, so they go when it goes. */
    constructor(fragment: Fragment, fragmentSize: Int, fragmentCreator: (Int) -> Fragment) :
        this(fragment.childFragmentManager, fragment.lifecycle, fragmentSize, fragmentCreator)

    override fun getItemCount(): Int {
        return fragmentSize
    }

    /**
     * FragmentStateAdapter may ask for the same position again after dropping its fragment, so
     * fragmentCreator should build a new instance on every call.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentCreator(position)
    }

}
