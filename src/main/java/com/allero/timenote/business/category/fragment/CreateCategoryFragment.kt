/*
 * Shows a bottom sheet for creating or editing a Category: its name, an optional password lock and
 * a cover taken either from the built-in cover list or from a picked image. getInstance puts the
 * category and title into the arguments, and onViewCreated wires the buttons, the password switch,
 * the gallery picker and the cover list, then loads the passed category and shows it. The category
 * field is the shared state: the cover list, the image helper, the password dialog and the done
 * button all write into it. Done hands it to onConfirm only once it has a non-empty name.
 */
package com.allero.timenote.business.category.fragment

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.allero.repository.entity.Category
import com.allero.repository.entity.CategoryConst
import com.allero.timenote.R
import com.allero.timenote.business.category.adapter.CreateCategoryCoverAdapter
import com.allero.timenote.business.password.fragment.PassWordDialogState
import com.allero.timenote.business.password.fragment.PasswordNumberDialogFragment
import com.allero.timenote.databinding.FragmentCreateCategoryBinding
import com.allero.timenote.dialog.base.BaseCloseAndDoneBottomSheetDialogFragment
import com.allero.timenote.local.LocalAssets
import com.allero.timenote.utils.SelectSingleMediaHelper

class CreateCategoryFragment : BaseCloseAndDoneBottomSheetDialogFragment() {

    lateinit var createCategoryBinding: FragmentCreateCategoryBinding
    lateinit var createCategoryAdapter: CreateCategoryCoverAdapter
    var onConfirm: ((Category) -> Unit)? = null
    /**
     * The success callback reads the category field when it runs, so a picked image lands on
     * whichever Category the field holds at that time, including one loaded from the arguments.
     */
    private val singleMediaHelper = SelectSingleMediaHelper({
        category.categoryCover = it
        Toast.makeText(requireActivity(), getString(R.string.set_custom_picture_success),
            Toast.LENGTH_LONG).show()
    }) { }
    /**
     * This empty default stays in place until onViewCreated swaps in the category from the
     * arguments, which happens after the cover list has been built from it.
     */
    var category: Category = Category()

    companion object {
        const val TAG = "CreateCategoryFragment"

        // The title goes in through putSerializable but is read back with getString, which works
        // because the value is a String.
        fun getInstance(category: Category, title: String): CreateCategoryFragment {
            val fragment = CreateCategoryFragment()
            val args = Bundle()
            fragment.arguments = args
            args.putSerializable("category", category)
            args.putSerializable("title", title)
            return fragment
        }
    }

    override fun onCreateContentView(): View {
        createCategoryBinding = FragmentCreateCategoryBinding.inflate(layoutInflater)
        return createCategoryBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // 设置名称
        if (arguments != null) {
            // A missing or empty title falls back to the add_category text.
            if (!TextUtils.isEmpty(arguments!!.getString("title"))) {
                setTitle(arguments!!.getString("title")!!)
            } else {
                setTitle(getString(R.string.add_category))
            }
        } else {
            setTitle(getString(R.string.add_category))
        }
        view.findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            dismiss()
        }
        view.findViewById<ImageView>(R.id.done_iv).setOnClickListener {
            // The name is read from the text field when done is tapped, so edits are never copied
            // into the category before then.
            category.categoryName = createCategoryBinding.nameEt.text.toString()
            if (TextUtils.isEmpty(category.categoryName)) {
                Toast.makeText(requireActivity(),
                    getString(R.string.category_name_cannot_null),
                    Toast.LENGTH_SHORT).show()
                // An empty name shows a toast and returns early, so the sheet stays open and
                // onConfirm is not called.
                return@setOnClickListener
            }
            Log.d("CreateCategoryFragment", "category = $category")
            // When no onConfirm is set, the sheet simply closes and the edited category is not
            // delivered anywhere.
            onConfirm?.invoke(category)
            dismiss()
        }
        // The helper is registered here so that the gallery preference below can launch the image
        // picker.
        singleMediaHelper.registerAssetLauncher(this)
        createCategoryBinding.passwordPreference.setOnClickListener {
            // Switching the lock off clears the password at once, while switching it on only
            // checks the switch after the password dialog confirms.
            if (category.isLock == CategoryConst.LOCKED) {
                createCategoryBinding.passwordPreference.setChecked(false)
                category.password = ""
                category.isLock = CategoryConst.NO_LOCK

            } else {
                showPasswordDialog()
            }
        }
        createCategoryBinding.galleryPreference.setOnClickListener {
            singleMediaHelper.launchImage()
        }

        //初始化RecyclerView
        initRecyclerView()

        showDialogComplete(view)

        // 处理传入参数
        if (arguments != null && arguments!!.getSerializable("category") != null) {
            category = arguments!!.getSerializable("category") as Category
            showCategory(category)
        }
    }

    private fun showDialogComplete(view: View) {

        // The listener removes itself on its first call, so the sheet is forced open only once,
        // after the first layout pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    view.viewTreeObserver.removeGlobalOnLayoutListener(this)
                } else {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                // The cast assumes the base class created a BottomSheetDialog; the
                // design_bottom_sheet container is the view whose behavior gets expanded.
                val dialog = dialog as BottomSheetDialog?
                val behavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = 0
            }
        })
    }

    private fun showCategory(category: Category) {
        createCategoryBinding.nameEt.setText(category.categoryName)
        // The switch follows whether a password is set, not the isLock value.
        createCategoryBinding.passwordPreference.setChecked(!TextUtils.isEmpty(category.password))
        // getCoverPath maps the stored cover value to the same kind of entry that the adapter's
        // select field holds from the covers list.
        createCategoryAdapter.select = LocalAssets.category.getCoverPath(category.categoryCover)
        createCategoryAdapter.notifyDataSetChanged()
    }

    private fun showPasswordDialog() {
        val dialog =
            PasswordNumberDialogFragment.getInstance(state = PassWordDialogState.NEW_PASSWORD_STATE)
        // The switch is checked only inside this callback, so it turns on only after the dialog
        // delivers a new password.
        dialog.passwordConfirmCallback = {
            category.password = it
            category.isLock = CategoryConst.LOCKED
            createCategoryBinding.passwordPreference.setChecked(!TextUtils.isEmpty(category.password))
        }
        dialog.show(requireActivity().supportFragmentManager, "password")

    }

    private fun initRecyclerView() {

        createCategoryAdapter = CreateCategoryCoverAdapter(R.layout.item_create_category_cover,
            category.categoryCover)
        createCategoryBinding.recyclerview.adapter = createCategoryAdapter
        createCategoryAdapter.setNewInstance(LocalAssets.category.covers.toMutableList())
        // Highlights the first cover without writing it into category.categoryCover.
        createCategoryAdapter.select = LocalAssets.category.covers[0]
        createCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            createCategoryAdapter.select = LocalAssets.category.covers[position]
            // The cover is stored as the index in text form: tapping the third item stores "2",
            // while the highlight uses covers[2].
            category.categoryCover = position.toString()
            createCategoryAdapter.notifyDataSetChanged()
        }
    }

}
