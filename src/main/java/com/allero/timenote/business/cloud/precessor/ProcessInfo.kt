/*
 * Pairs a processing state with the error details for the latest step.
 */
package com.allero.timenote.business.cloud.precessor

import com.allero.timenote.business.cloud.bean.ErrorInfo

data class ProcessInfo(var processState: ProcessState, var errorInfo: ErrorInfo)
