/*
 * Generic contract for receiving an action of type T to dispatch.
 */
package com.allero.timenote

interface DispatcherApi<T> {

    fun dispatch(action: T)

}
