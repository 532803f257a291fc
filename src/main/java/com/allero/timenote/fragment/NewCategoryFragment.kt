/*
 * Shows the user's categories in a three-column grid and lets the user create, rename, delete,
 * re-cover, re-background, mark as default or export each one to PDF. mCategoryList is the state
 * everything shares: after each load its index 0 is an "add" placeholder, followed by the stored
 * categories, and adapter positions index straight into it. Storage work runs on a thread pool or
 * the RxJava io scheduler, and list changes are made back on the main thread before the adapter is
 * notified. A long-press records mSelectPosition first, and the cover-URL, image-upload and
 * PDF-export paths that finish later all read it. EventBus is registered from onCreate to
 * onDestroy so that paper changes and imports refresh the grid.
 */
package com.allero.timenote.fragment

import O000O0O00OO0OO0OOO0.O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOO0O.O000O0O00OO0O0OOO0O
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allero.basework.fragment.BasePageFragment
import com.allero.basework.util.ImageSaver
import com.allero.basework.util.PreferenceHelper
import com.allero.basework.util.TimeUtils
import com.allero.timenote.NoteApplication
import com.allero.timenote.R
import com.allero.timenote.activity.CategoryDetailActivity
import com.allero.timenote.activity.MainActivity
import com.allero.timenote.adapter.CategoryAdapter
import com.allero.timenote.data.CategoryManager
import com.allero.timenote.data.NoteManager
import com.allero.timenote.data.OssUploader
import com.allero.timenote.data.PaperManager
import com.allero.timenote.data.ThreadPool
import com.allero.timenote.databinding.FragmentNewCategoryBinding
import com.allero.timenote.entity.Category
import com.allero.timenote.entity.Note
import com.allero.timenote.event.ImportEvent
import com.allero.timenote.pdf.convertToPdf
import com.allero.timenote.util.DialogUtils
import com.allero.timenote.util.FileUtils
import com.allero.timenote.util.ImageUtils
import com.allero.timenote.util.Md5Utils
import com.allero.timenote.wiget.GridSpacingItemDecoration
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.ArrayList

/**
 * Page fragment for the category grid; BasePageFragment drives loadInitData and owns
 * isViewInitiated.
 */
class NewCategoryFragment : BasePageFragment() {
    /**
     * Backing list for the adapter. Keep the placeholder at index 0: click handling treats
     * position 0 as "add new" or "default background", and real categories start at 1.
     */
    private val mCategoryList: MutableList<Category> = ArrayList()
    private var mCategoryAdapter: CategoryAdapter? = null
    private var pdfConvertLauncher: ActivityResultLauncher<Any>? = null

    /**
     * Holds -1 until showTheDialog records a long-pressed position. Asynchronous results (URL
     * cover, uploaded cover, PDF export) index mCategoryList with whatever value it holds when
     * they arrive.
     */
    private var mSelectPosition = -1
    private var progressBar: ProgressBar? = null

    private var recycleview: RecyclerView? = null

    private var toolbar: Toolbar? = null

    /**
     * Appends the pseudo-category with id APPEND_CATEGORY_ID and the "add category" label. It is
     * only called right after the list is cleared, so the entry lands at index 0.
     */
    private fun addFirstItem() {
        val category = Category()
        category.id = APPEND_CATEGORY_ID
        category.categoryName = getString(R.string.add_category)
        mCategoryList.add(category)
    }

    /**
     * 删除日记本
     *
     * @param category 日记本对象
     */
    fun deleteCategory(category: Category) {
        val builder = AlertDialog.Builder(
            requireActivity()
        )
        builder.setTitle(R.string.ready_delete)
        builder.setMessage(R.string.cannot_resumed)
        builder.setNegativeButton(R.string.cancel) { dialog, which -> }
        // On confirm, a pool thread checks whether the category still owns notes. An empty result
        // deletes the row at once; otherwise the notes go to confirmDeleteWithNotes so the user
        // picks what happens to them.
        builder.setPositiveButton(R.string.confirm) { dialog, which ->
            ThreadPool.getInstance().executor.execute {
                val notes = NoteManager.getInstance().getNotesByCategory(category.id)
                if (notes.size <= 0) {
                    CategoryManager.getInstance().deleteById(category.id)
                    // The list change and adapter refresh are posted to the UI thread because the
                    // RecyclerView reads mCategoryList there.
                    requireActivity().runOnUiThread {
                        mCategoryList.remove(category)
                        loadAdapterAfterDelete()
                    }
                } else {
                    requireActivity().runOnUiThread { confirmDeleteWithNotes(notes, category) }
                }
            }
        }
        builder.show()
    }

    /**
     * Only toasts and redraws the whole grid; the caller must already have removed the category
     * from mCategoryList.
     */
    private fun loadAdapterAfterDelete() {
        Toast.makeText(
            activity,
            R.string.delete_category_complete, Toast.LENGTH_SHORT
        ).show()
        mCategoryAdapter!!.notifyDataSetChanged()
    }

    /**
     * Second dialog, with three outcomes. Positive detaches the notes and deletes only the
     * category, negative does nothing, and neutral also flags the notes with isRemove before
     * deleting the category.
     */
    private fun confirmDeleteWithNotes(notes: List<Note>, category: Category) {
        val builder = AlertDialog.Builder(
            requireActivity()
        )
        builder.setTitle(R.string.delete_category)
        builder.setMessage(R.string.delete_category_type)
        builder.setPositiveButton(R.string.delete_only
        ) { dialog, which ->
            notes.forEach {
                // Each note is detached (categoryId -1, empty name) in memory here; the change is
                // stored by the pool task below.
                it.categoryId = -1L
                it.categoryName = ""
            }

            // Notes are written before the category row is deleted, both in the same task, so the
            // category goes only after its notes have been rewritten.
            ThreadPool.getInstance().executor.execute {
                NoteManager.getInstance().updateNotes(notes)
                CategoryManager.getInstance().deleteById(category.id)
                activity!!.runOnUiThread {
                    mCategoryList.remove(category)
                    mCategoryAdapter!!.notifyDataSetChanged()
                    Toast.makeText(
                        activity,
                        R.string.delete_category_complete, Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        builder.setNegativeButton(R.string.cancel
        ) { dialog, which -> }

        builder.setNeutralButton(
            R.string.delete_remove_all
        ) { dialog, which ->
            notes.forEach() {
                // On this path every note also gets isRemove = 1, besides losing its category.
                it.isRemove = 1
                it.categoryId = -1L
                it.categoryName = ""
            }
            // The category delete is subscribed only from the notes update's success callback, so
            // a failed notes update never deletes the category. Either failure is logged and shown
            // as a long toast.
            NoteManager.getInstance().updateNotesAsync(notes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    CategoryManager.getInstance().deleteByIdAsync(category.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            mCategoryList.remove(category)
                            // Unlike the other delete paths, this reloads the whole list;
                            // loadInitData clears and rebuilds it, so the remove just above only
                            // matters until the reload lands.
                            loadInitData()
                            Toast.makeText(
                                activity,
                                R.string.delete_category_complete, Toast.LENGTH_SHORT
                            ).show()
                        }
                        ) { throwable: Throwable ->
                            Log.d(TAG, "exception ===>" + throwable.message)
                            Toast.makeText(
                                activity,
                                throwable.message, Toast.LENGTH_LONG
                            ).show()
                        }
                }
                ) { throwable: Throwable ->
                    Log.d(TAG, "exception ===>" + throwable.message)
                    Toast.makeText(
                        activity,
                        throwable.message, Toast.LENGTH_LONG
                    ).show()
                }
        }
        builder.show()
    }

    /**
     * Reuses the two-field dialog, prefilled with the current name and description. On confirm the
     * same Category object is changed in place and the grid is redrawn before the store update
     * runs; the stored result is only logged.
     */
    private fun editCategory(category: Category) {
        val builder = AlertDialog.Builder(
            requireContext()
        )
        val root = View.inflate(context, R.layout.dialog_two_input, null)
        builder.setTitle(R.string.edit_category)
        builder.setView(root)
        val mTitleEditText = root.findViewById<TextView>(R.id.title_tv)
        val mDescEditTextView = root.findViewById<TextView>(R.id.desc_tv)
        mTitleEditText.text = category.categoryName
        mDescEditTextView.text = category.categoryDesc
        builder.setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
        builder.setPositiveButton(R.string.confirm) { dialog, which ->
            category.categoryName = mTitleEditText.text.toString()
            category.categoryDesc = mDescEditTextView.text.toString()
            mCategoryAdapter!!.notifyDataSetChanged()
            CategoryManager.getInstance().updateCategory(category).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { category1: Category? ->
                    Log.d(
                        TAG,
                        "category = $category1"
                    )
                }
        }
        builder.show()
    }

    /**
     * Fixed file name in the image directory, so each cropped picture overwrites the previous
     * temporary file.
     */
    private val choosePath: String
        get() = FileUtils.getImageDir(activity) + "choose.jpg"

    /**
     * Wires the adapter over mCategoryList into a three-column grid with dp10 spacing. It needs
     * recycleview to be assigned first, which onCreateView does.
     */
    private fun initView() {
        mCategoryAdapter = CategoryAdapter(R.layout.item_new_category, mCategoryList, activity)
        recycleview!!.adapter = mCategoryAdapter
        recycleview!!.layoutManager = GridLayoutManager(context, 3)
        val spacing = resources.getDimension(R.dimen.dp10).toInt()
        recycleview!!.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                spacing,
                false
            )
        )
        // Behaviour depends on the adapter's isBack mode, toggled from the toolbar menu. In that
        // mode position 0 edits the default background and other positions edit that category's
        // background. Otherwise position 0 opens insertCategory and others open
        // CategoryDetailActivity.
        mCategoryAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (mCategoryAdapter!!.isBack) {
                if (position == 0) {
                    PaperManager.getInstance().editDefaultBackground(activity)
                } else {
                    PaperManager.getInstance()
                        .editCategoryBackground(activity, mCategoryList[position].id)
                }
            } else {
                if (position == 0) {
                    insertCategory()
                } else {
                    val intent = Intent(activity, CategoryDetailActivity::class.java)
                    // The id and name are passed under the keys category_key and category_name.
                    intent.putExtra("category_key", mCategoryList[position].id)
                    intent.putExtra("category_name", mCategoryList[position].categoryName)
                    startActivity(intent)
                }
            }
        }

        //日记本的长按点击事件
        mCategoryAdapter!!.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (position == 0) {
                // Returning false leaves the long-press on the placeholder unhandled, so "add"
                // never gets the operation menu.
                return@setOnItemLongClickListener false
            }
            showTheDialog(position)
            true
        }
        mCategoryAdapter!!.setOperationListener { view: View? ->
        }
    }

    /**
     * 新建日记本
     */
    private fun insertCategory() {
        // Builds a fresh Category and shows the same two-field dialog used for editing; nothing is
        // stored until confirm.
        val category = Category()
        val builder = AlertDialog.Builder(
            requireContext()
        )
        val root = View.inflate(context, R.layout.dialog_two_input, null)
        builder.setTitle(R.string.edit_category)
        builder.setView(root)
        val mTitleEditText = root.findViewById<TextView>(R.id.title_tv)
        val mDescEditTextView = root.findViewById<TextView>(R.id.desc_tv)
        mTitleEditText.text = category.categoryName
        mDescEditTextView.text = category.categoryDesc
        builder.setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }
        builder.setPositiveButton(R.string.confirm) { dialog, which ->
            category.id = System.currentTimeMillis()
            category.time = category.id
            category.categoryName = mTitleEditText.text.toString()
            category.categoryDesc = mDescEditTextView.text.toString()
            ThreadPool.getInstance().executor.execute {
                CategoryManager.getInstance().saveCategory(category)
                // activity?. skips the UI update if the fragment has been detached by then; the
                // saved row still appears on the next loadInitData.
                activity?.runOnUiThread {
                    // Inserting at 1 keeps the placeholder first and shows the newest category
                    // right after it.
                    mCategoryList.add(1, category)
                    mCategoryAdapter!!.notifyDataSetChanged()
                }

            }
        }
        builder.show()
    }

    /**
     * Reads all categories on the io scheduler, then on the main thread clears the list, re-adds
     * the placeholder and appends the results. After every load, index 0 is therefore the
     * placeholder.
     */
    override fun loadInitData() {
        CategoryManager.getInstance().allCategoriesAsync
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { categories ->
                mCategoryList.clear()
                addFirstItem()
                mCategoryList.addAll(categories!!)
                mCategoryAdapter!!.notifyDataSetChanged()
            }
    }

    /**
     * Offers two cover sources. "Local image" opens the crop activity with size bounds taken from
     * category_max_width and category_max_height, and its result returns to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE. "Confirm" takes a typed URL. Cancelling by back or outside
     * touch is disabled.
     */
    private fun selectPicture() {
        val photoDialog: Dialog
        val builder =
            AlertDialog.Builder(requireActivity())
        val photoView = View.inflate(activity, R.layout.dialog_photo, null)
        val mPhotoUrl = photoView.findViewById<EditText>(R.id.photo_url)
        builder.setTitle("插入图片")
        builder.setView(photoView)
        builder.setCancelable(false)
        builder.setNegativeButton("本地图片") { dialog, which ->
            NoteApplication.skipTrimMemory = true
            // 本地图片需要裁剪
            val cropBuilder =
                CropImage.activity()
            cropBuilder.O000O0O00OO0OOO0O0O(
                requireContext().resources.getDimension(R.dimen.category_max_width)
                    .toInt(), requireContext().resources.getDimension(R.dimen.category_max_height)
                    .toInt()
            )
            cropBuilder.setGuidelines(CropImageView.Guidelines.ON)
            cropBuilder.start(requireContext(), this@NewCategoryFragment)
        }
        builder.setPositiveButton("确定") { dialog, which ->
            val trim = mPhotoUrl.text.toString().trim { it <= ' ' }
            if (trim.startsWith("http")) {
                // Sets the cover on the item at mSelectPosition and stores it.
                mCategoryList[mSelectPosition].categoryCover = trim
                mCategoryAdapter!!.notifyDataSetChanged()
                CategoryManager.getInstance().updateCategory(mCategoryList[mSelectPosition])
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { category1: Category? -> Log.d(TAG, "category = $category1") }
            } else {
                Toast.makeText(activity, "未输入链接或链接不合法", Toast.LENGTH_SHORT).show()
            }
        }
        builder.setNeutralButton("关闭", null)
        photoDialog = builder.create()
        photoDialog.show()
    }

    /**
     * 创建长按点击对话框
     *
     * @param position 点击的索引
     */
    private fun showTheDialog(position: Int) {
        // 记录选中的位置
        mSelectPosition = position
        // mSelectPosition is recorded before this check, so it is updated even when the fragment
        // is detached and no menu is shown.
        val context = context ?: return
        val builder = AlertDialog.Builder(context)
        // which is the index in R.array.category_operation, so the branches 0 to 5 must follow
        // that array's order.
        builder.setItems(R.array.category_operation) { dialog, which ->
            when (which) {
                0 -> selectPicture()

                1 -> editCategory(mCategoryList[position])
                2 -> PaperManager.getInstance().editCategoryBackground(
                    activity,
                    mCategoryList[position].id
                )

                3 -> {
                    Toast.makeText(
                        activity,
                        "设置成功.默认日记本为:" + mCategoryList[position].categoryName, Toast.LENGTH_LONG
                    ).show()
                    // Stores the category id under "KEY_DEFAULT_CATEGORY"; the confirmation toast
                    // is shown just before the write.
                    PreferenceHelper.put(
                        this.context, "KEY_DEFAULT_CATEGORY", mCategoryList[position].id
                    )
                }

                4 -> {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.select_output_path),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Opens the system folder picker. The chosen tree comes back to
                    // onActivityResult under REQUEST_SAVE_PATH_CODE and starts the PDF export of
                    // the category at mSelectPosition.
                    startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE),REQUEST_SAVE_PATH_CODE)
                }
                5 -> deleteCategory(mCategoryList[position])
            }
        }
        builder.show()
    }

    /**
     * Forces the adapter out of background mode. If the view hasn't been created, mCategoryAdapter
     * is null and the resulting NullPointerException is caught and printed.
     */
    fun mutiBack() {
        try {
            mCategoryAdapter!!.back(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "requestCode = $requestCode    resultCode = $resultCode")
        // Any result other than RESULT_OK, such as a cancelled picker or crop, stops here before
        // either branch.
        if(resultCode!=Activity.RESULT_OK){
            return
        }

        // Export path: the picked tree URI is wrapped and a new file is created in it, named after
        // the app name, TimeUtils.formatTime of now and ".pdf". One progress dialog is shared by
        // the merge, progress and error callbacks, and each of them closes or updates it.
        if (requestCode == REQUEST_SAVE_PATH_CODE){
            val category = mCategoryList[mSelectPosition]
            val outputPath = data?.data?.path
            val context = requireContext()
            val uriFile = O000O0O00OO0O0OOO0O.O000O0O00OO0OO0O0OO(context, data?.data!!)

            val outputFile = uriFile?.O000O0O00OO0O0OOO0O("*/*",getString(R.string.app_name) + TimeUtils.formatTime(System.currentTimeMillis())+".pdf")

            val progressDialog = DialogUtils.createProgressDialog(requireActivity())
            val pdfDir = FileUtils.getPdfDir(getContext())
            // convertToPdf works from the PDF directory and reports back only through the three
            // callbacks below.
            category.convertToPdf(pdfDir,
                PdfMergeListCallback(progressDialog,this,outputFile),
                ConvertProgressCallback(progressDialog,this),
                ConvertErrorCallback(progressDialog,this ))


            return
        }

        // Crop path: the bitmap is loaded on the main thread, and tempPath is read there too.
        // Saving and uploading then move to a pool thread.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val result = CropImage.getActivityResult(data)
            val imgUri = result.O000O0O00OO0OOO0OO0()
            try {
                val bitmap =
                    ImageUtils.loadBitmap(activity, imgUri)
                val tempPath = choosePath
                ThreadPool.getInstance().executor.execute {
                    saveChosenPicture(bitmap, tempPath, resultCode) // 保存图片到本地
                }
            } catch (e: IOException) {
                // Only an IOException from loading the bitmap is caught here; in that case nothing
                // is saved or uploaded.
                e.printStackTrace()
            }
        } else {
            progressBar!!.visibility = View.GONE
        }
    }

    /**
     * Runs on a pool thread. It saves the bitmap to tempPath, hashes the file and uploads it. On
     * success the category at mSelectPosition gets the returned URL as its cover and is stored; on
     * failure the progress bar is hidden and a toast is shown. resultCode is only logged.
     */
    private fun saveChosenPicture(bitmap: Bitmap?, tempPath: String, resultCode: Int) {
        try {
            if (ImageSaver.save(bitmap, tempPath)) {
                Log.i(
                    "MarkdownEditorFragment",
                    "onActivityResult time -> " + System.currentTimeMillis()
                )
                // The object key comes from the file's MD5, so uploading the same picture twice
                // gives the same key "timenote/<md5>.jpg".
                val md5 = Md5Utils.digestFile(tempPath)
                OssUploader.getInstance()
                    .upload(tempPath, "timenote/$md5.jpg", object : OssUploader.UploadCallback {
                        override fun onFailure(errorCode: String, errorMsg: String) {
                            activity!!.runOnUiThread {
                                val progressBar1 = progressBar
                                progressBar1!!.visibility = View.GONE
                                Toast.makeText(
                                    activity, "上传失败 原因:$errorCode :$errorMsg",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        @SuppressLint("NotifyDataSetChanged")
                        override fun onSuccess(result: OssUploader.UploadResult) {
                            Log.i(
                                TAG,
                                "onActivityResult000 => $resultCode"
                            )
                            // Uses mSelectPosition as it stands when the upload finishes, not when
                            // the crop started.
                            val category = mCategoryList[mSelectPosition]

                            category.categoryCover = result.url

                            CategoryManager.getInstance()
                                .updateCategory(category)
                                .subscribeOn(
                                    Schedulers.io()
                                )
                                .observeOn(
                                    AndroidSchedulers.mainThread()
                                )
                                .subscribe { category1: Category? ->
                                    val progressBar1 =
                                        progressBar
                                    progressBar1?.visibility = View.GONE
                                    mCategoryAdapter?.notifyDataSetChanged()
                                }

                        }
                    })

            } else { // 保存图片失败
                // requireActivity is called on the pool thread; if the fragment is detached, its
                // exception is caught by the outer catch and printed.
                requireActivity().runOnUiThread {
                    val progressBar1 = progressBar
                    progressBar1!!.visibility = View.GONE
                    Toast.makeText(
                        activity,
                        "保存图片失败",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not just its view's, and paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * The menu item toggles the adapter's background mode. In background mode it shows the book
     * icon and the back_title toolbar title; otherwise it shows the wallpaper icon and the
     * time_note title. It returns true to consume the click.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.category_top_menu, menu)
        menu.findItem(R.id.item_back).setOnMenuItemClickListener { item: MenuItem ->
            mCategoryAdapter!!.back(!mCategoryAdapter!!.isBack)
            if (!mCategoryAdapter!!.isBack) {
                item.setIcon(R.drawable.ic_wallpaper_black_24dp)
                (activity as MainActivity?)!!.toolbar.setTitle(R.string.time_note)
            } else {
                item.setIcon(R.drawable.ic_book_black_24dp)
                (activity as MainActivity?)!!.toolbar.setTitle(R.string.back_title)
            }
            true
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before the view is built; it is a flag owned by BasePageFragment.
        isViewInitiated = true

        val binding = FragmentNewCategoryBinding.inflate(layoutInflater)
        val view = binding.root
        recycleview = binding.recycleview
        toolbar = binding.root.findViewById(R.id.toolbar)
        setHasOptionsMenu(true)
        ButterKnife.bind(this,view)
        // Must follow the recycleview assignment, because initView dereferences it with !!.
        initView()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Final callback of the export, with a success flag. Its UI work runs in the fragment's
     * lifecycleScope, so it executes on the main thread and is cancelled if the fragment is
     * destroyed. On success it shows a toast and an info dialog; on failure it shows a toast. The
     * dialog is dismissed either way.
     */
    private class PdfMergeListCallback(dialog : Dialog, fragment: NewCategoryFragment, outputFile: O000O0O00OO0O0OOO0O?) :
        (Boolean, String?) -> Unit {
        private val dialog: Dialog = dialog
        private val outputFile: O000O0O00OO0O0OOO0O? = outputFile
        private val fragment:NewCategoryFragment
        init {
            this.fragment = fragment;
        }
        override fun invoke(input: Boolean, output: String?) {
           fragment.lifecycleScope.launch(){
                 dialog.dismiss()
               if(input){
                   Toast.makeText(fragment.requireContext(),fragment.getString(R.string.create_pdf_success), Toast.LENGTH_SHORT).show()
                   DialogUtils.showInfo(0,fragment.getString(R.string.to_pdf_viewer),fragment.requireActivity())
               }else{
                   Toast.makeText(fragment.requireContext(),fragment.getString(R.string.create_pdf_fail), Toast.LENGTH_SHORT).show()
               }
           }
        }
    }

    /**
     * Called during the conversion with a current step and a total. Only cur is written to the
     * progress dialog's android.R.id.progress bar, and that update is posted through
     * lifecycleScope to the main thread.
     */
    private class ConvertProgressCallback(dialog : Dialog, fragment: NewCategoryFragment) :
        (Int, Int) -> Unit {
        private val dialog: Dialog? = dialog
        private val fragment:NewCategoryFragment

        init {
            this.fragment = fragment;
        }
        override fun invoke(cur: Int, total: Int) {
            fragment.lifecycleScope.launch(){
                dialog?.findViewById<ProgressBar>(android.R.id.progress)?.progress = cur

            }
        }
    }

    /**
     * Closes the shared progress dialog and shows the error text through DialogUtils.showError
     * with code 100, on the main thread through lifecycleScope.
     */
    private class ConvertErrorCallback(dialog : Dialog, fragment: NewCategoryFragment ): (String?) -> Unit {
         private val dialog :Dialog?
         private val fragment:NewCategoryFragment
        init {
            this.dialog = dialog;
            this.fragment = fragment;
        }
        override fun invoke(error: String?) {
            fragment.lifecycleScope.launch{
                dialog?.dismiss()
                DialogUtils.showError(100,error , fragment.requireActivity())
            }
        }
    }

    /**
     * Delivered on the main thread; a full redraw lets the items pick up changed backgrounds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriber(event: PaperManager.PaperChangeEvent?) {
        mCategoryAdapter!!.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscriber(refreshCategoryEvent: ImportEvent) {
        // Only type 0 events append their category, at the end of the list; other types are
        // ignored here.
        if (refreshCategoryEvent.type == 0) {
            val data = refreshCategoryEvent.data
            mCategoryList.add(data)
            mCategoryAdapter!!.notifyDataSetChanged()
        }
    }

    fun initLauncher() {
    }

    fun getRecycleview(): RecyclerView? {
        return recycleview
    }

    fun setRecycleview(recycleview: RecyclerView?) {
        this.recycleview = recycleview
    }

    /**
     * progressBar is set only through setProgressBar; the upload and save paths hide it when they
     * finish.
     */
    fun getProgressBar(): ProgressBar? {
        return progressBar
    }

    fun setProgressBar(progressBar: ProgressBar?) {
        this.progressBar = progressBar
    }
    fun getToolbar(): Toolbar? {
        return toolbar
    }

    fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
    }


    fun getPdfConvertLauncher(): ActivityResultLauncher<Any>? {
        return pdfConvertLauncher
    }

    fun setPdfConvertLauncher(pdfConvertLauncher: ActivityResultLauncher<Any>?) {
        this.pdfConvertLauncher = pdfConvertLauncher
    }

    companion object {
        /**
         * Position and id of the placeholder entry built by addFirstItem.
         */
        const val APPEND_CATEGORY_INDEX = 0

        const val APPEND_CATEGORY_ID: Long = -1
        /**
         * Request code tagging the folder-picker call in showTheDialog; onActivityResult matches
         * on it.
         */
        const val REQUEST_SAVE_PATH_CODE = 1
    }
}
