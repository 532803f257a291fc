/*
 * Calls updateAllNoSync on the asset repository held by CloudRepositoryManager.
 */
package com.allero.timenote.business.cloud.viewmodel

import com.allero.cloud.database.CloudRepositoryManager

internal suspend fun updateAllAssetsNoSync() {
    CloudRepositoryManager.assetRepository.updateAllNoSync()
}
