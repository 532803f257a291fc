/*
 * Maps a stored dark mode index to an AppCompat night mode and to its display label.
 */
package com.allero.timenote.business.setting.darkmode

import androidx.appcompat.app.AppCompatDelegate
import com.allero.basework.util.SpUtil
import com.allero.timenote.NoteApp
import com.allero.timenote.R

object DarkModeHelper {

    const val DARK_MODE_KEY = "dark_mode_key"
    /**
     * These three values also serve as indexes into R.array.dark_mode_array and match the row
     * positions that DarkModeSelectDialog stores, so their order must follow that array.
     */
    const val ALWAYS_CLOSE = 0
    const val ALWAYS_OPEN = 1
    const val ALWAYS_FELLOW = 2


    fun getModeStr(): String {
        val modeArray = NoteApp.instance.resources.getStringArray(R.array.dark_mode_array)
        return modeArray[SpUtil.getValue(DARK_MODE_KEY, ALWAYS_CLOSE)]
    }

    fun applyDarkMode(mode: Int) {
        // Any other value matches no branch and leaves the night mode unchanged.
        when (mode) {
            ALWAYS_CLOSE -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            ALWAYS_OPEN -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            ALWAYS_FELLOW -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        }
    }
}
