/*
 * Outcome of a cloud operation: an error code with message, integer progress, or a finished
 * result.
 */
package com.allero.cloud.asset3

sealed class CloudStatus {
    data class Error(var errorCode: Int, var errorMsg: String) : CloudStatus()
    data class Process(var progress: Int) : CloudStatus()
    data class Done<T>(var data: T) : CloudStatus()
}
