/*
 * Shows a bottom sheet that lists categories and reports which one the user taps. onViewCreated
 * sets the optional title, builds the adapter and list, gets the view model from the host
 * activity, starts collecting its events, and only then dispatches the load action. The list is
 * filled when a LoadCategoryListEvent arrives. Taps go out through two optional callbacks that the
 * caller sets on the instance.
 */
package com.allero.timenote.business.category.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.allero.repository.entity.Category
import com.allero.timenote.R
import com.allero.timenote.business.category.action.SelectCategoryAction
import com.allero.timenote.business.category.adapter.CategoryAdapter
import com.allero.timenote.business.category.event.SelectCategoryEvent
import com.allero.timenote.business.category.viewmodel.SelectCategoryViewModel
import com.allero.timenote.databinding.FragmentSelectCategoryBinding
import com.allero.timenote.dialog.base.BaseBottomSheetDialogFragment
import com.allero.timenote.ext.getDividerItemDecoration

class SelectCategoryFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val TITLE = "title"

        /**
         * The title goes into the arguments bundle under TITLE, so it is still there when the
         * framework recreates the fragment.
         */
        fun newInstance(title: String): SelectCategoryFragment {
            val fragment = SelectCategoryFragment()
            fragment.arguments = bundleOf(
                TITLE to title
            )
            return fragment
        }
    }

    lateinit var viewModel: SelectCategoryViewModel

    lateinit var adapter: CategoryAdapter

    /**
     * Called after onItemClickListener for the same tap, with the tapped item cast to Category.
     */
    var onSelectCategoryListener: ((Category) -> Unit)? = null
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent, and stores the binding
        // that every init helper in onViewCreated reads.
        selectCategoryBinding = FragmentSelectCategoryBinding.inflate(layoutInflater)
        return selectCategoryBinding.root
    }

    lateinit var selectCategoryBinding: FragmentSelectCategoryBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initTitle()
        initRecyclerView()
        // requireActivity throws if the fragment is not attached, so this lookup must stay inside
        // the view lifecycle.
        viewModel = SelectCategoryViewModel.getInstance(requireActivity())
        initEvents()
        viewModel.dispatch(SelectCategoryAction.LoadCategoryListAction)
    }

    private fun initTitle() {
        val title = arguments?.getString(TITLE)
        // isEmpty is true for a missing argument (null) and for "", and in both cases the layout's
        // default text stays.
        if (!TextUtils.isEmpty(title)) {
            selectCategoryBinding.appendTv.text = title
        }
    }


    private fun initRecyclerView() {
        adapter = CategoryAdapter(R.layout.item_category)
        // The lambda's adapter parameter hides the field, and position indexes that adapter's data
        // list.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClickListener?.onItemClick(adapter, view, position)
            onSelectCategoryListener?.invoke(adapter.data[position] as Category)
        }
        with(selectCategoryBinding.recyclerview) {
            this.adapter = this@SelectCategoryFragment.adapter

            // Both a horizontal and a vertical divider are added, so items get separators in both
            // directions.
            addItemDecoration(
                getDividerItemDecoration(
                    requireActivity(),
                    R.drawable.recyclerview_horizantol_divider,
                    DividerItemDecoration.HORIZONTAL
                )
            )
            addItemDecoration(
                getDividerItemDecoration(
                    requireActivity(),
                    R.drawable.recyclerview_vertical_divider,
                    DividerItemDecoration.VERTICAL
                )
            )
        }

    }

    private fun initEvents() {
        lifecycleScope.launchWhenCreated {
            viewModel.viewEvents.collect {
                when (it) {
                    is SelectCategoryEvent.LoadCategoryListEvent -> {
                        // setList replaces the whole data list, and notifyDataSetChanged then
                        // redraws every row.
                        adapter.setList(it.categoryList)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
