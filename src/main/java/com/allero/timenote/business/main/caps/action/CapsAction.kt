/*
 * Sealed set of actions for loading, creating, updating and deleting caps, so a when over
 * CapsAction can be exhaustive without an else branch.
 */
package com.allero.timenote.business.main.caps.action

import com.allero.repository.entity.Caps

sealed class CapsAction {
    object LoadCapsAction : CapsAction()

    data class CreateTextCapsAction(val text: String, var assetsPath: List<String>) : CapsAction()

    data class CreateVoiceCapsAction(val title: String, var voicePath: String, var videoLong: Long) :
        CapsAction()

    data class CreateWriteAction(val writePath: String) : CapsAction()

    data class UpdateCapsAction(val caps: Caps) : CapsAction()
    data class DeleteAction(val caps: Caps) : CapsAction()


}
