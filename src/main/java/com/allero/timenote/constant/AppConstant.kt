/*
 * Holds one constant, the authority string named for the app's file provider.
 */
package com.allero.timenote.constant

object AppConstant {
    const val FileProvider = "com.allero.timenote.provider"
}
