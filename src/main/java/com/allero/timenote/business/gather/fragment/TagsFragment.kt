/*
 * Shows the user's note tags as a list, lets them add a tag through a bottom-sheet input dialog,
 * and opens a tag's notes when a row is tapped. onCreateView inflates the binding first.
 * onViewCreated then builds the view model, wires the add button and list, starts collecting
 * events, and finally asks for the tags. User input goes to the view model as actions, and results
 * come back as events that refresh the list, switch the empty state and show toasts. The dialog
 * field is shared by the click handler and the event collector, so insert events dismiss the
 * dialog that was shown last.
 */
package com.allero.timenote.business.gather.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.allero.repository.entity.NoteTag
import com.allero.timenote.R
import com.allero.timenote.business.tags.TagNotesActivity
import com.allero.timenote.business.tags.action.TagsAction
import com.allero.timenote.business.tags.adapter.TagsAdapter
import com.allero.timenote.business.tags.event.TagsEvent
import com.allero.timenote.business.tags.viewmodel.TagsViewModel
import com.allero.timenote.databinding.FragmentTagsBinding
import com.allero.timenote.dialog.InputBottomSheetDialogFragment
import kotlinx.coroutines.launch

class TagsFragment : Fragment() {


    companion object {
        const val TITLE = "title"
    }

    lateinit var binding: FragmentTagsBinding
    internal lateinit var inputBottomSheetDialogFragment: InputBottomSheetDialogFragment

    lateinit var adapter: TagsAdapter

    lateinit var viewModel: TagsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built with a plain constructor rather than a provider, so each newly created view gets
        // its own instance.
        viewModel = TagsViewModel()
        binding.floatingBtn.setOnClickListener {
            showInputDialog()
        }
        initRecyclerView()
        initEvent()
        // Dispatched after initEvent has launched the collector, so the load result has a
        // subscriber.
        viewModel.dispatch(TagsAction.LoadTags)
    }

    private fun showInputDialog() {
        val title = getString(R.string.add_tag)
        val hintText = getString(R.string.input_tag_name)
        inputBottomSheetDialogFragment =
            InputBottomSheetDialogFragment.newInstance(title, hintText)
        // Empty text shows a toast and leaves the dialog open. Any other text is dispatched as an
        // insert, and the dialog stays up until a success or failure event dismisses it. isEmpty
        // only checks for zero length, so a name of spaces passes.
        inputBottomSheetDialogFragment.confirmCallback = {
            if (inputBottomSheetDialogFragment.editText.text.isEmpty()) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.tag_name_cannot_null),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val tagName = inputBottomSheetDialogFragment.editText.text.toString()
                viewModel.dispatch(TagsAction.InsertTags(tagName))
            }
        }
        inputBottomSheetDialogFragment.show(childFragmentManager, "input_tag")

    }

    private fun initRecyclerView() {
        adapter = TagsAdapter()
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val intent = Intent(
                requireActivity(),
                TagNotesActivity::class.java
            )
            // The position indexes the adapter's current data list, and that tag is passed to the
            // next screen as an extra.
            val tag = baseAdapter.data[position] as NoteTag
            intent.putExtra(TagNotesActivity.NOTE_TAG, tag)
            startActivity(intent)
        }
        binding.recyclerview.adapter = adapter
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onViewCreated, which reads its views. The layout is
        // inflated without the container.
        binding = FragmentTagsBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun initEvent() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewEvents.collect {
                when (it) {
                    is TagsEvent.LoadTagEvent -> {
                        // Replaces the whole list and redraws every row instead of diffing.
                        adapter.data.clear()
                        adapter.data.addAll(it.tagsList)
                        adapter.notifyDataSetChanged()

                        // Both views are made visible first, then exactly one is hidden. For
                        // example, three tags hide the empty view, while zero tags hide the scroll
                        // view.
                        binding.nestedScrollview.visibility=View.VISIBLE
                        binding.emptyView.visibility = View.VISIBLE
                        if (it.tagsList.isNotEmpty()) {
                            binding.emptyView.visibility = View.GONE
                        } else {
                            //暂无数据
                            binding.nestedScrollview.visibility=View.GONE
                        }
                        // Uses the adapter size, which equals tagsList size after the replacement,
                        // so three tags format the count as 3.
                        binding.countTv.text =
                            String.format(getString(R.string.total_tag_count), adapter.data.size)
                    }

                    is TagsEvent.InsertFailedEvent -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.add_tag_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Dismissed on failure too, so the user has to reopen the dialog to try
                        // again.
                        inputBottomSheetDialogFragment.dismiss()
                    }
                    is TagsEvent.InsertSuccessEvent -> {
                        Toast.makeText(
                            requireActivity(),
                            getString(R.string.add_tag_success),
                            Toast.LENGTH_SHORT
                        ).show()
                        inputBottomSheetDialogFragment.dismiss()
                    }
                    else -> {}
                }
            }
        }
    }
}
