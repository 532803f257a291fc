/*
 * Shows a bottom sheet for writing a text Caps of up to 150 characters with up to three pictures,
 * either as a new entry or as an edit of a Caps passed through newInstance. In onViewCreated the
 * adapter is built first, the launchers are registered, and modifyInfo then fills in the stored
 * content, time and pictures when arguments hold a Caps. Picked images go into the adapter, and
 * tapping a thumbnail opens a preview whose RESULT_OK removes that picture. The save button runs
 * one coroutine at a time: new entries go through insertCaps, edits are dispatched as
 * UpdateCapsAction, and then the sheet closes.
 */
package com.allero.timenote.business.main.caps

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.allero.basework.util.AttrUtil
import com.allero.basework.util.DateUtil
import com.allero.cloud.assets2.uploader.UploadFactory
import com.allero.repository.entity.Caps
import com.allero.timenote.R
import com.allero.timenote.business.main.caps.action.CapsAction
import com.allero.timenote.business.main.caps.activity.PreviewPictureActivity
import com.allero.timenote.business.main.caps.adapter.CapsTextPathPhotoAdapter
import com.allero.timenote.business.main.caps.viewmodel.CapsViewModel
import com.allero.timenote.databinding.FragmentCreateTextCapsBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.ext.getDividerItemDecoration
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.SelectSingleMediaHelper
import com.microsoft.appcenter.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

class CreateTextCapsFragment : BaseBottomSheetDialogFragment() {

    lateinit var binding: FragmentCreateTextCapsBinding

    lateinit var adapter: CapsTextPathPhotoAdapter

    private lateinit var showPictureLauncher: ActivityResultLauncher<Intent>

    /**
     * Index of the last tapped thumbnail. The preview result reads it to know which picture to
     * remove, and it stays -1 until a thumbnail is tapped.
     */
    private var selectPosition = -1

    /**
     * Holds the running save coroutine, so a second tap during a save is ignored instead of
     * dispatching twice.
     */
    private var saveJob: Job? = null

    /**
     * The callbacks use adapter and binding, which only exist after onViewCreated, so they are
     * safe only because selection starts from the add button there.
     */
    private val selectSingleMediaHelper: SelectSingleMediaHelper = SelectSingleMediaHelper(onSelect = {
        if (adapter.data.size >= PICTURE_MAX_COUNT) {
            adapter.data.removeFirst()
        }
        adapter.addData(it)
        adapter.notifyDataSetChanged()

        binding.recyclerview.visibility = View.VISIBLE
        refreshUIPicture()
    }, onCancel = {
        Log.d(TAG, "cancel select")
    })

    companion object {
        const val TEXT_MAX_COUNT = 150

        const val TAG = "CreateTextCapsFragment"

        const val PICTURE_MAX_COUNT = 3

        // The Caps stored here is read back by getModifyCaps, and its presence switches saving
        // from create to update.
        fun newInstance(caps: Caps): CreateTextCapsFragment {
            val fragment = CreateTextCapsFragment()

            val args = Bundle()
            args.putSerializable(CapsFragment.KEY_CAPS, caps)

            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateTextCapsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initRecyclerView()
        selectSingleMediaHelper.registerLocalLauncher(this)
        // Registered during onViewCreated, before the fragment is started, as the Activity Result
        // API requires.
        showPictureLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode != Activity.RESULT_OK) {
                    return@registerForActivityResult
                }

                // The preview is opened with deletion allowed, and a RESULT_OK is treated as
                // deleting the tapped picture.
                adapter.data.removeAt(selectPosition)
                adapter.notifyDataSetChanged()

                refreshUIPicture()
            }
        binding.root.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            dismiss()
        }

        binding.addPictureIv.setOnClickListener {
            selectSingleMediaHelper.launchImage()
        }
        binding.floatingBtn.setOnClickListener {
            if (saveJob?.isActive == true) {
                return@setOnClickListener
            }
            Analytics.trackEvent("click_add_caps_font_success")

            saveJob = lifecycleScope.launch {
                val content = binding.contentEt.text.toString()

                // toString never returns null, so in practice this only rejects empty text, and
                // the sheet stays open.
                if (content.isNullOrEmpty()) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.can_not_null),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@launch
                }

                var modifyCaps = getModifyCaps();
                if (modifyCaps == null) {
                    insertCaps(adapter)
                } else {
                    // The Caps now holds the adapter's own list, so the in-place path replacements
                    // below also change adapter.data.
                    modifyCaps.pictureList = adapter.data
                    // Paths already under AssetPathUtil.getImage() are kept, and any other path is
                    // copied and replaced by the path of the copy.
                    modifyCaps.pictureList.forEachIndexed { index, s ->
                        if (!s.startsWith(AssetPathUtil.getImage())) {
                            modifyCaps.pictureList[index] = AssetPathUtil.copyImage(s)
                        }
                    }
                    modifyCaps.content = content
                    CapsViewModel.getInstance(requireActivity())
                        .dispatch(CapsAction.UpdateCapsAction(modifyCaps))
                }

                dismiss()

            }

        }

        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 最多输入150个文字意见
                if (s != null && s.length > TEXT_MAX_COUNT) {
                    // setText calls afterTextChanged again, and that second pass finds 150
                    // characters, so it only refreshes the counter.
                    binding.contentEt.setText(s.subSequence(0, TEXT_MAX_COUNT).toString())
                }

                refreshByTextCount()
            }

        })

        binding.contentEt.requestFocus()

        var timeTv = binding.root.findViewById<TextView>(R.id.time_tv)
        val currentTimeMillis = System.currentTimeMillis()
        // This shows the current time, and modifyInfo overwrites it with the stored time when
        // editing.
        timeTv.text = DateUtil.getMonthAndDayWithHour(currentTimeMillis)

        // This must run after initRecyclerView has built the adapter and after the watcher is
        // added, so the prefilled text also updates the counter.
        modifyInfo(adapter)

        refreshUIPicture()

    }


    //完成创建
    suspend fun insertCaps(adapter: CapsTextPathPhotoAdapter) {

        var pictureList = ArrayList<String>()
        withContext(Dispatchers.IO) {
            // 复制图片
            adapter.data.forEach { s ->
                val copyImage = AssetPathUtil.copyImage(s)
                // 并上传
                UploadFactory.getUploader().upload(copyImage).collect()
                // 添加到pictures中
                pictureList.add(copyImage)
            }
        }

        CapsViewModel.getInstance(requireActivity())
            .dispatch(CapsAction.CreateTextCapsAction(binding.contentEt.text.toString(), pictureList))

    }

    private fun modifyInfo(adapter: CapsTextPathPhotoAdapter) {
        var modifyCaps = getModifyCaps();
        if (modifyCaps == null) {
            return;
        }
        binding.contentEt.setText(modifyCaps.content)
        var timeTv = binding.root.findViewById<TextView>(R.id.time_tv)
        timeTv.text = DateUtil.getMonthAndDayWithHour(modifyCaps.time)
        // Pictures are added straight to adapter.data, so notifyDataSetChanged below is needed to
        // show them.
        adapter.data.addAll(modifyCaps.pictureList)
        if (modifyCaps.pictureList.isNotEmpty()) {
            binding.recyclerview.visibility = View.VISIBLE
        }

        Log.d(TAG, "pictureList = ${modifyCaps.pictureList}")
        adapter.notifyDataSetChanged()
    }

    fun getModifyCaps(): Caps? {
        // Returns null when the fragment was created without arguments, which is the create-new
        // case.
        return arguments?.getSerializable(CapsFragment.KEY_CAPS) as Caps?
    }

    private fun initRecyclerView() {
        adapter = CapsTextPathPhotoAdapter(R.layout.item_caps_text_photo)
        binding.recyclerview.adapter = adapter
        binding.recyclerview.addItemDecoration(
            getDividerItemDecoration(
                requireActivity(), R.drawable.recyclerview_horizantol_divider, DividerItemDecoration.HORIZONTAL
            )
        )

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            selectPosition = position
            val showPictureIntent = Intent(requireActivity(), PreviewPictureActivity::class.java)
            showPictureIntent.putExtra(PreviewPictureActivity.PICTURE_KEY, item)
            showPictureIntent.putExtra(PreviewPictureActivity.SUPPORT_DELETE_KEY, true)
            showPictureLauncher.launch(showPictureIntent)
        }
    }

    /**
     * Builds "n / 150" and colours only the digits of n; for example, 42 characters gives "42 /
     * 150" with the span over indices 0 to 2.
     */
    private fun refreshByTextCount() {
        val color = AttrUtil.getColor(requireActivity(), R.attr.color_f40);
        val spanString =
            SpannableString(binding.contentEt.text.length.toString() + " / " + TEXT_MAX_COUNT)
        spanString.setSpan(
            ForegroundColorSpan(color),
            0,
            getUnitCount(binding.contentEt.text.length),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.countTv.text = spanString;
    }

    private fun refreshUIPicture() {

        // The add button is hidden only at exactly three pictures, and removing one shows it
        // again.
        binding.addPictureIv.visibility =
            if (adapter.data.size == PICTURE_MAX_COUNT) View.GONE else View.VISIBLE
    }

    /**
     * Counts decimal digits by repeated division, so 150 gives 3 and 0 gives 0, which leaves an
     * empty span when there is no text.
     */
    private fun getUnitCount(length: Int): Int {
        var index = 0
        var l = length
        while (l != 0) {
            l /= 10
            index++
        }
        return index
    }


}
