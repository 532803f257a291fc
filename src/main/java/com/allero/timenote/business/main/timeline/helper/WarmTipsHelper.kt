/*
 * Picks a greeting string for the current local hour and sets it on the given TextView.
 */
package com.allero.timenote.business.main.timeline.helper

import android.util.Log
import android.widget.TextView
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import java.util.Calendar

class WarmTipsHelper {


    fun setTips(warmTips: TextView) {
        val hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        Log.d(TAG, "hour = $hour")
        // The bands are 20–2 night, 15–19 late afternoon, 10–14 afternoon and 3–9 morning; for
        // example, hour 16 gives good_afternoon_close_night.
        if (hour <= 2 || hour >= 20) {
            warmTips.text = NoteApp.instance.getString(R.string.good_night)
        } else if (hour in 15..19) {
            warmTips.text = NoteApp.instance.getString(R.string.good_afternoon_close_night)
        } else if (hour in 10..14) {
            warmTips.text = NoteApp.instance.getString(R.string.good_afternoon)
        } else {
            warmTips.text = NoteApp.instance.getString(R.string.good_morning)
        }
    }

    companion object {
        private const val TAG = "TimelineFragment"
    }
}
