/*
 * Singleton wrapping the category DAO. Synchronous methods query, save, update or delete
 * categories. Each Async method passes JsonSerializer.defer a lambda that calls a private Task
 * method, which runs the matching synchronous method and wraps its result with
 * JsonSerializer.just. The cached DAO is read from NoteApplication.database when the class
 * initialises, so that database must be set before first use; several readers fetch the DAO from
 * it again on each call.
 */
package com.allero.timenote.data;

import reactive.core.JsonSerializer;
import reactive.core.DarkStyleIds;

import com.allero.timenote.NoteApplication;
import com.allero.timenote.database.CategoryDao;
import com.allero.timenote.entity.Category;

import java.util.List;

public class CategoryManager {
    private static final CategoryManager INSTANCE = new CategoryManager();
    private CategoryDao categoryDao;

    private CategoryManager() {
        categoryDao = NoteApplication.database.categoryDao();
    }


    private List<Category> findCategoriesByIds(long[] ids) {
        return NoteApplication.database.categoryDao().getByIds(ids);
    }

    public static CategoryManager getInstance() {
        return INSTANCE;
    }

    private DarkStyleIds deleteByIdTask(long id) {
        return JsonSerializer.just(deleteById(id));
    }

    private DarkStyleIds findCategoriesByIdsTask(long[] ids) {
        return JsonSerializer.just(findCategoriesByIds(ids));
    }

    private DarkStyleIds getAllCategoriesTask() {
        return JsonSerializer.just(getAllCategories());
    }

    private DarkStyleIds getAll2Task() {
        return JsonSerializer.just(getAll2());
    }

    /**
     * Takes a note id, not a category id, and wraps getCategoriesByNote.
     */
    private DarkStyleIds findCategoriesByIdTask(long id) {
        return JsonSerializer.just(getCategoriesByNote(id));
    }

    /**
     * Recomputes and saves every category's note count rather than only reading the categories.
     */
    private DarkStyleIds findAllTask() {
        return JsonSerializer.just(updateAllNoteCounts());
    }

    /**
     * Saves first, then wraps the same object that was passed in.
     */
    private DarkStyleIds updateTask(Category category) {
        updateCategory(category);
        return JsonSerializer.just(category);
    }

    /**
     * Looks up the single id, deletes the first match if there is one, and returns the given id
     * whether or not a row was removed.
     */
    public long deleteById(Long id) {
        List<Category> categories = categoryDao.getByIds(new long[]{id});
        if (categories != null && categories.size() > 0) {
            categoryDao.delete(categories.get(0));
        }
        return id;
    }

    /**
     * Returns -1 when there are no categories, otherwise how many were refreshed: with three
     * categories, each gets its count from NoteManager and is saved, giving three lookups, three
     * inserts and a result of 3.
     */
    public int updateAllNoteCounts() {
        List<Category> categories = categoryDao.getAll();
        if (categories.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            category.setNoteCount(NoteManager.getInstance().countByCategory(category.getId()));
            updateCategory(category);
        }
        return categories.size();
    }

    /**
     * Saves through the DAO's insert; modifyCategory is the only method here that uses update.
     */
    public Category updateCategory(Category category) {
        categoryDao.insert(category);
        return category;
    }

    public JsonSerializer<Long> deleteByIdAsync(long id) {
        return JsonSerializer.defer(() -> deleteByIdTask(id));
    }

    /**
     * Uses the DAO's getAll, whereas getAllCategories uses getCategoryList; neither uses the
     * cached DAO field.
     */
    public List<Category> getAll2() {
        return NoteApplication.database.categoryDao().getAll();
    }


    public JsonSerializer<List<Category>> findByIdsAsync(long[] ids) {
        return JsonSerializer.defer(() -> findCategoriesByIdsTask(ids));
    }

    public List<Category> getAllCategories() {
        return NoteApplication.database.categoryDao().getCategoryList();
    }

    public JsonSerializer<List<Category>> getAllCategoriesAsync() {
        return JsonSerializer.defer(() -> getAllCategoriesTask());
    }

    public JsonSerializer<List<Category>> getAll2Async() {
        return JsonSerializer.defer(() -> getAll2Task());
    }

    public List<Category> getCategoriesByNote(long noteId) {
        return NoteApplication.database.categoryDao().getByParentId(noteId);
    }

    public JsonSerializer<List<Category>> getCategoriesByNoteAsync(long noteId) {
        return JsonSerializer.defer(() -> findCategoriesByIdTask(noteId));
    }

    public void modifyCategory(Category category) {
        categoryDao.update(category);
    }

    public JsonSerializer<Integer> updateAllNoteCountsAsync() {
        return JsonSerializer.defer(() -> findAllTask());
    }

    public JsonSerializer<Category> updateCategoryAsync(Category category) {
        return JsonSerializer.defer(() -> updateTask(category));
    }
}
