/*
 * Callback contract reporting when a named process starts and when it finishes.
 */
package com.allero.timenote.business.cloud.precessor.backup

interface ProcessListener {
    fun onProcessStart(processName: String)
    fun onProcessFinish(processName: String)
}
