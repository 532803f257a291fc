/*
 * Shows one picture full-screen, loaded from the path passed in the intent under PICTURE_KEY, on a
 * black status bar. The delete button appears only when the SUPPORT_DELETE_KEY extra is true, and
 * defaults to hidden. Tapping it only returns RESULT_OK and closes, so the calling screen must do
 * the removal itself.
 */
package com.allero.timenote.business.main.caps.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.allero.basework.BaseActivity
import com.allero.timenote.databinding.ActivityCapsPictureBinding
import com.allero.timenote.utils.GlideUtil

class PreviewPictureActivity : BaseActivity() {

    lateinit var binding: ActivityCapsPictureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCapsPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val path = intent.getStringExtra(PICTURE_KEY)
        // 加载大图
        val pictureIv = binding.pictureIv
        GlideUtil.loadPicture(pictureIv, path!!, 0)

        binding.deleteIv.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        val support = intent.getBooleanExtra(SUPPORT_DELETE_KEY, false)
        binding.deleteIv.visibility = if (support) View.VISIBLE else View.GONE

    }

    override fun getStateBarColor(): Int {
        return Color.BLACK
    }

    companion object {
        /**
         * The extra under this key is read as a String path, not as a bitmap.
         */
        const val PICTURE_KEY = "bitmap"
        const val SUPPORT_DELETE_KEY = "support_delete_key"
    }
}
