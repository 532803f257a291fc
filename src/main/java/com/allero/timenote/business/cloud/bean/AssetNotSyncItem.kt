package com.allero.timenote.business.cloud.bean

/**
 * @desc 未更新asset文件统计
 */
data class AssetNotSyncItem(
        var videoCount: Int = 0,
        var imageCount: Int = 0,
        var musicCount: Int = 0
)
