/*
 * Requires implementers to supply backupJsonPath, a read-only String property.
 */
package com.allero.timenote.utils

interface PathApi {
    val backupJsonPath: String
}
