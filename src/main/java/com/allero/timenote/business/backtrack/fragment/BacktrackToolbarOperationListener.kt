/*
 * Callbacks for the random, calendar and filter items of the backtrack toolbar menu.
 */
package com.allero.timenote.business.backtrack.fragment

interface BacktrackToolbarOperationListener {

    fun onRandomListener()
    fun onCalenderListener()
    fun onFilterListener()
}
