/*
 * Sealed events carrying either a loaded Caps list or one Caps with its operation.
 */
package com.allero.timenote.business.main.caps.event

import com.allero.repository.entity.Caps

sealed class CapsEvent {

    //获取胶囊记录本
    data class CapsLoadEvent(val capsList: List<Caps>) : CapsEvent()

    //胶囊操作
    data class CapsOperationEvent(val operation: CapsOperation, val data: Caps) : CapsEvent()

}
