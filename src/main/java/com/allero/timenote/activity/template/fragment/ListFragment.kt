/*
 * Shows the shared TemplateViewModel's templates in a list; lets the user delete one by long
 * press, edit one by tap, or start a new one with the button. All wiring happens in onResume. The
 * fragment mirrors templateList into a local list that the adapter reads, and refreshes that list
 * whenever the LiveData changes.
 */
package com.allero.timenote.activity.template.fragment

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.allero.timenote.R
import com.allero.timenote.activity.template.TemplateViewModel
import com.allero.timenote.databinding.FragmentTemplateListBinding
import com.allero.timenote.model.NodeTemplate

class ListFragment : Fragment(R.layout.fragment_template_list) {
    /**
     * Bound once, on first access; that access is in onResume, after the view exists.
     */
    private val binding by lazy {
        FragmentTemplateListBinding.bind(requireView())
    }
    private val activityViewModel: TemplateViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        activityViewModel.toolbarTitle.postValue(getString(R.string.template))
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter

        // onResume runs again on each return to the fragment, so old observers are removed first
        // to keep only one.
        activityViewModel.templateList.removeObservers(viewLifecycleOwner)
        activityViewModel.templateList.observe(viewLifecycleOwner) {
            refresh()
        }
        refresh()
        adapter.setOnItemClickListener {
            // Passes a copy, so edits do not change the list entry until they are saved.
            activityViewModel.edit(list[it].copy())
        }
        // Position is an index into the local list, which has the same order as templateList after
        // the last refresh.
        adapter.setOnItemLongListener { position ->
            AlertDialog.Builder(requireContext())
                .setItems(
                    arrayOf(getString(R.string.delete))
                ) { dialog, which ->
                    if (which == 0) {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.ready_delete)
                            .setMessage(R.string.cannot_resumed)
                            .setPositiveButton(R.string.confirm) { dialog, _ ->
                                activityViewModel.templateList.value?.let {
                                    // Removes the item from the LiveData's own list in place,
                                    // posts it to trigger refresh, then persists it with saveAll.
                                    it.removeAt(position)
                                    activityViewModel.templateList.postValue(it)
                                    activityViewModel.saveAll()
                                }

                            }.setNegativeButton(R.string.cancel) { dialog, _ ->
                            }.show()
                    }
                }
                .show()
        }
        binding.fab.setOnClickListener {
            val template = NodeTemplate()
            // The current time in milliseconds serves as the new template's id, e.g.
            // 1700000000000.
            template.id = System.currentTimeMillis()
            activityViewModel.currentEditTemplate.postValue(template)
            // Posts the new template as the one being edited and sets nowStatus to 1.
            activityViewModel.nowStatus.postValue(1)
        }


    }

    /**
     * The adapter holds this same list instance, so refresh must change it in place, not replace
     * it.
     */
    private val list = ArrayList<NodeTemplate>()
    private val adapter by lazy {
        TemplateAdapter(list, requireContext())
    }

    /**
     * Clears the local list, then refills it from templateList and redraws the adapter when the
     * value is non-null.
     */
    private fun refresh() {
        list.clear()
        activityViewModel.templateList.value?.let {
            list.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
    }


}
