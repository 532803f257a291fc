/*
 * Edits a plain note (content type 1) that has a title field and a body field, and saves as the
 * user types. onCreate reads the operation from the intent or saved state, then initNote runs
 * three steps: createOrUpdateByOperation picks or builds mNote, initView fills the fields and
 * attaches watchers, and doChangeMode sets up the edit UI. The body watcher pushes each change as
 * an EditOperation onto the undo stack. Both watchers insert a fresh note into the database on its
 * first edit and otherwise pass mNote to NoteSaver through temSave. saveNote persists on a
 * background executor and returns the note to the caller through AppSession.currentNote.
 */
package com.allero.timenote.activity;

import app.location.client.LocationCallback;
import lib.sdk.location.LocationClient;
import com.allero.location.model.LocationInfo;
import lib.sdk.speech.BaseRecListener;
import speech.recognition.RecognizerHolder;
import lib.sdk.theme.ThemeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.client.android.EvernoteSession;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.LogUtil;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.ToolbarHelper;
import com.allero.basework.util.ViewCaptureUtil;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.CategoryManager;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.data.PaperManager;
import com.allero.timenote.helper.StatusBarUtil;
import com.allero.timenote.R;
import com.allero.timenote.activity.nfc.NFCWriteActivity;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.EditOperation;
import com.allero.timenote.entity.Note;
import com.allero.timenote.entity.VolumeStack;
import com.allero.timenote.util.AlarmHelper;
import com.allero.timenote.util.NoteSaver;
import com.allero.timenote.util.KeyboardHeightWatcher;
import com.allero.timenote.util.FileUtils2;
import com.allero.timenote.util.KeyboardResizer;
import com.allero.timenote.util.ScrollBindHelper;
import com.allero.timenote.weather.WeatherHelper;
import com.allero.timenote.wiget.TabContanerView;
import com.allero.timenote.wiget.VerticalSeekbar;
import com.pl.wheelview.WheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements View.OnClickListener so that one onClick dispatches by view id for the shortcut tabs
 * and for the voice, weather, location and address views.
 */
public class WordActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = WordActivity.class.getSimpleName();

    /**
     * Request code that every static start helper passes to startActivityForResult, so the caller
     * can match the RESULT_OK intent built by setCreateResult or setModifyResult.
     */
    public static final int MARKDOWN_REQUEST_CODE = 1000;
    public static final String INTENT_KEY_MODE_ISEDIT = "MARKDOWN_INTENT_MODE";
    /**
     * Long extra in epoch milliseconds. In create mode it becomes both the note time and the
     * default title, and the current time is used when the extra is absent.
     */
    public static final String INTENT_KEY_TIME = "MARKDOWN_INTENT_TIME";
    /**
     * Boolean extra; when true, create mode takes AppSession.currentCategory (set by
     * startWordByCategory before launch) as the note's category.
     */
    public static final String INTENT_KEY_CATEGORY = "MARKDOWN_INTENT_CATEGORY";
    /**
     * Saved-state key for the note id; onCreate reads it back and reloads the note through
     * NoteManager when the activity is recreated.
     */
    public static final String KEY_CURID = "key_cur_id";
    /**
     * Extra under which startWordByFile stores the file Uri in its string form.
     */
    public static final String FILE_URI = "FILE_URI";

    /**
     * Every BindView field is filled by ButterKnife.bind in onCreate, after setContentView; any
     * access before that point sees null. toolMe is the horizontal shortcut strip that initTab
     * fills with tabs.
     */
    @BindView
    TabContanerView toolMe;
    @BindView
    EditText markdownEt;
    @BindView
    EditText titleEt;
    @BindView
    Toolbar toolbar;
    @BindView
    TextView timeTV;
    @BindView
    TextView countTv;
    @BindView
    View statusView;
    @BindView
    ImageView backIvF;
    @BindView
    ImageView backIv;
    @BindView
    ScrollView backScroll;
    @BindView
    RelativeLayout linearW;
    @BindView
    RelativeLayout markdowneditor;
    /**
     * scrollView and seekbar are tied together in onCreate by ScrollBindHelper.bind, so the
     * vertical seekbar tracks and drives the body's scroll position.
     */
    @BindView
    NestedScrollView scrollView;
    @BindView
    VerticalSeekbar seekbar;
    @BindView
    TextView addressTv;
    @BindView
    ImageView locationIv;
    @BindView
    ImageButton weatherIv;
    @BindView
    FloatingActionButton voiceBtn;
    @BindView
    ProgressBar loadingProgress;
    @BindView
    LinearLayout editRelayout;
    @BindView
    RelativeLayout inputRela;
    @BindView
    LinearLayout locationLayout;

    /**
     * Category chosen for the note, either from AppSession in create mode or from the category
     * menu dialog; when it is non-null, saveNote copies both its id and its name into mNote.
     */
    private Category category;
    /**
     * Either "operation_create" or "operation_modify", taken from the intent, the saved state, or
     * defaulted to modify by createOrUpdateByOperation. saveNote, onStart and the home-key
     * receiver all branch on it.
     */
    private String mOperation;
    private View mRootView;
    private AlertDialog dialog;
    /**
     * isLocationOn and isWeatherOn come from the preferences key_location and key_weather, both
     * defaulting to true, and decide whether the location row and the weather icon appear.
     * isPhotoUrlOk is written by textWatcher.
     */
    private boolean isLocationOn;
    private boolean isWeatherOn;
    private boolean isPhotoUrlOk;

    /**
     * Read from preference key_record; it controls whether the voice input button is shown, both
     * at startup and each time doChangeMode runs.
     */
    private boolean isRecordOn;
    /**
     * Created in initNote and again in onStart when absent, then released and nulled in onPause.
     * Between pause and the next start, temSave only copies the fields into mNote and hands
     * nothing to the saver.
     */
    private NoteSaver mNoteSaver;

    /**
     * Created on the thread that constructs the activity, which is the main thread; the save-error
     * callback posts its dialog through it.
     */
    private Handler handler = new Handler();

    /**
     * Undo stack of completed body edits. afterTextChanged pushes each finished EditOperation
     * here, and the undo shortcut pops one and moves it to the redo stack.
     */
    private VolumeStack<EditOperation> markdownEThistory = new VolumeStack<>();

    /**
     * Redo stack. Undo fills it, redo drains it back into the undo stack, and any newly recorded
     * edit clears it, so redo only replays directly after undos.
     */
    private VolumeStack<EditOperation> markdownETUndohistory = new VolumeStack<>();

    /**
     * The edit being assembled during one text change: beforeTextChanged fills its deleted span,
     * onTextChanged fills its added span, and afterTextChanged pushes it and resets this field to
     * null.
     */
    private EditOperation markdownEtEO = null;

    ScrollBindHelper scrollBindHelper = null;

    boolean isSaveOperation = false;

    private WeatherHelper weatherPresenter = new WeatherHelper();

    int hourOfDay;

    int minute;

    private MenuItem previewMenu;

    private MenuItem sharePngMenu;

    private boolean isReview = false;

    private boolean isFirst = true;

    // 判断note是否已经存在数据库中
    private boolean isNoteIdCreate = true;

    /**
     * isCreating is true while the first database insert of a new note runs on the executor. With
     * isNoteIdCreate false, it makes both text watchers skip starting a second insert and also
     * skip temSave until the insert's UI callback clears it and calls saveNote.
     */
    private boolean isCreating = false;

    /**
     * Shows the shortcut strip, scrolled back to its first tab, when the title gains focus, unless
     * the search dialog is open. It hides the strip when focus leaves.
     */
    private void onTitleFocusChanged(View view, boolean focus) {
        if (focus) {
            if (!isSearchShow) {
                toolMe.setVisibility(View.VISIBLE);
                toolMe.smoothScrollTo(0, 0);
            }
        } else {
            toolMe.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility rule as for the title: the strip appears on focus unless search is showing,
     * and disappears on blur.
     */
    private void onMarkdownFocusChange(View view, boolean focus) {
        if (focus) {
            if (!isSearchShow) {
                toolMe.setVisibility(View.VISIBLE);
                toolMe.smoothScrollTo(0, 0);
            }
        } else {
            toolMe.setVisibility(View.GONE);
        }
    }

    /**
     * The note is handed back through the AppSession.currentNote singleton rather than the Intent;
     * the result carries only operation_key 2, marking a modification.
     */
    private void setModifyResult(Note note) {
        Intent intent = new Intent();
        AppSession.getInstance().currentNote = note;
        intent.putExtra("operation_key", 2);
        setResult(RESULT_OK, intent);
    }

    /**
     * Counterpart of setModifyResult for a newly created note: operation_key is 1 and the note
     * again travels through AppSession.currentNote.
     */
    private void setCreateResult(Note note) {
        Intent intent = new Intent();
        intent.putExtra("operation_key", 1);
        AppSession.getInstance().currentNote = note;
        setResult(RESULT_OK, intent);
    }

    /**
     * NoteSaver error hook; it posts to the main-thread handler so the dialog is built on the UI
     * thread whichever thread reports the error.
     */
    private NoteSaver.ErrorCallback listener = new NoteSaver.ErrorCallback() {

        @Override
        public void onError(Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder o = new AlertDialog.Builder(WordActivity.this);
                    o.setTitle(R.string.save_error_title);
                    o.setMessage(R.string.save_error_message);
                    o.setCancelable(false);
                    o.setPositiveButton(R.string.confirm, null);
                    o.setNeutralButton(R.string.save_error_copy, null);
                    AlertDialog alertDialog = o.create();
                    // The positive button's listener is set in onShow on the button itself, which
                    // replaces the builder's default; that is why the retry path calls saveNote
                    // and then dismisses the dialog explicitly. The neutral button has a null
                    // listener and simply closes the dialog.
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(final DialogInterface dialogInterface) {
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    saveNote();
                                    dialogInterface.dismiss();
                                }
                            });
                        }
                    });
                    alertDialog.show();
                }
            });
        }
    };

    /**
     * The note being edited. It is set by createOrUpdateByOperation, by loadNote on restore, or
     * from AppSession.currentNote. It is read on the UI thread and by the background save and
     * insert tasks.
     */
    private Note mNote;

    /**
     * Body text captured when recognition starts. Each partial or final result replaces the
     * focused field with this snapshot plus the recognized text, so successive partials overwrite
     * one another instead of piling up.
     */
    String originContent = "";

    /**
     * Cleared while code edits the body itself (auto list continuation, paste rewriting, undo and
     * redo), so the body watcher neither records those edits in the undo history nor reacts to its
     * own replacement.
     */
    private boolean markdownListenerEnable = true;
    private boolean titleListenerEnable = true;

    String[] nowSearchSS = null;
    /**
     * Last search string that produced a match. Pressing Next with the same string resumes after
     * the current selection; Replace does nothing while it is empty; every close path of the
     * search dialog resets it to "".
     */
    String nowSearch = "";
    int nowCount = 0;
    int beforePhotoStart = 0;
    int beforePhotoEnd = 0;
    int beforeMusicStart = 0;
    int beforeMusicEnd = 0;

    /**
     * On each change, records in isPhotoUrlOk whether the whole trimmed text matches the link
     * pattern; matches() requires the full string, not just a substring. afterTextChanged forces
     * false for blank text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            Matcher matcher = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4e00-\u9fa5]]+)+)?([.][a-z0-9]{0,}+|/?)")
                    .matcher(charSequence.toString().trim());
            isPhotoUrlOk = matcher.matches();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().isEmpty()) {
                isPhotoUrlOk = false;
            }
        }
    };

    /**
     * Runs on an executor thread: it loads the note by id into mNote, then posts the action to the
     * UI thread, so the action observes the loaded mNote.
     */
    private void loadNote(Long id, Runnable action) {
        mNote = NoteManager.getInstance().getNoteById(id);
        Log.d(TAG, String.valueOf(mNote));
        runOnUiThread(action);
    }


    /**
     * Used when the activity is restored. Loading happens off the UI thread, and initNote runs
     * only once the note is back.
     */
    private void refreshById(Long id, Runnable action) {
        AppSession.getInstance().executor.execute(() -> loadNote(id, action));
    }

    boolean isSearchShow = false;
    private boolean isSwitchedToMd = false;

    /**
     * Returns early until the note exists in the database. Otherwise it copies title and body into
     * mNote, marks the content type as 1 unless the user just switched to Markdown (the switch
     * writes 2 and must not be overwritten here), then persists on the background executor
     * according to mOperation; any other operation value persists nothing.
     */
    private void saveNote() {
        // 只有note创建后才会存在，才需要保存数据
        if (!isNoteIdCreate) return;
        mNote.setTitle(titleEt.getText().toString());
        mNote.setContent(markdownEt.getText().toString());
        if (!isSwitchedToMd) {
            mNote.setContentType(1);
        }
        if (category != null) {
            mNote.setCategoryId(category.getId());
            mNote.setCategoryName(category.getCategoryName());
        }
        // The fields above are copied into mNote synchronously, so callers such as the share menu
        // see current text even though the database write happens later.
        switch (mOperation) {
            case "operation_create":
                AppSession.getInstance().backgroundExecutor.execute(() -> persistModifiedNoteAlt());
                break;
            case "operation_modify":
                AppSession.getInstance().backgroundExecutor.execute(() -> persistModifiedNote());
                break;
        }
    }


    /**
     * Runs on the background executor: it updates the row, notifies CategoryManager, posts the
     * modify result to the UI thread and publishes NoteEvent type 2. The local copy ties the
     * result to the same object that was written.
     */
    private void persistModifiedNote() {
        Note note = mNote;
        NoteManager.getInstance().updateNote(note);
        CategoryManager.getInstance().notifyChanged();
        Log.i("MarkDownActivity Pause", mNote.getTitle());
        runOnUiThread(() -> setModifyResult(note));
        EventBus.getDefault().post(new NoteEvent(2, mNote));
    }

    /**
     * Same write path as persistModifiedNote, but the result it sets carries operation_key 1 for a
     * created note; the posted NoteEvent is still type 2.
     */
    private void persistModifiedNoteAlt() {
        Note note = mNote;
        NoteManager.getInstance().updateNote(note);
        CategoryManager.getInstance().notifyChanged();
        Log.i("MarkDownActivity Pause", mNote.getTitle());
        runOnUiThread(() -> setCreateResult(note));
        EventBus.getDefault().post(new NoteEvent(2, mNote));
    }

    /**
     * Chooses the mode and prepares mNote before initView reads it. An empty mode defaults to
     * modify. Text shared through ACTION_PROCESS_TEXT (API 23 and later) forces create. Create
     * either keeps a note restored from the database or builds a new one that is not yet inserted;
     * modify adopts AppSession.currentNote.
     */
    private void createOrUpdateByOperation() {
        if (TextUtils.isEmpty(mOperation)) {
            mOperation = "operation_modify";
        }

        CharSequence processText = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            processText = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        }

        if (processText != null) {
            mOperation = "operation_create";
        }

        switch (mOperation) {
            case "operation_create":
                // A note reloaded from the database after recreation is already inserted and
                // keeps its own id and fields.
                if (mNote != null) {
                    // The restored note is already stored, so saves are allowed at once and its
                    // stored weather and location are shown instead of fetching new ones.
                    isNoteIdCreate = true;
                    WeatherHelper.setButtonWeatherIcon(mNote.getWeather(), weatherIv);
                    addressTv.setText(mNote.getLocation());
                    break;
                }

                // The body and title watchers are attached later in initView, so the setText calls
                // in this branch record no undo steps and do not trigger the first insert.
                // isNoteIdCreate false keeps saveNote and temSave silent until the user types.
                isNoteIdCreate = false;
                markdownEt.setText("");

                // The default title is the formatted intent time (or the current time), and only
                // if the title field is still empty.
                if (TextUtils.isEmpty(titleEt.getText().toString())) {
                    titleEt.setText(FileUtils2.formatDate(
                            getIntent().getLongExtra(INTENT_KEY_TIME, System.currentTimeMillis())));
                }

                if (mNote == null) {
                    mNote = new Note();
                }

                if (processText != null) {
                    mNote.setContent(processText.toString());
                    markdownEt.setText(processText);
                    markdownEt.setSelection(processText.length());
                }

                // The category applies only when the launcher passed the flag and left a non-null
                // AppSession.currentCategory; otherwise the note keeps no category id.
                if (getIntent().getBooleanExtra(INTENT_KEY_CATEGORY, false)) {
                    if (AppSession.getInstance().currentCategory != null) {
                        category = AppSession.getInstance().currentCategory;
                        mNote.setCategoryId(category.getId());
                    }
                }
                // The id is taken from System.currentTimeMillis, the same clock used for the
                // default time; the noteDao insert in the watchers stores the note under it.
                mNote.setId(System.currentTimeMillis());
                mNote.setTime(getIntent().getLongExtra(INTENT_KEY_TIME, System.currentTimeMillis()));
                mNote.setTitle("");
                mNote.setContent("");
                // Weather and location are fetched only for a brand-new note; modify and
                // restored-create keep the values already stored on the note.
                getWeatherAndLocation();
                break;
            case "operation_modify":
                // If AppSession.currentNote is null, mNote keeps whatever it already held; the
                // lines below read mNote's weather and location.
                if (AppSession.getInstance().currentNote != null) {
                    mNote = AppSession.getInstance().currentNote;
                }
                isNoteIdCreate = true;
                WeatherHelper.setButtonWeatherIcon(mNote.getWeather(), weatherIv);
                addressTv.setText(mNote.getLocation());
                break;
            default:
                break;
        }
    }

    /**
     * 重要的是，改变状态，切换界面本身状态
     */
    private void doChangeMode() {
        // Re-applies the voice button visibility from isRecordOn and makes the body and word count
        // visible.
        voiceBtn.setVisibility(isRecordOn ? View.VISIBLE : View.GONE);
        markdownEt.setVisibility(View.VISIBLE);
        countTv.setVisibility(View.VISIBLE);
        // 可选择模式
        if (toolbar != null) {
            toolbar.setTitle(R.string.edit_mode);
        }
        titleEt.setClickable(true);
        titleEt.setOnTouchListener((view, motionEvent) -> false);
        // For a fresh create this returns immediately inside saveNote, because isNoteIdCreate is
        // still false; for modify it writes the note once at startup.
        saveNote();
    }

    /**
     * Names are added in list order, so the index the category dialog reports maps straight back
     * to list.get(which).
     */
    private List<String> getCategoryTitleList(List<Category> categories) {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            strings.add(categories.get(i).getCategoryName());
        }
        return strings;
    }

    /**
     * Tints the drawable with the theme's toolbar_icon_color attribute; initTab uses this only for
     * the mipmap enter icon, while the other tabs pass resource ids.
     */
    private Drawable getTintTabDrawable(int dr) {
        Drawable drawable = getResources().getDrawable(dr);
        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable,
                ThemeUtil.getThemeColor(WordActivity.this, R.attr.toolbar_icon_color));
        return drawable;
    }


    /**
     * 初始化快捷工具栏
     */
    private void initTab() {
        // Seven tabs are registered, each with this activity as listener, so their ids reach
        // onClick. onClick also has cases for format ids that are not added here.
        toolMe.addTab(R.drawable.ic_keyboard_arrow_left_black_24dp, R.id.id_shortcut_left, this);
        toolMe.addTab(R.drawable.ic_keyboard_arrow_right_black_24dp, R.id.id_shortcut_right, this);
        toolMe.addTab(R.drawable.ic_last_page_black_24dp, R.id.id_shortcut_indentation, this);
        toolMe.addTab(getTintTabDrawable(R.mipmap.enter), R.id.id_shortcut_break, this);
        toolMe.addTab(R.drawable.ic_undo_black_24dp, R.id.id_shortcut_undo, this);
        toolMe.addTab(R.drawable.ic_redo_black_24dp, R.id.id_shortcut_redo, this);
        toolMe.addTab(R.drawable.ic_filter_none_black_24dp, R.id.id_shortcut_paste, this);

        // The scroll is posted so it runs after layout, when the strip has measured content; the
        // strip then opens at its first tab.
        toolMe.post(new Runnable() {
            @Override
            public void run() {
                toolMe.smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * Does nothing when the weather preference is off. Otherwise it asks for fine location, hides
     * the weather icon once the permission result arrives, and on success takes a single location
     * fix that feeds both the address and the weather lookup.
     */
    private void getWeatherAndLocation() {
        if (!isWeatherOn) {
            return;
        }
        PermissionHelper permissionHelper = new PermissionHelper(WordActivity.this);
        permissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean success) {
                weatherIv.setVisibility(View.GONE);
                if (!success) {
                    Toast.makeText(WordActivity.this, "没有权限，无法获得天气信息", Toast.LENGTH_LONG).show();
                    return;
                }
                // The client is stopped inside onLocation, so only the first fix is used. The
                // address goes into mNote and the text view; the view update is posted with
                // runOnUiThread.
                LocationClient.getInstance().start(new LocationCallback() {
                    @Override
                    public void onLocation(LocationInfo location2) {
                        LocationClient.getInstance().stop();
                        mNote.setLocation(location2.address);
                        weatherPresenter.loadWeather(location2, mNote, weatherIv, null);
                        runOnUiThread(() -> onLocationUi(location2));
                    }

                    private void onLocationUi(LocationInfo location2) {
                        addressTv.setText(location2.address);
                    }


                    @Override
                    public void onFailed(int errCode, String message) {

                    }
                });
            }

        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    private void initLogic() {
        // The preference value is cast to Boolean and drives both the voice button visibility and
        // isRecordOn, which doChangeMode reads again later.
        isRecordOn = (Boolean) PreferenceHelper.get(this, "key_record", Boolean.FALSE);
        voiceBtn.setVisibility(isRecordOn ? View.VISIBLE : View.GONE);
        voiceBtn.setOnClickListener(this);
        // Attaches the recognizer listener once per activity creation; onStart snapshots the body,
        // onPart and onResult rewrite whichever of title or body has focus, and onError deselects
        // the voice button so the next click starts a new session.
        RecognizerHolder.getInstance().attach(new BaseRecListener() {
            @Override
            public void onStart() {
                originContent = markdownEt.getText().toString();
            }

            @Override
            public void onPart(String text) {
                Log.i("onPart", text);
                EditText editText = markdownEt;
                if (titleEt.isFocused()) {
                    editText = titleEt;
                }
                editText.setText(originContent + text);
            }

            @Override
            public void onResult(String text) {
                Log.i("onCompleteResult", text);
                EditText editText = markdownEt;
                if (titleEt.isFocused()) {
                    editText = titleEt;
                }
                editText.setText(originContent + text);
            }

            @Override
            public void onError(int errCode, String message) {
                voiceBtn.setSelected(false);
            }

            @Override
            public void onEnd() {
            }
        });
    }


    /**
     * Order matters: the mode and mNote must be set before initView reads the note, and the
     * NoteSaver must exist before the watchers can reach temSave. doChangeMode runs last so its
     * saveNote sees the filled fields.
     */
    private void initNote() {
        createOrUpdateByOperation();
        initView();
        mNoteSaver = new NoteSaver();
        mNoteSaver.setErrorCallback(listener);
        doChangeMode();
    }

    /**
     * 初始化视图布局等等
     */
    private void initView() {
        // Attaches the toolbar as the action bar, fills the fields from mNote, shows the note
        // date, and wires the date picker, both text watchers, the focus and keyboard listeners,
        // and the paper background.
        Log.i("MarkdownEditorFragment", "initView time -> " + System.currentTimeMillis());
        setSupportActionBar(toolbar);
        ToolbarHelper.init(this, toolbar, "markdown", R.drawable.ic_arrow_back_black_24dp);

        // Only non-empty stored values overwrite the fields, so a create-mode default title set
        // earlier survives when the new note's title is empty.
        if (!TextUtils.isEmpty(mNote.getTitle())) {
            titleEt.setText(mNote.getTitle());
        }

        if (!TextUtils.isEmpty(mNote.getContent())) {
            markdownEt.setText(mNote.getContent());
        }

        // With key_time_detail on, hours and minutes are appended to the year-month-day pattern;
        // the date picker callback below always writes the date-only form.
        SimpleDateFormat format =
                (Boolean) PreferenceHelper.get(this, "key_time_detail", Boolean.FALSE) ?
                        new SimpleDateFormat("yyyy 年 MM 月 dd 日 HH时mm分") :
                        new SimpleDateFormat("yyyy 年 MM 月 dd 日 ");
        String timeStr = format.format(new Date(mNote.getTime()));
        timeTV.setText(timeStr);
        // cal is read once here, so the picker is preselected with the note time as it was when
        // the view was set up. Calendar.MONTH is zero-based, hence the +1 for the picker's
        // calendar.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mNote.getTime());

        Activity activity = this;

        timeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 预览不能打开时间选择器
                if (toolbar.getTitle().toString().contains(getString(R.string.preview_mode)))
                    return;
                // The dialog needs an AppCompatActivity, so the captured activity is cast.
                TimeSelectDialogAlt timeSelectDialog = new TimeSelectDialogAlt((AppCompatActivity) activity);
                timeSelectDialog.setListener(new TimeSelectDialogAlt.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(long time) {
                        // Stores the picked time on the note, shows it without hours, and queues a
                        // save through temSave.
                        mNote.setTime(time);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy 年 MM 月 dd 日");
                        String timeStr = format.format(new Date(time));
                        timeTV.setText(timeStr);
                        temSave();
                    }
                });
                timeSelectDialog.show();
                com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
                calendar.setYear(cal.get(Calendar.YEAR));
                calendar.setMonth(cal.get(Calendar.MONTH) + 1);
                calendar.setDay(cal.get(Calendar.DAY_OF_MONTH));
                timeSelectDialog.setSelectedDate(calendar);
            }
        });


        // Records body edits for undo and reshapes input for Markdown. beforeTextChanged stores
        // the deleted span, onTextChanged stores the added span and rewrites Enter and
        // multi-character input, and afterTextChanged pushes the finished operation and either
        // inserts the new note or saves it.
        markdownEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The deleted span is [start, start+before). For example, deleting two characters
                // at offset 5 records start 5, end 7 and the two removed characters, read before
                // the text changes.
                if (before > 0) {
                    int end = before + start;     //光标终点，光标默认起终点重合
                    if (markdownListenerEnable) {
                        if (markdownEtEO == null) {
                            markdownEtEO = new EditOperation();
                        }
                        markdownEtEO.setDeleStart(start).setDeleEnd(end).setDeleStr(charSequence.subSequence(start, end).toString());
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The count refreshes on every change, including the code's own replacements made
                // while recording is disabled.
                refreshCount();
                if (!markdownListenerEnable)
                    return;
                // The added span is [start, start+count) in the new text. A later rewrite below
                // overwrites these add fields with the replacement text.
                if (count > 0) {
                    int end = count + start;     //光标终点，光标默认起终点重合
                    if (markdownEtEO == null) {
                        markdownEtEO = new EditOperation();
                    }
                    markdownEtEO.setAddStart(start).setAddEnd(end).setAddStr(charSequence.subSequence(start, end).toString());
                }
                //添加换行的列表功能
                if (count == 1 && charSequence.charAt(start) == '\n') {
                    // When the change is a single newline, s becomes the replacement for it:
                    // trailing spaces for a Markdown line break, then an optional list prefix for
                    // the new line.
                    StringBuilder s = new StringBuilder("\n");    //最终复制句子
                    //先添加前空格，以缩进换行
                    int blankcount = 0;   //处理换行的缩进，碰到空格则，count增加，遇换行符截止
                    // Brings the previous line to two trailing spaces. Text "abc" then Enter gives
                    // blankcount 2 and inserts "  \n". "abc " gives 1 and inserts " \n". "abc  "
                    // gives 0 and inserts "\n". A newline typed at offset 0 throws on the index
                    // and falls back to 2.
                    try {
                        if (charSequence.charAt(start - 1) == ' ') {
                            blankcount = 1;
                        } else blankcount = 2;
                    } catch (Exception e) {
                        blankcount = 2;    //模拟输的时候输出，但是需要处理一开始输入'\n'的异常，

                    }
                    if (blankcount == 1) {
                        try {
                            if (charSequence.charAt(start - 2) == ' ') {
                                blankcount -= 1;
                            }
                        } catch (Exception e) {
                        }
                    }
                    if (blankcount == 2) s.insert(0, "  ");
                    else if (blankcount == 1) s.insert(0, " ");

                    //在字符串有序列数字时，自动添加，
                    int atoistart = -1;    //当发现.时，记录并作为判断条件之一
                    // Scans backwards from the character before the newline to the start of the
                    // line. atoistart ends at the leftmost '.' on that line, and lastind ends at
                    // the first character of the line, or 0 when no earlier newline exists.
                    int lastind = start - 1;
                    for (; lastind >= 0; lastind--) {
                        if (charSequence.charAt(lastind) == '\n') {
                            lastind++;
                            break;
                        }
                        if (charSequence.charAt(lastind) == '.') atoistart = lastind;
                    }
                    if (lastind < 0) lastind = 0;
                    // If the text from line start to the first dot is an integer, the next number
                    // is appended. "3. milk" then Enter yields "4. "; "v1.2" fails to parse and
                    // adds nothing. A dot at the very start of the line is excluded by the second
                    // condition.
                    if (atoistart != -1 && atoistart > lastind) {
                        String str = charSequence.toString();
                        str = str.substring(lastind, atoistart);
                        try {
                            int i = Integer.parseInt(str) + 1;
                            s.append(i);
                            s.append(". ");
                        } catch (NumberFormatException e) {
                            //ignore
                        }
                    }
                    //处理列表- 空格的情况
                    try {
                        // A line starting with "- " continues with "- ", and one starting with " -
                        // " continues with " - ". Lines too short for these checks throw an index
                        // exception, which is swallowed.
                        if (charSequence.charAt(lastind) == '-' && charSequence.charAt(lastind + 1) == ' ') {
                            s.append("- ");
                        }
                        if (charSequence.charAt(lastind) == ' ' && charSequence.charAt(lastind + 1) == '-'
                                && charSequence.charAt(lastind + 2) == ' ') {
                            s.append(" - ");
                        }
                    } catch (Exception e) {
                        //index exp
                    }
                    // 防止重复插入
                    markdownListenerEnable = false;
                    // Recording is disabled so the nested watcher calls caused by replace neither
                    // record nor re-handle the new newline. The pending operation's add span is
                    // set to the whole replacement, so undo removes it in one step.
                    markdownEtEO.setAddStart(start).setAddEnd(start + s.length()).setAddStr(s.toString());
                    markdownEt.getText().replace(start, start + 1, s.toString());
                    markdownListenerEnable = true;
                    temSave();
                } else if (count > 1 && markdownListenerEnable) {
                    // 一次输入多个字符（如粘贴）时，把换行替换为 markdown 换行（行尾两个空格）
                    String string = charSequence.toString();             // 获得输入的原句
                    // Multi-character input such as a paste is rewritten so that each newline
                    // becomes "  \n". For example, "a\nb" at offset 0 (count 3) becomes "a  \nb",
                    // and the recorded add span ends at 5.
                    int sta = start, end = start + count;
                    string = string.substring(sta, end);    // 截取新加入字符串，在每个换行前添加两个空格
                    string = string.replace("\n", "  \n");
                    // 防止重复插入
                    markdownListenerEnable = false;
                    markdownEtEO.setAddStart(start).setAddEnd(start + string.length()).setAddStr(string.toString());
                    markdownEt.getText().replace(start, start + count, string);
                    markdownListenerEnable = true;
                    // 保存

                    temSave();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only user-originated changes reach here with recording enabled. The finished
                // operation goes onto the undo stack, and any pending redo history is dropped
                // because it no longer applies to the new text.
                if (markdownListenerEnable) {
                    if (markdownEtEO != null) {   //有了新的start:end,当前str后，上次编辑的结束了。
                        markdownEThistory.push(markdownEtEO);     //撤回一次编辑，应该恢复到此前的状态。
                        if (!markdownETUndohistory.empty()) {  //撤回后，进行了新的操作，则清除原来的撤回栈
                            Log.i(TAG, "markdownUndoEWordActivity.thistory.clear();");
                            markdownETUndohistory.clear();
                        }
                    }
                    markdownEtEO = null;
                    // On the first edit of an unsaved note, the note is inserted once on the
                    // executor, then isNoteIdCreate is set and saveNote runs on the UI thread.
                    // Edits made while the insert runs skip temSave but are picked up by that
                    // saveNote, which reads the fields.
                    if (!isNoteIdCreate && !isCreating) {
                        isCreating = true;
                        AppSession.getInstance().executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                NoteApplication.database.noteDao().insert(mNote);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isNoteIdCreate = true;
                                        isCreating = false;
                                        saveNote();
                                    }
                                });
                            }
                        });
                    } else if (!isCreating) {
                        temSave();
                    }
                }
            }
        });

        // The title watcher does no undo recording. onTextChanged calls temSave on every
        // keystroke, and afterTextChanged repeats the first-insert logic of the body watcher.
        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temSave();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same insert-once rule as the body watcher, guarded by isNoteIdCreate and
                // isCreating, so either field's first edit creates the row.
                if (titleListenerEnable) {
                    if (!isNoteIdCreate && !isCreating) {
                        isCreating = true;
                        AppSession.getInstance().executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                NoteApplication.database.noteDao().insert(mNote);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isNoteIdCreate = true;
                                        isCreating = false;
                                        saveNote();
                                    }
                                });
                            }
                        });
                    } else if (!isCreating) {
                        temSave();
                    }
                }
                // refreshCount counts the body only; calling it here keeps the label current
                // whenever either field changes.
                refreshCount();
            }
        });
        refreshCount();

        // Focus changes toggle the shortcut strip through the two focus handlers, which both
        // respect isSearchShow.
        markdownEt.setOnFocusChangeListener((view, b) -> {
            onMarkdownFocusChange(view, b);
        });

        titleEt.setOnFocusChangeListener((view, b) -> {
            onTitleFocusChanged(view, b);
        });

        // The strip starts hidden and appears only on focus or when the keyboard opens.
        toolMe.setVisibility(View.GONE);

        // An open keyboard shows the strip and hides the location row unless search is showing. A
        // closed keyboard hides the strip and restores the location row according to the
        // preference.
        KeyboardHeightWatcher.register(this, new KeyboardHeightWatcher.KeyboardListener() {

            @Override
            public void onKeyboardOpened(int keyboardHeightInPx) {
                if (!isSearchShow) {
                    toolMe.setVisibility(View.VISIBLE);
                    locationLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onKeyboardClosed(int keyboardHeightInPx) {
                toolMe.setVisibility(View.GONE);
                locationLayout.setVisibility(isLocationOn ? View.VISIBLE : View.GONE);
            }
        });


        // 不能换行
        titleEt.setOnKeyListener(new View.OnKeyListener() {
            // Consumes KEYCODE_ENTER for both key-down and key-up so the key listener never passes
            // Enter to the title field; every other key returns false and proceeds normally.
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        // In portrait the paper images and colours are applied after layout via post, when the
        // views have their size. Landscape copies the background into toolbar and status view and
        // drops both background bitmaps.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            markdowneditor.post(new Runnable() {
                @Override
                public void run() {
                    PaperManager.getInstance().applyImageBackground(backIvF, mNote);
                    PaperManager.getInstance().applyImageBackground(backIv, mNote);
                    PaperManager.getInstance().applyViewBackground(toolbar, statusView, mNote);
                }
            });
        } else {
            PaperManager.getInstance().copyBackground(toolbar, statusView);
            backIvF.setVisibility(View.GONE);
            backIvF.setImageBitmap(null);
            backIv.setImageBitmap(null);
        }


    }

    /**
     * The button's selected state is the on/off toggle. Starting first stops any recognition still
     * running, so only one session is active.
     */
    private void voiceOperation() {
        if (voiceBtn.isSelected()) {
            Toast.makeText(this, R.string.recognize_end, Toast.LENGTH_SHORT).show();
            voiceBtn.setSelected(false);
            RecognizerHolder.getInstance().stop();
        } else {
            Toast.makeText(this, R.string.recognize_begin, Toast.LENGTH_SHORT).show();
            voiceBtn.setSelected(true);
            if (RecognizerHolder.getInstance().isRecognizing()) {
                RecognizerHolder.getInstance().stop();
            }
            RecognizerHolder.getInstance().start();
        }
    }

    /**
     * Window flags must be set before setContentView, and ButterKnife.bind must follow it. The
     * mode is read next, and note setup runs either directly or after an asynchronous reload when
     * state is being restored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, content is laid out under a transparent status bar; statusView is
        // later sized to the bar height so the toolbar sits below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 主题编号为 10 时使用浅色状态栏
            if (10 == ThemeUtil.getThemeIndex(this)) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_note_word);
        KeyboardResizer.attach(this);
        registerHomeKeyReceiver(this);
        ButterKnife.bind(this);
        // Gives the placeholder view exactly the status bar height, keeping the toolbar clear of
        // the transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
            statusView.requestLayout();
        }
        initTab();
        initLogic();
        scrollBindHelper = ScrollBindHelper.bind(seekbar, scrollView);
        locationIv.setOnClickListener(this);


        // The intent's operation takes precedence; the saved operation is used only when the
        // intent carries none and there is saved state.
        if (TextUtils.isEmpty(mOperation = getIntent().getStringExtra("operation_key")) && savedInstanceState != null) {
            mOperation = savedInstanceState.getString("operation_key");
        }
        isReview = false;

        weatherIv.setOnClickListener(this);
        // Both preferences default to true, so weather and location show unless turned off.
        isWeatherOn = (Boolean) PreferenceHelper.get(this, "key_weather", Boolean.TRUE);
        weatherIv.setVisibility(isWeatherOn ? View.VISIBLE : View.GONE);
        isLocationOn = (Boolean) PreferenceHelper.get(this, "key_location", Boolean.TRUE);
        locationLayout.setVisibility(isLocationOn ? View.VISIBLE : View.GONE);

        // Registration for the MAIN-thread PaperChangedEvent subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        addressTv.setOnClickListener(this);
        // mNote is always null on a fresh instance at this point, so this branch effectively runs
        // whenever saved state exists. It reloads the note by the saved id (0 when absent) off the
        // UI thread and then runs initNote.
        if (mNote == null && savedInstanceState != null) {
            long id = savedInstanceState.getLong(KEY_CURID);
            Log.d(TAG, "restore id = " + id);
            refreshById(id, () -> initNote());
        } else {
            initNote();
        }
    }

    /**
     * Walks the view tree depth-first and hides every ActionBarContextView it finds; a null root
     * returns immediately, and non-group leaves are left alone.
     */
    public void traverseView(View review) {
        if (review == null) {
            return;
        }
        if (review instanceof ActionBarContextView) {
            review.setVisibility(View.GONE);
        } else if (review instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) review).getChildCount(); i++) {
                traverseView(((ViewGroup) review).getChildAt(i));
            }
        }
    }

    /**
     * Acts on whichever field has focus, title first, otherwise body; flag marks the title so
     * multi-line insertions, undo and redo are skipped for it. The current selection [start, end)
     * is replaced by the inserted text, and any exception in the switch is swallowed.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        final EditText editText;
        EditText editText1 = markdownEt;
        boolean flag = false;
        if (titleEt.isFocused()) {
            editText1 = titleEt;
            flag = true;
        }

        editText = editText1;
        // For a caret with no selection, start equals end and the replacement is a pure insertion
        // at the caret.
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        String alt;
        try {
            switch (view.getId()) {
                // Paired markers are inserted and the caret placed between them; bold inserts
                // "****" and moves to start+2, so typing lands inside the pair.
                case R.id.id_shortcut_format_bold:
                    editText.getText().replace(start, end, "****");
                    editText.setSelection(start + 2);
                    break;
                case R.id.id_shortcut_format_italic:
                    editText.getText().replace(start, end, "**");
                    editText.setSelection(start + 1);
                    break;
                case R.id.id_shortcut_format_quote:
                    editText.getText().replace(start, end, "\"\"");
                    editText.setSelection(start + 1);
                    break;
                case R.id.id_shortcut_format_numbers:
                    editText.getText().replace(start, end, "1. ");
                    editText.setSelection(start + 3);
                    break;
                case R.id.id_shortcut_format_header_1:
                    editText.getText().replace(start, end, "# ");
                    editText.setSelection(start + 2);
                    break;
                case R.id.id_shortcut_format_header_2:
                    editText.getText().replace(start, end, "## ");
                    editText.setSelection(start + 3);
                    break;
                case R.id.id_shortcut_format_header_3:
                    editText.getText().replace(start, end, "### ");
                    editText.setSelection(start + 4);
                    break;
                case R.id.id_shortcut_format_header_4:
                    editText.getText().replace(start, end, "#### ");
                    editText.setSelection(start + 5);
                    break;
                case R.id.id_shortcut_format_header_5:
                    editText.getText().replace(start, end, "##### ");
                    editText.setSelection(start + 6);
                    break;
                case R.id.id_shortcut_format_header_6:
                    editText.getText().replace(start, end, "###### ");
                    editText.setSelection(start + 7);
                    break;
                case R.id.id_shortcut_format_underline:
                    editText.getText().replace(start, end, "++++");
                    editText.setSelection(start + 2);
                    break;
                case R.id.id_shortcut_format_strikethrough:
                    editText.getText().replace(start, end, "~~~~");
                    editText.setSelection(start + 2);
                    break;
                // Moves the caret one position left or right, clamped to 0 and to the text length,
                // and collapses any selection.
                case R.id.id_shortcut_left:
                    editText.setSelection(
                            (start - 1) >= 0 ? start - 1 : 0
                    );
                    break;
                case R.id.id_shortcut_right:
                    editText.setSelection(
                            (start) < editText.getText().length() ? start + 1 : start
                    );
                    break;
                case R.id.id_shortcut_list_bulleted:
                    editText.getText().replace(start, end, "- ");
                    editText.setSelection(start + 2);
                    break;
                case R.id.id_shortcut_indentation:
                    editText.getText().replace(start, end, "\u3000");
                    editText.setSelection(start + 1);
                    break;
                // Inserts a newline into the body only; it passes through the body watcher, which
                // then applies the trailing-space and list continuation.
                case R.id.id_shortcut_break:
                    if (flag) break;
                    editText.getText().replace(start, end, "\n");
                    break;
                case R.id.id_shortcut_xml:
                    if (flag) break;
                    alt = "\n```java\n\n```";
                    editText.getText().replace(start, end, alt);
                    // The caret goes to the empty line inside the fence.
                    editText.setSelection(start + 9);
                    break;
                case R.id.id_shortcut_insert_link:
                    if (flag) break;
                    editText.getText().replace(start, end, getString(R.string.append_desc));
                    editText.setSelection(start);
                    break;
                case R.id.id_shortcut_grid:
                    if (flag) break;
                    // The table skeleton opens with "\n| ", so start+3 puts the caret between the
                    // two spaces of the first cell.
                    alt = "\n|  |  |\n| ---- | ---- |\n|  |  |";
                    editText.getText().replace(start, end, alt);
                    editText.setSelection(start + 3);
                    break;
                case R.id.id_shortcut_minus:
                    if (flag) break;
                    alt = "\n\n ---- \n\n";
                    editText.getText().replace(start, end, alt);
                    // The inserted rule text is ten characters long, so start+10 leaves the caret
                    // just after it.
                    editText.setSelection(start + 10);
                    break;
                // Undo is ignored while the toolbar title shows the preview text. The popped
                // operation moves to the redo stack and is reverted with recording disabled, so
                // the revert itself is not recorded, and the result is queued for saving.
                case R.id.id_shortcut_undo:
                    if (flag) break;
                    if (toolbar.getTitle().toString().contains(getString(R.string.preview)))
                        break;
                    if (!markdownEThistory.empty()) {
                        markdownListenerEnable = false;
                        EditOperation eoa = markdownEThistory.pop();
                        markdownETUndohistory.push(eoa);
                        eoa.undo(markdownEt);
                        markdownListenerEnable = true;
                        temSave();
                        Log.i(TAG, "Undo Stack push :" + eoa.getAddStr());
                    } else {
                        Toast.makeText(this, R.string.fail_undo, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.id_shortcut_redo:
                    if (flag) break;
                    try {
                        if (toolbar.getTitle().toString().contains(getString(R.string.preview)))
                            break;
                        if (!markdownETUndohistory.empty()) {
                            markdownListenerEnable = false;
                            EditOperation eoa = markdownETUndohistory.pop();
                            markdownEThistory.push(eoa);
                            eoa.redo(markdownEt);
                            markdownListenerEnable = true;
                            temSave();
                        } else {
                            Toast.makeText(this, R.string.fail_redo, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Inserts the clipboard text in place of the selection and puts the caret after
                // it; an empty clip inserts nothing.
                case R.id.id_shortcut_paste:
                    String s = getTextFromClip(this);
                    editText.getText().replace(start, end, s);
                    editText.setSelection(start + s.length());
                    break;
                case R.id.id_shortcut_console:
                    if (markdownEt == titleEt) break;
                    editText.getText().replace(start, end, "> \n");
                    editText.setSelection(start + 2);
                    break;
                // Recording audio needs permission; the toggle runs only when it is granted, and
                // the method returns instead of falling out of the switch.
                case R.id.voice_btn: {
                    PermissionHelper permissionHelper = new PermissionHelper(this);
                    permissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                voiceOperation();
                            }
                        }
                    }, new String[]{Manifest.permission.RECORD_AUDIO});
                    return;
                }
                // In preview mode the weather picker is not offered. A picked weather id updates
                // both the button icon and mNote and queues a save.
                case R.id.weather_iv:
                    if (toolbar.getTitle().toString().contains(getString(R.string.preview_mode)))
                        return;
                    weatherPresenter.showWeatherPicker(this, new WeatherHelper.WeatherIcons() {
                        @Override
                        public void onWeatherSelected(int weahter_id) {
                            WeatherHelper.setButtonWeatherIcon(weahter_id, weatherIv);
                            mNote.setWeather(weahter_id);
                            temSave();
                        }
                    });
                    return;
                case R.id.location_iv: {
                    setAndRefreshLocation();
                    return;
                }

                // Opens a non-cancelable dialog prefilled with the shown address; confirming
                // writes the edited text to both the label and mNote and persists with saveNote.
                case R.id.address_tv:

                    AlertDialog.Builder o = new AlertDialog.Builder(WordActivity.this);
                    View view1 = View.inflate(WordActivity.this, R.layout.dialog_address, null);
                    TextInputEditText editText2 = view1.findViewById(R.id.address_et);
                    editText2.setText(addressTv.getText().toString());
                    o.setTitle("修改地址");
                    o.setView(view1);
                    o.setCancelable(false);
                    o.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            addressTv.setText(editText2.getText().toString());
                            mNote.setLocation(addressTv.getText().toString());
                            saveNote();
                        }
                    });
                    o.setNeutralButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    o.show();
                    return;
            }
        } catch (Exception e) {
            // 忽略
        }
    }

    /**
     * After the location permission is granted, shows the locating text and takes a single fix.
     * The address is stored in mNote and shown via runOnUiThread, and a failure shows a toast.
     * Nothing is persisted here; the address is saved with the next save.
     */
    private void setAndRefreshLocation() {
        PermissionHelper permissionHelper = new PermissionHelper(WordActivity.this);
        permissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean success) {
                if (!success) {
                    Toast.makeText(WordActivity.this, "拒绝了定位无法获取信息", Toast.LENGTH_LONG).show();
                    return;
                }
                addressTv.setText(R.string.locationing);
                LocationClient.getInstance().start(new LocationCallback() {
                    @Override
                    public void onLocation(LocationInfo location2) {
                        mNote.setLocation(location2.address);
                        LocationClient.getInstance().stop();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addressTv.setText(mNote.getLocation());
                            }
                        });
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WordActivity.this, "定位失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });

            }

        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Returns "" when there is no primary clip; otherwise the text of the first clip item.
     */
    public String getTextFromClip(Context context) {
        ClipboardManager clipboardManager =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboardManager.hasPrimaryClip()) {
            return "";
        }
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        clipboardManager.getPrimaryClipDescription();
        return primaryClip.getItemAt(0).getText().toString();
    }


    /**
     * Re-applies the paper background after layout in portrait; landscape clears the background
     * image and copies the toolbar background instead.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            markdowneditor.post(new Runnable() {
                @Override
                public void run() {
                    PaperManager.getInstance().applyImageBackground(backIv, mNote);
                    PaperManager.getInstance().applyViewBackground(toolbar, statusView, mNote);
                }
            });
        } else {
            markdowneditor.post(new Runnable() {
                @Override
                public void run() {
                    backIv.setImageBitmap(null);
                    PaperManager.getInstance().copyBackground(toolbar, statusView);
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.markdown_menu, menu);
        return true;
    }

    /**
     * Called each time the menu is prepared; it captures the preview and PNG items and wires every
     * menu action's listener.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        previewMenu = menu.findItem(R.id.item_preview);
        sharePngMenu = menu.findItem(R.id.item_share_png);
        menu.findItem(R.id.change).setTitle("切换到 Md");
        menu.findItem(R.id.change).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The flag keeps later saveNote calls from resetting the type to 1. The executor
                // then writes type 2, opens the Markdown editor with the same note and finishes
                // this screen.
                isSwitchedToMd = true;
                AppSession.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mNote.setContentType(2);
                        NoteApplication.database.noteDao().update(mNote);
                        MarkDownActivity.startMarkdownByEdit(WordActivity.this, mNote);
                        finish();
                    }
                });
                return true;
            }
        });
        // Opens a translucent search-and-replace dialog over the body. While it is open,
        // isSearchShow keeps the shortcut strip hidden; every close path resets the search state
        // and hides the keyboard.
        menu.findItem(R.id.item_search).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                View view = LayoutInflater.from(WordActivity.this).inflate(R.layout.dialog_search, null, false);
                EditText searchEt = (EditText) view.findViewById(R.id.et_search);
                EditText replaceEt = (EditText) view.findViewById(R.id.et_replace);
                Button nextBtn = (Button) view.findViewById(R.id.next);
                Button replaceBtn = (Button) view.findViewById(R.id.replace_ch);
                markdownEt.requestFocus();
                nextBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String searchStr = searchEt.getText().toString();
                        if (searchStr.isEmpty()) {
                            Toast.makeText(WordActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A repeated string searches after the current selection end; a new string
                        // searches from the start. With "ab" in "xxab", the first press selects
                        // 2..4 and the next finds -1; setSelection then throws, and the catch
                        // leaves the selection where it was.
                        if (searchStr.equals(nowSearch)) {
                            // 从当前选中位置之后继续查找
                            int selectionEnd = markdownEt.getSelectionEnd();
                            int index = markdownEt.getText().toString().indexOf(searchStr, selectionEnd);
                            int endIndex = searchStr.length() + index;
                            try {
                                markdownEt.setSelection(index, endIndex);
                            } catch (Exception e) {
                                // 未找到
                            }
                        } else {
                            // nowSearch changes only after setSelection succeeds, so a string that
                            // is not found does not become the current search.
                            int index = markdownEt.getText().toString().indexOf(searchStr);
                            int endIndex = searchStr.length() + index;
                            try {
                                markdownEt.setSelection(index, endIndex);
                                nowSearch = searchStr;
                            } catch (Exception e) {
                                // 未找到
                            }
                        }
                    }
                });
                // Replaces the current selection with the replacement text, but only after a
                // search has matched, so that the selection is the found text.
                replaceBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Editable text = replaceEt.getText();
                        if (text.toString().isEmpty()) {
                            Toast.makeText(WordActivity.this, "请输入替换内容", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!nowSearch.isEmpty()) {
                            try {
                                int selectionStart = markdownEt.getSelectionStart();
                                int selectionEnd = markdownEt.getSelectionEnd();
                                markdownEt.getText().replace(selectionStart, selectionEnd, text);
                            } catch (Exception e) {
                                // 忽略
                            }
                        }
                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(WordActivity.this);
                builder.setTitle(R.string.search_replace);
                builder.setView(view);
                builder.setNeutralButton(R.string.replace_all, null);
                // The dismiss and cancel handlers share one routine: clear the search state, then
                // hide the soft keyboard from whichever view holds focus.
                builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        isSearchShow = false;
                        nowSearch = "";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Window activityWindow = getWindow();
                                    if (activityWindow.getCurrentFocus() != null) {
                                        ((InputMethodManager) activityWindow.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                                .hideSoftInputFromWindow(activityWindow.getCurrentFocus().getWindowToken(), 0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        isSearchShow = false;
                        nowSearch = "";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Window activityWindow = getWindow();
                                    if (activityWindow.getCurrentFocus() != null) {
                                        ((InputMethodManager) activityWindow.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                                .hideSoftInputFromWindow(activityWindow.getCurrentFocus().getWindowToken(), 0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                // Set before showing so the keyboard and focus handlers keep the shortcut strip
                // hidden while the dialog is up.
                isSearchShow = true;
                toolMe.setVisibility(View.GONE);
                AlertDialog searchDialog = builder.create();
                searchDialog.show();
                // This listener is set after show(), once the button exists, and replaces the
                // builder's null listener, so pressing Replace All opens a confirmation without
                // closing the search dialog.
                searchDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String replaceStr = replaceEt.getText().toString();
                        String searchStr = searchEt.getText().toString();
                        if (searchStr.isEmpty()) {
                            return;
                        }
                        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(WordActivity.this);
                        confirmBuilder.setTitle(R.string.replace_all);
                        confirmBuilder.setMessage(R.string.replace_all_r);
                        confirmBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // String.replace swaps every literal occurrence in the body, and
                                // setText then runs the body watcher on the whole new text.
                                markdownEt.setText(markdownEt.getText().toString().replace(searchStr, replaceStr));
                            }
                        });
                        confirmBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                        confirmBuilder.show();
                    }
                });
                Window window = searchDialog.getWindow();
                // This listener replaces the one set on the builder; both reset the same state.
                searchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        isSearchShow = false;
                        nowSearch = "";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Window activityWindow = getWindow();
                                    if (activityWindow.getCurrentFocus() != null) {
                                        ((InputMethodManager) activityWindow.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                                .hideSoftInputFromWindow(activityWindow.getCurrentFocus().getWindowToken(), 0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                searchDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        isSearchShow = false;
                        nowSearch = "";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Window activityWindow = getWindow();
                                    if (activityWindow.getCurrentFocus() != null) {
                                        ((InputMethodManager) activityWindow.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                                .hideSoftInputFromWindow(activityWindow.getCurrentFocus().getWindowToken(), 0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                // Alpha 0.6 and dim 0.5 keep the body visible behind the dialog while searching.
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 0.6F;
                window.setAttributes(attributes);
                window.setDimAmount(0.5F);
                return true;
            }
        });
        // Needs both calendar permissions. The dialog starts at the current date and time, lets
        // the user change each part, and on confirm adds a calendar event with the body, the title
        // and the chosen millis.
        menu.findItem(R.id.item_remind).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                PermissionHelper permissionHelper = new PermissionHelper(WordActivity.this);
                permissionHelper.requestPermissions(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(WordActivity.this);
                            builder.setTitle(R.string.add_remind);
                            View view = View.inflate(WordActivity.this, R.layout.dialog_add_remind, null);
                            TextView remindDateTv = (TextView) view.findViewById(R.id.tv_date);
                            TextView remindTimeTv = (TextView) view.findViewById(R.id.tv_time);
                            Long now = System.currentTimeMillis();
                            new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                            Date date = new Date(now.longValue());
                            remindDateTv.setText(dateFormat.format(date));
                            remindTimeTv.setText(timeFormat.format(date));
                            Calendar remindCal = Calendar.getInstance();
                            remindCal.setTime(date);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ThemeUtil.getThemeIndex(WordActivity.this);
                            } else {
                                ThemeUtil.getThemeIndex(WordActivity.this);
                            }
                            // DatePicker months are zero-based. Picking month 2, day 7 shows
                            // "-03-07" through the +1 and zero padding, while remindCal.set
                            // receives the raw zero-based month.
                            remindDateTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DatePicker picker = new DatePicker(WordActivity.this);
                                    AlertDialog.Builder pickerBuilder = new AlertDialog.Builder(WordActivity.this);
                                    picker.setEnabled(true);
                                    picker.init(remindCal.get(Calendar.YEAR), remindCal.get(Calendar.MONTH),
                                            remindCal.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                                        @Override
                                        public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                                        }
                                    });
                                    pickerBuilder.setView(picker);
                                    pickerBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            int year = picker.getYear();
                                            int month = picker.getMonth();
                                            int dayOfMonth = picker.getDayOfMonth();
                                            int realMonth = month + 1;
                                            String dateStr = new StringBuilder().append(year).append("-")
                                                    .append(realMonth < 10 ? "0" + realMonth : String.valueOf(realMonth))
                                                    .append("-")
                                                    .append(dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth))
                                                    .toString();
                                            remindDateTv.setText(dateStr);
                                            remindCal.set(year, month, dayOfMonth);
                                        }
                                    });
                                    pickerBuilder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    });
                                    pickerBuilder.show();
                                }
                            });
                            // Both wheels list zero-padded values (00–23 and 00–59); the selected
                            // text is parsed back to integers on confirm and written into
                            // remindCal with the date kept.
                            remindTimeTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    View pickerView = View.inflate(WordActivity.this, R.layout.dialog_time_pickaer, null);
                                    WheelView hourWheel = (WheelView) pickerView.findViewById(R.id.wheel_hour);
                                    WheelView minuteWheel = (WheelView) pickerView.findViewById(R.id.wheel_minus);
                                    hourWheel.setDefault(remindCal.get(Calendar.AM_PM));
                                    minuteWheel.setDefault(remindCal.get(Calendar.HOUR_OF_DAY));
                                    ArrayList<String> hours = new ArrayList<>();
                                    for (int h = 0; h <= 23; h++) {
                                        hours.add((h < 10 ? "0" + h : String.valueOf(h)) + "");
                                    }
                                    hourWheel.setData(hours);
                                    hourWheel.setEnable(true);
                                    ArrayList<String> minutes = new ArrayList<>();
                                    for (int m = 0; m <= 59; m++) {
                                        minutes.add((m < 10 ? "0" + m : String.valueOf(m)) + "");
                                    }
                                    minuteWheel.setData(minutes);
                                    minuteWheel.setEnable(true);
                                    // Applied after setData so the wheels open at the reminder's
                                    // current hour and minute.
                                    hourWheel.setDefault(remindCal.get(Calendar.HOUR_OF_DAY));
                                    minuteWheel.setDefault(remindCal.get(Calendar.MINUTE));
                                    AlertDialog.Builder pickerBuilder = new AlertDialog.Builder(WordActivity.this);
                                    pickerBuilder.setView(pickerView);
                                    pickerBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            int hour = Integer.parseInt(hourWheel.getSelectedText());
                                            int minuteValue = Integer.parseInt(minuteWheel.getSelectedText());
                                            remindCal.set(remindCal.get(Calendar.YEAR), remindCal.get(Calendar.MONTH),
                                                    remindCal.get(Calendar.DAY_OF_MONTH), hour, minuteValue);
                                            String timeText = new StringBuilder()
                                                    .append(hour < 10 ? "0" + hour : String.valueOf(hour))
                                                    .append(":")
                                                    .append(minuteValue < 10 ? "0" + minuteValue : String.valueOf(minuteValue))
                                                    .toString();
                                            remindTimeTv.setText(timeText);
                                        }
                                    });
                                    pickerBuilder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                        }
                                    });
                                    pickerBuilder.setTitle("选择时间");
                                    pickerBuilder.show();
                                }
                            });
                            builder.setView(view);
                            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The final argument is passed as 0; the event time is
                                    // remindCal's millis after any date or time edits.
                                    AlarmHelper.addCalendarEvent(WordActivity.this,
                                            markdownEt.getText().toString(),
                                            titleEt.getText().toString(),
                                            remindCal.getTimeInMillis(), 0);
                                    Toast.makeText(WordActivity.this, "添加日程成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                            builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            });
                            builder.show();
                        } else {
                            Toast.makeText(WordActivity.this, "此功能需要开启日历权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
                return true;
            }
        });
        menu.findItem(R.id.item_share_md).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // saveNote runs first so mNote carries the current title and body when handed to
                // the share screen.
                saveNote();
                ShareFileActivity.start(WordActivity.this, mNote);
                return true;
            }
        });
        // The preview item is hidden for this editor.
        menu.findItem(R.id.item_preview).setVisible(false);
        menu.findItem(R.id.item_share_pdf).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SharePDFActivity.start(WordActivity.this, mNote);
                return false;
            }
        });
        menu.findItem(R.id.item_eventnote).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // When not signed in, the menu starts authentication and stops; the user has to
                // pick the item again after signing in.
                if (!EvernoteSession.getInstance().isLoggedIn()) {
                    EvernoteSession.getInstance().authenticate(WordActivity.this);
                    return false;
                }
                ShareEventNoteActivity.start(WordActivity.this, mNote);
                return false;
            }
        });
        menu.findItem(R.id.item_category).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            private void onLoadCategoryError(Throwable e) {
                LogUtil.i(TAG, "getAll exception = >" + e.getMessage());
                Toast.makeText(WordActivity.this, "查询分类失败:" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                LogUtil.i(TAG, "get all before");
                // Loads categories on the io scheduler and shows them on the main thread. An empty
                // or null list prompts the user to create a category, and load errors are logged
                // and shown as a toast.
                CategoryManager.getInstance().getAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<Category>>() {
                            // Sets the chosen category on the note, re-applies the paper
                            // background for the current orientation, and persists with saveNote,
                            // which also copies the category name.
                            private void onCategorySelected(List<Category> list, DialogInterface dialogInterface, int which) {
                                LogUtil.i(TAG, "get all dialog which = >" + which);
                                category = list.get(which);
                                mNote.setCategoryId(category.getId());
                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    markdowneditor.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            PaperManager.getInstance().applyViewBackground(toolbar, statusView, mNote);
                                            PaperManager.getInstance().applyImageBackground(backIv, mNote);
                                        }
                                    });
                                } else {
                                    PaperManager.getInstance().copyBackground(toolbar, statusView);
                                    backIvF.setVisibility(View.GONE);
                                    backIvF.setImageBitmap(null);
                                    backIv.setImageBitmap(null);
                                }
                                Toast.makeText(WordActivity.this, "选择分类成功", Toast.LENGTH_LONG).show();
                                saveNote();
                            }

                            @Override
                            public void accept(List<Category> list) {
                                if (list != null && list.size() != 0) {
                                    LogUtil.i(TAG, "get all category = >" + list.toString());
                                    List<String> titles = getCategoryTitleList(list);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(WordActivity.this);
                                    builder.setItems(titles.toArray(new String[list.size()]),
                                            (dialogInterface, which) -> onCategorySelected(list, dialogInterface, which));
                                    builder.setTitle(R.string.select_category);
                                    builder.show();
                                    return;
                                }
                                Toast.makeText(WordActivity.this, R.string.to_create_category, Toast.LENGTH_SHORT).show();
                            }
                        }, e -> onLoadCategoryError(e));
                return false;
            }
        });
        menu.findItem(R.id.item_share_png).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A null capture of the edit layout aborts with a toast; otherwise the bitmap and
                // note id go to the PNG share screen.
                if (ViewCaptureUtil.capture(editRelayout) == null) {
                    Toast.makeText(WordActivity.this, "生成图片失败", Toast.LENGTH_LONG).show();
                    return false;
                }
                SharePngActivity.start(WordActivity.this, ViewCaptureUtil.capture(editRelayout), mNote.getId());
                return false;
            }
        });
        menu.findItem(R.id.item_write_nfc).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(WordActivity.this, NFCWriteActivity.class);
                // The note id is passed as a string extra under note_id.
                intent.putExtra("note_id", "" + mNote.getId());
                startActivity(intent);
                return false;
            }
        });
        return true;
    }

    /**
     * In portrait the background image is hidden until layout, then resized to the editor's height
     * and shown. A create-mode screen focuses the body and asks for the keyboard. The NoteSaver
     * released in onPause is rebuilt here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            backIv.setVisibility(View.INVISIBLE);
            markdowneditor.post(new Runnable() {
                @Override
                public void run() {
                    // Heights are only known after layout, hence the post; backIv is matched to
                    // the editor container's height.
                    backIv.getLayoutParams().height = markdowneditor.getHeight();
                    Log.i("MarkDownActivity", "" + markdowneditor.getHeight());
                    backIv.setLayoutParams(backIv.getLayoutParams());
                    backIv.setVisibility(View.VISIBLE);
                    backIvF.setVisibility(View.GONE);
                    backIvF.setImageBitmap(null);
                    PaperManager.getInstance().applyViewBackground(toolbar, statusView, mNote);
                }
            });
        } else {
            backIvF.setVisibility(View.GONE);
            backIvF.setImageBitmap(null);
            backIv.setImageBitmap(null);
            PaperManager.getInstance().copyBackground(toolbar, statusView);
        }
        if (mOperation.equals("operation_create")) {
            markdownEt.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(markdownEt, InputMethodManager.SHOW_IMPLICIT);
        }
        if (mNoteSaver == null) {
            mNoteSaver = new NoteSaver();
            mNoteSaver.setErrorCallback(listener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Releases the saver before super.onPause; from here until onStart, temSave keeps updating
     * mNote's fields but queues nothing.
     */
    @Override
    public void onPause() {
        if (mNoteSaver != null) {
            mNoteSaver.release();
            mNoteSaver = null;
        }
        super.onPause();
    }

    /**
     * Stops any running recognition, then saves. Because onPause already nulled the saver, temSave
     * here only copies the fields, and saveNote does the actual write.
     */
    @Override
    public void onStop() {
        Log.i("onStop", "onStop " + markdownEt.getText().toString());
        super.onStop();
        if (RecognizerHolder.getInstance().isRecognizing()) {
            try {
                RecognizerHolder.getInstance().stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        temSave();
        saveNote();
    }

    /**
     * The id and mode are saved only when a note exists; onCreate uses the id to reload it after
     * recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mNote != null) {
            Log.d(TAG, "onSaveInstanceState id = " + mNote.getId());
            outState.putLong(KEY_CURID, mNote.getId());
            outState.putString("operation_key", mOperation);
        }
    }

    /**
     * Undoes the registrations made in onCreate, resets the toolbar background to full opacity
     * (alpha 255), and broadcasts the widget action before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        unregisterHomeKeyReceiver(this);
        EventBus.getDefault().unregister(this);
        toolbar.getBackground().setAlpha(255);
        sendBroadcast(new Intent("com.allero.widget"));
        super.onDestroy();
    }

    /**
     * Runs on the main thread whenever the paper changes, re-applying the background image and the
     * toolbar and status colours for mNote.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriber(PaperManager.PaperChangedEvent event) {
        PaperManager.getInstance().applyImageBackground(backIv, mNote);
        PaperManager.getInstance().applyViewBackground(toolbar, statusView, mNote);
    }

    /**
     * 统计去掉空白字符后的字数
     */
    public void refreshCount() {
        // The pattern strips every whitespace character from the body: "a b\nc" becomes "abc" and
        // shows a count of 3. The title is not counted.
        String content = markdownEt.getText().toString();
        String noBlank = Pattern.compile("\\s*|\t|\r|\n").matcher(content).replaceAll("");
        countTv.setText("字数:" + noBlank.length());
    }

    /**
     * Does nothing before the note exists in the database. Otherwise it copies both fields into
     * mNote and hands the note to NoteSaver, skipping that step while the saver is released.
     */
    public void temSave() {
        if (!isNoteIdCreate) {
            return;
        }
        mNote.setTitle(titleEt.getText().toString());
        mNote.setContent(markdownEt.getText().toString());
        if (mNoteSaver == null) {
            return;
        }
        mNoteSaver.save(mNote);
    }

    /**
     * Stores the category in AppSession before launching; createOrUpdateByOperation picks it up
     * only because the INTENT_KEY_CATEGORY flag is set.
     */
    public static void startWordByCategory(Fragment fragment, Category category) {
        Intent intent = new Intent(fragment.getActivity(), WordActivity.class);
        intent.putExtra("operation_key", "operation_create");
        intent.putExtra(INTENT_KEY_CATEGORY, true);
        AppSession.getInstance().currentCategory = category;
        fragment.startActivityForResult(intent, MARKDOWN_REQUEST_CODE);
    }

    public static void startWordByCategory(Activity activity, Category category) {
        Intent intent = new Intent(activity, WordActivity.class);
        intent.putExtra("operation_key", "operation_create");
        intent.putExtra(INTENT_KEY_CATEGORY, true);
        AppSession.getInstance().currentCategory = category;
        activity.startActivityForResult(intent, MARKDOWN_REQUEST_CODE);
    }

    /**
     * Creates a note whose time and default title come from the given millis.
     */
    public static void startWordByCreate(Activity activity, long time) {
        Intent intent = new Intent(activity, WordActivity.class);
        intent.putExtra("operation_key", "operation_create");
        intent.putExtra(INTENT_KEY_TIME, time);
        activity.startActivityForResult(intent, MARKDOWN_REQUEST_CODE);
    }


    /**
     * Silently refuses notes whose content type is not 1. The note is passed through
     * AppSession.currentNote, which modify mode adopts.
     */
    public static void startWordByEdit(Activity activity, Note note) {
        if (note.getContentType() != 1) {
            return;
        }
        Intent intent = new Intent(activity, WordActivity.class);
        intent.putExtra("operation_key", "operation_modify");
        AppSession.getInstance().currentNote = note;
        activity.startActivityForResult(intent, MARKDOWN_REQUEST_CODE);
    }

    /**
     * Create mode with a given time and the file Uri stored as a string under FILE_URI.
     */
    public static void startWordByFile(Activity activity, long time, Uri file) {
        Intent intent = new Intent(activity, WordActivity.class);
        intent.putExtra("operation_key", "operation_create");
        intent.putExtra(INTENT_KEY_TIME, time);
        intent.putExtra(FILE_URI, file.toString());
        activity.startActivityForResult(intent, MARKDOWN_REQUEST_CODE);
    }


    /**
     * 注册home键监听
     *
     * @param context
     */
    public void registerHomeKeyReceiver(Context context) {
        // Listens for ACTION_CLOSE_SYSTEM_DIALOGS; the receiver filters for the home-key reason
        // itself. It is unregistered in onDestroy.
        Log.i(TAG, "registerHomeKeyReceiver");
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    /**
     * Created with the activity, so it exists by the time onCreate registers it.
     */
    private BroadcastReceiver mHomeKeyReceiver = new HomeKeyReceiver();

    /**
     * 取消注册home监听
     *
     * @param context
     */
    public void unregisterHomeKeyReceiver(Context context) {
        // The null check guards only the field; the receiver must have been registered, which
        // onCreate does before onDestroy can run.
        Log.i(TAG, "unregisterHomeKeyReceiver");
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    /**
     * The key and value compared in HomeKeyReceiver against the close-system-dialogs broadcast's
     * reason extra.
     */
    private final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    private final String SYSTEM_DIALOG_REASON_KEY = "reason";

    /**
     * 按下home键时保存笔记并通知刷新
     */
    class HomeKeyReceiver extends BroadcastReceiver {
        /**
         * Reacts only to the close-system-dialogs action with the home-key reason. It saves the
         * note and posts a NoteEvent of type 1 in create mode and 2 otherwise.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                //表示按了home键,程序到了后台
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (TextUtils.equals(reason, SYSTEM_DIALOG_REASON_HOME_KEY)) {
                    LogUtil.i(TAG, "homekey========>");

                    int evenType;
                    // The literal is placed first in equals, so a null mOperation yields type 2
                    // instead of throwing.
                    if ("operation_create".equals(mOperation)) {
                        evenType = 1;
                    } else {
                        evenType = 2;
                    }

                    saveNote();

                    EventBus.getDefault().post(new NoteEvent(evenType, mNote));
                }
            }
        }
    }

}
