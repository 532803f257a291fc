/*
 * Actions DataCompatViewModel handles; the single OSSCompatAction rewrites stored note links.
 */
package com.allero.timenote.business.data

sealed class DataCompatAction {
    object OSSCompatAction : DataCompatAction()
}
