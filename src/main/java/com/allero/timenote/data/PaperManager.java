/*
 * Single shared holder of note background styles: one default style plus per-category styles keyed
 * by category id. load scans back/ under the external files dir, decodes def.jpg and <id>.jpg into
 * styles, then applies the alpha and toolbar values from back/alpha.json. load has to run first,
 * since defaultStyle and config stay null until it does. The apply methods pick the note's
 * category style, or the default if there is none, and set view backgrounds, alphas and the status
 * bar color. The edit methods open PaperEditActivity with a save callback that updates these same
 * fields and files.
 */
package com.allero.timenote.data;

import app.files.FileText;

import app.ui.theme.ThemeUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.allero.timenote.R;
import com.allero.timenote.activity.PaperEditActivity;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.Note;
import com.allero.timenote.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaperManager {

    /**
     * Mutable style record; bitmap null means no image. alpha and toolbarAlpha are 0–255 alpha
     * values and default to opaque 0xff.
     */
    public static class PaperStyle {
        public Bitmap bitmap;
        public int alpha = 0xff;
        public int toolbarAlpha = 0xff;
        public int toolbarMode = 0;
        public long categoryId;

        @Override
        public String toString() {
            return "{'cateId':" + categoryId + ",'alpha':" + alpha + ",'toolbar_alpha':" + toolbarAlpha + ",'toolbarMode'" + toolbarMode + "}";
        }
    }


    /**
     * Holds only categories that had a jpg at load or were saved since. Hashtable synchronizes
     * each get and put.
     */
    Map<Long, PaperStyle> styles;
    private static PaperManager instance = new PaperManager();
    /**
     * Null until load runs; every apply method treats a null style as opaque with no image.
     */
    PaperStyle defaultStyle;
    /**
     * In-memory copy of alpha.json, null until load; the save callbacks and tasks change it and
     * write it back whole.
     */
    JSONObject config;

    private PaperManager() {
        styles = new Hashtable<>();
    }


    public static PaperManager getInstance() {
        return instance;
    }

    /**
     * With an image, the toolbar gets a fresh mutate()d copy of its drawable, so the alpha change
     * does not spread to other drawables sharing the constant state. Without an image, or with no
     * style, the current background is made opaque again.
     */
    private void setToolbarAlpha(Toolbar toolbar, PaperManager.PaperStyle paperStyle) {

        if (paperStyle != null) {
            if (paperStyle.bitmap == null) {
                toolbar.getBackground().setAlpha(0xff);
            } else {
                Drawable drawable = toolbar.getBackground().getConstantState().newDrawable();
                drawable.mutate().setAlpha(paperStyle.toolbarAlpha);
                toolbar.setBackground(drawable);
            }
        } else {
            toolbar.getBackground().setAlpha(0xff);
        }
    }


    /**
     * A note in category 7 with no entry in styles uses defaultStyle. A style without a bitmap
     * leaves the main view's background as it is; only a null style resets it to the theme
     * background color.
     */
    public void applyCategoryStyle(Activity activity, Toolbar toolbar, View nodeMainView, Note entry) {
        PaperStyle paperStyle = defaultStyle;
        if (styles.containsKey(entry.getCategoryId())) {
            paperStyle = styles.get(entry.getCategoryId());

        }
        setToolbarAlpha(toolbar, paperStyle);

        if (paperStyle != null) {
            if (paperStyle.bitmap != null) {
                nodeMainView.setBackground(new BitmapDrawable(paperStyle.bitmap));
                nodeMainView.getBackground().setAlpha(paperStyle.alpha);
            }
        } else {
            nodeMainView.setBackground(null);
            nodeMainView.setBackgroundColor(ThemeUtil.getColor(activity, R.attr.color_view_background));
        }
        int toolbarColor = ThemeUtil.getColor(activity, R.attr.toolbar_color);

        int r = Color.red(toolbarColor);
        int g = Color.green(toolbarColor);
        int b = Color.blue(toolbarColor);
        // Uses the chosen style's toolbarAlpha even when it has no bitmap. With toolbarAlpha 128,
        // the status bar gets the theme toolbar color at alpha 128; without any style it gets
        // 0xff.
        activity.getWindow().setStatusBarColor(Color.argb(paperStyle != null ? paperStyle.toolbarAlpha : 0xff, r, g, b));

    }

    /**
     * When there is an image, mainView's alpha comes from toolbarAlpha, not alpha. view then
     * receives its own drawable, built from mainView's resulting background.
     */
    public void applyViewBackground(View mainView, View view, Note note) {
        PaperStyle paperStyle = defaultStyle;
        if (styles.containsKey(note.getCategoryId())) {
            paperStyle = styles.get(note.getCategoryId());

        }
        if (paperStyle != null) {
            if (paperStyle.bitmap == null) {
                mainView.getBackground().setAlpha(0xff);
            } else {
                Drawable drawable = mainView.getBackground().getConstantState().newDrawable();
                drawable.mutate().setAlpha(paperStyle.toolbarAlpha);
                mainView.setBackground(drawable);
            }
        } else {
            mainView.getBackground().setAlpha(0xff);
        }

        view.setBackground(mainView.getBackground().getConstantState().newDrawable());
    }

    /**
     * Uses alpha, not toolbarAlpha. A style without an image leaves the ImageView untouched; only
     * a null style clears the bitmap and restores full opacity.
     */
    public void applyImageBackground(ImageView view, Note note) {
        PaperStyle paperStyle = defaultStyle;
        if (styles.containsKey(note.getCategoryId())) {
            paperStyle = styles.get(note.getCategoryId());

        }
        if (paperStyle != null) {
            if (paperStyle.bitmap != null) {
                view.setImageBitmap(paperStyle.bitmap);
                view.setImageAlpha(paperStyle.alpha);
            }
        } else {
            view.setImageBitmap(null);
            view.setImageAlpha(0xff);
        }
    }


    /**
     * Same steps as applyViewBackground, except that it always uses defaultStyle and ignores
     * categories.
     */
    public void copyBackground(View srcView, View desView) {
        PaperStyle paperStyle = defaultStyle;

        if (paperStyle != null) {
            if (paperStyle.bitmap == null) {
                srcView.getBackground().setAlpha(0xff);
            } else {
                Drawable drawable = srcView.getBackground().getConstantState().newDrawable();
                drawable.mutate().setAlpha(paperStyle.toolbarAlpha);
                srcView.setBackground(drawable);
            }
        } else {
            srcView.getBackground().setAlpha(0xff);
        }

        desView.setBackground(srcView.getBackground().getConstantState().newDrawable());
    }


    public void editDefaultBackground(Context context) {
        // Passes defaultStyle itself, which is null if load has not run.
        PaperEditActivity.start(context, defaultStyle, new DefaultSaveCallback(this, context));
    }

    public void editCategoryBackground(Context context, final long categoryId) {
        Log.i("PaperManager", "" + categoryId);
        // Offered to the editor only when the category has no style yet: opaque, with no image.
        PaperStyle paperStyle = new PaperStyle();
        paperStyle.categoryId = categoryId;
        paperStyle.alpha = 255;
        paperStyle.toolbarAlpha = 255;
        paperStyle.toolbarMode = 0;

        PaperEditActivity.start(context, styles.containsKey(categoryId) ? styles.get(categoryId) : paperStyle, new CategorySaveCallback(this, categoryId, context));
    }

    /**
     * Returns null for a category with no style of its own; unlike the apply methods, it does not
     * fall back to the default.
     */
    public PaperStyle getStyle(Category category) {
        if (styles.containsKey(category.getId())) {
            return styles.get(category.getId());
        }
        return null;
    }

    public PaperStyle getDefaultStyle() {
        return defaultStyle;
    }

    /**
     * Plain concatenation, so callers pass b with a leading "/" (as in "/back/def.jpg") or a with
     * a trailing one (dirPath ends in "/").
     */
    public String joinPath(String a, String b) {
        return a + b;
    }


    /**
     * Rebuilds defaultStyle on each call. styles is never cleared here, so entries from earlier
     * calls or saves remain.
     */
    public void load(Context context) {
        defaultStyle = new PaperStyle();
        defaultStyle.alpha = 255;
        defaultStyle.bitmap = null;
        defaultStyle.categoryId = 0;
        String dirPath = joinPath(FileUtils.getExternalFilesDir(context), "/back/");
        File dir = new File(dirPath);
        // Creates back/ on first run; if it still is not a directory, loading stops and config
        // stays as it was.
        dir.mkdirs();
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File files[] = dir.listFiles();
        // listFiles returns null on an I/O error, which ends loading before config is read.
        if (files == null)
            return;
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // Checked before the general ".jpg" branch so def.jpg is not parsed as an id. Any name
            // ending in "def.jpg" counts as the default image.
            if (file.getName().endsWith("def.jpg") == true) {
                defaultStyle.bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

            } else if (file.getName().endsWith(".jpg")) {
                try {
                    // Strips the 4-character ".jpg": "42.jpg" gives 42. A non-numeric name throws
                    // NumberFormatException and that file is skipped.
                    long cateId = Long.parseLong(file.getName().substring(0, file.getName().length() - 4));
                    PaperStyle tmpPagerStyle = new PaperStyle();
                    tmpPagerStyle.bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    tmpPagerStyle.categoryId = cateId;
                    styles.put(cateId, tmpPagerStyle);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }


        File alphaFile = new File(joinPath(dirPath, "alpha.json"));
        // Ensures the file exists for readText.
        if (alphaFile.exists() == false) {
            try {
                alphaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String alphastr = FileText.readText(joinPath(dirPath, "alpha.json"));
        try {
            // Keys are "def" or a category id for the background alpha; the
            // "$.toolbarAlpha$" and "$.toolbarMode$" suffixes hold the toolbar settings.
            config = new JSONObject(alphastr);
            // All jpgs are loaded before this loop, so each key finds its category style whatever
            // order the keys come in. Keys for ids without a style are ignored.
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals("def")) {
                    defaultStyle.alpha = config.getInt(key);
                    continue;
                } else if (key.equals("def" + "$.toolbarAlpha$")) {
                    defaultStyle.toolbarAlpha = config.getInt(key);
                    continue;
                } else if (key.equals("def" + "$.toolbarMode$")) {
                    defaultStyle.toolbarMode = config.getInt(key);
                    continue;
                } else {
                    try {
                        if (key.endsWith("$.toolbarAlpha$")) {
                            // "$.toolbarAlpha$" is 15 characters, so "42$.toolbarAlpha$" gives 42.
                            long cateId = Long.parseLong(key.substring(0, key.length() - "$.toolbarAlpha$".length()));
                            if (styles.containsKey(cateId)) {
                                styles.get(cateId).toolbarAlpha = config.getInt(key);
                            }
                            continue;
                        } else if (key.endsWith("$.toolbarMode$")) {
                            // "$.toolbarMode$" is 14 characters, so "42$.toolbarMode$" gives 42.
                            long cateId = Long.parseLong(key.substring(0, key.length() - "$.toolbarMode$".length()));
                            if (styles.containsKey(cateId)) {
                                styles.get(cateId).toolbarMode = config.getInt(key);
                            }
                            continue;
                        } else {
                            // A bare numeric key such as "42" sets the background alpha. Any other
                            // key fails to parse and is skipped.
                            long cateId = Long.parseLong(key);
                            if (styles.containsKey(cateId)) {
                                styles.get(cateId).alpha = config.getInt(key);
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // If the text does not parse, or a value is not an int, config becomes empty. The next
            // save then writes alpha.json with only that save's keys.
            config = new JSONObject();
        }

    }
}
