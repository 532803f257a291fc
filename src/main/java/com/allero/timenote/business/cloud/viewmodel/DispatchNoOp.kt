/*
 * A singleton () -> Unit callback that does nothing when invoked.
 */
package com.allero.timenote.business.cloud.viewmodel

object DispatchNoOp : () -> Unit {
    override fun invoke() {

    }
}
