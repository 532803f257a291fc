package com.allero.timenote.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The page count is fixed at construction. fragmentCreator is called for positions 0 until
 * fragmentSize and should return a new Fragment each time, as FragmentStateAdapter expects.
 */
class BaseFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentSize: Int,
    private val fragmentCreator: (Int) -> Fragment
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragmentSize
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentCreator(position)
    }

}
