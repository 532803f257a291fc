/*
 * Base fragment that wires each subclass's DesignToolbar. The right menu button opens the
 * backtrack popup menu, which routes to operationListener. The arrow forwards to
 * downArrowListener. Both listeners are read when a click happens, so the host may set them after
 * the view is created. While a listener is null, its clicks do nothing.
 */
package com.allero.timenote.business.backtrack.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.allero.timenote.R
import com.allero.timenote.business.backtrack.menu.BackTrackMenuUtil
import com.allero.timenote.widget.DesignToolbar

abstract class BaseBackTrackFragment : Fragment() {

    var operationListener: BacktrackToolbarOperationListener? = null

    var downArrowListener: View.OnClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<DesignToolbar>(R.id.toolbar)
        toolbar.setMenuRightClickListener {
            BackTrackMenuUtil()
                    .showMenu(requireActivity(), it, operationListener)
        }

        toolbar.setArrowClickListener {
            downArrowListener?.onClick(it)
        }
    }
}
