/*
 * Maps mood key strings to icon resources and shows those moods as a list of selectable icons.
 * configItems gives the order of keys, and convert resolves each key's icon through the companion
 * lookup. setMood records the chosen key and redraws every row. The lookups live in the companion
 * so other screens, such as ShareActivity, can resolve icons without an adapter instance.
 */
package com.allero.timenote.business.editor.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allero.timenote.R

class EditorMoodAdapter(private val activity: Activity, layoutId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutId) {

    /**
     * This key is selected until setMood is called.
     */
    var currentMood = "MOOD_HAPPY"

    override fun convert(holder: BaseViewHolder, item: String) {
        val moodResourceId = getMoodResourceId(item)

        if (item == currentMood) {
            holder.setImageResource(R.id.icon_iv, moodResourceId)
        } else {
            holder.setImageResource(R.id.icon_iv, moodResourceId)
        }
    }

    fun setMood(mood: String) {
        currentMood = mood
        // Every row is rebound because both the previously selected row and the newly selected row
        // may change.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * 获取对应的配置
         */
        val configItems: List<String> = mutableListOf(
            "MOOD_GLOOMY",
            "MOOD_HAPPY",
            "MOOD_ANGRY",
            "MOOD_NORMAL",
            "MOOD_SAD",
            "MOOD_UNKNOWN",
            "MOOD_COMFORTABLE",
            "mood_cry"
        )

        /**
         * Delegates to the small variant, so both lookups return the same id for any key.
         */
        fun getMoodResourceId(mood: String?): Int {
            return getMoodSmallResourceId(mood)
        }

        fun getMoodSmallResourceId(mood: String?): Int {
            // Matching is exact and case-sensitive. For example, "MOOD_SAD" gives ic_mood_sad, but
            // "mood_sad" does not match, and "mood_cry" matches only in lower case.
            when (mood) {
                "MOOD_HAPPY" -> {
                    return R.drawable.ic_mood_very_happy
                }

                "MOOD_ANGRY" -> {
                    return R.drawable.ic_mood_angry
                }

                "MOOD_COMFORTABLE" -> {
                    return R.drawable.ic_mood_confortable
                }

                "mood_cry" -> {
                    return R.drawable.ic_mood_cry
                }

                "MOOD_SAD" -> {
                    return R.drawable.ic_mood_sad
                }

                "MOOD_UNKNOWN" -> {
                    return R.drawable.ic_mood_nothing
                }

                "MOOD_NORMAL" -> {
                    return R.drawable.ic_mood_happy
                }

                "MOOD_GLOOMY" -> {
                    return R.drawable.ic_mood_gloomy
                }
            }
            // Null keys and unlisted keys fall through to this mipmap resource.
            return R.mipmap.ic_mood_very_happy
        }
    }
}
