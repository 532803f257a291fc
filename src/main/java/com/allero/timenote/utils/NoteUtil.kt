/*
 * Sets showTimeline true only on the first note of each date string, in list order. For example,
 * dates A, A, B give true, false, true.
 */
package com.allero.timenote.utils

import com.allero.basework.util.DateUtil
import com.allero.repository.entity.Note

object NoteUtil {
    fun fillTimeLine(noteList: List<Note>) {
        val dateSet = HashSet<String>()
        for (currentNote in noteList) {
            currentNote.showTimeline = !dateSet.contains(DateUtil.timeStamp2DateString(currentNote.time))
            dateSet.add(DateUtil.timeStamp2DateString(currentNote.time))
        }
    }
}
