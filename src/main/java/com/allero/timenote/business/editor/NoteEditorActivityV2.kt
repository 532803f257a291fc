/*
 * Runs the note editor screen. User input from the toolbar, edit menu, title part, mood and
 * weather pickers and markdown editor becomes EditorAction objects dispatched to an
 * EditorViewModel. The screen redraws its views from the EditEvent values it collects from that
 * view model. On start it reads a note id, a category id and an optional tag from the launching
 * intent and dispatches a query; when the note arrives, refreshUI fills the views and the screen
 * switches to edit mode. Title and content edits also call saveNote, which dispatches SaveAction
 * only while the shared isInsertNote flag is false.
 */
package com.allero.timenote.business.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.allero.basework.BaseActivity
import com.allero.basework.util.DateUtil
import com.allero.repository.entity.Note
import com.allero.timenote.R
import com.allero.timenote.business.editor.action.EditorAction
import com.allero.timenote.business.editor.adapter.EditorMoodAdapter
import com.allero.timenote.business.editor.adapter.EditorWeatherAdapter
import com.allero.timenote.business.editor.defaultImpl.TextWatcherDefaultImpl
import com.allero.timenote.business.editor.dialog.EditFunctionBottomSheetDialog
import com.allero.timenote.business.editor.event.EditEvent
import com.allero.timenote.business.editor.fragment.MoodDialogFragment
import com.allero.timenote.business.editor.fragment.ShareNoteBottomSheetDialog
import com.allero.timenote.business.editor.fragment.WeatherDialogFragment
import com.allero.timenote.business.editor.helper.EditorMenuHelperV2
import com.allero.timenote.business.editor.util.MarkdownHelper
import com.allero.timenote.business.editor.util.NoteStateUtil
import com.allero.timenote.business.editor.viewmodel.EditorViewModel
import com.allero.timenote.business.main.card.OnTimeResultCallback
import com.allero.timenote.business.main.card.SelectTimeFragment
import com.allero.timenote.business.tags.viewmodel.TagsViewModel
import com.allero.timenote.databinding.ActivityNoteEditorV2Binding
import com.allero.timenote.widget.v4.EditToolbarState
import kotlinx.coroutines.launch

class NoteEditorActivityV2 : BaseActivity(){

    /**
     * Public and lateinit, so it must not be read before onCreate inflates it.
     */
    lateinit var binding: ActivityNoteEditorV2Binding
    private lateinit var editViewModel: EditorViewModel
    private lateinit var tagViewModel: TagsViewModel

    companion object {
        const val NOTE_ID = "noteId"
        const val NOTE_TAG = "tag"
        const val CATEGORY_ID = "categoryId"

        const val TAG = "NoteEditorActivityV2"
        /**
         * Lives in the companion, so one value is shared by every instance of this screen and
         * outlives any single one; onCreate resets it from the intent, and once it is true
         * saveNote stops dispatching SaveAction.
         */
        var isInsertNote = false

        /**
         * Opens an existing note with an empty options bundle, i.e. no launch animation.
         */
        fun goEditor(
            activity: Activity,
            noteId: Long,
        ){
            goEditorAnimation(activity, noteId, bundleOf())
        }

        /**
         * The bundle is passed as startActivity options, not as extras; the category extra is set
         * to UNDEF_ID because the note already exists.
         */
        fun goEditorAnimation(
            activity: Activity,
            noteId: Long,
            bundle: Bundle,
        ) {
            val intent = Intent(activity, NoteEditorActivityV2::class.java)
            intent.putExtra(NOTE_ID, noteId)
            intent.putExtra(CATEGORY_ID, EditorViewModel.UNDEF_ID)
            activity.startActivity(
                intent,
                bundle,
            )
        }

        /**
         * Starts a new note: the note id is UNDEF_ID and the given category is attached.
         */
        fun createEditorWithCategory(activity: BaseActivity, categoryId: Long) {
            val intent = Intent(activity, NoteEditorActivityV2::class.java)
            intent.putExtra(NOTE_ID, EditorViewModel.UNDEF_ID)
            intent.putExtra(CATEGORY_ID, categoryId)
            activity.startActivity(intent)
        }

        /**
         * Starts a new note preset with a tag; unlike the other helpers, this one puts no
         * CATEGORY_ID extra.
         */
        fun createEditorByTag(activity: BaseActivity, tag: String) {
            val intent = Intent(activity, NoteEditorActivityV2::class.java)
            intent.putExtra(NOTE_ID, EditorViewModel.UNDEF_ID)
            intent.putExtra(NOTE_TAG, tag)
            activity.startActivity(intent)
        }
    }

    override fun getStateBarColor(): Int {
        return getColor(com.allero.theme.R.color.color_background_pure)
    }

    override fun getNavigationColor(): Int {
        return getColor(com.allero.theme.R.color.color_background_pure)
    }

    /**
     * Setup order matters: processEvent launches the collector before QueryNoteAction is
     * dispatched, and the title and markdown listeners are attached only after the query.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoteEditorV2Binding.inflate(layoutInflater)
        editViewModel = EditorViewModel.getInstance(this)
        tagViewModel = TagsViewModel()
        setContentView(binding.root)
        processEvent()
        initToolbar()
        initFloatBtn()
        initMoodDialog()
        initWeatherDialog()
        initOperationMenu()
        // The intent decides whether the first edit still needs a SaveAction; see saveNote.
        isInsertNote = NoteStateUtil.isNoteExist(intent)
        val id = NoteStateUtil.intentLong(intent, NOTE_ID)
        val categoryId = NoteStateUtil.intentLong(intent, CATEGORY_ID)
        editViewModel.dispatch(EditorAction.QueryNoteAction(id, categoryId))

        val tag = NoteStateUtil.intentString(intent, NOTE_TAG)
        // A null or empty tag is skipped, so only a real tag dispatches UpdateTagAction.
        if (!TextUtils.isEmpty(tag)) {
            editViewModel.dispatch(EditorAction.UpdateTagAction(tag))
        }

        initTitle()
        initMarkdown()
    }

    private fun initFloatBtn() {
        binding.changeEditBtn.setOnClickListener {
            editMode()
        }
    }

    private fun initOperationMenu() {
        // The helper wires the simple menu buttons first; the two cursor buttons below are bound
        // here, and the helper's complex bindings are added last.
        EditorMenuHelperV2().bindingSimpleClick(binding.editMenu, binding.markdownEt)
        binding.editMenu.setOperationClickListener(R.id.move_back_iv){
            // ACTION_DOWN moves the cursor one character to the left, like a hardware arrow key.
            binding.markdownEt.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT))
        }

        // Same as the left arrow, but moves the cursor one character to the right.
        binding.editMenu.setOperationClickListener(R.id.move_forward_iv){
            binding.markdownEt.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        }
        EditorMenuHelperV2().bindComplexClick(this, binding.editMenu, binding.markdownEt)
    }

    private fun initTitle() {
        // The watcher also fires when code sets the title, e.g. through updateTitle or a template,
        // so those changes dispatch UpdateTitleAction too.
        binding.titlePartView.getTitleEditText().addTextChangedListener(object : TextWatcherDefaultImpl() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editViewModel.dispatch(EditorAction.UpdateTitleAction(s.toString()))
                // Runs on every title change, but saveNote dispatches SaveAction at most once
                // while isInsertNote stays true.
                saveNote()
            }
        })
        binding.titlePartView.getDateTv().setOnClickListener {
            // The picker is seeded with the current note time; a chosen time only dispatches
            // ChangeTimeAction, and the date text changes when ChangeTimeEvent comes back through
            // processEvent.
            SelectTimeFragment.getInstance(editViewModel.curNote.time).let { selectTimeFragment ->
                selectTimeFragment.show(supportFragmentManager, "time")
                selectTimeFragment.onTimeResultCallback = object : OnTimeResultCallback {
                    override fun onTimeResult(time: Long) {
                        editViewModel.dispatch(EditorAction.ChangeTimeAction(time))
                    }
                }
            }
        }
    }

    /**
     * Dispatches SaveAction only on the first edit while isInsertNote is false, then sets the flag
     * so later edits only send update actions.
     */
    private fun saveNote() {
        if (!isInsertNote) {
            isInsertNote = true
            editViewModel.dispatch(EditorAction.SaveAction)
        }
    }

    private fun initMarkdown() {
        binding.markdownEt.setTextChangeListener { markdown ->
            Log.d(TAG, "markdown = $markdown")
            // afterProcess converts editor text before it reaches the view model; updateContent
            // applies preProcess on the way back in, so the two calls are a pair.
            editViewModel.dispatch(EditorAction.UpdateContentAction(MarkdownHelper.afterProcess(markdown)))
            saveNote()
        }
    }

    private fun initToolbar() {
        binding.toolbar.setUndoClickListener {
            binding.markdownEt.undo()
        }
        binding.toolbar.setRedoClickListener {
            binding.markdownEt.redo()
        }
        binding.toolbar.setBackClickListener {
            finish()
        }
        binding.toolbar.setDoneClickListener {
            previewMode()
        }
        binding.toolbar.setMoreClickListener {
            // The dialog gets the current note; picking a template shows a toast, sets the title
            // and replaces the content, which then flow back through the title watcher and the
            // markdown listener.
            EditFunctionBottomSheetDialog.newInstance(editViewModel.curNote).also { dialog ->
                dialog.onTemplateClickListener = { note ->
                    Toast.makeText(this, getString(R.string.use_template_success), Toast.LENGTH_SHORT).show()
                    binding.titlePartView.getTitleEditText().setText(note.title)
                    updateContent(note.content)
                }
                dialog.show(supportFragmentManager, "function")
                // The search callback only closes the dialog.
                dialog.onSearchClickListener = View.OnClickListener { _ ->
                    dialog.dismiss()
                }
                // A location chosen in the dialog goes straight to the view model as
                // UpdateLocationAction.
                dialog.onLocationUpdateListener = { location ->
                    editViewModel.dispatch(EditorAction.UpdateLocationAction(location))
                }
                // Export opens a share sheet for the current note on top of the function dialog.
                dialog.onExportClickListener = View.OnClickListener {
                    ShareNoteBottomSheetDialog.newInstance(editViewModel.curNote).show(supportFragmentManager, "export")
                }
            }

        }
    }

    /**
     * Enables the title and hides the floating button, so the only way back to preview is the
     * toolbar's done button.
     */
    private fun editMode() {
        binding.titlePartView.getTitleEditText().isEnabled = true
        binding.editMenu.visibility = View.VISIBLE
        binding.changeEditBtn.visibility = View.INVISIBLE
        binding.toolbar.changeMode(EditToolbarState.EDIT)
        binding.markdownEt.edit()
        binding.titlePartView.changeMode(EditToolbarState.EDIT)
    }

    /**
     * The edit menu stays visible here as in edit mode; preview differs by disabling the title and
     * showing the floating button that calls editMode.
     */
    private fun previewMode() {
        binding.titlePartView.getTitleEditText().isEnabled = false
        binding.editMenu.visibility = View.VISIBLE
        binding.changeEditBtn.visibility = View.VISIBLE
        binding.markdownEt.preview()
        binding.toolbar.changeMode(EditToolbarState.PREVIEW)
        binding.titlePartView.changeMode(EditToolbarState.PREVIEW)
    }

    private fun updateContent(content: String) {
        binding.markdownEt.setText(MarkdownHelper.preProcess(content))
    }

    /**
     * Only the small icon of the weather item is shown.
     */
    private fun updateWeather(weatherItem: EditorWeatherAdapter.WeatherItem) {
        Log.d("NoteEditorActivity", "updateWeather weather = $weatherItem")
        binding.titlePartView.getWeatherIv().setImageResource(weatherItem.smallIcon)
    }

    private fun updateMood(mood: String) {
        Log.d("NoteEditorActivity", "updateMood mood = $mood")
        // The mood string is turned into an icon resource by EditorMoodAdapter.
        binding.titlePartView.getMoodIv().setImageResource(EditorMoodAdapter.getMoodSmallResourceId(mood))
    }

    private fun updateTitle(title: String) {
        binding.titlePartView.getTitleEditText().setText(title)
    }

    private fun updateTime(time: Long) {
        binding.titlePartView.getDateTv().text = DateUtil.timeStamp2DateAMStringDetailWeek(time)
    }

    /**
     * Requires mood and content to be non-null: each !! throws if its value is null. If no
     * configured item matches the note's weather code, the weather icon is left as it was.
     */
    private fun refreshUI(note: Note) {
        binding.titlePartView.getDateTv().text = DateUtil.timeStamp2DateAMStringDetailWeek(note.time)
        updateMood(note.mood!!)
        val config: EditorWeatherAdapter.WeatherItem? = EditorWeatherAdapter.configItems.find { weatherItem ->
            weatherItem.weatherCode == note.weather
        }
        if (config != null) {
            updateWeather(config)
        }
        updateTitle(note.title)

        // A note that already has a title switches the title part to EDIT mode; an empty title
        // leaves its current mode.
        if (!TextUtils.isEmpty(note.title)) {
            binding.titlePartView.changeMode(EditToolbarState.EDIT)
        }

        updateContent(note.content!!)
    }

    private fun initMoodDialog() {
        binding.titlePartView.getMoodIv().setOnClickListener {
            val moodDialogFragment = MoodDialogFragment()
            // The picker closes before the action is dispatched; the icon changes only when
            // UpdateMoodEvent comes back.
            moodDialogFragment.onItemClick = {
                moodDialogFragment.dismiss()
                editViewModel.dispatch(EditorAction.UpdateMoodAction(it))
            }
            moodDialogFragment.show(supportFragmentManager, "mood")
        }
    }

    private fun initWeatherDialog() {
        binding.titlePartView.getWeatherIv().setOnClickListener {
            val weatherDialogFragment = WeatherDialogFragment()
            // Same flow as the mood picker; the icon changes through UpdateWeatherEvent.
            weatherDialogFragment.onItemClick = {
                weatherDialogFragment.dismiss()
                editViewModel.dispatch(EditorAction.UpdateWeatherAction(it))
            }
            weatherDialogFragment.show(supportFragmentManager, "weather")
        }
    }

    /**
     * Collects in lifecycleScope, so collection is cancelled when the activity is destroyed; event
     * types not listed fall through and are ignored.
     */
    fun processEvent() {
        lifecycleScope.launch {
            editViewModel.viewEvents.collect {
                when (it) {
                    is EditEvent.UpdateTitleEvent -> {
                        updateTitle(it.title)
                    }
                    is EditEvent.UpdateWeatherEvent -> {
                        updateWeather(it.weatherItem)
                    }
                    is EditEvent.UpdateMoodEvent -> {
                        updateMood(it.mood)
                    }
                    is EditEvent.ChangeTimeEvent -> {
                        updateTime(it.time)
                    }
                    is EditEvent.RecvNoteEvent -> {
                        // A received note redraws all fields and then always enters edit mode,
                        // whether the note is new or existing.
                        refreshUI(it.note)
                        editMode()
                    }
                    else -> {}
                }
            }
        }
    }
}
