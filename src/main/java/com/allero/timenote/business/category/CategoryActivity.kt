/*
 * Shows the categories in a three-column grid and lets the user create, open and delete them. User
 * actions become CategoryAction dispatches on a CategoryViewModel. Load and insert results come
 * back as events on viewEvents, which rewrite the adapter's list and the empty view. Opening a
 * locked category first asks for its password in a number dialog. Deleting removes the row locally
 * right after dispatching, without waiting for an event.
 */
package com.allero.timenote.business.category

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allero.basework.BaseActivity
import com.allero.repository.entity.Category
import com.allero.repository.entity.CategoryConst
import com.allero.timenote.R
import com.allero.timenote.business.category.action.CategoryAction
import com.allero.timenote.business.category.adapter.CategoryAdapter
import com.allero.timenote.business.category.event.CategoryEvent
import com.allero.timenote.business.category.fragment.CreateCategoryFragment
import com.allero.timenote.business.category.viewmodel.CategoryViewModel
import com.allero.timenote.business.password.fragment.PassWordDialogState
import com.allero.timenote.business.password.fragment.PasswordNumberDialogFragment
import com.allero.timenote.databinding.ActivityCategoryBinding
import com.allero.timenote.dialog.ConfirmFragment
import com.allero.timenote.ext.getDividerItemDecoration
import kotlinx.coroutines.launch

class CategoryActivity : BaseActivity() {

    lateinit var binding: ActivityCategoryBinding

    lateinit var categoryAdapter: CategoryAdapter

    lateinit var categoryViewModel: CategoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIv.setOnClickListener {
            finish()
        }
        // This runs before the view model is fetched and collected, so categoryAdapter is
        // initialised before any event handler reads it.
        initRecyclerView()

        binding.floatingBtn.setOnClickListener {

            val createCategoryFragment = CreateCategoryFragment()
            // The dialog hands back the new category. The grid only grows once the matching
            // InsertCategoryEvent arrives.
            createCategoryFragment.onConfirm = {

                //数据处理
                categoryViewModel.dispatch(CategoryAction.InsertCategoryAction(it))

            }
            createCategoryFragment.show(supportFragmentManager, "create")
        }
        categoryViewModel = CategoryViewModel.getInstance(this)
        categoryViewModel.dispatch(CategoryAction.LoadCategoryAction)

        // Collection is bound to lifecycleScope and stops when the activity is destroyed. Events
        // other than load and insert are ignored.
        lifecycleScope.launch {
            categoryViewModel.viewEvents.collect {
                if (it is CategoryEvent.LoadCategoryEvent) {
                    categoryAdapter.data.clear()
                    categoryAdapter.data.addAll(it.categoryList)
                    // An empty result leaves the empty view as it was. It is only hidden here,
                    // never shown.
                    if (it.categoryList.isNotEmpty()) {
                        binding.emptyView.visibility = View.GONE
                    }
                    categoryAdapter.notifyDataSetChanged()
                } else if (it is CategoryEvent.InsertCategoryEvent) {
                    // New items are appended at the end, so their order can differ from a fresh
                    // load until the list is reloaded.
                    categoryAdapter.data.add(it.category)
                    binding.emptyView.visibility = View.GONE
                    categoryAdapter.notifyDataSetChanged()

                }
            }
        }
    }

    /**
     * 初始化内容Recyclerview
     */
    private fun initRecyclerView() {
        binding.recyclerview.layoutManager =
            GridLayoutManager(baseContext, 3)

        categoryAdapter = CategoryAdapter(R.layout.item_category)
        binding.recyclerview.adapter = categoryAdapter

        // Unlocked items open the detail screen at once. Locked items go through a password dialog
        // built with the stored password in verify mode.
        categoryAdapter.setOnItemClickListener { adapter, view, position ->

            if (categoryAdapter.data[position].isLock == CategoryConst.LOCKED) {

                val password = categoryAdapter.data[position].password

                val passwordNumberDialogFragment =
                    PasswordNumberDialogFragment.getInstance(
                        password,
                        PassWordDialogState.VERIFY_PASSWORD_STATE,
                        true
                    )

                // The entered value is compared again with the item's stored password. A mismatch
                // does nothing, and position is the one captured at click time.
                passwordNumberDialogFragment.passwordConfirmCallback = {

                    if (it == categoryAdapter.data[position].password) {
                        startCategoryDetail(adapter, position)
                    }
                }

                passwordNumberDialogFragment.show(supportFragmentManager, "password")

            } else {
                startCategoryDetail(adapter, position)
            }

        }

        // Returning true marks the long press as handled.
        categoryAdapter.setOnItemLongClickListener { adapter, view, position ->

            val title = getString(R.string.confirm_delete_category)
            val boxMsg = getString(R.string.confirm_delete_category_checkbox_msg)
            val confirmFragment = ConfirmFragment.newInstance(
                title = title,
                showCheckBox = true,
                checkBoxMsg = boxMsg
            )
            // The category is read from the list before removeAt, so the delete action gets the
            // removed item together with the dialog's checkbox flag. The empty view reappears once
            // the last item is gone.
            confirmFragment.onCheckBoxConfirm = {
                categoryViewModel.dispatch(
                    CategoryAction.DeleteCategoryAction(
                        categoryAdapter.data[position],
                        it
                    )
                )
                categoryAdapter.data.removeAt(position)
                categoryAdapter.notifyDataSetChanged()
                if (categoryAdapter.data.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                }
            }

            confirmFragment.show(supportFragmentManager, "delete")

            true
        }

        // Horizontal and vertical dividers are added together so that lines appear both between
        // columns and between rows of the grid.
        binding.recyclerview.addItemDecoration(
            getDividerItemDecoration(
                this,
                R.drawable.recyclerview_horizantol_divider,
                RecyclerView.HORIZONTAL
            )
        )
        binding.recyclerview.addItemDecoration(
            getDividerItemDecoration(
                this,
                R.drawable.recyclerview_vertical_divider,
                RecyclerView.VERTICAL
            )
        )
    }

    /**
     * The clicked item is cast to Category and passed as a Serializable extra under
     * CategoryDetailActivity.KEY_CATEGORY, the key the detail screen reads it by.
     */
    private fun startCategoryDetail(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val intent = Intent(this@CategoryActivity, CategoryDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(CategoryDetailActivity.KEY_CATEGORY, adapter.data[position] as Category)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
