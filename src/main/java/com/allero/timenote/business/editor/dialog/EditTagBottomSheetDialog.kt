/*
 * Lets the user edit a note's comma-separated tags in a bottom sheet. Each tag is a chip view
 * inserted into a flex container ahead of its final child, which is never read as a tag. Tags are
 * added by typing and pressing Enter or by tapping a suggestion, and removed with a two-step
 * backspace. Suggestions come from an activity-scoped TagsViewModel: the sheet dispatches LoadTags
 * and QueryTagByText, and initEvents refills the adapter from viewEvents. On done, getTags joins
 * the chips into one string, which is saved to the view model and to the note.
 */
package com.allero.timenote.business.editor.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexboxLayout
import com.allero.basework.util.AttrUtil
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.Note
import com.allero.timenote.R
import com.allero.timenote.business.editor.defaultImpl.TextWatcherDefaultImpl
import com.allero.timenote.business.tags.action.TagsAction
import com.allero.timenote.business.tags.adapter.TagsAdapter
import com.allero.timenote.business.tags.event.TagsEvent
import com.allero.timenote.business.tags.viewmodel.TagsViewModel
import com.allero.timenote.databinding.FragmentEditTagBinding
import com.allero.timenote.dialog.base.BaseCloseAndDoneBottomSheetDialogFragment
import com.allero.timenote.utils.KeyBoardUtil
import kotlinx.coroutines.launch

class EditTagBottomSheetDialog : BaseCloseAndDoneBottomSheetDialogFragment() {

    companion object {
        /**
         * The note travels as a Serializable argument, and onViewCreated reads it back under NOTE.
         */
        fun newInstance(note: Note): EditTagBottomSheetDialog {
            val args = bundleOf()
            val fragment = EditTagBottomSheetDialog()
            fragment.arguments = args
            args.putSerializable(NOTE, note)
            return fragment
        }

        const val NOTE = "note"
    }

    lateinit var binding: FragmentEditTagBinding

    override fun onCreateContentView(): View {
        binding = FragmentEditTagBinding.inflate(layoutInflater)
        return binding.root
    }


    lateinit var tagsAdapter: TagsAdapter


    lateinit var viewModel: TagsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity shares one TagsViewModel with other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(TagsViewModel::class.java)
        val note = arguments!!.getSerializable(NOTE) as Note
        setTitle(getString(R.string.add_tag))

        initRecyclerView()
        initEvents()
        view.findViewById<View>(R.id.done_iv).setOnClickListener {
            val tags = getTags()
            // Blank or whitespace-only tag strings are rejected with a toast, and nothing is
            // saved.
            if (tags.isEmpty() || tags.trim().isEmpty()) {
                Toast.makeText(requireActivity(), getString(R.string.append_tag_failed_cause_null), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                //保存
                viewModel.dispatch(TagsAction.SaveTags(tags.split(",").toList()))
                // The note is updated in a coroutine, while confirmCallback runs right away
                // without waiting for that update.
                lifecycleScope.launch {
                    note.tags = tags
                    NoteRepositoryManager.noteRepo.update(note)
                }
                confirmCallback?.invoke(this)
            }
        }
        //初始化已有标签
        if (!TextUtils.isEmpty(note.tags)) {
            val noteTags = note.tags.split(",")
            noteTags.forEach {
                appendTagView(it)
            }
        }
        binding.tagEdit.addTextChangedListener(textWatcher)

        binding.tagEdit.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Backspace in an empty field first highlights the last chip, and a second
                // backspace removes it.
                if (keyCode == KeyEvent.KEYCODE_DEL && (event?.action == KeyEvent.ACTION_DOWN) && binding.tagEdit.text.isNullOrEmpty()) {
                    if (binding.tagContainer.childCount > 1) {
                        //输入框前面的最后一个标签
                        val lastTag = binding.tagContainer[binding.tagContainer.childCount - 2]
                        if (lastTag.isSelected) {
                            // 已经选中了
                            deleteTag(lastTag)
                        } else {
                            // 高亮
                            setTagSelect(lastTag)
                        }
                    }
                }
                // Returning false lets the key event continue to the field as usual.
                return false
            }
        })



        // The 500 ms delay pushes focus and the keyboard until after the sheet has had time to
        // show.
        binding.tagEdit.postDelayed({
            binding.tagEdit.requestFocus()
            KeyBoardUtil.showKeyboard(binding.tagEdit)
        }, 500)

        viewModel.dispatch(TagsAction.LoadTags)
    }

    private fun initRecyclerView() {
        tagsAdapter = TagsAdapter()
        // A tapped suggestion clears any typed text and becomes a chip.
        tagsAdapter.setOnItemClickListener { _, _, position ->
            binding.tagEdit.setText("")
            appendTagView(tagsAdapter.data[position].title)
        }
        binding.recyclerview.adapter = tagsAdapter
    }


    /**
     * Joins chip texts with commas, skipping the final child. With children [A, B, last],
     * childCount is 3, the loop reads i = 0 and 1, and a comma is added only after i = 0, giving
     * "A,B". With no chips it returns "".
     */
    fun getTags(): String {
        val sb: StringBuilder = StringBuilder()
        for (i in 0 until binding.tagContainer.childCount - 1) {
            sb.append(binding.tagContainer[i].findViewById<TextView>(R.id.text_tv).text.toString())
            if (binding.tagContainer.childCount - 2 != i) {
                sb.append(",")
            }
            //不是最后一个,就添加
        }
        return sb.toString()
    }


    private val textWatcher = object : TextWatcherDefaultImpl() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // For an inserted newline, the last character is dropped and the rest becomes a tag.
            // Typing "work" then Enter gives "work\n" with start 4, so the tag is "work". A lone
            // "\n" is too short for this branch and is sent as a query instead.
            if (count > 0 && s?.get(start) == '\n' && s.length >= 2) {
                val dropEnter = s.subSequence(0, s.length - 1).toString()
                appendTagView(dropEnter)
            } else if (count > 0) {
                // Deletions (count 0) send no query.
                viewModel.dispatch(TagsAction.QueryTagByText(s.toString()))
            }
        }
    }

    /**
     * Trims the text, then ignores it if empty or if a chip with the same text exists.
     */
    private fun appendTagView(tagText: String) {
        val text = tagText.trim()
        if (TextUtils.isEmpty(text)) {
            return
        }
        //检查是否已经有相同的标签了
        getTags().split(",").forEach {
            if (it == text) {
                Toast.makeText(requireActivity(), getString(R.string.append_tag_failed_exist_tag), Toast.LENGTH_SHORT).show()
                return
            }
        }

        // The watcher is detached while the field is cleared so the clear doesn't re-enter
        // onTextChanged.
        binding.tagEdit.removeTextChangedListener(textWatcher)
        binding.tagEdit.setText("")
        addToGroup(createTag(text))
        binding.tagEdit.addTextChangedListener(textWatcher)
    }

    private fun setTagSelect(lastTag: View) {
        lastTag.isSelected = true
        // Selection is shown by recoloring the chip text with the theme's btn_text_color.
        lastTag.findViewById<TextView>(R.id.text_tv).setTextColor(AttrUtil.getColor(requireActivity(), com.allero.theme.R.attr.btn_text_color))
    }

    private fun deleteTag(lastTag: View) {
        binding.tagContainer.removeView(lastTag)
    }

    private fun addToGroup(it: View) {
        val layoutParams: FlexboxLayout.LayoutParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
        // Inserting at childCount - 1 keeps the final child last, which getTags and the backspace
        // handler depend on.
        binding.tagContainer.addView(it, binding.tagContainer.childCount - 1, layoutParams)
    }


    /**
     * Collects in lifecycleScope, so collection lasts as long as that scope. Load and query
     * results both replace the suggestion list wholesale.
     */
    fun initEvents() {
        lifecycleScope.launch {
            viewModel.viewEvents.collect {
                when (it) {
                    is TagsEvent.LoadTagEvent -> {
                        tagsAdapter.data.clear()
                        tagsAdapter.data.addAll(it.tagsList)
                        tagsAdapter.notifyDataSetChanged()
                    }
                    is TagsEvent.QueryTagEvent -> {
                        tagsAdapter.data.clear()
                        tagsAdapter.data.addAll(it.tagList)
                        tagsAdapter.notifyDataSetChanged()
                    }
                    else -> {
                    }
                }
            }
        }
    }


    /**
     * Inflates a tag chip with no parent, and addToGroup supplies its layout params.
     */
    fun createTag(text: String): View {
        val view = View.inflate(requireContext(), R.layout.tag_view, null)
        view.findViewById<TextView>(R.id.text_tv).text = text
        return view
    }
}
