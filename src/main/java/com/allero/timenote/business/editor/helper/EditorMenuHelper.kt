/*
 * Connects the buttons of a DesignEditMenu to Markdown editing actions. Plain formatting buttons
 * call one MarkdownEditorApi method each, with no shared state. The media, recording and link
 * buttons first open a popup menu, a dialog, a picker or a permission request, and then insert the
 * result into a MarkdownEditorImpl. Local images and recordings are copied into app storage and
 * inserted as asset-protocol paths. Each copied file's upload is collected inside the activity's
 * lifecycleScope. Picker launchers are registered with the Activity Result API, so
 * bindComplexClick has to run while the activity is being created.
 */
package com.allero.timenote.business.editor.helper

import android.Manifest
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.uploader.UploadFactory
import com.allero.markdown.MarkdownEditorApi
import com.allero.markdown.MarkdownEditorImpl
import com.allero.permission.PermissionHelper
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.common.dialog.CommonTwoEditDialog
import com.allero.timenote.business.common.dialog.DialogType
import com.allero.timenote.business.editor.fragment.CapsListFragmentDialog
import com.allero.timenote.business.editor.fragment.InsertUrlDialogFragment
import com.allero.timenote.business.editor.util.PopupmenuUtil
import com.allero.timenote.business.main.caps.CreateRecorderFragment
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.SelectSingleMediaHelper
import com.allero.timenote.widget.DesignEditMenu
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EditorMenuHelper {

    val TAG = EditorMenuHelper::class.java.simpleName

    /**
     * Each button id is bound to exactly one no-argument editor call, so clicks carry no data and
     * the bindings are independent of one another.
     */
    fun bindingSimpleClick(
        editMenu: DesignEditMenu,
        markdownEditorApi: MarkdownEditorApi,
    ) {
        editMenu.setOperationClickListener(R.id.h1_iv) {
            markdownEditorApi.h1()
        }

        editMenu.setOperationClickListener(R.id.h2_iv) {
            markdownEditorApi.h2()
        }

        editMenu.setOperationClickListener(R.id.h3_iv) {
            markdownEditorApi.h3()
        }

        editMenu.setOperationClickListener(R.id.bold_iv) {
            markdownEditorApi.bold()
        }

        editMenu.setOperationClickListener(R.id.italic_iv) {
            markdownEditorApi.italic()
        }

        editMenu.setOperationClickListener(R.id.underline_iv) {
            markdownEditorApi.underline()
        }

        // The id delete_iv is bound to stroke() and not to any removal of text.
        editMenu.setOperationClickListener(R.id.delete_iv) {
            markdownEditorApi.stroke()
        }

        editMenu.setOperationClickListener(R.id.ordered_list_iv) {
            markdownEditorApi.orderList()
        }

        editMenu.setOperationClickListener(R.id.list_iv) {
            markdownEditorApi.unOrderList()
        }

        editMenu.setOperationClickListener(R.id.line_iv) {
            markdownEditorApi.line()
        }

        editMenu.setOperationClickListener(R.id.code_iv) {
            markdownEditorApi.code()
        }

        editMenu.setOperationClickListener(R.id.quote_iv) {
            markdownEditorApi.quote()
        }

        editMenu.setOperationClickListener(R.id.table_iv) {
            markdownEditorApi.table()
        }

        editMenu.setOperationClickListener(R.id.checklist_iv) {
            markdownEditorApi.todo()
        }

        editMenu.setOperationClickListener(R.id.unchecklist_iv) {
            markdownEditorApi.uncheckTodo()
        }

        editMenu.setOperationClickListener(R.id.move_back_iv) {
            markdownEditorApi.moveBack()
        }

        editMenu.setOperationClickListener(R.id.move_forward_iv) {
            markdownEditorApi.moveForward()
        }


        editMenu.setOperationClickListener(R.id.paste_iv) {
            markdownEditorApi.paste()

        }
    }

    /**
     * The launchers are registered up front because registerForActivityResult throws if called
     * after the activity has reached STARTED. Each call also registers a fresh set of launchers,
     * so binding twice leaves duplicates.
     */
    fun bindComplexClick(
        activity: AppCompatActivity,
        editMenu: DesignEditMenu,
        markdownEt: MarkdownEditorImpl,
    ) {
        //图片
        val (launchSelectPicture, videoSingleMediaHelper, audioSingleMediaHelper) = registerSelectLauncher(
            activity, markdownEt
        )

        // showLocalAndUrlMenu takes two actions: the first lambda handles the local-pick item, and
        // the trailing lambda handles the URL item.
        editMenu.setOperationClickListener(R.id.picture_iv) { v: View ->
            PopupmenuUtil.showLocalAndUrlMenu(
                activity,
                v,
                R.menu.insert_picture_menu,
                {
                    // This flag is set just before the external picker opens, and the picture
                    // result callback sets it back to false, so the two lines must stay paired.
                    NoteApp.instance.appInnerJump = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        launchSelectPicture.launch("image/*")
                    } else {
                        launchSelectPicture.launch("image/*")
                    }
                }) {
                val insertUrlDialogFragment = InsertUrlDialogFragment()
                // Whatever the user types is passed unchanged to picture(). Only locally picked
                // images go through copying and upload.
                insertUrlDialogFragment.inputUrlCallback = {
                    markdownEt.picture(it)
                }
                insertUrlDialogFragment.show(activity.supportFragmentManager, "url")
            }
        }


        editMenu.setOperationClickListener(R.id.caps_iv) {
            val dialog = CapsListFragmentDialog()
            dialog.show(activity.supportFragmentManager, "caps")
            dialog.onItemClickListener = OnItemClickListener { adapter, _, _ ->
                dialog.dismiss()
            }
        }

        //视频操作

        editMenu.setOperationClickListener(R.id.video_iv) { v: View ->
            PopupmenuUtil.showLocalAndUrlMenu(
                activity,
                v,
                R.menu.insert_video_menu,
                {
                    // The chosen video comes back through the first callback passed to
                    // SelectSingleMediaHelper in registerSelectLauncher.
                    videoSingleMediaHelper.launchVideo()

                }) {
                val insertUrlDialogFragment = InsertUrlDialogFragment()
                insertUrlDialogFragment.inputUrlCallback = { url ->
                    markdownEt.video(path = url)
                }
                insertUrlDialogFragment.show(activity.supportFragmentManager, "video")
            }
        }

        //音频操作
        editMenu.setOperationClickListener(R.id.music_iv) { v: View ->
            PopupmenuUtil.showLocalAndUrlMenu(
                activity,
                v,
                R.menu.insert_music_menu,
                {
                    audioSingleMediaHelper.launchAudio()
                }) {
                val insertUrlDialogFragment = InsertUrlDialogFragment()
                insertUrlDialogFragment.inputUrlCallback = {
                    markdownEt.music(it)
                }
                insertUrlDialogFragment.show(activity.supportFragmentManager, "url")
            }
        }

        //record
        editMenu.setOperationClickListener(R.id.mic_iv) {
            // Permission is requested on every click. The recorder opens only when every requested
            // permission is granted, and a denial does nothing.
            PermissionHelper(activity).requestPermission(object : PermissionHelper.Callback {
                override fun onPermissionResult(allGranted: Boolean) {
                    if (allGranted) {
                        showRecordDialog(activity, markdownEt)
                    }
                }
            }, arrayOf(Manifest.permission.RECORD_AUDIO))
        }

        //link

        editMenu.setOperationClickListener(R.id.link_iv) {
            // The two-field dialog reports the URL first and the title second, matching the
            // argument order of link().
            val dialog = CommonTwoEditDialog.newInstance(
                activity.getString(R.string.insert_link), dialogType = DialogType.LINK
            )
            dialog.onContentCallback = { url, title ->
                markdownEt.link(url, title)
            }
            dialog.show(activity.supportFragmentManager, "insert_url")
        }
    }


    /**
     * The returned Triple is destructured at the call site by position: the picture launcher
     * first, then the video helper, then the audio helper. Reordering it here would swap the
     * helpers silently.
     */
    private fun registerSelectLauncher(
        activity: AppCompatActivity, markdownEt: MarkdownEditorImpl,
    ): Triple<ActivityResultLauncher<String>, SelectSingleMediaHelper, SelectSingleMediaHelper> {
        // GetMultipleContents lets the user pick several images and returns a list of content
        // Uris, which may be empty if the user cancels.
        val launchSelectPicture = activity.registerForActivityResult(
            ActivityResultContracts.GetMultipleContents()
        ) { list ->
            NoteApp.instance.appInnerJump = false
            // A null result is skipped. An empty list starts the coroutine, but the loop runs zero
            // times.
            list?.let {
                // collect() suspends until each upload flow finishes, so the images are handled
                // strictly one after another. With three images, the third is inserted only after
                // the first two uploads have completed. Because the scope is tied to the activity,
                // leaving the activity cancels the pending work.
                activity.lifecycleScope.launch {
                    for (uri in it) {
                        // The editor receives the asset-protocol form of the copied file, while
                        // the upload uses the local file path itself.
                        val path = AssetPathUtil.copyImage(uri)
                        val assetPath = AssetPathUtil.getAssetsProtocolPath(path)
                        Log.d("NoteEditorActivity", "initOperationMenu path = $assetPath")
                        markdownEt.picture(assetPath)
                        //upload
                        UploadFactory.getUploader()
                            .upload(AssetV2Item.convert(File(path)))
                            .collect()
                    }
                }
            }
        }

        //视频
        val videoSingleMediaHelper = SelectSingleMediaHelper(
            {
                markdownEt.video(path = it)
            }, {

            })
        //音频
        val audioSingleMediaHelper = SelectSingleMediaHelper(
            {
                markdownEt.music(it)
            }, {

            })
        // Both helpers register their launchers during the same early call as the picture
        // launcher, for the same lifecycle reason.
        audioSingleMediaHelper.registerAssetLauncher(activity)
        videoSingleMediaHelper.registerAssetLauncher(activity)
        return Triple(launchSelectPicture, videoSingleMediaHelper, audioSingleMediaHelper)

    }

    /**
     * This runs only after RECORD_AUDIO has been granted. Of the three values passed to
     * onSaveSuccess, only the second, the saved file path, is used.
     */
    fun showRecordDialog(activity: AppCompatActivity, markdownEt: MarkdownEditorImpl) {
        val recorderFragment = CreateRecorderFragment()
        recorderFragment.onSaveSuccess = { _: String, path: String, _: Long ->
            activity.lifecycleScope.launch {
                // This val shadows the recorder's path. The recording is copied through a file Uri
                // into asset storage, and every later step uses that copy.
                val path = AssetPathUtil.copyMusic(Uri.fromFile(File(path)))
                val assetPath = AssetPathUtil.getAssetsProtocolPath(path)
                Log.d("NoteEditorActivity", "initOperationMenu path = $assetPath")
                markdownEt.record(assetPath)
                // Unlike the image branch, the upload here receives the plain path string rather
                // than an AssetV2Item.
                UploadFactory.getUploader().upload(path).collect()
            }


        }
        recorderFragment.show(activity.supportFragmentManager, "record")
    }
}
