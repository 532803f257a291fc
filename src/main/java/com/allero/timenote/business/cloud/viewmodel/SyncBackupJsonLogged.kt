/*
 * Writes a debug log line, then runs BackupManager.backupJson as a suspending view model
 * extension.
 */
package com.allero.timenote.business.cloud.viewmodel

import android.util.Log

import com.allero.timenote.business.cloud.precessor.backup.BackupManager

internal suspend fun CloudViewModel.syncBackupJsonLogged() {
    Log.d("CloudViewModel", "sync backupJson")
    BackupManager.backupJson()
}
