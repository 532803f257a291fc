/*
 * Runs one-time setup for the main screen: each dispatched action starts a coroutine in
 * viewModelScope that either scans bundled assets into the database or seeds default content. Each
 * job first checks its own flag, so repeated dispatches after that flag is recorded do nothing.
 * Seeding inserts two notes, three countdown cards, one caps entry and an empty template, each
 * with a fixed id. The card target times all come from one shared Calendar. The two jobs run in
 * separate coroutines and do not wait for each other.
 */
package com.allero.timenote.business.main

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.allero.basework.util.ColorUtil
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Caps
import com.allero.repository.entity.CapsConstant
import com.allero.repository.entity.Card
import com.allero.repository.entity.CardConst
import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteTemplate
import com.allero.repository.entity.TemplateConstant
import com.allero.timenote.DispatcherApi
import com.allero.timenote.NoteApp
import com.allero.timenote.R
import com.allero.timenote.business.cloud.CloudProvider
import com.allero.timenote.utils.AppGlobalPref
import com.allero.timenote.utils.AssetPathUtil
import com.allero.timenote.utils.ScanUtil
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class MainViewModel : ViewModel(), DispatcherApi<MainAction> {

    /**
     * Each recognized action starts its own coroutine and returns at once. Any other MainAction is
     * ignored. The coroutines are cancelled if the ViewModel is cleared.
     */
    override fun dispatch(action: MainAction) {
        if (action is MainAction.FirstScanAssetAction) {
            viewModelScope.launch { firstAssetScanToDB() }
        } else if (action is MainAction.FirstFillContentAction) {
            viewModelScope.launch { firstContentFill() }
        }
    }

    // Seeds the default notes, cards, caps and template on first launch
    private suspend fun firstContentFill() {
        // Returns without work once the first-fill flag is recorded. The flag is written partway
        // through the job below, after the two notes are inserted.
        if (AppGlobalPref.firstFillContent()) {
            // Starts a nested coroutine, so this suspend function returns before any insert has
            // run.
            viewModelScope.launch {
                // Copies the bundled default cover image and keeps the resulting path for the
                // first note's body.
                val path = AssetPathUtil.copyImage(Uri.parse("android.resource://${NoteApp.instance.packageName}/mipmap/ic_note_default_cover"))
                NoteRepositoryManager.noteRepo.insert(Note().apply {
                    id = 1
                    categoryId = 99999L
                    title = NoteApp.instance.getString(R.string.first_title)
                    // The localized text is a format pattern, and the copied cover path is
                    // substituted into it.
                    content = String.format(NoteApp.instance.getString(R.string.first_note), path)
                    time = System.currentTimeMillis()
                })

                NoteRepositoryManager.noteRepo.insert(Note().apply {
                    id = 2
                    categoryId = 99999L
                    title = NoteApp.instance.getString(R.string.first_save_note_title)
                    content = NoteApp.instance.getString(R.string.first_save_note)
                    time = System.currentTimeMillis()
                })

                AppGlobalPref.firstFilledContent()

                // One Calendar is reused for all three countdown targets. Each target sets only
                // the fields it needs and keeps the rest from the previous step.
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = Date(System.currentTimeMillis())
                val year = calendar.get(Calendar.YEAR)
                // The target is the current moment eighty years ahead: current year Y becomes Y +
                // 80, with the same month, day and time.
                calendar.set(Calendar.YEAR, year + 80)
                val lifeBitmap =
                    BitmapFactory.decodeResource(NoteApp.instance.resources, R.mipmap.ic_card_background1)

                // Text color flag: light style on a light background, dark style otherwise
                NoteRepositoryManager.cardRepo.insert(Card(
                    NoteApp.instance.getString(R.string.life_countdown),
                    CardConst.COUNTDOWN_TYPE,
                    0,
                    calendar.timeInMillis,
                    0,
                    0,
                    CardConst.INTERNAL,
                    0,
                    "",
                    if (ColorUtil.isBitmapLight(lifeBitmap)) CardConst.LIGHT_STYLE else CardConst.DARK_STYLE,
                ).apply { id = 1 })

                // Hour and minute stay at the current time. For current year Y this is January 1
                // of Y + 1.
                calendar.set(year + 1, Calendar.JANUARY, 1)
                val bitmap =
                    BitmapFactory.decodeResource(NoteApp.instance.resources, R.mipmap.ic_card_background2)
                NoteRepositoryManager.cardRepo.insert(Card(
                    NoteApp.instance.getString(R.string.new_year),
                    CardConst.COUNTDOWN_TYPE,
                    0,
                    calendar.timeInMillis,
                    0,
                    0,
                    CardConst.INTERNAL,
                    1,
                    "",
                    if (ColorUtil.isBitmapLight(bitmap)) CardConst.LIGHT_STYLE else CardConst.DARK_STYLE,
                ).apply { id = 2 })
                val currentTime = System.currentTimeMillis()
                // Resets the calendar to now, undoing the Y + 80 and January 1 changes before the
                // exam date is worked out.
                calendar.time = Date(currentTime)
                var examYear = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val date = calendar.get(Calendar.DAY_OF_MONTH)
                // After June 7 the exam date rolls to next year's June 7; until then this year's
                // is used.
                if (month > Calendar.JUNE || (month == Calendar.JUNE && date > 7)) {
                    examYear += 1
                }
                calendar.set(examYear, Calendar.JUNE, 7)

                // The exam card uses the dark style directly instead of sampling a background
                // image.
                NoteRepositoryManager.cardRepo.insert(Card(
                    NoteApp.instance.getString(R.string.high_school_exam),
                    CardConst.COUNTDOWN_TYPE,
                    0,
                    calendar.timeInMillis,
                    0,
                    0,
                    CardConst.INTERNAL,
                    2,
                    "",
                    CardConst.DARK_STYLE,
                ).apply { id = 3 })

                NoteRepositoryManager.capsDao.insert(
                    Caps(
                        0,
                        NoteApp.instance.getString(R.string.caps_default_desc),
                        0,
                        "",
                        "",
                        "",
                        0,
                        mutableListOf(),
                        CapsConstant.CAPS_TEXT_AND_IMG
                    ).apply { id = 1 })

                // The empty template gets id 999, apart from the ids 1 to 3 used above.
                NoteRepositoryManager.noteTemplateDao.insert(NoteTemplate().apply {
                    id = 999
                    title = NoteApp.instance.getString(R.string.empty_template)
                    type = TemplateConstant.INTERNAL_TEMPLATE
                })
            }
        }
    }

    /**
     * The synced flag is set only after the scan returns, so if the scan throws, the next
     * first-scan action runs it again.
     */
    private suspend fun firstAssetScanToDB() {
        if (CloudProvider.isFirstAssetSync()) {
            ScanUtil.scanAssetsToDb()
            CloudProvider.setFirstAssetSynced()
        }
    }

}
