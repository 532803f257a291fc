/*
 * A callback that receives the chosen time as a Long.
 */
package com.allero.timenote.business.main.card

interface OnTimeResultCallback {
    fun onTimeResult(time:Long)
}
