/*
 * Logs how a download flow for one cloud item ends. A Done status logs success with the item name,
 * an Error logs its code and message, and any other status is ignored.
 */
package com.allero.timenote.business.cloud.viewmodel

import android.util.Log

import com.allero.cloud.asset3.CloudStatus
import com.allero.cloud.assets2.AssetV2Item

import kotlinx.coroutines.flow.FlowCollector

internal class DownloadStatusCollector(private val cloudItem: AssetV2Item) :
    FlowCollector<CloudStatus> {

    /**
     * This collector only logs, so callers get no success or failure signal from it.
     */
    override suspend fun emit(value: CloudStatus) {
        when (value) {
            is CloudStatus.Done<*> -> {
                Log.d("CloudViewModel", "download ${cloudItem.name} success")
            }

            is CloudStatus.Error -> {
                Log.d(
                    "CloudViewModel",
                    "download ${cloudItem.name} failed errorCode = ${value.errorCode} " +
                            "errorMsg = ${value.errorMsg}"
                )
            }

            else -> {}
        }
    }

}
