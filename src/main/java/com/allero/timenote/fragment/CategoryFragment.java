/*
 * Shows categories in a two-column grid, loading them from CategoryRepository in pages of 20, and
 * lets the user open, edit or delete each one. A tap on a cell starts CategoryListActivity for
 * that category, while the view the adapter passes to its listener opens a popup menu with edit
 * and remove actions. Each repository call runs on the io scheduler and delivers on the main
 * thread, and its subscription goes into mDisposables, which onDestroy clears. Every successful
 * change, and a failed edit, ends by calling loadInitData so the grid is fetched again.
 */
package com.allero.timenote.fragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.allero.basework.fragment.BasePullRefreshPageFragment;
import com.allero.timenote.O000O0O00OO0OO0O0OO.CategoryRepository;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.O000O0O00OO0OO0O0OO.NoteRepository;
import com.allero.timenote.R;
import com.allero.timenote.activity.CategoryListActivity;
import com.allero.timenote.adapter.CategoryAdapter;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.Note;

import java.util.List;

public class CategoryFragment extends BasePullRefreshPageFragment<Category> {

    private final static String TAG = CategoryFragment.class.getSimpleName();

    /**
     * Collects every Rx subscription this fragment starts so that onDestroy can cancel any still
     * pending in one call.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Runs on AppSession's shared executor, off the main thread; the reload sits in the same task
     * after insert returns, and fetchData itself moves the result back to the main thread.
     */
    public void addCategory(Category category) {
        AppSession.getInstance().executor.execute(() -> {
            CategoryRepository.getInstance().insert(category);
            loadInitData();
        });
    }

    @Override
    protected void setAdapterAndLayoutManager(RecyclerView recyclerView, List<Category> dataList) {
        CategoryAdapter adapter = new CategoryAdapter(R.layout.item_category_grid, dataList);
        // Two columns per row; the cell layout comes from item_category_grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        recyclerView.setAdapter(adapter);
        // The clicked position indexes mDataList, and the category's name and id go to
        // CategoryListActivity under the keys "category_name" and "category_id".
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(getActivity(), CategoryListActivity.class);
            intent.putExtra("category_name", mDataList.get(position).getCategoryName());
            intent.putExtra("category_id", mDataList.get(position).getId());
            startActivity(intent);
        });

        // The adapter hands over a view and its Category; setOnClickListener replaces any earlier
        // listener on that view, so each bind leaves one popup handler that holds that item.
        adapter.setListener((view, item) -> {
            view.setOnClickListener(v -> {
                try {
                    PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                    popupMenu.inflate(R.menu.category_popmenu);
                    // PopupMenu.setGravity exists only from API 23, so on older devices the menu
                    // keeps its default placement.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        popupMenu.setGravity(Gravity.CENTER);
                    }
                    // Returns true for the edit and remove entries and false for any other id,
                    // leaving those to the default menu handling.
                    popupMenu.setOnMenuItemClickListener((pop) -> {
                        switch (pop.getItemId()) {
                            case R.id.edit:
                                // The edit dialog reuses the two-field layout, filled with the
                                // category's current name and description.
                                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getContext());
                                View view1 = View.inflate(getContext(), R.layout.dialog_two_input, null);
                                dialogBuilder.setTitle(R.string.edit_category);
                                dialogBuilder.setView(view1);
                                TextView titleTv = view1.findViewById(R.id.title_tv);
                                TextView descTv = view1.findViewById(R.id.desc_tv);
                                titleTv.setText(item.getCategoryName());
                                descTv.setText(item.getCategoryDesc());
                                dialogBuilder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                });
                                dialogBuilder.setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                                    // The Category object is changed in place before the update is
                                    // sent, so the grid already holds the new text when
                                    // notifyDataSetChanged runs.
                                    item.setCategoryName(titleTv.getText().toString());
                                    item.setCategoryDesc(descTv.getText().toString());
                                    mDisposables.add(CategoryRepository.getInstance().updateCategory(item).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe((o) -> {
                                                adapter.notifyDataSetChanged();
                                                loadInitData();
                                                Toast.makeText(getActivity(), R.string.update_category_complete, Toast.LENGTH_SHORT).show();
                                            }, (e) -> {
                                                Log.d(TAG, "exception ===>" + e.getMessage());
                                                loadInitData();
                                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();

                                            }));
                                });
                                dialogBuilder.show();
                                break;
                            case R.id.remove:
                                // Confirmation step; cancel has an empty handler because the
                                // button dismisses the dialog on its own.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle(R.string.ready_delete);
                                builder.setMessage(R.string.cannot_resumed);
                                builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

                                });

                                builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                                    // Before deleting, the notes filed under this category are
                                    // queried, and their count picks the path: any notes lead to a
                                    // second choice dialog, none leads straight to deletion.
                                    mDisposables.add(NoteRepository.getInstance().getNotesByCategory(item.getId()).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe((notes) -> {
                                                if (notes.size() > 0) {
                                                    AlertDialog.Builder choiceBuilder = new AlertDialog.Builder(getActivity());
                                                    choiceBuilder.setTitle(R.string.delete_category);
                                                    choiceBuilder.setMessage(R.string.delete_category_type);
                                                    // "Delete only" detaches every note by setting its
                                                    // category id to -1 and its name to empty. The notes
                                                    // are written first and the category is deleted only
                                                    // in that write's success handler, so if the note
                                                    // update fails the category stays and its notes keep
                                                    // their link.
                                                    choiceBuilder.setPositiveButton(R.string.delete_only, (dialog1, which1) -> {
                                                        for (Note note : notes) {
                                                            note.setCategoryId(-1L);
                                                            note.setCategoryName("");
                                                        }
                                                        mDisposables.add(NoteRepository.getInstance().updateNotes(notes).subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe((i) -> {
                                                                    // Runs only after updateNotes succeeds; this
                                                                    // subscription is added to mDisposables separately
                                                                    // from the outer one.
                                                                    mDisposables.add(CategoryRepository.getInstance().deleteCategory(item.getId()).subscribeOn(Schedulers.io())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe((object) -> {
                                                                                loadInitData();
                                                                                Toast.makeText(getActivity(), R.string.delete_category_complete, Toast.LENGTH_SHORT).show();
                                                                            }, (e) -> {
                                                                                Log.d(TAG, "exception ===>" + e.getMessage());
                                                                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();

                                                                            }));
                                                                }, (e) -> {
                                                                    Log.d(TAG, "exception ===>" + e.getMessage());
                                                                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                                                                }));

                                                    });
                                                    choiceBuilder.setNegativeButton(R.string.cancel, (dialog1, which1) -> {

                                                    });
                                                    // Same chain as the delete-only path, but each note
                                                    // also gets isRemove set to 1 before the notes are
                                                    // written and the category is deleted.
                                                    choiceBuilder.setNeutralButton(R.string.delete_remove_all, (dialog1, which1) -> {

                                                        for (Note note : notes) {
                                                            note.setIsRemove(1);
                                                            note.setCategoryId(-1L);
                                                            note.setCategoryName("");
                                                        }

                                                        mDisposables.add(NoteRepository.getInstance().updateNotes(notes).subscribeOn(Schedulers.io())
                                                                .observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe((i) -> {
                                                                    mDisposables.add(CategoryRepository.getInstance().deleteCategory(item.getId()).subscribeOn(Schedulers.io())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe((object) -> {
                                                                                loadInitData();
                                                                                Toast.makeText(getActivity(), R.string.delete_category_complete, Toast.LENGTH_SHORT).show();
                                                                            }, (e) -> {
                                                                                Log.d(TAG, "exception ===>" + e.getMessage());
                                                                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();

                                                                            }));

                                                                }, (e) -> {
                                                                    Log.d(TAG, "exception ===>" + e.getMessage());
                                                                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                                                                }));

                                                    });
                                                    choiceBuilder.show();
                                                } else {
                                                    // No notes point at this category, so it is deleted
                                                    // with no note update.
                                                    mDisposables.add(CategoryRepository.getInstance().deleteCategory(item.getId()).subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe((noteRepositoryResult) -> {
                                                                Toast.makeText(getActivity(), R.string.delete_category_complete, Toast.LENGTH_SHORT).show();
                                                                loadInitData();
                                                            }, (e) -> {
                                                                Log.d(TAG, "exception ===>" + e.getMessage());
                                                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                                                            }));
                                                }
                                            }, (e) -> {
                                                Log.d(TAG, "exception ===>" + e.getMessage());
                                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();

                                            }));
                                });

                                builder.show();
                                break;
                            default:
                                return false;
                        }
                        return true;
                    });
                    popupMenu.show();
                } catch (Exception e) {
                    Log.d(TAG, "exception ===>" + e.getMessage());
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        });
    }

    @Override
    public void fetchData(int firstPage) {

        // Asks for 20 categories starting at offset firstPage * 20; page 0 gives rows 0–19 and
        // page 2 gives rows 40–59, and the result replaces the grid's data through refreshList.
        mDisposables.add(CategoryRepository.getInstance().getCategories(firstPage * 20, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((categories -> {
                    refreshList(categories);
                }), (e) -> {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every onStart, so changes made while another screen was in front appear when
        // the user comes back.
        fetchData(mFirstPage);
    }

    @Override
    public void loadInitData() {
        fetchData(mFirstPage);
    }

    @Override
    public void onDestroy() {
        // clear() disposes pending subscriptions, so no callback calls getActivity() or
        // loadInitData after the fragment is destroyed.
        mDisposables.clear();
        super.onDestroy();
    }
}
