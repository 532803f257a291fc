/*
 * Declares a single callback for closing an open swipe.
 */
package com.allero.timenote.business.main

interface SwipeCloseApi {

    fun closeSwipe()
}
