/*
 * Shows categories in a three-column grid and turns taps into view-model actions and screen
 * changes. onViewCreated builds the adapter, gets the CategoryViewModel, asks it to load
 * categories, then listens to its viewEvents to fill or extend the adapter's list. Creating,
 * opening and deleting categories each go through a dialog shown on childFragmentManager. Create
 * and delete are sent as CategoryAction dispatches, and delete also removes the item from the
 * adapter's list directly. Locked categories open only after the entered password matches the
 * stored one.
 */
package com.allero.timenote.business.gather.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allero.repository.entity.Category
import com.allero.repository.entity.CategoryConst
import com.allero.timenote.R
import com.allero.timenote.business.category.CategoryDetailActivity
import com.allero.timenote.business.category.action.CategoryAction
import com.allero.timenote.business.category.adapter.CategoryAdapter
import com.allero.timenote.business.category.event.CategoryEvent
import com.allero.timenote.business.category.fragment.CreateCategoryFragment
import com.allero.timenote.business.category.viewmodel.CategoryViewModel
import com.allero.timenote.business.password.fragment.PassWordDialogState
import com.allero.timenote.business.password.fragment.PasswordNumberDialogFragment
import com.allero.timenote.databinding.FragmentCategoryBinding
import com.allero.timenote.dialog.ConfirmFragment
import com.allero.timenote.ext.getDividerItemDecoration
import kotlinx.coroutines.launch

class CategoryFragment : Fragment() {

    lateinit var binding: FragmentCategoryBinding
    private lateinit var categoryViewModel: CategoryViewModel
    lateinit var categoryAdapter: CategoryAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentCategoryBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initRecyclerView must run before initEvents, because the event handlers read the
        // lateinit categoryAdapter.
        initRecyclerView()
        categoryViewModel = CategoryViewModel.getInstance(requireActivity())
        // The loaded list comes back later as a LoadCategoryEvent, which initEvents handles.
        categoryViewModel.dispatch(CategoryAction.LoadCategoryAction)
        initAddBtn()
        initEvents()
    }

    private fun initAddBtn() {
        binding.floatingBtn.setOnClickListener {
            CreateCategoryFragment().apply {
                // Runs with the category built in the dialog; the grid changes only when the view
                // model answers with an InsertCategoryEvent.
                onConfirm = {
                    categoryViewModel.dispatch(CategoryAction.InsertCategoryAction(it))
                }
            }.show(childFragmentManager, "create")
        }
    }

    private fun initEvents() {
        // Tied to the view lifecycle, so collecting stops when the view is destroyed, not when the
        // fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            categoryViewModel.viewEvents.collect {
                when (it) {
                    is CategoryEvent.LoadCategoryEvent -> {
                        // Replaces the whole list, so repeated loads do not duplicate items.
                        categoryAdapter.data.clear()
                        categoryAdapter.data.addAll(it.categoryList)
                        // The empty view is only hidden here; an empty result leaves its
                        // visibility as it was.
                        if (it.categoryList.isNotEmpty()) {
                            binding.emptyView.visibility = View.GONE
                        }
                        categoryAdapter.notifyDataSetChanged()
                    }
                    is CategoryEvent.InsertCategoryEvent -> {
                        categoryAdapter.data.add(it.category)
                        binding.emptyView.visibility = View.GONE
                        categoryAdapter.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initRecyclerView() {
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerview.layoutManager = gridLayoutManager
        categoryAdapter = CategoryAdapter(R.layout.item_category)
        binding.recyclerview.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener { adapter, _, position ->
            if (categoryAdapter.data[position].isLock == CategoryConst.LOCKED) {
                PasswordNumberDialogFragment.getInstance(
                    categoryAdapter.data[position].password,
                    PassWordDialogState.VERIFY_PASSWORD_STATE,
                    true
                ).apply {
                    passwordConfirmCallback = {
                        if (it == categoryAdapter.data[position].password) {
                            startCategoryDetail(adapter, position)
                        }
                    }
                }.show(childFragmentManager, "password")
            } else {
                startCategoryDetail(adapter, position)
            }

        }

        categoryAdapter.setOnItemLongClickListener { _, _, position ->
            val content = getString(R.string.confirm_delete_category)
            val checkboxMsg = getString(R.string.confirm_delete_category_checkbox_msg)
            ConfirmFragment.newInstance(
                title = content,
                showCheckBox = true,
                checkBoxMsg = checkboxMsg
            ).apply {
                // checkboxStatus is passed on with the delete action, and the item is removed from
                // the adapter at once rather than after an event.
                onCheckBoxConfirm = { checkboxStatus ->
                    //删除数据库中的内容
                    categoryViewModel.dispatch(
                        CategoryAction.DeleteCategoryAction(
                            categoryAdapter.data[position],
                            checkboxStatus
                        )
                    )
                    //删除内存中的内容
                    categoryAdapter.data.removeAt(position)
                    categoryAdapter.notifyDataSetChanged()
                }
            }.show(childFragmentManager, "delete")
            // Returning true marks the long press as handled.
            true
        }

        // These two decorations draw dividers in both directions between grid cells.
        binding.recyclerview.addItemDecoration(
            getDividerItemDecoration(
                requireActivity(),
                R.drawable.recyclerview_horizantol_divider,
                GridLayoutManager.HORIZONTAL
            )
        )
        binding.recyclerview.addItemDecoration(
            getDividerItemDecoration(
                requireActivity(),
                R.drawable.recyclerview_vertical_divider,
                GridLayoutManager.VERTICAL
            )
        )
    }


    /**
     * Takes any BaseQuickAdapter, but its item at position must be a Category or the cast below
     * fails.
     */
    fun startCategoryDetail(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val intent = Intent(requireActivity(), CategoryDetailActivity::class.java)
        val bundle = Bundle()
        // The item is passed as a Serializable extra under KEY_CATEGORY for CategoryDetailActivity
        // to read.
        bundle.putSerializable(CategoryDetailActivity.KEY_CATEGORY, adapter.data[position] as Category)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
