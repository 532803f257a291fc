/*
 * Runs BackupManager.backupJson as a suspending view model extension.
 */
package com.allero.timenote.business.cloud.viewmodel

import com.allero.timenote.business.cloud.precessor.backup.BackupManager

internal suspend fun CloudViewModel.syncBackupJson() {
    BackupManager.backupJson()
}
