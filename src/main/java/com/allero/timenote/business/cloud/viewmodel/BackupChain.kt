/*
 * Runs a backup through BackupManager with the view model's Application as the Context and returns
 * the resulting Chain.
 */
package com.allero.timenote.business.cloud.viewmodel

import android.app.Application
import android.content.Context

import com.allero.timenote.business.cloud.precessor.Chain
import com.allero.timenote.business.cloud.precessor.backup.BackupManager

internal suspend fun CloudViewModel.backupChain(): Chain {
    val context: Context = getApplication<Application>()
    return BackupManager.backup(context)
}
