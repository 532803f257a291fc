/*
 * Inflates backtrack_menu into a new PopupMenu anchored at the given view. It maps the random,
 * calendar and filter item ids to the matching listener callback. Nothing is kept between calls.
 */
package com.allero.timenote.business.backtrack.menu

import android.view.View
import android.widget.PopupMenu

import androidx.fragment.app.FragmentActivity

import com.allero.timenote.R
import com.allero.timenote.business.backtrack.fragment.BacktrackToolbarOperationListener

class BackTrackMenuUtil {

    fun showMenu(activity: FragmentActivity, view: View, listener: BacktrackToolbarOperationListener?) {
        PopupMenu(activity, view).run {
            this.menuInflater.inflate(R.menu.backtrack_menu, this.menu)
            // When the listener is null, selecting an item does nothing.
            this.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.random_item -> {
                        listener?.onRandomListener()
                    }
                    R.id.calender_item -> {
                        listener?.onCalenderListener()
                    }
                    R.id.filter_item -> {
                        listener?.onFilterListener()
                    }
                }
                // True is returned for every item, including ids not matched above, so each click
                // counts as handled.
                return@setOnMenuItemClickListener true
            }
            show()
        }
    }
}
