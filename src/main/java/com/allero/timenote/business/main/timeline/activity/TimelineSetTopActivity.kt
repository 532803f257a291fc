/*
 * Lets the user choose between an automatically changing timeline header and a custom picture and
 * description. Every change is written to TimelineProvider and then announced through
 * notifyTimelineTopListener, so listeners can refresh. The media helper is registered in onCreate,
 * before the picture row can launch the picker.
 */
package com.allero.timenote.business.main.timeline.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.allero.timenote.R
import com.allero.timenote.business.common.dialog.CommonEditDialog
import com.allero.timenote.business.main.timeline.provider.TimelineProvider
import com.allero.timenote.databinding.ActivityTimelineSetTopBinding
import com.allero.timenote.utils.GlideUtil
import com.allero.timenote.utils.SelectSingleMediaHelper

class TimelineSetTopActivity : AppCompatActivity() {
    lateinit var binding: ActivityTimelineSetTopBinding

    /**
     * The first callback gets the chosen image path, previews it, stores it and then notifies,
     * while the second callback does nothing.
     */
    private val selectSingleMediaHelper = SelectSingleMediaHelper({
        refreshCover(it)
        TimelineProvider.timelineTopPic = it
        TimelineProvider.notifyTimelineTopListener()
    }, {
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineSetTopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is registered here, before any click can reach launchImage.
        selectSingleMediaHelper.registerAssetLauncher(this)

        val autoChange = TimelineProvider.isTimelineAutoChange()

        binding.autoChangeSwitch.isChecked = autoChange

        // The custom rows are hidden with INVISIBLE, which keeps their layout space, while auto
        // change is on.
        binding.customPictureDesc.visibility = if (autoChange) View.INVISIBLE else View.VISIBLE
        binding.customDescPreference.visibility = if (autoChange) View.INVISIBLE else View.VISIBLE

        binding.autoChangeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                TimelineProvider.setTimelineTopAutoChange(true)
            } else {
                TimelineProvider.setTimelineTopAutoChange(false)
            }

            binding.customPictureDesc.visibility = if (isChecked) View.INVISIBLE else View.VISIBLE
            binding.customDescPreference.visibility = if (isChecked) View.INVISIBLE else View.VISIBLE
            // Listeners are notified after the setting and the visibility change, so they read the
            // new auto-change value.
            TimelineProvider.notifyTimelineTopListener()
        }

        binding.customDescPreference.setOnClickListener {
            val dialog = CommonEditDialog.newInstance(getString(R.string.custom_desc_title), TimelineProvider.timelineTopDesc)
            // The dialog starts with the stored description, and on confirm the new text is saved,
            // shown and announced.
            dialog.onContentCallback = {
                dialog.dismiss()
                TimelineProvider.timelineTopDesc = it
                refreshDesc(it)
                TimelineProvider.notifyTimelineTopListener()
            }
            dialog.show(supportFragmentManager, "custom_desc")
        }

        binding.customPictureDesc.setOnClickListener {
            selectSingleMediaHelper.launchImage()
        }

        // The stored description and cover are previewed only in custom mode; in auto mode these
        // views are left as they are.
        if (!TimelineProvider.isTimelineAutoChange()) {
            refreshDesc(TimelineProvider.timelineTopDesc)
            refreshCover(TimelineProvider.timelineTopPic)
        }

    }

    fun refreshDesc(desc: String) {
        binding.encourageTv.text = desc
    }

    private fun refreshCover(path: String) {
        GlideUtil.loadPicture(binding.coverIv, path, placeHolder = R.mipmap.ic_timeline_top)
    }

}
