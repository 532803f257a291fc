/*
 * Results of an update check: success or a request to show the update dialog, each carrying
 * UpdateInfo, or failure with a nullable cause.
 */
package com.allero.timenote.business.about.event

import com.allero.timenote.business.about.bean.UpdateInfo

sealed class AboutEvent {
    data class CheckUpdateEventSuccess(var updateInfo: UpdateInfo) : AboutEvent()

    data class ShowUpdateDialogEvent(var updateInfo: UpdateInfo) : AboutEvent()

    data class CheckUpdateEventFailed(var cause: Throwable?) : AboutEvent()
}
