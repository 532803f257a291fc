/*
 * Shows a note's details in a bottom sheet: its creation and modification times, character count,
 * location, tags and category. It also offers delete, export, template and search-and-replace
 * actions. The note comes in through the arguments Bundle built by newInstance and is read into
 * curNote in onViewCreated. The nested location, tag and category dialogs edit that object, and
 * the matching label is refreshed afterwards. Location changes, template picks, search and export
 * go to the host through the nullable listener properties; deletion goes to the activity-scoped
 * TimelineViewModel.
 */
package com.allero.timenote.business.editor.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.allero.basework.util.AttrUtil
import com.allero.basework.util.DateUtil
import com.allero.repository.NoteRepositoryManager
import com.allero.repository.entity.CategoryConst
import com.allero.repository.entity.Note
import com.allero.repository.entity.NoteTemplate
import com.allero.theme.R as ThemeR
import com.allero.timenote.R
import com.allero.timenote.business.editor.viewmodel.EditorViewModel
import com.allero.timenote.business.location.fragment.SelectLocationFragmentSheetDialog
import com.allero.timenote.business.main.timeline.action.TimelineAction
import com.allero.timenote.business.main.timeline.adapter.NoteListAdapter
import com.allero.timenote.business.main.timeline.viewmodel.TimelineViewModel
import com.allero.timenote.business.template.fragment.TemplateListBottomSheetDialog
import com.allero.timenote.databinding.FragmentEditFunctionBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import kotlinx.coroutines.launch

class EditFunctionBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * Called with the new location text only after the user confirms a non-empty entry.
     */
    var onLocationUpdateListener: ((String) -> Unit)? = null
    /**
     * Called with the picked template after this sheet has already been dismissed.
     */
    var onTemplateClickListener: ((NoteTemplate) -> Unit)? = null
    var onSearchClickListener: View.OnClickListener? = null
    var onExportClickListener: View.OnClickListener? = null

    lateinit var binding: FragmentEditFunctionBinding
    lateinit var viewModel: TimelineViewModel
    lateinit var editViewModel: EditorViewModel
    /**
     * Read from the arguments in onViewCreated; the location, tag and category handlers edit this
     * object directly.
     */
    lateinit var curNote: Note

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditFunctionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the sheet to be built through newInstance; without the NOTE argument the
        // non-null assertion throws.
        curNote = arguments!!.getSerializable(NOTE) as Note
        viewModel = TimelineViewModel.getInstance(requireActivity())
        setLocationUI()
        binding.timeTv.text = String.format(
            getString(R.string.time_wrap),
            DateUtil.timeStamp2DateStringDetail(curNote.time),
            DateUtil.timeStamp2DateStringDetail(curNote.modifyTime)
        )

        // The count is the title length plus the content length, so the title "Hi" with the
        // content "Hello" shows 7.
        binding.countTv.text =
            String.format(getString(R.string.word_count_wrap), curNote.content.length + curNote.title.length)

        initLocation()
        setCategory(curNote)
        setTags(curNote)
        initTagClickListener()
        initFunctionView()
    }

    private fun initLocation() {
        binding.addressLinLayout.setOnClickListener {
            // The dialog title depends on whether a location is already shown: an empty label
            // gives the add title, otherwise the edit title.
            val title = if (!TextUtils.isEmpty(binding.addressTv.text)) {
                R.string.edit_location
            } else {
                R.string.add_location
            }
            val dialog = SelectLocationFragmentSheetDialog.getInstance(
                getString(
                    title
                ), binding.addressTv.text.toString()
            )
            // An empty entry shows a toast and leaves the dialog open. Otherwise the note is
            // updated, the label refreshed, the host notified and the dialog dismissed.
            dialog.confirmCallback = { it ->
                if (dialog.editText.text.length == 0) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.location_cannot_null),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    curNote.location = dialog.editText.text.toString()
                    setLocationUI()
                    onLocationUpdateListener?.invoke(curNote.location)
                    it.dismiss()
                }
            }
            dialog.show(childFragmentManager, "location")
        }
    }

    fun setLocationUI() {
        binding.addressTv.text = curNote.location
    }

    private fun initTagClickListener() {
        binding.tagItemView.setOnClickListener {
            val tagDialog = EditTagBottomSheetDialog.newInstance(curNote)
            // The note's tags are replaced with the dialog's result, then the label is redrawn
            // from the note.
            tagDialog.confirmCallback = { it ->
                curNote.tags = tagDialog.getTags()
                setTags(curNote)
                it.dismiss()
            }
            tagDialog.show(childFragmentManager, "tag")
        }
    }

    private fun initFunctionView() {
        binding.deleteView.setOnClickListener {
            // The delete action is dispatched and the activity is closed right away, with no
            // confirmation step.
            viewModel.dispatch(TimelineAction.DeleteNode(curNote))
            requireActivity().finish()
        }
        binding.exportView.setOnClickListener {
            onExportClickListener?.onClick(it)
        }
        binding.templateView.setOnClickListener {
            val dialog = TemplateListBottomSheetDialog()
            // This sheet closes before the template reaches the host.
            dialog.onItemClickListener = {
                dismiss()
                onTemplateClickListener?.invoke(it)
            }
            dialog.show(childFragmentManager, "template")
        }
        binding.searchReplaceView.setOnClickListener {
            onSearchClickListener?.onClick(it)
        }
    }

    fun setTags(curNote: Note) {
        // Null or empty tags show the placeholder in the medium text color; any other value shows
        // the tags in the high-emphasis color.
        if (TextUtils.isEmpty(curNote.tags)) {
            binding.tagItemView.setText(getString(R.string.select_tag))
            binding.tagItemView.setTextColor(AttrUtil.getColor(requireActivity(), R.attr.text_medium))
        } else {
            binding.tagItemView.setText(curNote.tags)
            binding.tagItemView.setTextColor(AttrUtil.getColor(requireActivity(), ThemeR.attr.text_high))
        }
    }

    fun setCategory(curNote: Note) {
        // The high-emphasis color is set first, so a call after a placeholder was shown brings
        // back the normal color.
        binding.categoryItemView.setTextColor(AttrUtil.getColor(requireActivity(), ThemeR.attr.text_high))
        // NOT_DEF_CATEGORY_ID marks a note with no category chosen, shown as the placeholder text
        // in the medium color.
        if (curNote.categoryId != null && curNote.categoryId == CategoryConst.NOT_DEF_CATEGORY_ID) {
            binding.categoryItemView.setText(getString(R.string.select_category))
            binding.categoryItemView.setTextColor(
                AttrUtil.getColor(
                    requireActivity(),
                    R.attr.text_medium
                )
            )
        } else {
            // Collects the category lookup in the fragment's lifecycle scope. The label changes
            // only when the result is non-empty, using the first match's name.
            lifecycleScope.launch {
                NoteRepositoryManager.categoryRepo.getById(curNote.categoryId!!).collect {
                    if (it.isNotEmpty()) {
                        binding.categoryItemView.setText(it[0].categoryName)
                    }
                }
            }
        }
        binding.categoryItemView.setOnClickListener {
            // After a category is picked, setCategory runs again to redraw the label and attach
            // the click handler once more.
            NoteListAdapter.showSelectCategory(requireActivity(), curNote) {
                setCategory(curNote)
            }
        }

    }


    override fun getNavigationColor(): Int {
        // The navigation bar uses the theme's surface_2 color.
        return  AttrUtil.getColor(requireActivity(), R.attr.surface_2);
    }

    companion object {
        const val NOTE = "note"
        fun newInstance(note: Note): EditFunctionBottomSheetDialog {
            // The Bundle is attached before the note is put in it; it is the same object, so the
            // note still ends up in the arguments.
            return EditFunctionBottomSheetDialog().apply {
                val bundle = bundleOf()
                arguments = bundle
                bundle.putSerializable(NOTE, note)
            }
        }
    }
}
