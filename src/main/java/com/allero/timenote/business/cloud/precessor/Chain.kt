/*
 * Carries the mutable state that a sequence of Processor steps share during a cloud backup or
 * restore: file paths for each stage, the asset currently being uploaded, and a ProcessInfo that
 * each step overwrites with its outcome. Every path starts empty, so a step reads only the fields
 * that an earlier step or the caller has filled in.
 */
package com.allero.timenote.business.cloud.precessor

import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.business.cloud.bean.ErrorInfo

class Chain {

    //本地资源的地址
    var localAssetsPath: String = ""

    //备份的文件夹
    var backupFolderPath: String = ""

    //备份资源文件地址
    var backupAssetsPath: String = ""

    //备份json地址
    var backupJsonPath: String = ""

    //备份完之后的zip地址
    var backupZipPath: String = ""

    //从云端下载下来的zip地址
    var restoreZipPath: String = ""

    //云端下载下来之后的解压文件夹
    var restoreUnzipFolder: String = ""

    //云端下载下来之后的data.json
    var restoreJsonPath: String = ""

    //兼容旧的data.json地址格式
    var restoreJsonPathCompat: String = ""

    //云端下载下来的资源目录 例如：云端下载下来的图片地址
    var restoreAssetSrcFolder: String = ""

    //恢复附件到实际的AppPath中
    var restoreAssetTargetFolder: String = ""

    //正在处理的资源项(备份的时候)
    var assetItem: AssetV2Item? = null

    //处理结果 失败处理结果
    var processInfo: ProcessInfo = ProcessInfo(ProcessState.SUCCESS, ErrorInfo(-1, ""))

    /**
     * Lists every field for the debug logs that the processors write, so a failed step can be
     * traced back to the exact paths it was given.
     */
    override fun toString(): String {
        return "Chain(localAssetsPath='$localAssetsPath', backupFolderPath='$backupFolderPath', backupAssetsPath='$backupAssetsPath', backupJsonPath='$backupJsonPath', backupZipPath='$backupZipPath', restoreZipPath='$restoreZipPath', restoreUnzipFolder='$restoreUnzipFolder', restoreJsonPath='$restoreJsonPath', restoreJsonPathCompat='$restoreJsonPathCompat', restoreAssetSrcFolder='$restoreAssetSrcFolder', restoreAssetTargetFolder='$restoreAssetTargetFolder', assetItem=$assetItem, processInfo=$processInfo)"
    }
}
