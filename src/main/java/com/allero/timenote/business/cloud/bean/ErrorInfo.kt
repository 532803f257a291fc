/*
 * A mutable error code with its message text, compared by value.
 */
package com.allero.timenote.business.cloud.bean

data class ErrorInfo(var errorCode: Int, var errorMsg: String)
