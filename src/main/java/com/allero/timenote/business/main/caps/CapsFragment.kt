/*
 * Shows the user's caps in a list and lets them add new ones as text, voice recordings or
 * drawings. Each creation path copies the produced file into local asset storage, starts an upload
 * of that copy and dispatches a create action with the copy's assets-protocol path to the
 * activity-scoped CapsViewModel. The list is changed only by view events the view model emits
 * back: a load replaces every row, while insert, delete and update events patch the adapter in
 * place. The adapter must exist before events are collected, so initRecyclerView runs before
 * initEvent, and the load action is dispatched after both.
 */
package com.allero.timenote.business.main.caps

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.allero.cloud.assets2.uploader.UploadFactory
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.permission.PermissionHelper
import com.allero.repository.entity.Caps
import com.allero.timenote.R
import com.allero.timenote.business.main.caps.action.CapsAction
import com.allero.timenote.business.main.caps.activity.PreviewPictureActivity
import com.allero.timenote.business.main.caps.adapter.CapsAdapter
import com.allero.timenote.business.main.caps.event.CapsEvent
import com.allero.timenote.business.main.caps.event.CapsOperation
import com.allero.timenote.business.main.caps.fragment.ModifyRecorderFragment
import com.allero.timenote.business.main.caps.viewmodel.CapsViewModel
import com.allero.timenote.databinding.FragmentCapsBinding
import com.allero.timenote.ext.getDividerItemDecoration
import com.allero.timenote.utils.AssetPathUtil
import com.microsoft.appcenter.analytics.Analytics
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class CapsFragment : Fragment() {

    private lateinit var capsBinding: FragmentCapsBinding
    private lateinit var capsViewModel: CapsViewModel
    /**
     * Receives the drawing screen's result, and from it a new drawn cap is created.
     */
    lateinit var artLauncher: ActivityResultLauncher<Intent>
    lateinit var capsAdapter: CapsAdapter

    companion object {
        const val TAG = "CapsFragment"
        const val KEY_CAPS = "key_caps"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        capsBinding = FragmentCapsBinding.inflate(inflater)
        return capsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback goes on only for an OK result whose intent carries a "bitmap_path" string
        // extra; any other result returns without creating a cap.
        artLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result == null) {
                return@registerForActivityResult
            }
            if (result?.resultCode == Activity.RESULT_OK && result.data != null) {
                val resultPath = result.data!!.getStringExtra("bitmap_path")

                if (resultPath == null) {
                    return@registerForActivityResult
                }

                Log.d(TAG, "resultPath = $resultPath")


                // The upload and the stored cap both use this copy, not the path the drawing
                // screen returned.
                val saveImage = AssetPathUtil.copyImage(resultPath)

                // Calling collect() with no action only drives the upload flow to completion and
                // drops what it emits; the create action below is dispatched without waiting for
                // it.
                lifecycleScope.launchWhenCreated {
                    UploadFactory.getUploader().upload(saveImage).collect()
                }

                capsViewModel.dispatch(
                    CapsAction.CreateWriteAction(
                        AssetPathUtil.getAssetsProtocolPath(saveImage)
                    )
                )
                Log.d(TAG, "save src  = $resultPath => $saveImage")

            }
        }

        // The view model is taken from the activity, so the voice callback's getInstance call
        // below reaches the same object.
        capsViewModel = CapsViewModel.getInstance(requireActivity())
        initRecyclerView()
        initEvent()

        capsBinding.fontIv.setOnClickListener {
            Analytics.trackEvent("click_add_caps_font")
            CreateTextCapsFragment().show(childFragmentManager, "text_fragment")
        }
        capsBinding.micIv.setOnClickListener {
            // Recording opens only when RECORD_AUDIO is granted; a refusal returns without any
            // message.
            PermissionHelper(requireActivity()).requestPermission(object : PermissionHelper.Callback {
                override fun onPermissionResult(allGranted: Boolean) {
                    if (!allGranted) {
                        return
                    }
                    Analytics.trackEvent("click_add_caps_mic")
                    CreateRecorderFragment().apply {
                        // The recording is copied and uploaded like a drawing, and a MediaPlayer
                        // briefly opened on the copy gives its length in milliseconds, which goes
                        // into the voice cap.
                        onSaveSuccess = { title: String, filePath: String, fileSize: Long ->
                            val copyRecord = AssetPathUtil.copyRecord(filePath)

                            this@CapsFragment.lifecycleScope.launch {
                                UploadFactory.getUploader().upload(copyRecord).collect()
                            }

                            val mp = MediaPlayer.create(this@CapsFragment.requireContext(), Uri.fromFile(File(copyRecord)))
                            val duration = mp.duration.toLong()
                            mp.release()
                            CapsViewModel.getInstance(this@CapsFragment.requireActivity())
                                .dispatch(
                                    CapsAction.CreateVoiceCapsAction(
                                        title, AssetPathUtil.getAssetsProtocolPath(copyRecord), duration
                                    )
                                )
                        }
                    }.show(childFragmentManager, "voice_fragment")
                }
            }, arrayOf(Manifest.permission.RECORD_AUDIO))
        }
        // The drawing screen is started by its class name, and its result comes back to the
        // artLauncher callback.
        capsBinding.writeIv.setOnClickListener {
            Analytics.trackEvent("click_add_caps_art")
            val intent = Intent().apply {
                setClassName(requireContext(), "com.belraria.artboard.ArtBoardActivity")
            }
            artLauncher.launch(intent)
        }

        // This is dispatched after initEvent has launched the viewEvents collector, which is the
        // code that turns the resulting load event into rows.
        capsViewModel.dispatch(CapsAction.LoadCapsAction)
    }

    private fun initEvent() {
        // Collection follows the view lifecycle, so it stops when the view is destroyed and the
        // binding and adapter are no longer used.
        viewLifecycleOwner.lifecycleScope.launch {
            capsViewModel.viewEvents.collect {
                when (it) {
                    is CapsEvent.CapsOperationEvent -> {
                        // New caps go on top: a list of three becomes four, with the new cap at
                        // position 0.
                        if (it.operation == CapsOperation.INSERT) {
                            capsAdapter.data.add(0, it.data)
                            capsAdapter.notifyItemInserted(0)
                            notifyEmptyView()
                        }
                        if (it.operation == CapsOperation.DELETE) {
                            // The position is looked up by equality before the cap is removed,
                            // because after removal its index can no longer be found.
                            val position = capsAdapter.data.indexOf(it.data)
                            capsAdapter.data.remove(it.data)
                            capsAdapter.notifyItemRemoved(position)
                            notifyEmptyView()
                        }
                        // An update changes no item count, so every row is rebound and the empty
                        // view is not checked again.
                        if (it.operation == CapsOperation.UPDATE) {
                            capsAdapter.notifyDataSetChanged()
                        }
                    }
                    is CapsEvent.CapsLoadEvent -> {
                        // A load replaces the whole list, so rows from earlier events are dropped.
                        capsAdapter.data.clear()
                        capsAdapter.data.addAll(it.capsList)
                        capsAdapter.notifyDataSetChanged()
                        notifyEmptyView()
                    }
                }
            }
        }
    }

    /**
     * The footer is not in the adapter's data, so the empty view shows whenever there is no cap,
     * even though the footer stays visible.
     */
    internal fun notifyEmptyView() {
        capsBinding.emptyView.isVisible = capsAdapter.data.isEmpty()
    }

    private fun initRecyclerView() {
        capsAdapter = CapsAdapter(activity = requireActivity())
        // The edit dialog for a voice cap goes on the activity's fragment manager, not on this
        // fragment's child manager.
        capsAdapter.onVoiceItemClickListener = OnItemClickListener { adapter, view, position ->
            //show modify fragment
            ModifyRecorderFragment.getInstance(adapter.data[position] as Caps)
                .show(requireActivity().supportFragmentManager, "modify_recorder")
        }
        val footView = View.inflate(requireContext(), R.layout.layout_caps_footview, null)
        capsAdapter.addFooterView(footView)
        // A drawn cap opens the full-size preview of its stored writePath.
        capsAdapter.onWriteItemClickListener = OnItemClickListener { adapter, view, position ->
            val intent = Intent(requireActivity(), PreviewPictureActivity::class.java)
            intent.putExtra(PreviewPictureActivity.PICTURE_KEY, (adapter.data[position] as Caps).writePath)
            startActivity(intent)
        }
        // This listener gets the path itself, not a position, and opens the same preview screen
        // with it.
        capsAdapter.onTextPhotoItemClickListener = { path: String ->
            val intent = Intent(requireActivity(), PreviewPictureActivity::class.java)
            intent.putExtra(PreviewPictureActivity.PICTURE_KEY, path)
            startActivity(intent)
        }
        capsBinding.recyclerview.adapter = capsAdapter
        capsBinding.recyclerview.addItemDecoration(
            getDividerItemDecoration(
                requireActivity(),
                R.drawable.recyclerview_vertical_divider,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    /**
     * This runs when the fragment is hidden or shown by a transaction, not when its view is
     * destroyed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden && isAdded) {
            //隐藏停止 item 的滑动
            capsAdapter.closeSwipe()
        }
    }
}
