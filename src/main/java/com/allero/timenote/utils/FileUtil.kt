/*
 * Builds the app's working folders under external files, external cache and database storage, and
 * copies bytes between files, APK assets, content Uris and document trees. Most directory getters
 * create their folder with mkdirs when it is missing and then return its path. The cache-based
 * getters end in '/', so callers append a name directly, while getFilesDir, getMDDir, getPDFDir
 * and getRestoreFolder return paths without one. The copyUriTo... methods chain a cache subfolder,
 * a random UUID name and copyFileFromUri, which streams through the stream-based copyFile. Errors
 * are handled in several ways: some methods print and swallow them, copyFileToUri returns the
 * message, and the @Throws methods pass them on.
 */
package com.allero.timenote.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log

import androidx.documentfile.provider.DocumentFile

import com.allero.basework.util.DateUtil

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.util.UUID

import net.lingala.zip4j.ZipFile

object FileUtil {

    val TAG = "FileUtil"
    fun getFilesDir(context: Context): String {
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws NullPointerException to the caller.
        var filesDir = context.getExternalFilesDir(null)!!.absolutePath
        val filesPathFile = File(filesDir)
        if (!filesPathFile.exists()) {
            val mkdir = filesPathFile.mkdirs()
            Log.d(TAG, "mkdir result = $mkdir   path = $filesDir")
        }
        return filesDir
    }

    fun getCacheDir(context: Context): String {
        // The trailing '/' lets the subfolder getters append names such as 'image/' without adding
        // a separator.
        val cachePath = context.externalCacheDir.toString() + "/"
        val cachePathFile = File(cachePath)
        if (!cachePathFile.exists()) {
            val mkdir = cachePathFile.mkdirs()
            Log.d(TAG, "mkdir result = $mkdir   path = $cachePath")
        }
        Log.d(TAG, "path = " + cachePathFile.path)
        return cachePath
    }

    fun getUpdateApkPath(context: Context): String {
        // Builds <public Downloads>/Update.apk without creating anything. File normalisation drops
        // the extra '/' after DIRECTORY_DOWNLOADS.
        var downloadPath: String = Environment.getExternalStoragePublicDirectory(

                Environment.DIRECTORY_DOWNLOADS + "/").absolutePath + File.separator + "Update.apk"
        Log.d(TAG, "getUpdateApkPath = $downloadPath")
        return downloadPath
    }

    fun getCacheDirImage(context: Context): String {
        // Example: if getCacheDir gives '/x/cache/', this returns '/x/cache/image/', which
        // getFileNameFromUri and generatePicturePath use as a prefix for a UUID name.
        val cachePath: String = getCacheDir(context) + "image/"
        val cachePathFile = File(cachePath)
        if (!cachePathFile.exists()) {
            val mkdir = cachePathFile.mkdirs()
            Log.d(TAG, "mkdir result = $mkdir   path = $cachePath")
        }
        return cachePath
    }

    fun getCacheDirVideo(context: Context): String {
        // The same pattern as the image folder, under 'video/'; the zip and audio getters below
        // use 'zip/' and 'audio/'.
        val cachePath = getCacheDir(context) + "video/"
        val cachePathFile = File(cachePath)
        if (!cachePathFile.exists()) {
            val mkdir = cachePathFile.mkdirs()
            Log.d(TAG, "mkdir result = $mkdir   path = $cachePath")
        }
        return cachePath
    }

    fun getCacheDirZip(context: Context): String {
        val cachePath = getCacheDir(context) + "zip/"
        val cachePathFile = File(cachePath)
        if (!cachePathFile.exists()) {
            val mkdir = cachePathFile.mkdirs()
            Log.d(TAG, "mkdir result = $mkdir   path = $cachePath")
        }
        return cachePath
    }

    fun getCacheDirAudio(context: Context): String {
        val cachePath = getCacheDir(context) + "audio/"
        val cachePathFile = File(cachePath)
        if (!cachePathFile.exists()) {
            val mkdir = cachePathFile.mkdirs()
            Log.d(TAG, "mkdir result = $mkdir   path = $cachePath")
        }
        return cachePath
    }

    /**
     * 获取assets目录
     */
    fun getAssetsDir(context: Context, containsSeparator: Boolean = true): String {
        // getExternalFilesDir("assets") is app-specific external storage, not the APK assets that
        // assetsToFile reads through context.assets.
        var endsSeparator = if (containsSeparator) File.separator
            else ""
        // Ends with File.separator only when containsSeparator is true.
        val assetsPath: String = context.getExternalFilesDir("assets")!!.absolutePath + endsSeparator
        val cachePathFile = File(assetsPath)
        if (!cachePathFile.exists()) {
            val mkdir = cachePathFile.mkdirs()
            Log.d(TAG, "mkdir result = $mkdir   path = $assetsPath")
        }
        return assetsPath
    }

    fun getMDDir(context: Context): String {
        // There is no trailing separator here, unlike the cache getters, so a caller must add one
        // before a file name.
        val mdPath: String = context.getExternalFilesDir("md")!!.absolutePath
        val cachePathFile = File(mdPath)
        if (!cachePathFile.exists()) {
            val mkdir = cachePathFile.mkdirs()
            Log.d(TAG, "mkdir result = $mkdir   path = $mdPath")
        }
        return mdPath
    }

    fun getPDFDir(context: Context): String {
        val pdfPath: String = context.getExternalFilesDir("pdf")!!.absolutePath
        val cachePathFile = File(pdfPath)
        if (!cachePathFile.exists()) {
            val mkdir = cachePathFile.mkdirs()
            Log.d(TAG, "mkdir result = $mkdir   path = $pdfPath")
        }
        return pdfPath
    }

    /**
     * Copies oldPath to newPath in 1 KB chunks and creates the target's parent folders first when
     * the target is missing. An existing target is overwritten, because FileOutputStream truncates
     * it. Any exception, including a null or missing source, is printed and reported only as
     * false.
     */
    fun copyFile(oldPath: String?, newPath: String?): Boolean {
        return try {
            val fis = FileInputStream(oldPath)
            fis.use {
            val targetFile = File(newPath)
            if (!targetFile.exists()) {
                // 获取父目录
                val fileParent = targetFile.parent
                val fileParentFile = File(fileParent)
                // 创建父目录文件
                fileParentFile.mkdirs()
            }
            val fos = FileOutputStream(newPath)
            fos.use {
            val buffer = ByteArray(1024)
            var i: Int
            // also stores the byte count of each read, so exactly i bytes are written; -1 marks
            // the end of the stream.
            while ((fis.read(buffer).also { i = it }) != -1) {
                fos.write(buffer, 0, i)
            }
            fis.close()
            fos.flush()
            fos.close()
            }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // 如果捕捉到错误则返回false
            false
        }
    }

    fun getVideoCacheDir(context: Context): String {
        // This is a separate folder from getCacheDirVideo: '<cache>/note_video/' rather than
        // '<cache>/video/'.
        val recorderCacheDir = context.externalCacheDir
                .toString() + "/note_video/"
        val recorderCacheFile = File(recorderCacheDir)
        if (!recorderCacheFile.exists()) {
            val mkdir = recorderCacheFile.mkdirs()
            Log.d(TAG, "mkdir result = $mkdir   path = $recorderCacheDir")
        }
        return recorderCacheDir
    }

    /**
     * Opens srcP from the APK assets and writes it to neP through inputstreamtofile. A null srcP
     * or a missing asset is printed and swallowed, so the caller gets no sign that the copy
     * failed.
     */
    fun assetsToFile(context: Context, srcP: String?, neP: String?) {
        Log.d(TAG, "assetsToFile srcP = $srcP => nep = $neP")
        try {
            val am = context.assets
            val ins = am.open(srcP!!)
            inputstreamtofile(ins, File(neP))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * use closes both streams. FileOutputStream does not create missing folders, so the parent of
     * file must already exist. Errors are printed, not thrown.
     */
    fun inputstreamtofile(ins: InputStream, file: File?) {
        try {
            ins.use {
                FileOutputStream(file).use { os ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    while (ins.read(buffer, 0, 8192).also { bytesRead = it } != -1) {
                        os.write(buffer, 0, bytesRead)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a document named after inputFile inside the folder granted through treeUri, then
     * streams the file into it. The method returns null on success and the exception message on
     * failure, so a non-null result means an error. A null treeUri throws before the try and is
     * not caught.
     */
    fun copyFileToUri(context: Context, inputFile: String, treeUri: Uri?): String? {
        val pickedDir = DocumentFile.fromTreeUri(context, treeUri!!)
        return try {
            val f = File(inputFile)
            val newFile = pickedDir!!.createFile("*/*", f.name)
            val contentResolver = context.contentResolver
            val outputStream = contentResolver.openOutputStream(newFile!!.uri)
            outputStream.use {
            val input: InputStream = FileInputStream(inputFile)
            copyFile(input, outputStream)
            input.close()
            outputStream!!.flush()
            outputStream.close()
            }
            null
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            e.message
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
        }
    }

    /**
     * Copies the Uri's content to '<cache>/image/<uuid><suffix>' and returns that path. The suffix
     * comes from getUriSuffix, with '.png' as the fallback. Exceptions from copyFileFromUri reach
     * the caller.
     */
    fun copyUriToCacheImageDir(context: Context, uri: Uri): String {
        val uriSuffix = getUriSuffix(context, uri, ".png")
        var filePath = getFileNameFromUri(getCacheDirImage(context), uriSuffix)
        if (!File(filePath).exists()) {
            File(filePath).parentFile.mkdirs()
        }
        copyFileFromUri(context, filePath, uri)
        return filePath
    }

    /**
     * Takes the extension from the Uri path first, then from the provider's display name, and
     * otherwise returns suffix. Example: the path '/media/a.jpg' gives '.jpg'. The path
     * '/document/42' has no '.', so a display name 'b.gif' gives '.gif'. With neither, the
     * caller's '.png' is returned.
     */
    fun getUriSuffix(context: Context, uri: Uri, suffix: String): String {
        if (uri.path != null) {
            var result = uri.path!!.substringAfterLast(".", "")
            if (!TextUtils.isEmpty(result)) {
                Log.d(TAG, "uri path = ${uri.path}  result = $result")
                return ".$result"
            }
        }
        var name = getNameByUri(context, uri)
        var result = name.substringAfterLast(".", "")
        if (!TextUtils.isEmpty(name)&& !TextUtils.isEmpty(result)) {
            Log.d(TAG, "uri path = ${uri.path}  result = $result")
            return ".$result"
        }
        return suffix
    }

    fun getNameByUri(context: Context, uri: Uri): String {
        var fileName = ""

        if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
            val cursor: Cursor? = context.contentResolver
                    .query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                cursor?.close()
            }
        }
        return fileName
    }

    fun copyUriToCacheVideoDir(context: Context, uri: Uri): String {
        // The file is always named .mp4, whatever the source type; the image copy instead derives
        // its suffix.
        var filePath = getFileNameFromUri(getCacheDirVideo(context), ".mp4")
        if (!File(filePath).exists()) {
            File(filePath).parentFile.mkdirs()
        }
        copyFileFromUri(context, filePath, uri)
        return filePath
    }


    fun copyUriToCacheZipDir(context: Context, uri: Uri): String {
        // The extension is fixed to .zip, whatever the source holds.
        var filePath = getFileNameFromUri(getCacheDirZip(context), ".zip")
        if (!File(filePath).exists()) {
            File(filePath).parentFile.mkdirs()
        }
        copyFileFromUri(context, filePath, uri)
        return filePath
    }

    fun copyUriToCacheAudioDir(context: Context, uri: Uri): String {
        // The extension is fixed to .wav, whatever the source holds.
        var filePath = getFileNameFromUri(getCacheDirAudio(context), ".wav")
        if (!File(filePath).exists()) {
            File(filePath).parentFile.mkdirs()
        }
        copyFileFromUri(context, filePath, uri)
        return filePath
    }


    /**
     * No Uri is read here. The method joins prefixPath, a random UUID and suffix without adding a
     * separator, so prefixPath must end in '/'. Example: '/c/image/' and '.png' give
     * '/c/image/<uuid>.png'.
     */
    fun getFileNameFromUri(prefixPath: String, suffix: String): String {
        var uuid = UUID.randomUUID().toString()
        return "$prefixPath$uuid${suffix}"
    }

    /**
     * Equivalent to getFileNameFromUri(getCacheDirImage(context), ".png"), so it also creates the
     * image cache folder.
     */
    fun generatePicturePath(context: Context): String {
        var uuid = UUID.randomUUID().toString()
        return "${getCacheDirImage(context)}$uuid.png"

    }

    /**
     * Appends suffix to the text that DateUtil.timeStamp2BackupFileName builds from the current
     * time.
     */
    fun generateTimeFileName(suffix: String): String {
        return "${DateUtil.timeStamp2BackupFileName(System.currentTimeMillis())}$suffix"

    }

    /**
     * The output file at outputPath is created or truncated, and its parent must exist. A null
     * stream from openInputStream makes copyFile throw NullPointerException. copyFile closes both
     * streams itself.
     */
    @Throws(IOException::class)
    fun copyFileFromUri(context: Context, outputPath: String, data: Uri) {
        var inputStream = context.contentResolver.openInputStream(data)
        inputStream.use {
        var outputStream = File(outputPath).outputStream()
        copyFile(inputStream, outputStream)
        outputStream.flush()
        inputStream!!.close()
        outputStream.close()
        }
    }

    /**
     * Copies until read returns -1, then closes both streams, so a caller cannot reuse either one
     * afterwards. A null in throws NullPointerException.
     */
    @Throws(IOException::class)
    fun copyFile(`in`: InputStream?, out: OutputStream?) {
        val buffer = ByteArray(1024)
        var read: Int
        while (`in`!!.read(buffer).also { read = it } != -1) {
            out!!.write(buffer, 0, read)
        }
        `in`.close()
        out?.close()
    }

    @Throws(Exception::class)
    fun unzip2Folder(zipFileString: String?, outPathString: String) {
        var zipFile = ZipFile(zipFileString)
        // Entry names are decoded as UTF-8. Extraction errors are printed and then rethrown.
        zipFile.charset = StandardCharsets.UTF_8
        try {
            // extractAll writes every entry under outPathString and keeps the archive's folder
            // structure.
            zipFile.extractAll(outPathString)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * 刪除文件夾下的所有文件
     */
    fun deleteFile(file: File) {
        // Deletes depth-first: children go first because File.delete fails on a non-empty
        // directory, and the folder itself is removed last. For a missing path, listFiles returns
        // null, and the resulting exception is caught and printed.
        try {
            if (file.isFile) {
                var delete = file.delete()
                Log.d(TAG, "delete ${file.name} $delete");
                return
            }
            var files = file.listFiles()
            files.forEach {
                deleteFile(it)
            }
            var delete = file.delete()

            Log.d(TAG, "delete folder ${file.name} $delete");


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @Throws(IOException::class)
    fun getDatabaseFolder(context: Context): String {
        // getDatabasePath only builds the path to note.db. createNewFile throws IOException if the
        // databases folder does not exist yet. Only the parent folder path is returned.
        var dbPath = context.getDatabasePath("note.db")
        if (!dbPath.exists()) {
            dbPath.createNewFile()
        }
        return dbPath.parentFile.absolutePath
    }


    fun generateNoteZipName(): String {
        // Gives 'note' + the backup time stamp + '.zip'.
        return "note${DateUtil.timeStamp2BackupFileName(System.currentTimeMillis())}.zip"

    }

    fun generateNoteJsonName(): String {
        // Gives 'android-' + the backup time stamp + '.json'.
        return "android-${DateUtil.timeStamp2BackupFileName(System.currentTimeMillis())}.json"

    }

    fun generateNoteJsonNameV2(): String {
        // A fixed name, the same one getBackupJsonPath uses inside the local backup folder.
        return "data.json"

    }

    fun getBackupFolder(context: Context): String {
        // Builds the same string as getLocalBackFolder, '<externalCacheDir>/backup/', so both
        // methods refer to one folder.
        val folderPath: String = getCacheDir(context) + "backup/"
        val folder = File(folderPath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folderPath
    }

    /**
     * Where large files are cut into parts before an upload; ends with a separator.
     */
    fun getSplitDir(context: Context): String {
        val splitFolder: String = getCacheDir(context) + "split/"
        val splitFile = File(splitFolder)
        if (!splitFile.exists()) {
            splitFile.mkdirs()
        }
        return splitFolder
    }

    fun getRestoreFolder(context: Context): String {
        // There is no trailing '/' here, unlike the sibling cache folders, so a caller must add a
        // separator before a name.
        val folderPath: String = getCacheDir(context) + "restore"
        val folder = File(folderPath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folderPath
    }


    fun getBackupAssets(context: Context): String {
        // Nested under getLocalBackFolder, next to the data.json path from getBackupJsonPath.
        val folderPath: String = getLocalBackFolder(context) + "files/"
        val folder = File(folderPath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return folderPath
    }
    fun getBackupJsonPath(context: Context): String {
        // Returns only the path; the file is not created here.
        return getLocalBackFolder(context) + "data.json"
    }

    fun getBackupZipPath(context: Context): String {
        // Lies in the cache root, beside the backup/ folder rather than inside it. The file is not
        // created here.
        return getCacheDir(context) + "note.zip"
    }

    fun getLocalBackFolder(context: Context): String {
        val folderPath: String = context.externalCacheDir.toString() + "/backup/"
        val folder = File(folderPath)
        if (!folder.exists()) {
            var mkdirs = folder.mkdirs()
            Log.d(TAG, "getLocalBackFolder mkdirs ${mkdirs}")
        }
        return folderPath
    }

    fun getExtension(fileName: String): String {
        // File.extension is the text after the last '.' of the name part only, without the dot, or
        // '' when there is no dot. Example: 'a/b.tar.gz' gives 'gz'.
        return  File(fileName).extension
    }

    /**
     * Recursively mirrors source into destination, creating folders and copying files with
     * copyFile(String, String). A non-directory source or an empty folder copies nothing, so empty
     * subfolders are not recreated. A failed file copy returns false, which is ignored, and the
     * walk continues.
     */
    fun copyFolder(source: File, destination: File) {
        if (source.isDirectory) {
           val files = source.listFiles()
            if (files!=null && files.isNotEmpty()){
                if (!destination.exists()){
                    var mkdirs = destination.mkdirs()
                    Log.d(TAG, "destination ${destination.path}  mkdirs = ${mkdirs}")

                }
                files.forEach {
                    val sourceFilePath = File(source.path, it.name)
                    var targetFilePath = File(destination.path, it.name)
                    if (it.isDirectory){
                        Log.d(TAG, "dir:${sourceFilePath.path}  => ${targetFilePath.path}")
                        copyFolder(sourceFilePath,targetFilePath)
                    }else{
                        Log.d(TAG, "file:${sourceFilePath.path}  => ${targetFilePath.path}")
                        copyFile(sourceFilePath.path,targetFilePath.path)
                    }
                }
            }
        }
    }

}
