package com.allero.timenote.utils

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.allero.timenote.constant.AppConstant
import java.io.File

/**
 * Picks one image, video or audio file with the system picker, or takes a photo. The asset
 * launcher and the camera hand onSelect the file's copy in the assets folder; the local launcher
 * hands it a copy in the cache folder, which the caller copies into assets when it saves. Register
 * while the owner is being created, as the activity result API requires.
 */
class SelectSingleMediaHelper(private val onSelect: (String) -> Unit, private val onCancel: () -> Unit) {

    private lateinit var context: () -> Context
    private lateinit var pickLauncher: ActivityResultLauncher<String>
    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    private var type = SelectMediaType.PICTURE
    private var photoPath = ""

    fun registerAssetLauncher(owner: ActivityResultCaller) = register(owner, true)

    fun registerLocalLauncher(owner: ActivityResultCaller) = register(owner, false)

    private fun register(owner: ActivityResultCaller, toAssets: Boolean) {
        context = contextOf(owner)
        pickLauncher = owner.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri == null) return@registerForActivityResult onCancel()
            onSelect(
                when (type) {
                    SelectMediaType.VIDEO -> if (toAssets) AssetPathUtil.copyVideo(uri) else FileUtil.copyUriToCacheVideoDir(context(), uri)
                    SelectMediaType.AUDIO -> if (toAssets) AssetPathUtil.copyMusic(uri) else FileUtil.copyUriToCacheAudioDir(context(), uri)
                    else -> if (toAssets) AssetPathUtil.copyImage(uri) else FileUtil.copyUriToCacheImageDir(context(), uri)
                }
            )
        }
    }

    fun registerCamera(owner: ActivityResultCaller) {
        context = contextOf(owner)
        cameraLauncher = owner.registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            if (taken == true) onSelect(AssetPathUtil.copyImage(photoPath)) else onCancel()
        }
    }

    private fun contextOf(owner: ActivityResultCaller): () -> Context =
        { if (owner is Fragment) owner.requireContext() else owner as Context }

    fun launchImage() = launch(SelectMediaType.PICTURE, "image/*")

    fun launchVideo() = launch(SelectMediaType.VIDEO, "video/*")

    fun launchAudio() = launch(SelectMediaType.AUDIO, "audio/*")

    private fun launch(type: SelectMediaType, mimeType: String) {
        this.type = type
        pickLauncher.launch(mimeType)
    }

    fun launchCamera() {
        photoPath = FileUtil.generatePicturePath(context())
        cameraLauncher.launch(FileProvider.getUriForFile(context(), AppConstant.FileProvider, File(photoPath)))
    }
}
