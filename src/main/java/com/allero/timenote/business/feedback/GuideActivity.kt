/*
 * Shows one of three bundled raw-resource documents in a markdown preview, chosen by the Type
 * value passed under TYPE. The whole resource is read into a string before the preview is themed,
 * reset and given the text.
 */
package com.allero.timenote.business.feedback

import android.os.Bundle
import com.allero.basework.BaseActivity
import com.allero.theme.R
import com.allero.timenote.business.editor.helper.ThemeHelper
import com.allero.timenote.databinding.ActivityGuideBinding

class GuideActivity : BaseActivity() {
    override fun isTransparent() = true
    lateinit var binding: ActivityGuideBinding

    companion object {
        const val TYPE = "type"

        /**
         * Each constant ties a guide to its raw resource id, so a new guide needs both a constant
         * here and a raw file.
         */
        enum class Type(val rawId: Int) {
            InsertFile(com.allero.timenote.R.raw.insert_file),
            ParagraphFormat(com.allero.timenote.R.raw.paragraph_format),
            TextFormat(com.allero.timenote.R.raw.text_format)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Callers must put a Type under TYPE, as FeedBackActivity does, or this cast throws.
        val text = readFromRaw((intent.extras?.getSerializable(TYPE) as Type).rawId)


        binding.markdownPreview.themeApi = ThemeHelper()
        binding.markdownPreview.reset()
        binding.markdownPreview.request(text)
    }

    /**
     * Returns the resource decoded as UTF-8, or an empty string when opening or reading throws, so
     * the preview then receives empty text.
     */
    private fun readFromRaw(id: Int): String {
        try {
            val resources = this.resources
            val ins = resources.openRawResource(id)
            val buffer = ByteArray(ins.available())

            ins.read(buffer)
            val res = String(buffer, Charsets.UTF_8)

            ins.close()
            return res
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Uses the theme module's pure background color for the status bar.
     */
    override fun getStateBarColor(): Int = this.getColor(R.color.color_background_pure)

}
