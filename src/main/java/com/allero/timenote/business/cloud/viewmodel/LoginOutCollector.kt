/*
 * Turns a logout status flow into view model events. Done emits LoginOutSuccessEvent, Error emits
 * LoginOutFailedEvent with its code and message wrapped in ErrorInfo, and other statuses emit
 * nothing.
 */
package com.allero.timenote.business.cloud.viewmodel

import com.allero.cloud.asset3.CloudStatus
import com.allero.timenote.business.cloud.bean.ErrorInfo
import com.allero.timenote.business.cloud.event.CloudEvent

import kotlinx.coroutines.flow.FlowCollector

internal class LoginOutCollector(private val model: CloudViewModel) :
    FlowCollector<CloudStatus> {

    override suspend fun emit(value: CloudStatus) {
        when (value) {
            is CloudStatus.Done<*> -> {
                model.emit(CloudEvent.LoginOutSuccessEvent)
            }

            is CloudStatus.Error -> {
                model.emit(CloudEvent.LoginOutFailedEvent(ErrorInfo(value.errorCode, value.errorMsg)))
            }

            else -> {}
        }
    }
}
