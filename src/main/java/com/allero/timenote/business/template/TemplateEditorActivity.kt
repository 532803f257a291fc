/*
 * Shows an editor for a note template handed in through the launching intent, with a title field,
 * a markdown editor and a preview. onCreate sets up the view model and binding, then the menu,
 * template, editor, toolbar and title part, in that order. initTemplate must run before
 * initEditor, because initEditor reads curTemplate to fill both fields. After that, every edit to
 * the title or the body goes through autoSaver, which dispatches both current texts to the view
 * model. The toolbar's undo and redo go to the markdown editor, and its back button closes the
 * activity.
 */
package com.allero.timenote.business.template

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.allero.basework.BaseActivity
import com.allero.basework.util.DateUtil
import com.allero.repository.entity.NoteTemplate
import com.allero.timenote.R
import com.allero.timenote.business.editor.defaultImpl.TextWatcherDefaultImpl
import com.allero.timenote.business.editor.helper.EditorMenuHelper
import com.allero.timenote.business.editor.helper.ThemeHelper
import com.allero.timenote.business.editor.save.NoteSaver
import com.allero.timenote.business.template.viewmodel.TemplateAction
import com.allero.timenote.business.template.viewmodel.TemplateViewModel
import com.allero.timenote.databinding.ActivityTemplateEditorBinding
import com.allero.timenote.widget.v4.EditToolbarState

import kotlinx.coroutines.launch

class TemplateEditorActivity: BaseActivity() {
    companion object{
        /**
         * Intent extra key whose value must be a Serializable NoteTemplate, read in initTemplate.
         */
        const val  TEMPLATE: String = "template"
    }
    /**
     * 数据变化处理类
     */
    var autoSaver: NoteSaver =
        NoteSaver {
            // Reads both fields on every save, so each update sends the full title and content
            // together. It uses lateinit fields, so it must not run before onCreate assigns them.
            viewModel.dispatch(
                TemplateAction.UpdateTitleAndContent(
                    noteTitleEt.text.toString(),
                    binding.markdownEt.text.toString()
                )
            )
        }

    /**
     * viewmodel
     */
    lateinit var viewModel: TemplateViewModel

    /**
     * editor 菜单，负责按钮事件处理以及分发
     */
    var editorMenuHelper = EditorMenuHelper()

    /**
     * editor view binding
     */
    lateinit var binding: ActivityTemplateEditorBinding

    lateinit var noteTitleEt: EditText;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TemplateViewModel::class.java)
        binding = ActivityTemplateEditorBinding.inflate(layoutInflater)
        binding.markdownPreview.themeApi = ThemeHelper()
        // Found by id under the root instead of through the binding. It must be assigned before
        // initEditor adds its text watcher.
        noteTitleEt = binding.root.findViewById(R.id.note_title_et);
        setContentView(binding.root)
        // 初始化菜单
        initEditMenu()
        // 初始化模版 ，通过intent传递模板到这里
        initTemplate()
        // 模板初始化完，这里可以初始化编辑器了
        initEditor()
        // 初始化工具条
        initToolbar()
        // 初始化标题view
        initTitlePart()

        initEvent()
    }


    /**
     * 初始化标题部分
     */
    private fun initTitlePart() {
        binding.titlePartView.getMoodIv().visibility = View.GONE
        binding.titlePartView.getWeatherIv().visibility = View.GONE
    }

    private fun initToolbar() {
        binding.editorToolbar.getMoreIv().visibility = View.GONE
        binding.editorToolbar.setBackClickListener {
            finish()
        }
        binding.editorToolbar.setDoneClickListener {
            // Done only switches the toolbar to its PREVIEW state here.
            binding.editorToolbar.changeMode(EditToolbarState.PREVIEW)
        }
        binding.editorToolbar.setRedoClickListener {
            binding.markdownEt.redo()
        }
        binding.editorToolbar.setUndoClickListener {
            binding.markdownEt.undo()
        }
    }


    /**
     * reset clears the earlier render before request renders the editor's current text.
     */
    private fun previewMode() {
        binding.editorToolbar.isEnabled = false
        binding.markdownEt.visibility = View.GONE
        binding.markdownPreview.visibility = View.VISIBLE
        binding.markdownPreview.reset()
        binding.markdownPreview.request(binding.markdownEt.text.toString())
    }

    private fun editMode() {
        binding.editorToolbar.isEnabled = false
        binding.markdownEt.visibility = View.VISIBLE
        binding.markdownPreview.visibility = View.GONE
    }

    /**
     * 初始化编辑器
     */
    private fun initEditor() {
        // TextUtils.isEmpty treats both null and "" as empty. Such a title becomes a date string
        // built from createTime and is stored back on curTemplate.
        if (TextUtils.isEmpty(viewModel.curTemplate.title)) {
            viewModel.curTemplate.title = DateUtil.timeStamp2DateStringDetail(
                viewModel.curTemplate.createTime
            )
        }
        // Both setText calls run before any watcher is added, so loading the template does not
        // trigger an autosave.
        noteTitleEt.setText(viewModel.curTemplate.title)
        binding.markdownEt.setText(viewModel.curTemplate.content)

        // 编辑器中文本变化后进行自动保存
        binding.markdownEt.addTextChangedListener(object : TextWatcherDefaultImpl() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                autoSaver.save()
            }
        })
        // title变化后保存
        noteTitleEt.addTextChangedListener(object : TextWatcherDefaultImpl() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                autoSaver.save()
            }
        })
    }

    private fun initTemplate() {
        // Without the extra, curTemplate keeps the view model's default. An extra of another
        // Serializable type makes the cast throw ClassCastException.
        intent.getSerializableExtra(TEMPLATE)?.let {
            viewModel.curTemplate = it as NoteTemplate
        }
    }

    private fun initEvent() {

        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            viewModel.viewEvents.collect{

            }
        }

    }

    // 菜单初始化
    private fun initEditMenu() {
        binding.editMenu.let { editMenu ->
            editorMenuHelper.bindingSimpleClick(editMenu,binding.markdownEt)
        }

        // The activity is passed as well as the menu and the editor, unlike the simple-click
        // binding above.
        editorMenuHelper.bindComplexClick(
            this, binding.editMenu,binding.markdownEt
        )
        // Hides the more and caps buttons after both bindings are in place.
        binding.editMenu.setVisible(R.id.more_iv, View.GONE)
        binding.editMenu.setVisible(R.id.caps_iv, View.GONE)
    }
}
