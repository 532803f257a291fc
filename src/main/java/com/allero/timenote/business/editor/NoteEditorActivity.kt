/*
 * Hosts the note editor screen, which loads one note, lets the user edit its title and markdown
 * body, and switches between an editable view and a rendered preview. Each user action becomes an
 * EditorAction dispatched to EditorViewModel, and the view model's EditEvent stream is collected
 * in processEvent to update the views. Text watchers mark the note as modified and ask NoteSaver
 * to save. New notes are saved with SaveAction when the screen pauses, while existing notes push
 * their title and content through the NoteSaver callback. Speech input, the mood, weather and time
 * pickers, and the toolbar's function sheet all feed into the same dispatch path.
 */
package com.allero.timenote.business.editor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allero.asr.ASRManager
import com.allero.asr.ASRResultCallback
import com.allero.basework.BaseActivity
import com.allero.basework.util.DateUtil
import com.allero.permission.PermissionHelper
import com.allero.repository.entity.Note
import com.allero.timenote.R
import com.allero.timenote.business.editor.action.EditorAction
import com.allero.timenote.business.editor.adapter.EditorMoodAdapter
import com.allero.timenote.business.editor.adapter.EditorWeatherAdapter
import com.allero.timenote.business.editor.defaultImpl.SimpleGestureDoubleClickListener
import com.allero.timenote.business.editor.defaultImpl.TextWatcherDefaultImpl
import com.allero.timenote.business.editor.dialog.EditFunctionBottomSheetDialog
import com.allero.timenote.business.editor.enum_.NoteEditorState
import com.allero.timenote.business.editor.event.EditEvent
import com.allero.timenote.business.editor.fragment.MoodDialogFragment
import com.allero.timenote.business.editor.fragment.ShareNoteBottomSheetDialog
import com.allero.timenote.business.editor.fragment.WeatherDialogFragment
import com.allero.timenote.business.editor.helper.EditFindFunctionHelper
import com.allero.timenote.business.editor.helper.EditStateHelper
import com.allero.timenote.business.editor.helper.EditorMenuHelper
import com.allero.timenote.business.editor.helper.EditorStateOperationApi
import com.allero.timenote.business.editor.helper.LocationHelper
import com.allero.timenote.business.editor.helper.ThemeHelper
import com.allero.timenote.business.editor.helper.ToolbarOperationApi
import com.allero.timenote.business.editor.save.NoteSaver
import com.allero.timenote.business.editor.viewmodel.EditorViewModel
import com.allero.timenote.business.location.LocationViewModel
import com.allero.timenote.business.main.card.OnTimeResultCallback
import com.allero.timenote.business.main.card.SelectTimeFragment
import com.allero.timenote.business.setting.constant.SettingProvider
import com.allero.timenote.databinding.ActivityNoteEditorBinding
import com.allero.timenote.widget.v4.EditToolbarState
import java.util.Objects
import kotlinx.coroutines.launch

class NoteEditorActivity : BaseActivity(), EditorStateOperationApi,
    ToolbarOperationApi {
    /**
     * Its bindComplexClick call receives this activity, while simple menu clicks are bound through
     * a separate, short-lived EditorMenuHelper in initOperationMenu.
     */
    var editMenuHelper = EditorMenuHelper()
    lateinit var editViewModel: EditorViewModel
    lateinit var locationViewModel: LocationViewModel
    var locationHelper = LocationHelper()
    lateinit var noteEditorBinding: ActivityNoteEditorBinding
    /**
     * Save callback for existing notes: when the editor is not in CREATE state, it reads the
     * current body and title straight from the views and dispatches them together. Notes in CREATE
     * state are saved instead by save() on pause. onDestroy calls quit() on this saver.
     */
    var noteSaver = NoteSaver {
        if (editStateHelper.editorState != NoteEditorState.CREATE) {
            editViewModel.dispatch(
                EditorAction.UpdateContentAndTitleAction(
                    noteEditorBinding.markdownEt.text.toString(),
                    noteEditorBinding.titlePartView.getTitleEditText().text.toString()
                )
            )
        }
    }
    var editStateHelper = EditStateHelper(this)
    var editFindFunctionHelper = EditFindFunctionHelper()
    /**
     * Any non-empty title change moves the editor into the modify state, and every change,
     * including one that empties the title, asks the saver to save. updateNoteUI detaches this
     * watcher while it loads a note, so loading does not count as an edit.
     */
    var titleTextWatcher: TextWatcherDefaultImpl = object : TextWatcherDefaultImpl() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (!TextUtils.isEmpty(s)) {
                editStateHelper.changeToModify()
            }
            noteSaver.save()
        }
    }
    /**
     * Works the same as the title watcher but for the markdown body. Because it fires on any
     * setText, it also runs for template text, speech input results and the body set during a note
     * load.
     */
    var contentTextWatcher: TextWatcherDefaultImpl = object : TextWatcherDefaultImpl() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            if (!TextUtils.isEmpty(s)) {
                editStateHelper.changeToModify()
            }
            noteSaver.save()
        }
    }

    /**
     * 初始化动画控件
     */
    private fun initAnimationViewState() {

    }

    /**
     * The order matters: the binding is inflated before the view models and views are used,
     * processEvent starts collecting events before initContentAndEditorState dispatches the note
     * query, and initMarkdown attaches the text watchers before any note content arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(com.allero.theme.R.color.editor_bg_color)
        window.navigationBarColor = getColor(com.allero.theme.R.color.editor_bg_color)
        noteEditorBinding = ActivityNoteEditorBinding.inflate(layoutInflater)
        initAnimationViewState()
        editViewModel = EditorViewModel.getInstance(this)
        locationViewModel = ViewModelProvider(this).get(LocationViewModel::class.java)
        setContentView(noteEditorBinding.root)
        initFloatBtn()
        initMoodDialog()
        initTimeDialog()
        initWeatherDialog()
        initToolbar()
        initTitle()
        initScrollView()
        initOperationMenu()
        initASR()
        processEvent()

        initMarkdown()
        initContentAndEditorState()
    }

    private fun initFloatBtn() {
        // The floating button only dispatches ChangeModeAction; the actual switch comes back as a
        // PreviewModeEvent or EditModeEvent handled in processEvent.
        noteEditorBinding.changeEditBtn.setOnClickListener {
            editViewModel.dispatch(EditorAction.ChangeModeAction)
        }
    }

    private fun initScrollView() {
    }

    private fun requestLocation() {
        // Does nothing unless automatic location is enabled in settings. A successful lookup
        // dispatches the location so the view model can set location and weather, and the failure
        // callback ignores both of its arguments.
        if (!SettingProvider.isAutoLocation()) {
            return
        }
        locationHelper.requestLocation(this, { locationInfo ->
            editViewModel.dispatch(EditorAction.InitLocationAndWeatherAction(locationInfo))
        }, { _, _ ->
        })
    }

    /**
     * Reads the launch extras, where a missing note id or category id defaults to -1. With the
     * undefined id, the query carries the category and any non-empty tag is applied afterwards.
     * For example, createEditorByTag with tag "work" leads to QueryNoteAction(-1, -1) followed by
     * UpdateTagAction("work"). Any other id is loaded through updateNote.
     */
    private fun initContentAndEditorState() {
        val noteId = intent.getLongExtra(NOTE_ID, UNDEF_NOTE_ID)
        val categoryId = intent.getLongExtra(CATEGORY_ID, UNDEF_CATEGORY_ID)
        // The editor state is set from the note id before any query is dispatched, so the state is
        // already in place when the note arrives.
        editStateHelper.initEditorState(noteId)
        if (noteId == UNDEF_NOTE_ID) {
            editViewModel.dispatch(EditorAction.QueryNoteAction(noteId, categoryId))
            if (getTag().isNotEmpty()) {
                editViewModel.dispatch(EditorAction.UpdateTagAction(getTag()))
            }
        } else {
            updateNote()
        }
    }


    /**
     * Reads the note id from the intent again and queries by id alone, without a category.
     */
    override fun updateNote() {
        editViewModel.dispatch(
            EditorAction.QueryNoteAction(
                intent.getLongExtra(NOTE_ID, UNDEF_NOTE_ID)
            )
        )

    }

    override fun createNote() {

    }

    private fun initTimeDialog() {
        noteEditorBinding.titlePartView.getDateTv().setOnClickListener {
            // The picker opens on the current note's time. Its result callback is attached after
            // show(), which is before the user can pick a time, and the chosen timestamp goes back
            // through ChangeTimeAction.
            val instance = SelectTimeFragment.getInstance(editViewModel.curNote.time)
            instance.show(supportFragmentManager, "time")
            instance.onTimeResultCallback = object : OnTimeResultCallback {
                override fun onTimeResult(time: Long) {
                    editViewModel.dispatch(EditorAction.ChangeTimeAction(time))
                }
            }
        }
    }


    private fun initMarkdown() {
        noteEditorBinding.titlePartView.getTitleEditText().addTextChangedListener(titleTextWatcher)
        noteEditorBinding.markdownEt.addTextChangedListener(contentTextWatcher)

        // Double-tapping the rendered preview dispatches the same mode toggle used by the floating
        // button and the toolbar's done button.
        noteEditorBinding.markdownPreview.themeApi = ThemeHelper()
        // 预览模式下双击进入编辑模式
        noteEditorBinding.markdownPreview.setOnDoubleTapListener(object :
            SimpleGestureDoubleClickListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                editViewModel.dispatch(EditorAction.ChangeModeAction)
                return super.onDoubleTap(e)
            }
        })

    }

    /**
     * 保存文章
     */
    private fun save() {
        // Called from onPause. Only notes still in CREATE state dispatch SaveAction here; notes in
        // other states are saved through the NoteSaver callback.
        if (editStateHelper.editorState == NoteEditorState.CREATE) {
            editViewModel.dispatch(EditorAction.SaveAction)
        }
    }

    /**
     * Returns an empty string when the tag extra is missing or empty, so callers only need to
     * check isNotEmpty().
     */
    private fun getTag(): String {
        val tag = intent.getStringExtra(NOTE_TAG)
        return if (TextUtils.isEmpty(tag)) {
            ""
        } else tag!!
    }

    private fun initTitle() {
        // This is a second watcher on the title that forwards every change as UpdateTitleAction,
        // and its events update the small title text. Unlike titleTextWatcher, updateNoteUI never
        // detaches it, so a loaded title is dispatched as well.
        noteEditorBinding.titlePartView.getTitleEditText().addTextChangedListener(object :
            TextWatcherDefaultImpl() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editViewModel.dispatch(EditorAction.UpdateTitleAction(s.toString()))
            }
        })
    }


    override fun onStop() {
        super.onStop()
        // Any speech recognition still running is stopped when the screen is no longer visible.
        ASRManager.getInstance().stopRecognize()
    }

    override fun onDestroy() {
        // The saver is told to quit before the activity is torn down.
        noteSaver.quit()
        super.onDestroy()
    }

    private fun initASR() {
        noteEditorBinding.asrIv.setOnClickListener {
            val permissionHelper = PermissionHelper(this)
            // RECORD_AUDIO is requested on every tap, and recognition is requested only when all
            // permissions are granted. The recognizer itself is started when the resulting
            // StartAsrEvent reaches processEvent.
            permissionHelper.requestPermission(object : PermissionHelper.Callback {
                override fun onPermissionResult(allGranted: Boolean) {
                    if (!allGranted) {
                        return
                    }
                    editViewModel.dispatch(EditorAction.StartAsrAction)

                }
            }, arrayOf(Manifest.permission.RECORD_AUDIO))

        }
    }

    private fun initToolbar() {
        noteEditorBinding.toolbar.setUndoClickListener {
            noteEditorBinding.markdownEt.undo()
        }
        noteEditorBinding.toolbar.setRedoClickListener {
            noteEditorBinding.markdownEt.redo()
        }
        noteEditorBinding.toolbar.setBackClickListener {
            finish()
        }
        noteEditorBinding.toolbar.setDoneClickListener {
            editViewModel.dispatch(EditorAction.ChangeModeAction)
        }
        noteEditorBinding.toolbar.setMoreClickListener {
            val dialog = EditFunctionBottomSheetDialog.newInstance(editViewModel.curNote)
            // A chosen template replaces both the title and the body through setText. The text
            // watchers stay attached, so this counts as an edit and triggers a save.
            dialog.onTemplateClickListener = {
                Toast.makeText(
                    this@NoteEditorActivity, getString(R.string.use_template_success),
                    Toast.LENGTH_SHORT
                ).show()
                noteEditorBinding.titlePartView.getTitleEditText().setText(it.title)
                noteEditorBinding.markdownEt.setText(it.content)
            }
            dialog.show(supportFragmentManager, "function")
            // These listeners are assigned after show(), which works only because they run later,
            // in response to clicks inside the sheet.
            dialog.onSearchClickListener = View.OnClickListener {
                showFindAndSearch()
                dialog.dismiss()
            }
            dialog.onLocationUpdateListener = { it ->
                editViewModel.dispatch(EditorAction.UpdateLocationAction(it))
            }
            dialog.onExportClickListener = View.OnClickListener {
                ShareNoteBottomSheetDialog.newInstance(editViewModel.curNote)
                    .show(supportFragmentManager, "export")
            }
        }
    }

    private fun initOperationMenu() {
        // Simple menu clicks and complex menu clicks are bound to the same menu and editor view
        // through two separate EditorMenuHelper instances.
        EditorMenuHelper().bindingSimpleClick(
            noteEditorBinding.editMenu,
            noteEditorBinding.markdownEt
        )
        editMenuHelper.bindComplexClick(
            this,
            noteEditorBinding.editMenu,
            noteEditorBinding.markdownEt
        )
    }

    override fun showFindAndSearch() {
        editFindFunctionHelper.show(noteEditorBinding)
    }

    override fun onPause() {
        super.onPause()
        // Runs each time the screen pauses, which covers leaving through the back button as well
        // as switching away from the app.
        save()
    }

    private fun initMoodDialog() {
        noteEditorBinding.titlePartView.getMoodIv().setOnClickListener {
            val fragment = MoodDialogFragment()
            fragment.onItemClick = { mood ->
                fragment.dismiss()
                editViewModel.dispatch(EditorAction.UpdateMoodAction(mood))

            }
            fragment.show(supportFragmentManager, "mood")
        }
    }

    private fun initWeatherDialog() {
        noteEditorBinding.titlePartView.getWeatherIv().setOnClickListener {
            val fragment = WeatherDialogFragment()
            fragment.onItemClick = { weather ->
                fragment.dismiss()
                editViewModel.dispatch(EditorAction.UpdateWeatherAction(weather))

            }
            fragment.show(supportFragmentManager, "weather")
        }
    }


    /**
     * Collects view events for as long as the lifecycle scope is active, and each handled event
     * maps to one UI update. Event types that are not listed fall through to the empty else branch
     * and are ignored.
     */
    private fun processEvent() {
        lifecycleScope.launch {
            editViewModel.viewEvents.collect {
                when (it) {
                    is EditEvent.UpdateMoodEvent -> {
                        updateMood(it.mood)
                    }
                    is EditEvent.UpdateWeatherEvent -> {
                        updateWeather(it.weatherItem)
                    }
                    is EditEvent.UpdateTitleEvent -> {
                        updateTitle(it.title)
                    }
                    is EditEvent.ChangeTimeEvent -> {
                        updateTime(it.time)
                    }
                    is EditEvent.StartAsrEvent -> {
                        // Recognition is started before the result callback is installed. The
                        // callback also records the text and cursor position at the moment it is
                        // installed.
                        ASRManager.getInstance().startRecognize()
                        processAsrCallback()
                    }
                    is EditEvent.PreviewModeEvent -> {
                        previewMode()
                    }
                    is EditEvent.EditModeEvent -> {
                        editMode()
                    }
                    is EditEvent.RecvNoteEvent -> {
                        updateNoteUI(it.note)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Shows the note's date, mood and weather, then its title and body. mood and content are
     * dereferenced with !!, so a note with either one null throws here. If no configured weather
     * item matches the note's weather code, the weather icon is left unchanged.
     */
    private fun updateNoteUI(note: Note) {
        noteEditorBinding.titlePartView.getDateTv().text =
            (DateUtil.timeStamp2DateAMStringDetail(note.time))
        updateMood(note.mood!!)
        val curWeather = EditorWeatherAdapter.configItems.firstOrNull {
            it.weatherCode == note.weather
        }
        if (curWeather != null) {
            updateWeather(curWeather)
        }
        // Each watcher is removed before setText and added back afterwards, so loading a note
        // neither marks it modified nor triggers a save.
        noteEditorBinding.titlePartView.getTitleEditText().removeTextChangedListener(titleTextWatcher)
        noteEditorBinding.titlePartView.getTitleEditText().setText(note.title)
        noteEditorBinding.titlePartView.getTitleEditText().addTextChangedListener(titleTextWatcher)
        noteEditorBinding.markdownEt.removeTextChangedListener(contentTextWatcher)
        updateContent(note.content!!)
        noteEditorBinding.markdownEt.addTextChangedListener(contentTextWatcher)
    }

    fun updateTime(time: Long) {
        noteEditorBinding.titlePartView.getDateTv().text =
            (DateUtil.timeStamp2DateAMStringDetail(time))
    }

    fun processAsrCallback() {
        // These snapshots are the base for every result. Each partial or final result is inserted
        // at selectStart into asrStartText, replacing the previous partial instead of appending to
        // it. For example, with text "ab" and the cursor at 1, the part "xy" gives "axyb" with the
        // cursor at 3, and a later part "xyz" gives "axyzb" with the cursor at 4.
        var asrStartText = noteEditorBinding.markdownEt.text.toString()
        var selectStart = noteEditorBinding.markdownEt.selectionStart
        // Tapping the listening indicator stops recognition, and the recognizer then ends the
        // session through its callbacks.
        noteEditorBinding.asrView.setOnClickListener {
            ASRManager.getInstance().stopRecognize()
        }
        ASRManager.getInstance().setRecognizeCallback(object : ASRResultCallback {
            override fun onPart(part: String?) {
                if (part == null) {
                    return
                }
                // setText runs contentTextWatcher, so each partial result marks the note as
                // modified and triggers a save.
                val newText = asrStartText.replaceRange(selectStart, selectStart, part)

                noteEditorBinding.markdownEt.setText(newText)
                noteEditorBinding.markdownEt.setSelection(selectStart + part.length)
            }

            override fun onCompleteResult(completeContent: String?) {
                if (completeContent == null) {
                    return
                }
                val newText =
                    asrStartText.replaceRange(selectStart, selectStart, completeContent)

                noteEditorBinding.markdownEt.setText(newText)
                noteEditorBinding.markdownEt.setSelection(selectStart + completeContent.length)

            }

            override fun onStart() {
                // Takes the text snapshot again on the UI thread when recognition actually starts,
                // but keeps the cursor position captured earlier. It also swaps the microphone
                // icon for the listening indicator.
                runOnUiThread {
                    asrStartText = noteEditorBinding.markdownEt.text.toString()
                    noteEditorBinding.asrView.visibility = View.VISIBLE
                    noteEditorBinding.asrIv.visibility = View.INVISIBLE
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                // Both an error and a normal end restore the microphone icon and hide the
                // listening indicator, and the error code and message are not used.
                noteEditorBinding.asrIv.visibility = View.VISIBLE
                noteEditorBinding.asrView.visibility = View.INVISIBLE

            }

            override fun onEnd() {
                noteEditorBinding.asrIv.visibility = View.VISIBLE
                noteEditorBinding.asrView.visibility = View.INVISIBLE

            }
        })
    }

    fun editMode() {
        noteEditorBinding.markdownPreview.visibility = View.GONE
        noteEditorBinding.markdownEt.visibility = View.VISIBLE
        noteEditorBinding.asrIv.visibility = View.VISIBLE
        noteEditorBinding.titlePartView.getTitleEditText().isEnabled = true
        noteEditorBinding.editMenu.visibility = View.VISIBLE
        noteEditorBinding.changeEditBtn.visibility = View.INVISIBLE
        noteEditorBinding.toolbar.changeMode(EditToolbarState.EDIT)
        noteEditorBinding.titlePartView.changeMode(EditToolbarState.EDIT)
        // The keyboard request is posted 50 ms later on the editor view, after the view has been
        // made visible above. showKeyboard then focuses it first.
        noteEditorBinding.markdownEt.postDelayed({ showKeyboard(noteEditorBinding.markdownEt) }, 50)

    }

    fun previewMode() {
        noteEditorBinding.markdownPreview.visibility = View.VISIBLE
        noteEditorBinding.markdownEt.visibility = View.GONE
        noteEditorBinding.editMenu.visibility = View.GONE
        noteEditorBinding.asrIv.visibility = View.GONE
        noteEditorBinding.changeEditBtn.visibility = View.VISIBLE
        noteEditorBinding.toolbar.changeMode(EditToolbarState.PREVIEW)
        noteEditorBinding.titlePartView.getTitleEditText().isEnabled = false
        noteEditorBinding.titlePartView.changeMode(EditToolbarState.PREVIEW)
        // The preview is reset and then re-rendered from the current editor text, so it always
        // shows the latest edits.
        noteEditorBinding.markdownPreview.reset()
        noteEditorBinding.markdownPreview.request(noteEditorBinding.markdownEt.text.toString())
        hideKeyboard()
    }

    private fun hideKeyboard() {
        try {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val peekDecorView = window.peekDecorView()
            // Uses the decor view's window token. The try block also catches the failure when the
            // decor view is not yet created and peekDecorView returns null.
            inputMethodManager.hideSoftInputFromWindow(peekDecorView.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showKeyboard(view: View) {
        // 需要设置这个才能getInputMethodManager.showSoftInput
        view.requestFocus()
        // requireNonNull throws a NullPointerException with the given message if the input method
        // service is unavailable.
        val inputMethodManager =
            Objects.requireNonNull(
                baseContext.getSystemService(INPUT_METHOD_SERVICE),
                "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager"
            ) as InputMethodManager
        inputMethodManager.showSoftInput(view, 0)
    }

    private fun updateContent(content: String) {
        noteEditorBinding.markdownEt.setText(content)

    }

    fun updateWeather(weatherItem: EditorWeatherAdapter.WeatherItem) {
        Log.d(TAG, "updateWeather weather = $weatherItem")
        // Only the small icon of the chosen item is shown.
        noteEditorBinding.titlePartView.getWeatherIv().setImageResource(weatherItem.smallIcon)
    }

    fun updateMood(mood: String) {
        Log.d(TAG, "updateMood mood = $mood")
        // The mood string is mapped to its small icon through EditorMoodAdapter.
        noteEditorBinding.titlePartView.getMoodIv().setImageResource(EditorMoodAdapter.getMoodSmallResourceId(mood))
    }

    fun updateTitle(title: String) {
        // This updates the separate small title view, not the editable title field.
        noteEditorBinding.smallTitleTv.setText(title)
    }

    companion object {
        const val TAG = "NoteEditorActivity"

        /**
         * Intent extra keys. The -1 values are the defaults read back when an id is absent, and -1
         * as the note id selects the new-note path in initContentAndEditorState.
         */
        const val NOTE_ID = "noteId"
        const val UNDEF_NOTE_ID = -1L
        const val CATEGORY_ID = "categoryId"
        const val UNDEF_CATEGORY_ID = -1L
        const val NOTE_TAG = "note_tag"
        fun goEditor(activity: Activity, noteId: Long) {
            // Opens an existing note with an empty options bundle, so no transition is passed.
            goEditorAnimation(activity, noteId, bundleOf())
        }

        fun createEditorByTag(activity: BaseActivity, tag: String) {
            // Opens a new note with the given tag. No category extra is set, so the category falls
            // back to the undefined id.
            val intent = Intent(activity, NoteEditorActivity::class.java)
            intent.putExtra(NOTE_ID, UNDEF_NOTE_ID)
            intent.putExtra(NOTE_TAG, tag)
            activity.startActivity(intent)

        }

        fun goEditorAnimation(activity: Activity, noteId: Long, bundle: Bundle) {
            // Starts NoteEditorActivityV2, not this class, with the given note id and category
            // UNDEF_CATEGORY_ID.
            val intent = Intent(activity, NoteEditorActivityV2::class.java)
            intent.putExtra(NOTE_ID, noteId)
            intent.putExtra(CATEGORY_ID, UNDEF_CATEGORY_ID)
            // The bundle is passed as the start options, for example a transition animation.
            activity.startActivity(intent, bundle)
        }


        fun createEditorWithCategory(activity: BaseActivity, categoryId: Long) {
            val intent = Intent(activity, NoteEditorActivity::class.java)
            // UNDEF_NOTE_ID as the note id makes the editor generate a new note in this category.
            intent.putExtra(NOTE_ID, UNDEF_NOTE_ID)
            intent.putExtra(CATEGORY_ID, categoryId)
            activity.startActivity(intent)
        }

    }
}
