/*
 * Turns text handed to the app from outside (selected text, a share, or a file opened by URI) into
 * a new note that the user can edit and save. onCreate picks the text, fills the title with
 * today's date, and starts a one-shot location lookup whose result sets the note's address and
 * starts a weather fetch. The single note field is shared state: the location, weather, category
 * and address handlers all write into it. The menu handlers copy the title and content fields into
 * it just before it is saved or handed on. Saving inserts the note on a background executor, then
 * posts a NoteEvent on the UI thread and closes the screen. Opening hands the note to
 * MarkDownActivity through AppSession instead.
 */
package com.allero.timenote.activity;

import app.location.client.LocationApiFactory;
import com.allero.location.model.LocationInfo;
import app.location.client.LocationCallback;
import app.location.client.LocationClient;
import app.location.core.LocationService;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.ToolbarHelper;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.CategoryManager;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.R;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.Note;
import com.allero.timenote.weather.WeatherHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

public class CopyMarkDownActivity extends AppCompatActivity {
    /**
     * The three views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.markdownEt)
    AppCompatEditText markdownEt;
    @BindView(R.id.titleEt)
    AppCompatEditText titleEt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created once in onCreate and only mutated afterwards, so each menu action sees the values
     * set by earlier callbacks.
     */
    Note note;

    /**
     * Maps each category to its name in the same order, so dialog position i points at
     * categoryList.get(i); an empty input gives an empty list.
     */
    private List<String> getCategoryTitleList(List<Category> categoryList) {
        List<String> categoryListTitle = new ArrayList<>();
        for (int i = 0; i < categoryList.size(); i++) {
            categoryListTitle.add(categoryList.get(i).getCategoryName());
        }
        return categoryListTitle;
    }

    /**
     * One helper serves both the automatic weather fetch after a location fix and the manual
     * weather picker.
     */
    private WeatherHelper weatherPresenter = new WeatherHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_markdown);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ToolbarHelper.setup(this, toolbar, "快速添加", R.drawable.ic_arrow_back_black_24dp);
        note = new Note();
        // The id and the time both come from the clock in milliseconds, but from two separate
        // calls, so they may differ by one millisecond.
        note.setId(System.currentTimeMillis());
        note.setTime(System.currentTimeMillis());
        // The text comes from a text selection, a shared text or the opened file
        CharSequence exReadonly = null;
        // EXTRA_PROCESS_TEXT exists only from API 23, so older devices go straight to the
        // shared-text extra.
        if (Build.VERSION.SDK_INT >= 23) {
            exReadonly = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        }
        if (exReadonly == null) {
            exReadonly = getIntent().getCharSequenceExtra(Intent.EXTRA_TEXT);
        }
        // The intent's data URI is read, whole, as UTF-8 text only when neither extra is present;
        // try-with-resources closes the stream even when reading fails.
        if(exReadonly == null && getIntent().getData() != null){
            Uri fileUri = getIntent().getData();
            ContentResolver contentResolver = getApplicationContext().getContentResolver();
            try (BufferedSource  bufferedSource =  Okio.buffer(Okio.source(contentResolver.openInputStream(fileUri)))) {
                String value = bufferedSource.readUtf8();
                exReadonly = value;
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // With no text from any source the screen closes at once, and return stops onCreate so
        // nothing below runs on null text.
        if (exReadonly == null) {
            finish();
            return;
        }

        long mils = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(mils));
        int year = cal.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1: March is 2 here and is shown as 3.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        // The year, month and day numbers and the CJK characters become literal parts of the
        // pattern, because SimpleDateFormat treats only ASCII letters as pattern letters; only
        // EEEE is formatted, as the full weekday name in the default locale.
        String time = new SimpleDateFormat(year + "年" + month + "月" + day + "日 EEEE").format(new Date());
        titleEt.setText(time);
        markdownEt.setText(exReadonly);
        // The content is set now so it matches the shown text; the menu actions copy it again from
        // the field to pick up later edits.
        note.setContent(exReadonly.toString());
        // The service is initialised before the client is started; the client is then stopped on
        // every outcome below and again in onDestroy.
        LocationService.getInstance().init(getApplicationContext());
        LocationClient.getInstance().start(this, LocationApiFactory.createAmap(),LocationApiFactory.createSystem());
        // Fine location is requested at runtime, and the callback decides whether the location
        // lookup goes on.
        new PermissionHelper(this).requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (!granted) {
                    // Without permission the started client is stopped at once, and the note gets
                    // no location from here.
                    LocationClient.getInstance().stop();
                    Toast.makeText(CopyMarkDownActivity.this, "没有权限，无法获得天气信息", Toast.LENGTH_LONG).show();
                } else {

                    LocationClient.getInstance().requestLocation(new LocationCallback() {
                        @Override
                        public void onLocation(LocationInfo info) {
                            // The client is stopped on the first fix, so only one result is used;
                            // the address goes into the note, and the same note object is handed
                            // to the weather helper.
                            LocationClient.getInstance().stop();
                            note.setLocation(info.address);
                            weatherPresenter.fetchWeather(info, note);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            // A failed lookup only stops the client, which leaves the note without
                            // a location unless the user types one through the location item.
                            LocationClient.getInstance().stop();
                        }
                    });

                }
            }
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});

    }

    @Override
    protected void onDestroy() {
        // Stopping here covers leaving the screen before the permission or location callback has
        // run.
        LocationClient.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.copy_markdown, menu);
        return true;
    }

    /**
     * Attaches a listener to each item before the menu is shown; a later call replaces the earlier
     * listeners rather than adding to them.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.item_open).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only content type 2 starts another screen; for any other type the click just
                // copies the title and content into the note.
                int type = note.getContentType();
                note.setTitle(titleEt.getText().toString());
                note.setContent(markdownEt.getText().toString());

                if (type == 2) {
                    Intent intent = new Intent(CopyMarkDownActivity.this, MarkDownActivity.class);
                    intent.putExtra("operation_key", "operation_modify");
                    intent.putExtra("MARKDOWN_INTENT_MODE", 1);
                    // The note object travels through the AppSession singleton rather than as an
                    // intent extra, and this screen finishes right after starting the next one.
                    AppSession.getInstance().currentNote = note;
                    startActivity(intent);
                    finish();
                }
                return true;
            }
        });

        // The location item is shown unless the key_location preference is false; it defaults to
        // true when never set.
        boolean enableLocation = (boolean) PreferenceHelper.get(this, "key_location", true);
        if (!enableLocation) {
            menu.findItem(R.id.item_localtion).setVisible(false);
        } else {
            menu.findItem(R.id.item_localtion).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder((Context) CopyMarkDownActivity.this);
                    View dialogView = View.inflate(CopyMarkDownActivity.this, R.layout.dialog_address, null);
                    EditText addressEt = dialogView.findViewById(R.id.address_et);
                    alertDialog.setTitle("修改地址");
                    alertDialog.setView(dialogView);
                    // The dialog can't be closed by back or an outside tap, only through its two
                    // buttons; only the positive one writes the typed address, even an empty one.
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            note.setLocation(addressEt.getText().toString());
                        }
                    });
                    alertDialog.setNeutralButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                    // Returning false leaves the click unconsumed, so the item's normal menu
                    // handling still runs after the dialog is shown.
                    return false;
                }
            });
        }
        menu.findItem(R.id.item_weather).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                weatherPresenter.showWeatherPicker(CopyMarkDownActivity.this, new WeatherHelper.OnWeatherSelectedListener() {
                    @Override
                    public void onSelected(int weather) {
                        // The picked value is stored straight on the note as an int.
                        note.setWeather(weather);
                    }
                });
                return true;
            }
        });
        menu.findItem(R.id.item_save).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            // Runs on the background executor, so the database insert and the category count
            // refresh stay off the main thread; only the event, toast and finish go back to the UI
            // thread.
            private void saveNote() {
                Note noteToSave = note;
                NoteApplication.database.noteDao().insert(noteToSave);
                CategoryManager.getInstance().updateAllNoteCounts();
                Log.i("MarkDownActivity Pause", noteToSave.getTitle());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Subscribers get the saved note with code 1, posted only after the insert
                        // and the count update have returned.
                        NoteEvent noteEvent = new NoteEvent(1, noteToSave);
                        EventBus.getDefault().post(noteEvent);

                        Toast.makeText(CopyMarkDownActivity.this, "保存成功", Toast.LENGTH_SHORT).show();

                        finish();

                    }
                });
            }

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The fields are read here on the UI thread, before the hand-off, because the
                // background task must not touch the views.
                note.setTitle(titleEt.getText().toString());
                note.setContent(markdownEt.getText().toString());

                AppSession.getInstance().backgroundExecutor.execute(() -> saveNote());
                return true;
            }
        });
        menu.findItem(R.id.item_category).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            private void showError(Throwable throwable) {
                Toast.makeText(CopyMarkDownActivity.this, "查询分类失败:" + throwable.getMessage(),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Categories load on an IO thread and arrive on the main thread, where the toast
                // or dialog is built; a failure goes to showError instead.
                CategoryManager.getInstance()
                        .getAllCategoriesAsync()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<Category>>() {
                            private void selectCategory(final List<Category> categoryList, DialogInterface dialog,
                                                        int which) {
                                // Id and name are taken from the same list entry, so they always
                                // describe one category.
                                note.setCategoryId(categoryList.get(which).getId());
                                note.setCategoryName(categoryList.get(which).getCategoryName());
                                Toast.makeText(CopyMarkDownActivity.this, "选择分类成功", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void accept(final List<Category> categoryList) {
                                // A null or empty result only asks the user to create a category
                                // first, and no dialog is shown.
                                if (categoryList == null || categoryList.size() == 0) {
                                    Toast.makeText(CopyMarkDownActivity.this, R.string.to_create_category, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                List<String> allCategoryTitles = getCategoryTitleList(categoryList);
                                AlertDialog.Builder builder = new AlertDialog.Builder(CopyMarkDownActivity.this);
                                // The titles keep the list order, so the tapped position is used
                                // directly as an index: tapping the second title picks
                                // categoryList.get(1).
                                builder.setItems(allCategoryTitles.toArray(new String[categoryList.size()]),
                                        (dialog, which) -> selectCategory(categoryList, dialog, which));
                                builder.setTitle(R.string.select_category);
                                builder.show();
                            }
                        }, throwable -> showError(throwable));

                // As with the location item, the click is left unconsumed; the dialog appears
                // later, once the query completes.
                return false;
            }
        });
        // Returning true lets the menu be displayed.
        return true;
    }


}
