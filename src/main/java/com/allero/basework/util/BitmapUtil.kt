/*
 * Renders views to bitmaps, writes bitmaps as JPEG files, shares files through a chooser and
 * copies images into the shared picture collection. The private share helper picks a FileProvider
 * content URI from Android N onward and a plain file URI below it. getShareIntent and putPicture
 * split those same steps for callers that start the intent themselves. saveToAlbum runs in a
 * global coroutine on the IO dispatcher and switches to the main thread only to show its toast.
 */
package com.allero.basework.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.allero.basework.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BitmapUtil {

    /**
     * Equals GlobalConfig.fileProvider; getUriForFile throws IllegalArgumentException unless a
     * provider is registered under this authority and covers the file's directory.
     */
    const val APP_AUTHORITY = "com.allero.timenote.provider"

    @JvmStatic
    fun covertView2Bitmap(v: View): Bitmap {
        // Uses the view's current size, so the view must already be measured; a width or height of
        // 0 makes createBitmap throw IllegalArgumentException.
        val w = v.width
        val h = v.height
        val bmp: Bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        // Filled white first, so transparent parts of the view come out white in the bitmap.
        c.drawColor(Color.WHITE)
        // Places the view at the origin with its current size so it draws from the bitmap's
        // top-left corner.
        v.layout(0, 0, w, h)
        v.draw(c)
        return bmp
    }

    @JvmStatic
    fun sharePicture(activity: Activity, title: String, filePath: String) {
        // Always sent as image/jpeg, whatever the file holds.
        share(activity, filePath, "image/jpeg", title);
    }


    fun sharePDF(activity: Activity, title: String, filePath: String) {
        share(activity, filePath, "application/pdf", title)
    }

    private fun share(
        activity: Activity,
        filePath: String,
        type: String,
        title: String
    ) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = type
        val imageOut = ByteArrayOutputStream()
        // From N on, a file URI in the intent would throw FileUriExposedException, so a content
        // URI with a read grant is sent instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Assigning flags replaces any flags already set rather than adding to them.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    activity,
                    APP_AUTHORITY,
                    File(
                        filePath
                    )
                )
            )
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(filePath)))
            // Below N a file URI needs no grant; NEW_TASK is set instead.
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // The title becomes the chooser's heading.
        activity.startActivity(Intent.createChooser(shareIntent, title))
    }


    /**
     * Returns a bare image/jpeg send intent; callers attach the file with putPicture and start the
     * intent themselves.
     */
    fun getShareIntent(): Intent {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/jpeg"
        return shareIntent
    }

    /**
     * Applies the same URI choice as share to an intent the caller owns, overwriting that intent's
     * flags.
     */
    fun putPicture(context: Context, shareIntent: Intent, filePath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    context,
                    APP_AUTHORITY,
                    File(
                        filePath
                    )
                )
            )
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(filePath)))
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }


    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, path: String): Boolean {
        // result turns true once the write block finishes without throwing; a null bitmap returns
        // false, and open or write errors are caught, printed and also give false.
        var result = false
        try {
            // 创建一个本地输出流
            FileOutputStream(path, false).use { fout ->
            if (null == bitmap) return false
            // 把位图输出到指定的文件中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout)
            fout.close()
            }
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Asks the media scanner, through a broadcast, to index the single file at path.
     */
    fun syncAlbum(context: Context,path:String) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(File(path))
        intent.data = uri
        context.sendBroadcast(intent)
    }

    fun shareFile(activity: Activity, title: String, mdPath: String) {
        // Shared as text/plain whatever the file contains.
        share(activity,mdPath, "text/plain", title);
    }

    fun loadBmp(path:String):Bitmap?{
        val file = File(path)
        // Returns null when the path is missing or is a directory; decodeFile itself may also
        // return null for data it can't decode.
        return if (file.isFile && file.exists()) {
            BitmapFactory.decodeFile(file.absolutePath)
        } else null

    }

    fun saveToAlbum(context: Context, path: String) {
        // Fire-and-forget: nothing is returned, so a caller can't tell when saving ends or whether
        // it worked.
        GlobalScope.launch(Dispatchers.IO) {

            // Before Q the entry is registered by its file path in the DATA column; no bytes are
            // copied.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, path)
                values.put(
                   MediaStore.Images.Media.MIME_TYPE,
                   "image/jpeg"
                );
                values.put(
                    MediaStore.Images.Media.DESCRIPTION,
                    "保存自: ${context.getString(R.string.app_name)}"
                );
                val uri = context.contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                context.sendBroadcast(intent);

                // A toast must be shown on the main thread, hence the switch away from IO.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "图片保存成功,去相册查看", Toast.LENGTH_SHORT)
                        .show();
                }

            } else {
                // From Q on, the image is copied into a new entry under Pictures/ plus the app
                // name, named after the source file.
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.TITLE, File(path).name)
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, File(path).name)
                values.put(
                    MediaStore.MediaColumns.MIME_TYPE,
                    "image/jpeg"
                );
                // IS_PENDING 1 keeps the entry hidden from other apps until the bytes are written;
                // it is reset to 0 afterwards.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name)
                );

                val resolver = context.contentResolver;
                val uri = resolver.insert(
                    MediaStore.Images.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY
                    ), values
                );

                withContext(Dispatchers.IO) {
                    // Decodes the source and encodes it again at quality 100; a path that
                    // can't be decoded gives null, and the pending entry is then removed.
                    val bitmap = BitmapFactory.decodeFile(path)
                    if (bitmap == null) {
                        // uri!! throws NullPointerException if insert returned null.
                        resolver.delete(uri!!, null, null)
                        return@withContext
                    }
                    // use closes the descriptor once compress returns; the output stream writes
                    // through that same descriptor.
                    resolver.openFileDescriptor(uri!!, "w", null)
                        .use { parcelFileDescriptor ->
                            val outputStream = FileOutputStream(
                                parcelFileDescriptor!!.fileDescriptor
                            )
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        }

                    // values is reused: after clear it holds only IS_PENDING 0, so the update
                    // changes no other column.
                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    resolver.update(uri, values, null, null);
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, "图片保存成功,去相册查看", Toast.LENGTH_SHORT)
                            .show();
                    }
                }
            }

        }
    }


}
