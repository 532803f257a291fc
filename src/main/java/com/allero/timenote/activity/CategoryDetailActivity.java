/*
 * Shows one category's notes and its sub-categories on a single screen, and lets the user add,
 * edit, re-cover and delete sub-categories and move notes to the trash. onCreate builds two
 * adapters over the shared lists mNoteList and mSubCategoryList, then loads both lists and the
 * category itself through RxJava streams that subscribe on io and observe on the main thread. Each
 * list load ends in refreshContentUI, which shows either the list container or the empty view.
 * Long-pressing a sub-category opens showCateogryDialog, which branches to cover selection,
 * editing or deletion; a cover picked through the cropper comes back through onActivityResult and
 * relies on mSelectPosition set earlier by selectPicture. Saves, inserts and deletes that block
 * run on AppSession's executor and hand their UI updates back through runOnUiThread.
 */
package com.allero.timenote.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.BitmapUtils;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.CategoryManager;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.data.OssUploader;
import com.allero.timenote.R;
import com.allero.timenote.adapter.CategoryAdapter;
import com.allero.timenote.adapter.CategoryDetailAdapter;
import com.allero.timenote.adapter.TimeLineAdapter;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.Note;
import com.allero.timenote.error.ErrorConsumer;
import com.allero.timenote.util.FileUtils;
import com.allero.timenote.util.ImageUtils;
import com.allero.timenote.util.Md5Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Expects the launching Intent to carry the category id as a long under CATEGORY_KEY and the
 * toolbar title as a string under CATEGORY_NAME.
 */
public class CategoryDetailActivity extends BaseActivity {

    /**
     * Log tag for every Log call in this class; its value is CategoryManager's simple class name.
     */
    public static final String TAG = CategoryManager.class.getSimpleName();
    /**
     * Intent extra key for the category id. It is read in onCreate and also reused when a
     * sub-category tap opens CategoryDetailListActivity.
     */
    public static final String CATEGORY_KEY = "category_key";
    /**
     * Intent extra key for the title that ToolbarHelper puts on the toolbar.
     */
    public static final String CATEGORY_NAME = "category_name";

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.top_relayout)
    LinearLayout topRelayout;
    @BindView(R.id.empty_llayout)
    LinearLayout emptyLlayout;
    @BindView(R.id.recycler_layout)
    LinearLayout recyclerLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.sub_category_recyclerview)
    RecyclerView subCategoryRecyclerview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Id of the shown category, read from CATEGORY_KEY, or -1 when the extra is absent. It keys
     * the note and sub-category queries and becomes the parent id of sub-categories created here.
     */
    private long categoryId;

    /**
     * Both adapters are built over the list objects below, so changing those lists and then
     * calling notifyDataSetChanged is enough to redraw.
     */
    private CategoryDetailAdapter mCategoryDetailAdapter;
    private CategoryAdapter mSubCategoryAdapter;
    private List<Category> mSubCategoryList = new ArrayList();
    private List<Note> mNoteList = new ArrayList();
    /**
     * Filled asynchronously by findByIdsAsync and null until that stream emits. It is passed
     * unchanged to startMarkdownByCategory when a new note is created.
     */
    private Category category;
    //当前正在被编辑的选项
    private int mSelectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_category_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Sets the toolbar background fully opaque (255 of 255). onActivityResult sets it again
        // when another screen returns.
        toolbar.getBackground().setAlpha(255);

        mCategoryDetailAdapter = new CategoryDetailAdapter(R.layout.item_category_detail, mNoteList, this);
        mCategoryDetailAdapter.setOnItemEditClickListener(new TimeLineAdapter.OnItemEditClickListener() {
            @Override
            public void onItemEditClick(View view, int position) {
                // The edit icon on a note row opens the trash or multi-select menu for that
                // position.
                showOperationDialog(CategoryDetailActivity.this, mCategoryDetailAdapter, position);
            }
        });
        recycleview.setAdapter(mCategoryDetailAdapter);
        recycleview.setLayoutManager(new LinearLayoutManager(this));

        mCategoryDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mNoteList directly, which works because the adapter displays
                // that same list.
                MarkDownActivity.startMarkdownByEdit(CategoryDetailActivity.this, mNoteList.get(position));
            }
        });

        // Read before the three loads below, because all of them query by this id.
        categoryId = getIntent().getLongExtra(CATEGORY_KEY, -1);

        mSubCategoryAdapter = new CategoryAdapter(R.layout.item_new_category, mSubCategoryList, this);
        mSubCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A sub-category tap sends only its id under CATEGORY_KEY. No CATEGORY_NAME is
                // added to this Intent.
                Intent intent = new Intent(CategoryDetailActivity.this, CategoryDetailListActivity.class);
                intent.putExtra(CATEGORY_KEY, mSubCategoryList.get(position).getId());
                startActivity(intent);
            }
        });
        mSubCategoryAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showCateogryDialog(position);
                // Returning true consumes the long press, so the row's ordinary click does not
                // fire when the finger lifts.
                return true;
            }
        });

        subCategoryRecyclerview.setAdapter(mSubCategoryAdapter);
        // Sub-categories are laid out three per row.
        subCategoryRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));

        // Loads the direct children of categoryId. The list is cleared before addAll, so a repeat
        // emission replaces the old entries instead of appending to them.
        CategoryManager.getInstance().getSubCategories(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Category>>() {
                    @Override
                    public void accept(List<Category> list) throws Exception {
                        mSubCategoryList.clear();
                        mSubCategoryList.addAll(list);
                        // The sub-category adapter is notified here because refreshContentUI
                        // notifies only the note adapter.
                        mSubCategoryAdapter.notifyDataSetChanged();
                        refreshContentUI();
                    }
                });

        // Looks up this category by its id and keeps the first element of the result as category.
        CategoryManager.getInstance().findByIdsAsync(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Category>>() {
                    @Override
                    public void accept(List<Category> list) throws Exception {
                        Log.d(TAG, "category list = " + list.toString());
                        category = list.get(0);
                    }
                });

        String name = getIntent().getStringExtra(CATEGORY_NAME);
        // Sets up the toolbar with the passed name and a back-arrow icon.
        ToolbarHelper.setup(this, toolbar, name, R.drawable.ic_arrow_back_black_24dp);

        // Unlike the sub-category load, this one appends without clearing first. Errors go to
        // ErrorConsumer.
        NoteManager.getInstance().getNotesByCategoryAsync(categoryId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Note>>() {
                    @Override
                    public void accept(List<Note> notes) throws Exception {
                        mNoteList.addAll(notes);
                        refreshContentUI();
                    }
                }, new ErrorConsumer());


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(CategoryDetailActivity.this);
                dialog.setTitle(R.string.select_category);
                dialog.setItems(new String[]{getString(R.string.create_new_note), getString(R.string.create_new_category)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which follows the order of the two-item array: 0 starts a new note and 1
                        // creates a sub-category.
                        if (which == 1) {
                            insertCategory();
                        } else if (which == 0) {
                            long id = System.currentTimeMillis();
                            // currentNote is cleared before the editor opens. When the editor
                            // returns with operation 1, onActivityResult reads
                            // AppSession.currentNote and inserts it at the top.
                            AppSession.getInstance().currentNote = null;
                            MarkDownActivity.startMarkdownByCategory(CategoryDetailActivity.this, category);
                        }
                    }
                });
                dialog.show();
            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.category_detail_menu, menu);

        MenuItem searchItem = menu.findItem(R.id.item_search);
        searchItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(CategoryDetailActivity.this, SearchActivity.class);
                startActivity(intent);
                // Returning false leaves the click unconsumed, so normal menu handling still runs
                // after SearchActivity has been started.
                return false;
            }
        });

        // Returning true lets the inflated menu be shown.
        return true;
    }


    /**
     * Hides both containers and then shows exactly one. The empty view appears only when both
     * lists are empty; for example, 0 notes with 2 sub-categories still shows recyclerLayout and
     * redraws the note list.
     */
    public void refreshContentUI() {
        recyclerLayout.setVisibility(View.GONE);
        emptyLlayout.setVisibility(View.GONE);
        if (mNoteList.size() == 0 && mSubCategoryList.size() == 0) {
            emptyLlayout.setVisibility(View.VISIBLE);
        } else {
            recyclerLayout.setVisibility(View.VISIBLE);
            mCategoryDetailAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Items come from R.array.category_detail_dialog in index order. Index 0 moves the note at
     * position to the trash, and index 1 starts multi-select mode in the adapter, with the toolbar
     * passed along.
     */
    public void showOperationDialog(Activity activity, CategoryDetailAdapter adapter, int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setItems(R.array.category_detail_dialog, (dialog1, which) -> {
            switch (which) {
                case 1:
                    adapter.mutiSelect(toolbar, position);
                    break;
                case 0: {

                    // The note is captured now, so moveNoteToTrash later removes it by object and
                    // not by position. The position may have shifted by the time the stream
                    // returns.
                    Note note = mNoteList.get(position);
                    NoteManager.getInstance().markRemovedAsync(note.getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> moveNoteToTrash(note, activity, result), new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                    break;
                }
            }

        });
        dialog.show();
    }

    /**
     * Only a true result changes state. In that case the category counts are refreshed in the
     * background, the note is removed from mNoteList by equality, the screen is redrawn, and a
     * NoteEvent with code 1 and the note is posted on the default EventBus. A false result only
     * shows move_trash_error.
     */
    private void moveNoteToTrash(Note note, Activity activity, Boolean result) {
        if (result) {
            // The count update's emitted value is ignored; the empty subscriber exists only to
            // start the work.
            CategoryManager.getInstance().updateCategoryCountAsync().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            });
            mNoteList.remove(note);
            Toast.makeText(activity, R.string.move_trash_complete, Toast.LENGTH_SHORT).show();
            refreshContentUI();
            NoteEvent event = new NoteEvent(1, note);
            EventBus.getDefault().post(event);
        } else {
            Toast.makeText(activity, R.string.move_trash_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // There are two paths. A successful crop is handed to cropResultImage and returns early;
        // every other result is handled as a return from the note editor.
        super.onActivityResult(requestCode, resultCode, data);

        //判断是否是图片选择的结果
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            cropResultImage(resultCode, data);
            return;
        }

        // Hides the progress bar on every non-crop return, including cancelled ones that bring no
        // data.
        progressBar.setVisibility(View.GONE);
        if (data == null) {
            return;
        }
        toolbar.getBackground().setAlpha(255);

        Note note = AppSession.getInstance().currentNote;
        // operation_key tells what the editor did. -1 means the extra was absent, and in that case
        // nothing is updated or posted.
        int operation = data.getIntExtra("operation_key", -1);
        if (operation == -1) {
            return;
        }

        // Operation 1 inserts currentNote at index 0, so the new note shows first, and operation 2
        // only redraws. Any other value skips the switch but is still posted below.
        switch (operation) {
            case 1:
                mNoteList.add(0, AppSession.getInstance().currentNote);
                Log.d(TAG, "MARKDOWN = " + AppSession.getInstance().currentNote.toString() + "  list = " + mNoteList.toString());
                refreshContentUI();
                break;
            case 2:
                refreshContentUI();
                break;
        }

        // The event carries the currentNote that was read before the switch, and it is posted for
        // every operation except -1.
        NoteEvent event = new NoteEvent(operation, note);
        EventBus.getDefault().post(event);

    }

    /**
     * Decodes the cropped image on the calling thread. Then, on the executor, it saves the image
     * to choose.jpg, uploads it under "timenote/" plus md5Hex of that path plus ".jpg", and on
     * success stores the returned url as the cover of the sub-category at mSelectPosition.
     */
    private void cropResultImage(int resultCode, Intent data) {
        CropImage.ActivityResult result = CropImage.getActivityResult(data);
        Uri uri = result.O000O0O00OO0OOO0OO0();
        try {
            // loadBitmap may throw IOException, which the outer catch prints. Saving and uploading
            // happen only after decoding succeeds.
            final Bitmap bitmap = ImageUtils.loadBitmap(this, uri);
            // Every crop uses the same file path, so each save overwrites the image from the
            // previous one.
            String chosePath = getChoosePath();
            AppSession.getInstance().executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        boolean saved = BitmapUtils.saveBitmap(bitmap, chosePath);
                        if (saved) {
                            Log.i("MarkdownEditorFragment", "onActivityResult time -> " + System.currentTimeMillis());

                            // The remote name depends only on md5Hex of the fixed local path, so
                            // repeated uploads get the same "timenote/<md5>.jpg" key.
                            String md5 = Md5Utils.md5Hex(chosePath);
                            OssUploader.getInstance().upload(chosePath, "timenote/" + md5 + ".jpg", new OssUploader.UploadCallback() {
                                @Override
                                public void onSuccess(OssUploader.UploadResult result) {
                                    Log.i(TAG, "onActivityResult000 => " + resultCode);
                                    // Relies on mSelectPosition having been set by selectPicture
                                    // before the cropper was opened.
                                    Category category = mSubCategoryList.get(mSelectPosition);
                                    category.setCategoryCover(result.url);
                                    // The new cover is written through updateCategory, and the
                                    // grid is redrawn only after that stream emits on the main
                                    // thread.
                                    CategoryManager.getInstance().updateCategory(category)
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Category>() {
                                                @Override
                                                public void accept(Category category) throws Exception {
                                                    progressBar.setVisibility(View.GONE);

                                                    mSubCategoryAdapter.notifyDataSetChanged();
                                                }
                                            });
                                }

                                @Override
                                public void onFailure(String md5, String url) {
                                    // The failure toast shows the upload_failed text followed by
                                    // the md5 and url passed to the callback, and the work is run
                                    // on the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressBar.setVisibility(View.GONE);
                                            Toast.makeText(CategoryDetailActivity.this, getString(R.string.upload_failed) + md5 + " :" + url, Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            });
                        } else {
                            // This block runs on the executor, so hiding the progress bar and
                            // showing save_picture_failed are posted to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    Toast.makeText(CategoryDetailActivity.this, getString(R.string.save_picture_failed), Toast.LENGTH_LONG).show();
                                }
                            });

                        }
                    } catch (Exception e) {
                        // Any exception raised inside the executor task is only printed.
                        e.printStackTrace();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Prefills the two-field dialog with the category's current name and description. Confirm
     * passes the same Category object to saveCategoryEdit.
     */
    private void editCategory(Category category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_two_input, null);

        builder.setTitle(R.string.edit_category);
        builder.setView(view);
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView descTv = view.findViewById(R.id.desc_tv);

        titleTv.setText(category.getCategoryName());
        descTv.setText(category.getCategoryDesc());

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> saveCategoryEdit(category, titleTv, descTv, dialog, which));
        builder.show();
    }

    /**
     * Changes the Category instance held in mSubCategoryList and redraws before persisting, so the
     * grid shows the edit before updateCategory finishes. The stream's result is only logged.
     */
    private void saveCategoryEdit(Category category, TextView titleTv, TextView descTv, DialogInterface dialog, int which) {
        category.setCategoryName(titleTv.getText().toString());
        category.setCategoryDesc(descTv.getText().toString());
        mSubCategoryAdapter.notifyDataSetChanged();
        CategoryManager.getInstance().updateCategory(category).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Category>() {
                    @Override
                    public void accept(Category category) throws Exception {
                        Log.d(TAG, "category = " + category.toString());
                    }
                });
    }

    /**
     * Appends "choose.jpg" directly with no separator, so the file lands inside the directory only
     * if getNoteZipPath ends with one.
     */
    private String getChoosePath() {
        return FileUtils.getNoteZipPath(this) + "choose.jpg";
    }

    /**
     * Uses the same dialog as editCategory, but prefilled from a new Category. The object is
     * created first so that the confirm lambda can fill it in and pass it to createCategory.
     */
    private void insertCategory() {
        Category category = new Category();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_two_input, null);

        builder.setTitle(R.string.edit_category);
        builder.setView(view);
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView descTv = view.findViewById(R.id.desc_tv);

        titleTv.setText(category.getCategoryName());
        descTv.setText(category.getCategoryDesc());

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> createCategory(category, titleTv, descTv, dialog, which));
        builder.show();
    }

    private void createCategory(Category category, TextView titleTv, TextView descTv, DialogInterface dialog, int which) {
        // One millisecond timestamp becomes both the id and the time. The parent id is set to
        // categoryId so the new entry belongs under this screen's category.
        category.setId(System.currentTimeMillis());
        category.setTime(category.getId());
        category.setCategoryName(titleTv.getText().toString());
        category.setCategoryDesc(descTv.getText().toString());
        category.setParentCategoryId(categoryId);
        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                // The insert runs on the executor. The list update is posted with runOnUiThread
                // only after insert returns, so the UI never shows a row that has not been
                // written.
                CategoryManager.getInstance().insert(category);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Added at index 0 so the newest sub-category shows first;
                        // refreshContentUI then hides the empty view.
                        mSubCategoryList.add(0, category);

                        refreshContentUI();
                        if (subCategoryRecyclerview != null){
                            subCategoryRecyclerview.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
            }
        });

    }

    /**
     * Stores id in mSelectPosition for the crop callback. The dialog then offers a local picture
     * through the cropper, confirmation of a typed url, or close. Because setCancelable is false,
     * only one of these buttons dismisses it.
     */
    private void selectPicture(int id) {
        mSelectPosition = id;
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        final View dialogView = View.inflate(this, R.layout.dialog_photo, null);
        EditText urlEt = dialogView.findViewById(R.id.photo_url);
        build.setTitle(getString(R.string.insert_picture));
        build.setView(dialogView);
        build.setCancelable(false);
        build.setNegativeButton(getString(R.string.local_picture), (dialog, which) -> pickLocalPicture(dialog, which));
        build.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String urlStr = urlEt.getText().toString().trim();
                // The "http" prefix also accepts "https". Anything else, including empty input,
                // shows null_or_invalid. A valid url changes the cover and is written through
                // updateCategory, like the crop path.
                if (urlStr.startsWith("http")) {
                    Category category = mSubCategoryList.get(id);
                    category.setCategoryCover(urlStr);
                    mSubCategoryAdapter.notifyDataSetChanged();
                    CategoryManager.getInstance().updateCategory(category).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Category>() {
                                @Override
                                public void accept(Category category) throws Exception {
                                    Log.d(TAG, "category = " + category.toString());
                                }
                            });
                } else {
                    Toast.makeText(CategoryDetailActivity.this, getString(R.string.null_or_invalid), Toast.LENGTH_SHORT).show();
                }
            }
        });
        build.setNeutralButton(getString(R.string.close), null);
        AlertDialog alertDialog = build.create();
        alertDialog.show();
    }

    /**
     * Sets NoteApplication.skipTrimMemory before leaving for the cropper. It reads the
     * category_max_width and category_max_height dimensions, truncated to int pixels, and hands
     * both to the builder. The result arrives in onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void pickLocalPicture(DialogInterface dialog, int which) {
        NoteApplication.skipTrimMemory = true;
        int width = (int) getResources().getDimension(R.dimen.category_max_width);
        int height = (int) getResources().getDimension(R.dimen.category_max_height);
        CropImage.ActivityBuilder build = CropImage.activity();
        build.O000O0O00OO0OOO0O0O(width, height);
        build.setGuidelines(CropImageView.Guidelines.ON);
        build.start(CategoryDetailActivity.this);
    }

    /**
     * Follows the index order of R.array.category_sub_operation: 0 sets the cover, 1 edits the
     * name and description, and 2 deletes the sub-category.
     */
    private void showCateogryDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(R.array.category_sub_operation, (dialog, which) -> {
            switch (which) {
                case 0:
                    selectPicture(position);
                    break;
                case 1:
                    editCategory(mSubCategoryList.get(position));
                    break;
                case 2:
                    deleteCategory(mSubCategoryList.get(position));
                    break;
            }
        });
        builder.show();
    }


    /**
     * Only asks for confirmation. Cancel does nothing beyond the dialog's default dismissal, and
     * confirm goes to performDeleteCategory.
     */
    public void deleteCategory(Category category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ready_delete);
        builder.setMessage(R.string.cannot_resumed);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

        });
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> performDeleteCategory(category, dialog, which));
        builder.show();
    }

    /**
     * Fetches the category's notes on the executor. With no notes, the category is deleted at
     * once. Otherwise a second dialog offers delete_only, which detaches the notes (categoryId -1,
     * empty name) and keeps them, or delete_remove_all, which also marks them removed with
     * isRemove 1. In both cases the category is deleted after the notes are written.
     */
    private void performDeleteCategory(Category category, DialogInterface dialog, int which) {
        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                // A synchronous query is used here because this code already runs on the executor
                // thread.
                List<Note> notes = NoteManager.getInstance().getNotesByCategory(category.getId());

                // An empty list counts as having no notes, so the category is deleted without the
                // second dialog.
                if (notes.size() <= 0) {
                    CategoryManager.getInstance().deleteById(category.getId());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSubCategoryList.remove(category);
                            Toast.makeText(CategoryDetailActivity.this, R.string.delete_category_complete, Toast.LENGTH_SHORT).show();
                            mSubCategoryAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog.Builder builder = new AlertDialog.Builder(CategoryDetailActivity.this);
                            builder.setTitle(R.string.delete_category);
                            builder.setMessage(R.string.delete_category_type);

                            // The notes are changed in memory on the main thread. The executor
                            // then writes them first and deletes the category afterwards, so no
                            // stored note still points at the deleted id.
                            builder.setPositiveButton(R.string.delete_only, (dialog, which) -> {
                                for (Note note : notes) {
                                    note.setCategoryId(-1L);
                                    note.setCategoryName("");
                                }
                                AppSession.getInstance().executor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        NoteManager.getInstance().updateNotes(notes);
                                        CategoryManager.getInstance().deleteById(category.getId());
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mSubCategoryList.remove(category);
                                                mSubCategoryAdapter.notifyDataSetChanged();
                                                Toast.makeText(CategoryDetailActivity.this, R.string.delete_category_complete, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                });
                            });
                            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                            });
                            builder.setNeutralButton(R.string.delete_remove_all, (dialog, which) -> {
                                for (Note note : notes) {
                                    note.setIsRemove(1);
                                    note.setCategoryId(-1L);
                                    note.setCategoryName("");
                                }
                                // These streams are chained, so the category is deleted only after
                                // updateNotesAsync succeeds. Each step logs its own error and
                                // shows the message in a long toast.
                                NoteManager.getInstance().updateNotesAsync(notes).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(integer -> {
                                            CategoryManager.getInstance().deleteByIdAsync(category.getId()).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(aLong -> {
                                                        // Removed by object equality, using the category
                                                        // captured when the dialog opened rather than a
                                                        // position.
                                                        mSubCategoryList.remove(category);
                                                        mSubCategoryAdapter.notifyDataSetChanged();
                                                        Toast.makeText(CategoryDetailActivity.this, R.string.delete_category_complete, Toast.LENGTH_SHORT).show();
                                                    }, throwable -> {
                                                        Log.d(TAG, "exception ===>" + throwable.getMessage());
                                                        Toast.makeText(CategoryDetailActivity.this, throwable.getMessage(), Toast.LENGTH_LONG).show();
                                                    });
                                        }, throwable -> {
                                            Log.d(TAG, "exception ===>" + throwable.getMessage());
                                            Toast.makeText(CategoryDetailActivity.this, throwable.getMessage(), Toast.LENGTH_LONG).show();
                                        });
                            });
                            builder.show();
                        }
                    });
                }
            }
        });
    }
}
