package com.allero.timenote.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import com.allero.basework.util.MD5Util
import com.allero.cloud.assets2.AssetV2Item
import com.allero.timenote.NoteApp
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object AssetPathUtil {
    const val TAG = "AssetPathUtil"
    private const val ASSETS_PROTOCOL = "assets:///"

    private lateinit var basePath: String

    fun initBasePath(basePath: String) {
        this.basePath = basePath
    }

    fun getImage(): String {
        // Each type folder is basePath plus the AssetV2Item type name and a trailing slash, so a
        // file name can be appended directly.
        return "$basePath${AssetV2Item.FILE_TYPE.IMAGE.getFileType()}/"
    }

    fun getMusic(): String {
        return "$basePath${AssetV2Item.FILE_TYPE.MUSIC.getFileType()}/"
    }

    fun getVideo(): String {
        return "$basePath${AssetV2Item.FILE_TYPE.VIDEO.getFileType()}/"
    }

    fun getRecord(): String {
        return "$basePath${AssetV2Item.FILE_TYPE.RECORD.getFileType()}/"
    }

    fun copyFileToAssets(filePath: String, prefixPath: String): String {
        // The target name is the checksum MD5Util gives for the source plus its extension, so
        // copying the same source again writes to the same target.
        val md5FilePath = getTargetPath(filePath, prefixPath)
        val file = File(md5FilePath)
        if (!file.exists()) {
            // The type folder is created on first use; without it the copy has no directory to
            // write into.
            file.parentFile?.mkdirs()

        }
        Log.d(TAG, "copyFileToAssets copy $filePath => $md5FilePath")
        FileUtil.copyFile(filePath, md5FilePath)
        return md5FilePath
    }

    fun copyImage(filePath: String): String {
        return copyFileToAssets(filePath, getImage())
    }

    fun copyMusic(filePath: String): String {
        return copyFileToAssets(filePath, getMusic())
    }

    fun copyRecord(filePath: String): String {
        return copyFileToAssets(filePath, getRecord())
    }

    fun copyVideo(filePath: String): String {
        return copyFileToAssets(filePath, getVideo())
    }

    /**
     * 获取到目标文件路径
     */
    private fun getTargetPath(filePath: String, prefixPath: String): String {
        val md5 = MD5Util.getMD5Checksum(filePath)
        // Extension runs from the last dot of the file name, e.g. "a/b.c.jpg" gives ".jpg". With
        // no dot in the file name, the suffix is empty.
        val suffix = File(filePath).name.let { if (it.contains(".")) it.substring(it.lastIndexOf("."), it.length) else "" }
        return "$prefixPath$md5$suffix"
    }

    fun getAllAssets(file: File, allFiles: MutableList<AssetV2Item>) {
        // Walks directories recursively. Files ending in .json or .zip are deleted instead of
        // listed, every other file becomes an AssetV2Item, and a null listFiles result is skipped.
        if (file.isFile) {
            if (file.name.endsWith(".json") || file.name.endsWith(".zip")) {
                file.delete()
                return
            }
            val item = AssetV2Item.convert(file)
            allFiles.add(item)
            return
        }
        file.listFiles()?.forEach {
            getAllAssets(it, allFiles)
        }
    }

    /**
     * 确保uri对应的文件复制到对应的assets 文件夹中
     * @prefixPath assets 基准路径
     * @return 新的uri 文件路径
     */
    @Throws(IOException::class)
    private fun copyFileFromUri(context: Context, uri: Uri, prefixPath: String, suffix: String): String {
        // The stream goes to a temporary file first, because the final name depends on the
        // checksum of the copied bytes.
        val tempFile = FileUtil.getFileNameFromUri(prefixPath, suffix)
        val file = File(tempFile)
        if (!file.exists()) {
            file.parentFile?.mkdirs()

        }

        Log.d(TAG, "copyFileFromUri uri $uri => $tempFile")
        context.contentResolver.openInputStream(uri)!!.use { inputStream ->
            FileOutputStream(File(tempFile)).use { outputStream ->
                FileUtil.copyFile(inputStream, outputStream)
                outputStream.flush()
            }
        }
        val md5 = MD5Util.getMD5Checksum(tempFile)
        // Non-image folders keep the given suffix. Images keep .png, .jpg or .jpeg and get .png
        // otherwise; for example, an image suffix ".gif" ends as "<md5>.png".
        val md5FilePath = "$prefixPath$md5${if (prefixPath != getImage() || suffix.contains(".png") || suffix.contains(".jpg") || suffix.contains(".jpeg")) suffix else ".png"}"
        val newFile = File(md5FilePath)
        // If a file with the same checksum already exists, that path is reused and the temporary
        // copy is removed, so duplicates are stored once.
        if (newFile.exists()) {
            file.delete()
            return md5FilePath
        }
        file.renameTo(File(md5FilePath))
        return md5FilePath

    }

    fun copyImage(uri: Uri): String {
        // The image suffix comes from FileUtil for this uri, with ".png" passed in. Video and
        // music always use fixed suffixes.
        return copyFileFromUri(NoteApp.instance, uri, getImage(), FileUtil.getUriSuffix(NoteApp.instance, uri, ".png"))
    }

    fun copyVideo(uri: Uri): String {
        return copyFileFromUri(NoteApp.instance, uri, getVideo(), ".mp4")
    }

    fun copyMusic(uri: Uri): String {
        return copyFileFromUri(NoteApp.instance, uri, getMusic(), ".mp3")
    }

    fun getAssetsProtocolPath(path: String): String {
        return path.replace(basePath, getAssetsProtocol())
    }

    fun getRealPath(protocolPath: String): String {
        return protocolPath.replace(getAssetsProtocol(), basePath)
    }

    fun isAssetPath(path: String): Boolean {
        return path.startsWith(ASSETS_PROTOCOL)
    }

    fun getLocalPathByName(name: String): String {
        // The type folder is chosen from the text after the last dot; a name without a dot passes
        // an empty extension.
        return "$basePath${AssetV2Item.FILE_TYPE.getPath(name.substringAfterLast(".", ""))}${File.separator}$name"
    }

    fun getAssetsProtocol(): String {
        return ASSETS_PROTOCOL
    }

}
