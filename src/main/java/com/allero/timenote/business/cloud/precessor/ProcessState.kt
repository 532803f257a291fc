/*
 * Gives the outcome of one processing step: done, still running, or failed.
 */
package com.allero.timenote.business.cloud.precessor

enum class ProcessState {
    SUCCESS,
    PROCESSING,
    FAIL
}
