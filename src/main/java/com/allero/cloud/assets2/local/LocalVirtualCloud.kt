/*
 * Implements CloudV2Api using the public Downloads folder on external storage as the cloud store.
 * Upload copies a local file to its cloudPath under that folder, creating parent folders, and
 * download copies it back on an IO coroutine. list, listRoot, exist and getFile resolve paths
 * under the folder and report through the callback's setData, then onSuccess. Login always
 * succeeds with the name "Local", and init marks the cloud as initialised and makes sure the
 * folder exists.
 */
package com.allero.cloud.assets2.local

import android.content.Context
import android.os.Environment
import android.util.Log
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV2Api
import com.allero.cloud.assets2.CloudV2UserInfo
import com.allero.cloud.assets2.CommonV2Callback
import com.allero.timenote.utils.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 本地文件夹云
 */
class LocalVirtualCloud : CloudV2Api() {

    companion object {
        const val TAG = "LocalVirtualCloud"
        /**
         * Resolved once, when the companion object is first used.
         */
        val cloudDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }

    override fun login(
        login: HashMap<String, Any>?,
        commonV2Callback: CommonV2Callback<CloudV2UserInfo>?
    ) {
        commonV2Callback?.setData(CloudV2UserInfo(name = "Local"))
        commonV2Callback?.onSuccess()
    }

    /**
     * Runs on the caller's thread, unlike download. A null item makes the !! below throw, which
     * the catch reports as onFailed(-1, message).
     */
    override fun upload(assetV2Item: AssetV2Item?, commonV2Callback: CommonV2Callback<*>?) {
        try {

            judgeMkdir()
            // The cloudPath is resolved under the Downloads folder, so "note/a.db" becomes
            // <Downloads>/note/a.db.
            val cloudPath = File(cloudDir.path, assetV2Item!!.cloudPath)
            Log.d(
                TAG,
                "upload cloudPath = $cloudPath  localPath = ${assetV2Item.localPath}"
            )
            // FileOutputStream does not create missing directories, so any missing parent folders
            // are created first.
            if (cloudPath.parentFile != null && !cloudPath.parentFile!!.exists()) {
                cloudPath.parentFile!!.mkdirs()
            }
            // Both streams are closed by use, even if the copy throws.
            FileInputStream(assetV2Item.localPath).use { input ->
                FileOutputStream(cloudPath).use { output -> FileUtil.copyFile(input, output) }
            }
            commonV2Callback?.onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            commonV2Callback?.onFailed(-1, e.message)
        }
    }


    private fun judgeMkdir() {
        if (!cloudDir.exists()) {
            cloudDir.mkdirs()
        }
    }

    /**
     * Returns at once. The callback fires later on an IO thread launched in GlobalScope, which no
     * lifecycle cancels.
     */
    override fun download(assetV2Item: AssetV2Item?, commonV2Callback: CommonV2Callback<*>?) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    Log.d(
                        TAG,
                        "download cloudPath = ${assetV2Item?.cloudPath}  localPath = ${assetV2Item?.localPath}"
                    )
                    // The cloudPath is opened as it stands, not under cloudDir. This matches items
                    // from fileToAssetItem, whose cloudPath is already the file's full path.
                    FileInputStream(assetV2Item!!.cloudPath).use { input ->
                        FileOutputStream(assetV2Item.localPath).use { output -> FileUtil.copyFile(input, output) }
                    }
                    commonV2Callback?.onSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                    commonV2Callback?.onFailed(-1, e.message)
                }
            }
        }
    }

    override fun delete(assetV2Item: AssetV2Item?, commonV2Callback: CommonV2Callback<*>?) {

    }

    override fun loginOut(commonV2Callback: CommonV2Callback<*>?) {

    }

    override fun rename(
        assetV2Item: AssetV2Item?,
        newName: String?,
        commonV2Callback: CommonV2Callback<AssetV2Item>?
    ) {

    }


    override fun list(
        path: String,
        commonV2Callback: CommonV2Callback<MutableList<AssetV2Item>>?
    ) {
        // The path is taken as relative to the Downloads folder.
        innerList(cloudDir.path + File.separator + path, commonV2Callback)

    }

    private fun innerList(
        path: String,
        commonV2Callback: CommonV2Callback<MutableList<AssetV2Item>>?
    ) {
        // Keeps only entries whose names start with "note", including directories. listFiles
        // returns null for a missing path or a non-directory.
        val listFiles = File(path).listFiles { file ->
            file.name.startsWith("note")
        }
        val assetItems = listFiles?.map {
            fileToAssetItem(it)
        }?.toMutableList()
        // A null listing becomes an empty list, so a missing folder still reports success.
        commonV2Callback?.setData(assetItems ?: mutableListOf())
        commonV2Callback?.onSuccess()
    }

    /**
     * Sets cloudPath to the file's full path, which download later opens directly. localPath is
     * left unset.
     */
    private fun fileToAssetItem(it: File): AssetV2Item {
        val assetItem = AssetV2Item()
        assetItem.cloudPath = it.path
        assetItem.lastModifyTime = it.lastModified()
        assetItem.name = it.name
        assetItem.size = it.length()
        return assetItem
    }

    override fun listRoot(commonV2Callback: CommonV2Callback<MutableList<AssetV2Item>>?) {
        val path = cloudDir.path
        innerList(path, commonV2Callback)
    }

    override fun exist(assetV2Item: AssetV2Item, commonV2Callback: CommonV2Callback<Boolean>?) {
        // The item's cloudPath is resolved under the Downloads folder here, not used as a full
        // path.
        val path = cloudDir.path + File.separator + assetV2Item.cloudPath
        val exist = File(path).exists()
        commonV2Callback?.setData(exist)
        commonV2Callback?.onSuccess()
    }

    /**
     * Sets isInit before the folder check, and does not invoke the callback.
     */
    override fun init(context: Context?, commonV2Callback: CommonV2Callback<*>?) {
        isInit = true
        judgeMkdir()
    }

    override fun getFile(
        path: String?,
        fileName: String?,
        commonV2Callback: CommonV2Callback<AssetV2Item>?
    ) {
        // Existence is not checked. For a missing file, lastModified and length both return 0.
        val file = File(cloudDir.path + File.separator + path + File.separator + fileName)
        commonV2Callback?.setData(fileToAssetItem(file))
        commonV2Callback?.onSuccess()
    }
}
