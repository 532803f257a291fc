/*
 * Hosts a preference screen offering two note imports, each of which picks a file or folder
 * through another activity and copies the notes found there into the database under a newly
 * created category. SettingFragment tints its icons, shows help dialogs, and launches
 * FolderActivity or FileActivity with request code 0 or 1. onActivityResult sends the returned
 * path to processEasyMark or processJourney. Both processors show a non-cancelable loading dialog
 * and do the parsing and inserts on AppSession's executor. They stamp each note with a
 * millisecond-clock id and the category's id and name, then return to the UI thread to close the
 * dialog and toast the outcome.
 */
package com.allero.timenote.activity;

import app.res.markdown.io.Note2;
import app.res.markdown.io.NoteConverter;
import app.res.markdown.io.NoteExporter;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.basework.BaseActivity;
import com.allero.basework.util.ToolbarHelper;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.event.ImportEvent;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.CategoryManager;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.R;
import com.allero.timenote.database.CategoryDao;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.Note;
import com.allero.timenote.importer.JourneyImporter;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransformActivity extends BaseActivity {


    /**
     * Filled by the generated TransformActivity_ViewBinding when onCreate calls ButterKnife.bind.
     * It is package-private so that class can assign it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.settings)
    FrameLayout settings;

    /**
     * Built in onCreate and built again on every processJourney call; the background task reads
     * whichever instance is current.
     */
    JourneyImporter mJourneyImporter;
    public final static String TAG = CloudCenterActivity.class.getSimpleName();


    /**
     * Returns silently, showing no dialog, when the result intent or its "result.file.path" extra
     * is null or empty. Otherwise it converts and inserts the notes off the main thread.
     */
    private void processEasyMark(Intent data) {
        if (data == null) {
            return;
        }
        String path = data.getStringExtra("result.file.path");
        if (TextUtils.isEmpty(path)) {
            return;
        }


        // The dialog is non-cancelable so the user stays on it while the background work runs.
        // Each exit path below re-enables cancel before dismissing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dialog_loading);
        AlertDialog dialog = builder.show();
        dialog.setCancelable(false);
        dialog.show();

        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Note> notes2 = new ArrayList<>();
                    // Passed to the exporter as its base URL. getExternalFilesDir can return null,
                    // in which case getAbsolutePath throws and the catch below reports failure.
                    File basePathFile = TransformActivity.this.getExternalFilesDir("assets");
                    String basePath = basePathFile.getAbsolutePath();
                    NoteExporter emarkExporter = new NoteExporter<>(path);
                    emarkExporter.setBaseUrl(basePath);
                    // Maps each parsed Note2 to a Note: the name becomes the title, and content
                    // and date are copied. The weather string becomes a numeric code, with
                    // Overcast and Cloudy sharing one. Strings outside the five listed leave the
                    // weather unset, and a null string makes the switch throw, which the outer
                    // catch turns into the failure toast.
                    emarkExporter.setConverter(new NoteConverter() {
                        @Override
                        public Object convert(Note2 n2) {
                            Note n = new Note();
                            n.setTitle(n2.getName());
                            n.setContent(n2.getContent());
                            n.setTime(n2.getDate());
                            // Temporary id; the insert loop below overwrites it with the final
                            // one.
                            n.setId(System.currentTimeMillis());
                            Log.i("TransformActivity", "[" + n2.getWeather() + "]");
                            switch (n2.getWeather()) {
                                case "Rain":
                                    n.setWeather(450);
                                    break;
                                case "Snow":
                                    n.setWeather(350);
                                    break;
                                case "Sunny":
                                    n.setWeather(150);
                                    break;
                                case "Overcast":
                                    n.setWeather(104);
                                    break;
                                case "Cloudy":
                                    n.setWeather(104);
                                    break;
                            }
                            return n;
                        }
                    });

                    // On API 29 and above the exporter gets the cache directory as an output path
                    // through exportNotes; below that, loadNotes is called. Both calls are handed
                    // notes2, which the code below reads as the result list, and the boolean
                    // decides success.
                    boolean importSucess = false;
                    if (Build.VERSION.SDK_INT >= 29) {
                        File outFile = TransformActivity.this.getCacheDir();

                        importSucess = emarkExporter.exportNotes(notes2, outFile.getAbsolutePath());
                    } else {
                        importSucess = emarkExporter.loadNotes(notes2);
                    }

                    if (importSucess) {

                        // A successful load that yields no notes counts as a failure. Unlike the
                        // other exits, this one closes the dialog and shows the toast without
                        // runOnUiThread.
                        if (notes2.size() <= 0) {
                            dialog.setCancelable(true);
                            dialog.dismiss();
                            dialog.cancel();
                            Toast.makeText(TransformActivity.this, R.string.leading_in_fail, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //导入新建一个日记薄
                        Category category = new Category();
                        // The time and id both come from the millisecond clock. The id is fixed
                        // before the loop so that every note links to it. The description formats
                        // today's date with the shown pattern.
                        category.setTime(System.currentTimeMillis());
                        category.setId(System.currentTimeMillis());
                        category.setCategoryName("易码");
                        category.setCategoryDesc(new SimpleDateFormat("yyyy年MM月dd日导入").format(new Date(System.currentTimeMillis())));

                        // Each note gets a fresh millisecond timestamp as its id. The 1 ms sleep
                        // lets the clock advance, so three notes starting at time t get roughly t,
                        // t+1 and t+2. An interruption of the sleep falls through to the outer
                        // catch.
                        for (int i = 0; i < notes2.size(); i++) {
                            notes2.get(i).setId(System.currentTimeMillis());
                            Thread.sleep(1);
                            notes2.get(i).setCategoryId(category.getId());
                            notes2.get(i).setCategoryName(category.getCategoryName());
                            NoteApplication.database.noteDao().insert(notes2.get(i));
                        }

                        // The category row is inserted only after all of its notes.
                        // CategoryManager then recomputes note counts across categories.
                        NoteApplication.database.categoryDao().insert(category);
                        CategoryManager.getInstance().updateAllNoteCounts();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setCancelable(true);
                                dialog.dismiss();
                                dialog.cancel();
                                Toast.makeText(TransformActivity.this, R.string.leading_in_complete, Toast.LENGTH_SHORT).show();

                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setCancelable(true);
                                dialog.dismiss();
                                dialog.cancel();
                                Toast.makeText(TransformActivity.this, R.string.leading_in_fail, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.setCancelable(true);
                            dialog.dismiss();
                            dialog.cancel();
                            Toast.makeText(TransformActivity.this, R.string.leading_in_fail, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        });

    }

    /**
     * Expects a non-null data intent, because getStringExtra is called on it directly. There is no
     * empty-path check here, unlike processEasyMark.
     */
    private void processJourney(Intent data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dialog_loading);
        AlertDialog dialog = builder.show();
        dialog.setCancelable(false);
        dialog.show();
        String path = data.getStringExtra("result.file.path");
        Log.d(TAG, "processJourney path= " + path);

        // Built on the main thread and inserted first on the executor, so the category exists even
        // when the importer returns no notes.
        final Category journeyCategory = new Category();
        journeyCategory.setTime(System.currentTimeMillis());
        journeyCategory.setId(System.currentTimeMillis());
        journeyCategory.setCategoryName("Journey");
        journeyCategory.setCategoryDesc(
                new SimpleDateFormat("yyyy年MM月dd日导入").format(new Date(System.currentTimeMillis())));
        mJourneyImporter = new JourneyImporter(NoteApplication.instance);

        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                CategoryDao categoryDao = NoteApplication.database.categoryDao();
                categoryDao.insert(journeyCategory);

                List<Note> notes = mJourneyImporter.importFrom(path);
                for (int i = 0; i < notes.size(); i++) {
                    Note note = notes.get(i);
                    // Same id scheme as the other import: a millisecond timestamp, with a 1 ms
                    // sleep so consecutive notes differ. Only the sleep's interruption is caught;
                    // it is logged and the note is still inserted.
                    note.setId(System.currentTimeMillis());
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    note.setCategoryId(journeyCategory.getId());
                    note.setCategoryName(journeyCategory.getCategoryName());
                    NoteApplication.database.noteDao().insert(note);
                }

                // After closing the dialog and toasting, posts an ImportEvent carrying 0 and the
                // new category on the default EventBus. This flow does not call
                // updateAllNoteCounts.
                runOnUiThread(() -> {
                    dialog.setCancelable(true);
                    dialog.dismiss();
                    dialog.cancel();
                    Toast.makeText(TransformActivity.this, R.string.leading_in_complete, Toast.LENGTH_SHORT)
                        .show();
                    EventBus.getDefault().post(new ImportEvent(0, journeyCategory));
                });
            }
        });
    }

    /**
     * A resultCode of 0 (Activity.RESULT_CANCELED) means the picker was backed out of, so nothing
     * is imported. Request codes 0 and 1 come from SettingFragment's launches; any other code is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            return;
        }
        if (requestCode == SettingFragment.EASY_MARK_REQUEST_CODE) {
            processEasyMark(data);
        } else if (requestCode == SettingFragment.JOURNEY_REQUEST_CODE) {
            processJourney(data);
        }
    }

    /**
     * ButterKnife.bind must follow setContentView, because the generated binding looks up the
     * toolbar and container in the inflated layout. The fragment then replaces the content of the
     * settings container, ToolbarHelper sets up the toolbar, and the up arrow is enabled when an
     * action bar exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        ButterKnife.bind(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.settings, new SettingFragment());
        fragmentTransaction.commit();


        ActionBar actionBar = getSupportActionBar();
        ToolbarHelper.setup(this, toolbar, getString(R.string.transform_center), R.drawable.ic_arrow_back_black_24dp);
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mJourneyImporter = new JourneyImporter(NoteApplication.instance);
    }

    /**
     * Preference screen inflated from R.xml.transform_center. It handles clicks on two help items
     * and two import items. The pickers are started from the host activity, so its
     * onActivityResult receives their results under the request codes below.
     */
    public static class SettingFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
        public final static String ROOT_PREF = "item_root";

        public final static String SWITCH_EASYMARK_LEADING_IN = "item_easymark_leading_in";
        public final static String SWITCH_EASYMARK_MSG = "item_easymark_msg";

        public final static String SWITCH_JOURNEY_LEADING_IN = "item_journey_leading_in";
        public final static String SWITCH_JOURNEY_MSG = "item_journey_msg";

        /**
         * Passed to the pickers as request codes and compared in onActivityResult, so the two
         * values must stay distinct.
         */
        public final static int EASY_MARK_REQUEST_CODE = 0;
        public final static int JOURNEY_REQUEST_CODE = 1;


        /**
         * Recurses through groups so that nested icons are reached. For a leaf preference with an
         * icon, SRC_IN replaces the icon's colors with the given color while keeping its alpha;
         * preferences without icons are skipped.
         */
        public static void tintIcons(Preference preference, int color) {
            if (preference instanceof PreferenceGroup) {
                final PreferenceGroup group = (PreferenceGroup) preference;
                for (int i = 0; i < group.getPreferenceCount(); i++) {
                    tintIcons(group.getPreference(i), color);
                }
            } else {
                Drawable icon = preference.getIcon();
                if (icon != null) {
                    icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.transform_center, rootKey);

            // Reads the theme's secondary text color for the icon tint; getColor yields 0 if the
            // attribute is missing. recycle hands the pooled TypedArray back.
            TypedArray typedArray = getActivity().getTheme().obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
            int iconColor = typedArray.getColor(0, 0);
            typedArray.recycle();
            tintIcons(findPreference(ROOT_PREF), iconColor);

            // All four keys must exist in the XML: findPreference returns null for a missing key,
            // and the call on it would then throw.
            findPreference(SWITCH_EASYMARK_MSG).setOnPreferenceClickListener(this);
            findPreference(SWITCH_EASYMARK_LEADING_IN).setOnPreferenceClickListener(this);
            findPreference(SWITCH_JOURNEY_MSG).setOnPreferenceClickListener(this);
            findPreference(SWITCH_JOURNEY_LEADING_IN).setOnPreferenceClickListener(this);
        }

        /**
         * Returning true accepts any new value unchanged.
         */
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            return true;
        }

        /**
         * Help items show an informational dialog whose confirm button only closes it. Import
         * items toast a hint and launch a picker for a result. Returning false leaves the click
         * unconsumed, so the preference's default click handling still runs.
         */
        @Override
        public boolean onPreferenceClick(Preference preference) {
            switch (preference.getKey()) {
                case SWITCH_EASYMARK_MSG:

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.leading_in_msg);
                    builder.setMessage(R.string.dialog_easy_mark_msg);
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();

                    break;
                case SWITCH_EASYMARK_LEADING_IN:
                    Toast.makeText(getContext(), R.string.toast_easy_mark_msg, Toast.LENGTH_SHORT).show();
                    // FolderActivity picks a folder under code 0, while FileActivity below is
                    // given an empty list and code 1. The processors read the chosen path from the
                    // "result.file.path" extra.
                    FolderActivity.startForResult(getActivity(), NoteApplication.instance.getString(R.string.select_easy_mark_bucket), EASY_MARK_REQUEST_CODE);
                    break;

                case SWITCH_JOURNEY_MSG:

                    AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                    builder2.setTitle(R.string.leading_in_msg);
                    builder2.setMessage(R.string.dialog_easy_mark_msg);
                    builder2.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder2.show();

                    break;
                case SWITCH_JOURNEY_LEADING_IN:
                    Toast.makeText(getContext(), R.string.toast_journey_mark_msg, Toast.LENGTH_SHORT).show();
                    FileActivity.startForResult(getActivity(), NoteApplication.instance.getString(R.string.select_journey_bucket), new ArrayList<>(), JOURNEY_REQUEST_CODE);
                    break;

            }
            return false;
        }
    }
}
