/*
 * Abstract base for cloud storage back ends whose operations each return a Flow of CloudStatus
 * values. Subclasses implement init, login and the file operations, and only they can set the
 * isLogin and isInit flags. The base class holds the user info and shared path helpers.
 * renameLocal applies a new name to an item's cloud path, its name and the file on disk.
 */
package com.allero.cloud.asset3

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.CloudV2UserInfo
import java.io.File
import kotlinx.coroutines.flow.Flow

abstract class CloudV3Api {

    companion object {
        private const val TAG = "CloudV3Api"
        /**
         * Makes sure the parent directory of filePath exists, creating missing levels; returns
         * false when the path has no parent, such as "a.txt".
         */
        fun confirmParent(filePath: String): Boolean {
            val parent = File(filePath).parent
            if (TextUtils.isEmpty(parent)) {
                return false
            }
            val file = File(parent)
            return if (file.exists()) {
                true
            } else file.mkdirs()
        }
    }

    var isLogin = false
        protected set

    var isInit = false
        protected set

    /**
     * Starts as an empty CloudV2UserInfo until an implementation replaces it.
     */
    var userInfo: CloudV2UserInfo = CloudV2UserInfo()


    abstract fun init(context: Context)

    /**
     * The map's keys are strings, for example the CloudConstant user name, password and url keys.
     */
    abstract fun login(login: HashMap<String, Any>): Flow<CloudStatus>

    abstract fun loginOut(): Flow<CloudStatus>

    abstract fun getFile(path: String, fileName: String): Flow<CloudStatus>

    abstract fun list(path: String): Flow<CloudStatus>

    abstract fun listRoot(): Flow<CloudStatus>

    abstract fun download(assetV2Item: AssetV2Item): Flow<CloudStatus>

    abstract fun upload(assetV2Item: AssetV2Item): Flow<CloudStatus>

    abstract fun delete(assetV2Item: AssetV2Item): Flow<CloudStatus>

    abstract fun rename(assetV2Item: AssetV2Item, newName: String): Flow<CloudStatus>

    abstract fun exist(assetV2Item: AssetV2Item): Flow<CloudStatus>

    /**
     * Returns an empty prefix, so getWrapCloudPath yields the item's cloudPath unchanged.
     */
    fun getMiddlePath(assetV2Item: AssetV2Item): String {
        return ""
    }

    fun getWrapCloudPath(assetV2Item: AssetV2Item): String {
        return getMiddlePath(assetV2Item) + assetV2Item.cloudPath
    }

    /**
     * Only the last occurrence of the old name is replaced in the cloud path; String.replace still
     * substitutes every occurrence in the local path.
     */
    fun renameLocal(assetV2Item: AssetV2Item, newName: String) {
        val cloudPath = assetV2Item.cloudPath
        val name: String = assetV2Item.name
        // Example: name "a.txt" and cloudPath "/d/a.txt" give "/d/b.txt" for newName "b.txt";
        // without a match the path stays as it is.
        val idx = cloudPath.lastIndexOf(name)
        val newCloudPath = if (idx < 0) cloudPath else cloudPath.replaceRange(idx, idx + name.length, newName)
        Log.d(TAG, "replace cloud= $newCloudPath  newName = $newName")
        assetV2Item.cloudPath = newCloudPath
        // localPath moves to newLocalPath once the file on disk has been moved there.
        val newLocalPath = assetV2Item.localPath.replace(name, newName)
        assetV2Item.name = newName
        Log.d(TAG, "replace local= $newLocalPath")
        // The file is opened at the old localPath, and the name is already updated even if this
        // rename fails.
        val file = File(assetV2Item.localPath)
        val renamed = file.renameTo(File(newLocalPath))
        if (renamed) {
            assetV2Item.localPath = newLocalPath
        }
        Log.d(TAG, "rename = $renamed")

    }
}
