/*
 * Robolectric tests of NoteEditorActivityV2, opened through goEditor as the timeline opens it.
 * Robolectric's WebView runs no script, so page() plays the page's part by calling the
 * androidProxy JSInterface on a worker thread and then draining the main looper. Results are read
 * back through the notes getter, since saving happens asynchronously and each check waits with
 * idleUntil. shown() and clickRow() wait for a dialog's view or a list's rows before clicking.
 * functionSheet() opens the "more" sheet, whose items lead to tags, place, category, export and
 * templates. The last tests cover the older NoteEditorActivity, speech recognition start-up and
 * DesignEditorToolbar.
 */
package com.allero.timenote.business.editor

import com.allero.timenote.idleUntil
import com.allero.timenote.openFreshDatabase
import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.allero.asr.ASRInitCallback
import com.allero.asr.ASRManager
import com.allero.asr.BaiduASR
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Category
import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteTemplate
import com.allero.timenote.R
import com.allero.timenote.business.common.dialog.CommonEditDialog
import com.allero.timenote.business.editor.adapter.EditorMoodAdapter
import com.allero.timenote.business.editor.dialog.EditFunctionBottomSheetDialog
import com.allero.timenote.business.editor.dialog.EditTagBottomSheetDialog
import com.allero.timenote.business.editor.viewmodel.EditorViewModel
import com.allero.timenote.business.editor.widget.DesignEditorToolbar
import com.allero.timenote.business.editor.widget.ToolbarEditorState
import com.allero.timenote.business.location.fragment.SelectLocationFragmentSheetDialog
import com.allero.timenote.business.main.caps.CreateRecorderFragment
import com.allero.timenote.business.template.TemplateEditorActivity
import com.allero.timenote.business.template.TemplateListActivity
import com.allero.timenote.widget.DesignCountdownButton
import com.allero.vditor.JSInterface
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The note editor as the timeline opens it, with the Vditor page's calls to the androidProxy
 * bridge made by the test (Robolectric's WebView runs no script), and the templates.
 */
@RunWith(RobolectricTestRunner::class)
class NoteEditorTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Re-queried on every access and limited to what getNoteByIsRemove(0) returns, so each check
     * sees the latest saved state.
     */
    private val notes get() = runBlocking { NoteRepositoryManager.noteRepo.getNoteByIsRemove(0).first() }
    /**
     * JUnit builds a new test instance per test, so each test gets its own seeded note. Its id is
     * the one open() and share() pass on.
     */
    private val seeded = Note.create().apply { title = "周末"; content = "去爬山\n- 带水" }

    /** Each test gets its own database file, as a fresh install would. */
    @Before
    fun openDatabase() {
        openFreshDatabase()
    }

    /**
     * The manager is supplied as a lambda and looked up again on each poll, which matters for
     * child fragment managers. The cast is unchecked, so a wrong type parameter fails where the
     * result is used.
     */
    private fun <T : Fragment> shown(fm: () -> FragmentManager, tag: String): T {
        // Waits for the view, not just the fragment, because the tests then click views inside it.
        idleUntil { fm().findFragmentByTag(tag)?.view != null }
        @Suppress("UNCHECKED_CAST") return fm().findFragmentByTag(tag) as T
    }

    /** Clicks row [index] of the list once it holds that many rows. */
    private fun clickRow(list: RecyclerView, index: Int, id: Int = 0) {
        // Waits until the adapter holds row index. measure and layout then create the child views,
        // and with no scroll the child index equals the adapter position.
        idleUntil { list.adapter!!.itemCount > index }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // An id of 0 clicks the row itself. Any other id clicks that view inside the row, for
        // example R.id.content_layout for a template.
        list.getChildAt(index).let { if (id == 0) it else it.findViewById(id) }.performClick()
        // Runs the work the click posted to the main thread, such as a dialog opening or the list
        // updating.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the editor through goEditor, as the timeline does, and lets its page finish loading. */
    private fun open(noteId: Long): NoteEditorActivityV2 {
        // A bare AppCompatActivity stands in as the caller. The intent goEditor starts from it is
        // captured and used to build the editor, so the note id travels as goEditor puts it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        NoteEditorActivityV2.goEditor(host, noteId)
        val editor = Robolectric.buildActivity(NoteEditorActivityV2::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The note has reached the screen once refreshUI has written its date.
        idleUntil { editor.binding.titlePartView.getDateTv().text.isNotEmpty() }
        // Reports the page as loaded, as the page's script would once Vditor is ready.
        page(editor) { onPageFinish() }
        return editor
    }

    /**
     * The editor's WebView is the first child of markdownEt.
     */
    private fun webView(editor: NoteEditorActivityV2) = editor.binding.markdownEt.getChildAt(0) as WebView

    /** A call of the page's script to the bridge, made off the main thread as the WebView makes it. */
    private fun <T> page(editor: NoteEditorActivityV2, call: JSInterface.() -> T): T {
        // The bridge is the object the editor registered under the name androidProxy.
        val bridge = shadowOf(webView(editor)).getJavascriptInterface("androidProxy") as JSInterface
        var result: T? = null
        // The bridge is called on its own thread and joined, so result is set before it is read.
        thread { result = bridge.call() }.join()
        // Anything the bridge posted to the main thread runs before the test looks at the screen
        // or the database.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST") return result as T
    }

    private fun functionSheet(editor: NoteEditorActivityV2): EditFunctionBottomSheetDialog {
        editor.binding.toolbar.getMoreIv().performClick()
        // The more icon opens the sheet tagged "function" on the editor's fragment manager.
        return shown({ editor.supportFragmentManager }, "function")
    }

    @Test
    fun newNoteOpensWithTheDefaultTemplateAndIsSavedInTheDefaultCategory() {
        runBlocking {
            // Category 12 is marked default and 11 is not, so the saved categoryId of 12 shows the
            // default was applied.
            NoteRepositoryManager.categoryRepo.insert(Category().apply { id = 11; categoryName = "工作" }, Category().apply { id = 12; categoryName = "旅行"; isDefault = 1 })
            NoteRepositoryManager.noteTemplateDao.insert(NoteTemplate().apply { title = "游记"; content = "## 行程"; isDefault = 1 })
        }
        // UNDEF_ID opens the editor on a new, unsaved note.
        val editor = open(EditorViewModel.UNDEF_ID)
        assertEquals("游记", editor.binding.titlePartView.getTitleEditText().text.toString())
        // The default template's body is what the page receives as its markdown.
        assertEquals("## 行程", page(editor) { getMarkdown() })
        editor.binding.titlePartView.getTitleEditText().setText("周末")
        page(editor) { onTextChange("去爬山") }

        // The note is saved asynchronously after the text changes, so the test waits for a single
        // row holding the typed content.
        idleUntil { notes.singleOrNull()?.content == "去爬山" }
        assertEquals(listOf("周末", 12L), notes.single().let { listOf(it.title, it.categoryId) })
    }

    @Test
    fun openedNoteReachesThePageAndItsMoodTagPlaceAndCategoryAreSaved() {
        runBlocking {
            NoteRepositoryManager.noteRepo.insert(seeded)
            NoteRepositoryManager.categoryRepo.insert(Category().apply { id = 11; categoryName = "工作" })
        }
        val editor = open(seeded.id)
        // After the page reports it has loaded, the editor calls callGetMarkdown in the page.
        assertEquals("javascript:callGetMarkdown()", shadowOf(webView(editor)).lastLoadedUrl)
        assertEquals(seeded.content, page(editor) { getMarkdown() })
        assertEquals("周末", editor.binding.titlePartView.getTitleEditText().text.toString())

        editor.binding.titlePartView.getMoodIv().performClick()
        val moods = shown<Fragment>({ editor.supportFragmentManager }, "mood").requireView()
        // The mood list's rows follow EditorMoodAdapter.configItems, so the index of MOOD_ANGRY
        // there is its row.
        clickRow(moods.findViewById(R.id.recyclerview), EditorMoodAdapter.configItems.indexOf("MOOD_ANGRY"))

        val sheet = functionSheet(editor)
        sheet.binding.tagItemView.performClick()
        val tags = shown<EditTagBottomSheetDialog>({ sheet.childFragmentManager }, "tag")
        tags.binding.tagEdit.setText("旅行")
        tags.binding.tagEdit.append("\n")
        tags.requireView().findViewById<View>(R.id.done_iv).performClick()
        // The tag is saved on the note, and it also reaches the tag table, as checked at the end.
        idleUntil { notes.single().tags == "旅行" }

        sheet.binding.addressLinLayout.performClick()
        val place = shown<SelectLocationFragmentSheetDialog>({ sheet.childFragmentManager }, "location")
        place.editText.setText("西湖")
        place.requireView().findViewById<View>(R.id.done_iv).performClick()
        idleUntil { notes.single().location == "西湖" }

        sheet.binding.categoryItemView.performClick()
        val categories = shown<Fragment>({ editor.supportFragmentManager }, "select_category").requireView()
        // Category 11 is the only one inserted here, so it is row 0 of the chooser.
        clickRow(categories.findViewById(R.id.recyclerview), 0)

        idleUntil { notes.single().categoryId == 11L }
        assertEquals("MOOD_ANGRY", notes.single().mood)
        assertEquals(listOf("旅行"), runBlocking { NoteRepositoryManager.noteTagDao.getAll().first() }.map { it.title })
    }

    @Test
    fun noteSharedAsMarkdownWritesAFileWithItsText() {
        // Inserts the note, opens it, chooses row 1 of the export list, and returns the intent the
        // editor starts.
        fun share(note: Note): Intent {
            runBlocking { NoteRepositoryManager.noteRepo.insert(note) }
            val editor = open(note.id)
            functionSheet(editor).binding.exportView.performClick()
            val share = shown<Fragment>({ editor.supportFragmentManager }, "export").requireView()
            clickRow(share.findViewById(R.id.recyclerview), 1)
            return shadowOf(editor).nextStartedActivity
        }
        val sent = share(seeded)
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("周末.md", sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        // The shared file in externalCacheDir is "#", then the title, a newline and the content:
        // "#周末\n去爬山\n- 带水".
        assertEquals("#周末\n去爬山\n- 带水", File(app.externalCacheDir, "周末.md").readText())

        // A slash in the title does not name a folder.
        val slashed = Note.create().apply { id = seeded.id + 1; title = "山/海"; content = "看日出" }
        assertEquals("山_海.md", share(slashed).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
    }

    @Test
    fun voiceRecordedInTheEditorIsInsertedAsAnMp3() {
        // RECORD_AUDIO is granted up front, so tapping the mic opens the recorder directly.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val editor = open(EditorViewModel.UNDEF_ID)
        editor.binding.editMenu.findViewById<View>(R.id.mic_iv).performClick()
        val recorder = shown<CreateRecorderFragment>({ editor.supportFragmentManager }, "record")
        // Tapping the idle-state frame starts a recording, which sets saveFilePath.
        recorder.binding.idleStateFrameLayout.performClick()
        // Robolectric's MediaRecorder records nothing: this is what the microphone wrote.
        File(recorder.saveFilePath).writeBytes(ByteArray(512) { it.toByte() })
        recorder.binding.checkFloatBtn.performClick()
        val naming = shown<CommonEditDialog>({ recorder.childFragmentManager }, "save_fragment")
        // Done is pressed without editing the name the naming dialog offers.
        naming.binding.doneIv.performClick()

        // The recording reaches the page as a javascript:insert(...) call. The test waits for it,
        // then checks that it ends with a link to an .mp3 file.
        idleUntil { shadowOf(webView(editor)).lastLoadedUrl.startsWith("javascript:insert(") }
        assertTrue(shadowOf(webView(editor)).lastLoadedUrl.endsWith(".mp3)\")"))
    }

    @Test
    fun templateMadeInTheListIsAppliedToANewNote() {
        val list = Robolectric.buildActivity(TemplateListActivity::class.java).setup().get()
        list.binding.addFloatBtn.performClick()
        // The template editor is built from the intent the add button started. Typing alone is
        // enough for the template to reach the list, with no save button pressed.
        val maker = Robolectric.buildActivity(TemplateEditorActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        maker.noteTitleEt.setText("周报")
        maker.binding.markdownEt.setText("## 本周\n- 完成")
        idleUntil { list.adapter.data.singleOrNull()?.content == "## 本周\n- 完成" }
        assertEquals("周报", list.adapter.data.single().title)

        val editor = open(EditorViewModel.UNDEF_ID)
        val sheet = functionSheet(editor)
        sheet.binding.templateView.performClick()
        val templates = shown<Fragment>({ sheet.childFragmentManager }, "template")
        clickRow(templates.requireView().findViewById(R.id.recyclerview), 0, R.id.content_layout)
        // A second fragment, also tagged "template", opens on the template sheet's child manager
        // and holds the countdown button.
        val warning = shown<Fragment>({ templates.childFragmentManager }, "template").requireView()
        val countdown = warning.findViewById<DesignCountdownButton>(R.id.count_down_btn)
        // The note is overwritten only once the countdown has run out.
        assertFalse(countdown.binding.btn.isEnabled)
        // Advancing the main looper's clock by three seconds lets the countdown finish and enables
        // the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        countdown.binding.btn.performClick()

        // Applying the template makes the editor ask the page for its markdown. The test then
        // plays the page's answer by passing getMarkdown() back through onTextChange.
        assertEquals("javascript:callGetMarkdown()", shadowOf(webView(editor)).lastLoadedUrl)
        page(editor) { onTextChange(getMarkdown()) }
        idleUntil { notes.singleOrNull()?.content == "## 本周\n- 完成" }
        assertEquals("周报", notes.single().title)
    }

    @Test
    fun theFirstEditorShowsTheNoteItOpens() {
        runBlocking { NoteRepositoryManager.noteRepo.insert(seeded) }
        // The older editor takes the note id as the NOTE_ID extra.
        val intent = Intent(app, NoteEditorActivity::class.java).putExtra(NoteEditorActivity.NOTE_ID, seeded.id)
        val editor = Robolectric.buildActivity(NoteEditorActivity::class.java, intent).setup().get()
        idleUntil { editor.noteEditorBinding.titlePartView.getTitleEditText().text.toString() == "周末" }
        assertEquals(seeded.content, editor.noteEditorBinding.markdownEt.text.toString())
    }

    @Test
    fun theFirstEditorSavesANewNoteWithItsTagInTheDefaultCategory() {
        runBlocking { NoteRepositoryManager.categoryRepo.insert(Category().apply { id = 12; categoryName = "旅行"; isDefault = 1 }) }
        val intent = Intent(app, NoteEditorActivity::class.java)
            .putExtra(NoteEditorActivity.NOTE_ID, NoteEditorActivity.UNDEF_NOTE_ID).putExtra(NoteEditorActivity.NOTE_TAG, "爬山")
        val editor = Robolectric.buildActivity(NoteEditorActivity::class.java, intent).setup()
        // Waits until the new note has the default category, then pauses the activity; the pause
        // is what leads to the row being stored.
        idleUntil { editor.get().editViewModel.curNote.categoryId == 12L }
        editor.pause()
        idleUntil { notes.isNotEmpty() }
        assertEquals(listOf("爬山", 12L), notes.single().let { listOf(it.tags, it.categoryId) })
    }

    @Test
    fun speechRecognitionReportsItsStart() {
        var started = false
        // The test asserts straight after init with no looper idling, so onSuccess must run before
        // init returns.
        ASRManager.getInstance().init(BaiduASR(), app, object : ASRInitCallback {
            override fun onSuccess() { started = true }
            override fun onFailed(errorCode: Int, errorMessage: String?) {}
        })
        assertTrue(started)
    }

    @Test
    fun editorToolbarLabelRunsTheCallbackThatItShows() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val toolbar = DesignEditorToolbar(host, Robolectric.buildAttributeSet().build())
        val calls = mutableListOf<String>()
        // In EDIT_STATE, the first tap on the label runs the first listener and the second tap
        // runs the second, so the label switches state on each tap.
        toolbar.setEditState(ToolbarEditorState.EDIT_STATE)
        toolbar.setEditStateListener({ calls += "finish" }, { calls += "edit" })
        toolbar.binding.editMenuTv.performClick()
        toolbar.binding.editMenuTv.performClick()
        assertEquals(listOf("finish", "edit"), calls)
    }
}
