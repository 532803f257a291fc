/*
 * Interface with a single no-argument callback, onFullShow, for implementers.
 */
package com.allero.timenote.widget

interface OnFullShowListener {
    fun onFullShow()
}
