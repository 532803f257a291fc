/*
 * Hosts three back-track screens (a calendar, a random history and a filter) and shows one at a
 * time in the fragment container. Each fragment gets the same toolbar listener, and its three
 * callbacks call replaceFragment with the matching index. The screen opens on the calendar, and
 * later switches happen only through those callbacks.
 */
package com.allero.timenote.business.backtrack

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.allero.basework.BaseActivity
import com.allero.timenote.R
import com.allero.timenote.business.backtrack.fragment.BackTrackFilterFragment
import com.allero.timenote.business.backtrack.fragment.BacktrackCalenderFragment
import com.allero.timenote.business.backtrack.fragment.BacktrackRandomHistoryFragment
import com.allero.timenote.business.backtrack.fragment.BacktrackToolbarOperationListener
import com.allero.timenote.databinding.ActivityBacktrackBinding

class BackTrackActivity : BaseActivity() {
    lateinit var binding: ActivityBacktrackBinding

    /**
     * These indexes must match the order of fragmentList, since replaceFragment looks fragments up
     * by position.
     */
    companion object {
        const val CALENDER_INDEX = 0
        const val RANDOM_INDEX = 1
        const val SEARCH_INDEX = 2
    }


    private val backTrackToolbarOperationListener = object : BacktrackToolbarOperationListener {
        override fun onRandomListener() {
            replaceFragment(RANDOM_INDEX)
        }

        override fun onCalenderListener() {
            replaceFragment(CALENDER_INDEX)
        }

        override fun onFilterListener() {
            replaceFragment(SEARCH_INDEX)
        }

    }

    /**
     * Each fragment instance is created once with the activity and reused on every switch, so a
     * fragment keeps its fields between visits.
     */
    private val fragmentList = listOf(
        BacktrackCalenderFragment()
            .apply {
                operationListener = backTrackToolbarOperationListener
            },
        BacktrackRandomHistoryFragment()
            .apply {
                operationListener = backTrackToolbarOperationListener
            },
        BackTrackFilterFragment()
            .apply {
                operationListener = backTrackToolbarOperationListener
            }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBacktrackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        replaceFragment(CALENDER_INDEX)
    }

    /**
     * An index outside 0..2 makes get throw. commitAllowingStateLoss lets the swap run even after
     * state is saved, at the cost of the transaction being lost if the activity is later restored.
     */
    fun replaceFragment(fragmentIndex: Int) {
        val fragment: Fragment = fragmentList.get(fragmentIndex)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }
}
