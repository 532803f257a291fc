/*
 * Connects the buttons of a DesignEditMenu to a VditorEditor. Plain formatting buttons each call
 * one editor method. Media, caps, recording and link buttons open pickers, popup menus or dialogs,
 * and their callbacks insert the result into the editor. bindComplexClick registers
 * activity-result launchers, so it has to run early in the activity's life, as AndroidX requires
 * for registration. Local pictures and recordings are copied into app storage, inserted, and then
 * uploaded inside the activity's lifecycleScope, so that work is tied to the activity's lifetime.
 */
package com.allero.timenote.business.editor.helper

import android.Manifest
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.cloud.assets2.AssetV2Item
import com.allero.cloud.assets2.uploader.UploadFactory
import com.allero.permission.PermissionHelper
import com.allero.repository.entity.Caps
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
import com.allero.vditor.VditorEditor
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.File

class EditorMenuHelperV2 {
    val TAG = "EditorMenuHelper";

    /**
     * Each listener maps one menu view id to one argument-less VditorEditor call, so adding a
     * button only needs another id and call pair here.
     */
    fun bindingSimpleClick(editMenu: DesignEditMenu, markdownEditorApi: VditorEditor) {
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
        editMenu.setOperationClickListener(R.id.delete_iv) {
            markdownEditorApi.strike()
        }
        editMenu.setOperationClickListener(R.id.ordered_list_iv) {
            markdownEditorApi.orderList()
        }
        editMenu.setOperationClickListener(R.id.list_iv) {
            markdownEditorApi.list()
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
            markdownEditorApi.check()
        }
        editMenu.setOperationClickListener(R.id.move_back_iv) {
        }
        editMenu.setOperationClickListener(R.id.move_forward_iv) {
            markdownEditorApi.moveForward()
        }
        editMenu.setOperationClickListener(R.id.paste_iv) {
            markdownEditorApi.paste()
        }
    }


    /**
     * Unlike bindingSimpleClick, these buttons gather input first, through a picker, popup menu,
     * permission request or dialog, and insert into markdownEt only from the resulting callback.
     */
    fun bindComplexClick(activity: AppCompatActivity, editMenu: DesignEditMenu, markdownEt: VditorEditor) {
        // The Triple comes back in the order picture launcher, video helper, audio helper, so
        // swapping these names would send videos to the music insert.
        val (launchSelectPicture, videoSingleMediaHelper, audioSingleMediaHelper) =
            registerSelectLauncher(activity, markdownEt)

        // The first callback resolves the captured path with getRealPath and inserts it as a
        // picture, and the second callback is left empty.
        val cameraSingleMediaHelper = SelectSingleMediaHelper({
            markdownEt.picture(AssetPathUtil.getRealPath(it!!))
        }, {

        })
        // Registration happens at bind time rather than on click, because activity-result
        // launchers have to be registered before the activity starts.
        cameraSingleMediaHelper.registerCamera(activity)

        editMenu.setOperationClickListener(R.id.picture_iv) {
            PopupmenuUtil.showCameraMenu(activity, it, R.menu.insert_picture_menu,
                {
                    // local
                    NoteApp.instance.appInnerJump = true
                    // This flag is set to true here and reset to false in the picker's result
                    // callback in registerSelectLauncher, so it stays true only while the picker
                    // is open.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        launchSelectPicture.launch("image/*")
                    } else {
                        launchSelectPicture.launch("image/*")
                    }
                },
                {
                    // url
                    val inputUrlDialogFragment = InsertUrlDialogFragment()
                    // The entered string is inserted as the picture source as it is, with no copy
                    // or upload, unlike local pictures.
                    inputUrlDialogFragment.inputUrlCallback =
                        { path: String -> markdownEt.picture(path) }
                    inputUrlDialogFragment.show(activity.supportFragmentManager, "url")
                },
                {
                    //camera
                    cameraSingleMediaHelper.launchCamera()
                }
            )
        }

        editMenu.setOperationClickListener(R.id.caps_iv) {
            val capsListFragmentDialog = CapsListFragmentDialog()
            capsListFragmentDialog.show(activity.supportFragmentManager, "caps")
            // The listener is set right after show. Clicking an entry casts the adapter item to
            // Caps, inserts it and closes the dialog, so one click inserts one caps.
            capsListFragmentDialog.onItemClickListener = OnItemClickListener { adapter, _, position ->
                adapter.data[position].let {
                    EditorCapsHelper.insertCaps(markdownEt, it as Caps)
                }
                capsListFragmentDialog.dismiss() // 关闭dialog
            }
        }

        editMenu.setOperationClickListener(R.id.video_iv) { it ->
            PopupmenuUtil.showLocalAndUrlMenu(activity, it, R.menu.insert_video_menu,
                {
                    // local
                    videoSingleMediaHelper.launchVideo()
                },
                {
                    // url
                    val inputUrlDialogFragment = InsertUrlDialogFragment()
                    // The URL is passed straight to video, while local videos go through
                    // getRealPath first.
                    inputUrlDialogFragment.inputUrlCallback =
                        { path -> markdownEt.video(path) }
                    inputUrlDialogFragment.show(activity.supportFragmentManager, "video")
                }
            )
        }

        editMenu.setOperationClickListener(R.id.music_iv) { it ->
            PopupmenuUtil.showLocalAndUrlMenu(activity, it, R.menu.insert_music_menu,
                {
                    // local
                    audioSingleMediaHelper.launchAudio()
                },
                {
                    // url
                    val inputUrlDialogFragment = InsertUrlDialogFragment()
                    inputUrlDialogFragment.inputUrlCallback =
                        { path -> markdownEt.music(path) }
                    inputUrlDialogFragment.show(activity.supportFragmentManager, "url")
                }
            )
        }

        editMenu.setOperationClickListener(R.id.mic_iv) { it ->
            PermissionHelper(activity).requestPermission(object : PermissionHelper.Callback {
                // The record dialog opens only when RECORD_AUDIO is granted, and nothing happens
                // when the permission is refused.
                override fun onPermissionResult(allOk: Boolean) {
                    if (allOk) {
                        showRecordDialog(activity, markdownEt)
                    }
                }

            }, arrayOf(Manifest.permission.RECORD_AUDIO))
        }

        editMenu.setOperationClickListener(R.id.link_iv) { it ->
            val title = activity.getString(R.string.insert_link)
            val commonTwoEditDialog =
                CommonTwoEditDialog.newInstance(title, dialogType = DialogType.LINK)
            // The dialog hands back url first and title second, while link takes title first, so
            // the arguments are reordered here.
            commonTwoEditDialog.onContentCallback =
                { url: String, linkTitle: String ->
                    markdownEt.link(linkTitle, url)
                }
            commonTwoEditDialog.show(activity.supportFragmentManager, "insert_url")
        }
    }

    /**
     * Registers the picture launcher and the asset launchers of the video and audio helpers in one
     * place, and returns them for bindComplexClick to fire on click.
     */
    private fun registerSelectLauncher(
        activity: AppCompatActivity, markdownEt: VditorEditor
    ): Triple<
            ActivityResultLauncher<String>,
            SelectSingleMediaHelper,
            SelectSingleMediaHelper> {
        // picture
        val launchSelectPicture =
            activity.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
                // This runs for every result, cancel included, so appInnerJump never stays true
                // after the picker closes.
                NoteApp.instance.appInnerJump = false
                // A null list means nothing was picked, so no coroutine is started.
                if (it == null) return@registerForActivityResult
                // The URIs are handled one after another in a single coroutine. Because collect
                // suspends until each upload flow ends, the second image is copied only after the
                // first upload completes.
                activity.lifecycleScope.launch {
                    it.forEach {
                        // copyImage returns a local path, and that same path is used both for the
                        // editor insert and for the upload.
                        val path = AssetPathUtil.copyImage(it!!)
                        Log.d(
                            "NoteEditorActivity",
                            "initOperationMenu path = " + AssetPathUtil.getAssetsProtocolPath(path)
                        )
                        markdownEt.picture(path)
                        // The file is wrapped with AssetV2Item.convert before upload, and the
                        // empty collect just runs the flow to its end.
                        UploadFactory.getUploader().upload(AssetV2Item.convert(File(path))).collect()
                    }
                }
            }

        // 视频
        val videoSingleMediaHelper = SelectSingleMediaHelper({ path: String ->
            markdownEt.video(AssetPathUtil.getRealPath(path))
        }, { })

        // 音频
        val audioSingleMediaHelper = SelectSingleMediaHelper({ path: String ->
            markdownEt.music(AssetPathUtil.getRealPath(path))
        }, { })
        // Both helpers register their launchers here, during bind time, in the same way the camera
        // helper does in bindComplexClick.
        audioSingleMediaHelper.registerAssetLauncher(activity)
        videoSingleMediaHelper.registerAssetLauncher(activity)
        return Triple(launchSelectPicture, videoSingleMediaHelper, audioSingleMediaHelper)
    }

    /**
     * Opens the recorder fragment, and on a successful save copies the recording in, inserts it as
     * music and uploads it.
     */
    fun showRecordDialog(activity: AppCompatActivity, markdownEt: VditorEditor) {
        val recordFragment = CreateRecorderFragment()
        recordFragment.onSaveSuccess = { name, path, duration ->
            activity.lifecycleScope.launch {
                // The saved file path is wrapped in a file Uri so copyMusic can copy it the same
                // way as a picked asset.
                val localPath = AssetPathUtil.copyMusic(Uri.fromFile(File(path)))
                val assetsProtocolPath = AssetPathUtil.getAssetsProtocolPath(localPath)
                Log.d("NoteEditorActivity", "initOperationMenu path = " + assetsProtocolPath)
                // The recording is inserted with the assets protocol path, while picked audio and
                // video are inserted with getRealPath.
                markdownEt.music(assetsProtocolPath)
                // Here the upload gets the local path string directly, not an AssetV2Item, and
                // collect again suspends until the upload flow ends.
                UploadFactory.getUploader().upload(localPath)
                    .collect()
            }

        }
        recordFragment.show(activity.supportFragmentManager, "record");
    }
}
