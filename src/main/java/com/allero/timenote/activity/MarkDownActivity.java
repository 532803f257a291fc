/*
 * Edits a single Markdown note. Static starters put an "operation_key" extra (create or modify) on
 * the intent and park the note or category in AppSession; onCreate reads them, binds views, then
 * runs initNote, which fills mNote, wires the title and body watchers and creates the NoteSaver.
 * Every body change passes through one TextWatcher that records an EditOperation for undo and
 * redo, continues numbered and bulleted lines on Enter, pads pasted newlines, re-highlights the
 * text and saves. Saving is gated by isNoteIdCreate: a new note's database row is inserted on the
 * first title or body edit, and only after that do temSave (via NoteSaver) and saveNote (update on
 * the executor, setResult and a NoteEvent) act. Toolbar tabs, dialogs and menu items insert
 * snippets at the captured selection, and media pickers return through onActivityResult, which
 * uploads or looks up the file and writes the link at the selection range stored before the picker
 * opened.
 */
package com.allero.timenote.activity;

import speech.recognition.RecognizerHolder;
import common.lib.speech.RecognizerListener;
import app.location.client.LocationCallback;
import common.lib.location.LocationClient;
import common.lib.location.model.LocationInfo;
import common.lib.theme.ThemeUtil;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.view.MotionEvent;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.client.android.EvernoteSession;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tortaza.drawingboard.PaintingActivity;
import com.allero.basework.BaseActivity;
import com.allero.basework.util.BitmapUtils;
import com.allero.basework.util.LogUtil;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.util.ToolbarHelper;
import com.allero.cloud.assets2.AssetV2Item;
import com.allero.cloud.assets2.LocalToCloudCallback;
import com.allero.permission.PermissionHelper;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.CategoryManager;
import com.allero.timenote.data.ImageUploader;
import com.allero.timenote.data.NoteManager;
import com.allero.timenote.data.PaperManager;
import com.allero.timenote.event.NoteEvent;
import com.allero.timenote.spans.MarkdownRenderer;
import com.allero.timenote.spans.colors.ColorScheme;
import com.allero.timenote.R;
import com.allero.timenote.activity.nfc.NFCWriteActivity;
import com.allero.timenote.activity.template.TemplateActivity;
import com.allero.timenote.entity.Category;
import com.allero.timenote.entity.EditOperation;
import com.allero.timenote.entity.Note;
import com.allero.timenote.entity.VolumeStack;
import com.allero.timenote.util.AlarmHelper;
import com.allero.timenote.util.ColorUtils;
import com.allero.timenote.util.DialogUtils;
import com.allero.timenote.util.FileKeyUtils;
import com.allero.timenote.util.FileUtils;
import com.allero.timenote.util.ImageUtils;
import com.allero.timenote.util.MoodUtils;
import com.allero.timenote.util.NoteSaver;
import com.allero.timenote.util.KeyboardHeightWatcher;
import com.allero.timenote.util.CloudBackupHelper;
import com.allero.timenote.util.ScrollBindHelper;
import com.allero.timenote.util.TimeUtils;
import com.allero.timenote.wiget.MarkdownPreviewView;
import com.allero.timenote.wiget.TabContanerView;
import com.allero.timenote.weather.WeatherHelper;
import com.pl.wheelview.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
 * Implements View.OnClickListener so that one onClick serves every shortcut tab in both tab bars
 * and the address, location, mood, voice and weather views; each of them registers this activity
 * as its listener.
 */
public class MarkDownActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult. onActivityResult switches on the bare numbers 8,
     * 10, 5, 11, 7, 6, 2, 15, 4, 1 and 3, which equal these constants, so changing a value here
     * also means changing the matching case label there.
     */
    public static final int CHOOSE_ART_BOARD = 11;
    public static final int CHOOSE_MUSIC = 2;
    public static final int CHOOSE_MUSIC_ASSETS = 5;
    public static final int CHOOSE_PHOTO = 1;
    public static final int CHOOSE_PHOTO_ASSETS = 4;
    public static final int CHOOSE_PHOTO_FILE_ASSETS = 7;
    public static final int CHOOSE_RECORD = 8;
    public static final int CHOOSE_RECORD_ASSETS = 10;
    public static final int CHOOSE_TEMPLATE = 15;
    public static final int CHOOSE_VIDEO = 3;
    public static final int CHOOSE_VIDEO_ASSETS = 6;
    public static final String TAG = MarkDownActivity.class.getSimpleName();
    /**
     * Extra holding the note time in milliseconds; createOrUpdateByOperation falls back to
     * System.currentTimeMillis() when it is absent.
     */
    public final static String INTENT_KEY_TIME = "MARKDOWN_INTENT_TIME";
    public final static String FILE_URI = "FILE_URI";
    /**
     * Boolean extra only; the Category itself travels through AppSession.currentCategory, which
     * the starters set just before launching.
     */
    public final static String INTENT_KEY_CATEGORY = "MARKDOWN_INTENT_CATEGORY";
    public final static String INTENT_KEY_MODE_ISEDIT = "MARKDOWN_INTENT_MODE";
    /**
     * Bundle key for the note id written in onSaveInstanceState; onCreate reads it back to reload
     * the note from the database after the activity is recreated.
     */
    public final static String KEY_CURID = "key_cur_id";
    @BindView(R.id.mood_iv)
    ImageButton moodIv;
    @BindView(R.id.markdowneditor)
    ViewGroup markdowneditor;
    @BindView(R.id.toolMe)
    TabContanerView toolMe;
    @BindView(R.id.weather_iv)
    ImageButton weatherIv;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.time_tv)
    TextView timeTV;
    @BindView(R.id.markdown_et)
    EditText markdownEt;
    @BindView(R.id.markdown_preview)
    MarkdownPreviewView markdownPreview;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.linearW)
    RelativeLayout linearW;
    @BindView(R.id.loadingProgress)
    ProgressBar loadingProgress;
    @BindView(R.id.countTv)
    TextView countTv;
    @BindView(R.id.edit_relayout)
    LinearLayout editRelayout;
    @BindView(R.id.tabIconView)
    TabContanerView tabIconView;
    @BindView(R.id.voice_btn)
    FloatingActionButton voiceBtn;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.location_iv)
    ImageView locationIv;
    @BindView(R.id.locationLayout)
    LinearLayout locationLayout;
    /**
     * The note being edited. Depending on the path it comes from AppSession, from a fresh Note in
     * create mode, or from the database on restore, and both the UI thread and executor tasks read
     * and write it.
     */
    private Note mNote;
    /**
     * Either "operation_create" or "operation_modify"; createOrUpdateByOperation sets
     * "operation_modify" when it is empty. saveNote picks its persist path by this value, and
     * onStart uses it to decide whether to raise the keyboard.
     */
    private String mOperation;
    public static final int MARKDOWN_REQUEST_CODE = 1000;
    private NoteSaver mNoteSaver;
    private Category category;
    private AlertDialog dialog;
    int hourOfDay;
    int minute;
    /**
     * The three flags come from preferences in onCreate and initLogic: weather icon and lookup
     * (default on), location bar (default on) and voice button (default off).
     */
    private boolean isWeatherOn;
    private boolean isLocationOn;
    private boolean isRecordOn;
    /**
     * Filled in onPrepareOptionsMenu and used by doChangeMode; sharePngMenu is shown only in
     * preview mode.
     */
    private MenuItem previewMenu;
    private MenuItem sharePngMenu;
    /**
     * Looked up with findViewById on the same layout id that ButterKnife binds to tabIconView.
     */
    private TabContanerView mTabIconView;
    /**
     * Created on the main thread when the activity is constructed, so runnables posted to it run
     * on the UI thread; the save-error dialog and the photo upload result go through it.
     */
    private Handler handler = new Handler();
    /**
     * Undo stack of applied body edits. afterTextChanged pushes each finished EditOperation here,
     * and the undo shortcut pops from it.
     */
    private VolumeStack<EditOperation> markdownEThistory = new VolumeStack<>();
    /**
     * Redo stack. Undo moves operations here, redo moves them back, and any new user edit clears
     * it because the redo path no longer matches the text.
     */
    private VolumeStack<EditOperation> markdownETUndohistory = new VolumeStack<>();
    /**
     * The edit being assembled across one watcher cycle: beforeTextChanged fills the deleted range
     * and text, onTextChanged the inserted range and text, and afterTextChanged pushes it and
     * resets it to null.
     */
    private EditOperation markdownEtEO = null;
    ScrollBindHelper scrollBindHelper = null;
    boolean isSaveOperation = false;
    private WeatherHelper weatherPresenter = new WeatherHelper();
    /**
     * True when the activity was opened to modify a note; on the first menu preparation it makes
     * the activity start in preview mode instead of edit mode.
     */
    private boolean isReview = false;
    /**
     * Makes the initial preview or edit switch in onPrepareOptionsMenu happen once, although the
     * menu may be prepared many times.
     */
    private boolean isFirst = true;
    /**
     * True once mNote has a database row. Create mode sets it false and the first title or body
     * edit inserts the row and sets it true; until then saveNote and temSave return at once.
     */
    private boolean isNoteIdCreate = true;
    /**
     * Set while the first insert of a new note is queued on the database executor, so that further
     * keystrokes, from either watcher, do not queue a second insert.
     */
    private boolean isCreating = false;
    /**
     * Save-error callback handed to every NoteSaver. It posts to handler, so the dialog is built
     * on the UI thread whatever thread reports the error.
     */
    private NoteSaver.ErrorCallback listener = new NoteSaver.ErrorCallback() {
        @Override
        public void onError(Exception e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //save error
                    AlertDialog.Builder builder = new AlertDialog.Builder(MarkDownActivity.this);
                    builder.setTitle(R.string.save_error_title);
                    builder.setMessage(R.string.save_error_message);
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.confirm, null);
                    builder.setNeutralButton(R.string.save_error_copy, null);
                    final AlertDialog dialog2 = builder.create();
                    dialog2.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(final DialogInterface dialog) {

                            // The positive button's listener is replaced after the dialog is
                            // shown, because getButton returns a button only then. A click retries
                            // saveNote and closes the dialog by hand; the neutral button has no
                            // listener and only closes it.
                            Button btn = dialog2.getButton(AlertDialog.BUTTON_POSITIVE);
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    saveNote();
                                    dialog.dismiss();
                                }
                            });

                        }
                    });
                    dialog2.show();
                }
            });

        }
    };
    /**
     * Body text captured when speech recognition starts. Each partial or final result is written
     * as this text plus the result, so later partials replace earlier ones: with "abc" stored,
     * partial "he" gives "abche" and then partial "hello" gives "abchello".
     */
    String originContent = "";
    /**
     * Dominant color of the editor background bitmap, computed in applyBitmapColors and passed to
     * the preview; white until a bitmap background is analysed.
     */
    private int mBackgroundDomainColor = Color.WHITE;

    /**
     * Starts a new Markdown note for the given time. The result comes back to the caller under
     * MARKDOWN_REQUEST_CODE.
     */
    static void createMarkdownNoteByTime(Activity activity, long time) {
        Intent intent = new Intent(activity, MarkDownActivity.class);
        intent.putExtra("operation_key", "operation_create");
        intent.putExtra(INTENT_KEY_TIME, time);
        Log.d(TAG, "createMarkdownNoteByTime time = " + time + "  current = " + System.currentTimeMillis());
        activity.startActivityForResult(intent, MARKDOWN_REQUEST_CODE);
    }

    /**
     * Only a boolean flag goes into the intent; the category is read back from
     * AppSession.currentCategory in createOrUpdateByOperation.
     */
    private static void createMarkdownNoteByCategory(Activity activity, Category category) {
        Intent intent = new Intent(activity, MarkDownActivity.class);
        intent.putExtra("operation_key", "operation_create");
        intent.putExtra(MarkDownActivity.INTENT_KEY_CATEGORY, true);
        AppSession.getInstance().currentCategory = category;
        activity.startActivityForResult(intent, MARKDOWN_REQUEST_CODE);
    }

    /**
     * Reason value and extra key of ACTION_CLOSE_SYSTEM_DIALOGS that mHomeKeyReceiver compares
     * against.
     */
    private final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private final String SYSTEM_DIALOG_REASON_KEY = "reason";
    /**
     * Set false while the code itself edits markdownEt (Enter handling, paste padding, undo,
     * redo), so the watcher neither records nor re-processes its own replacement. onTextChanged
     * still updates the count before it checks this flag.
     */
    private boolean markdownListenerEnable = true;
    /**
     * Gates the insert-or-save work in the title watcher's afterTextChanged.
     */
    private boolean titleListenerEnable = true;
    /**
     * Applies the highlighting spans to the body Editable; initView formats the loaded content
     * once and afterTextChanged reformats after each recorded edit.
     */
    private MarkdownRenderer mPatternAndHighLightUtil = new MarkdownRenderer(new ColorScheme());
    /**
     * Registered in onCreate and removed in onDestroy. When the system closes its dialogs with the
     * home-key reason it saves the note and posts a NoteEvent whose first argument is 1 in create
     * mode and 2 otherwise.
     */
    private BroadcastReceiver mHomeKeyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)) {
                    // 短按Home键
                    LogUtil.log(TAG, "homekey========>");
                    int beforeOperation = 0;
                    if ("operation_create".equals(mOperation)) {
                        beforeOperation = 1;
                    } else {
                        beforeOperation = 2;
                    }
                    saveNote();

                    EventBus.getDefault().post(new NoteEvent(beforeOperation, mNote));
                }
            }
        }
    };

    /**
     * Routes by content type: 2 opens this activity in modify mode with the note passed through
     * AppSession, 1 hands the note to WordActivity, and any other value starts nothing.
     */
    public static void startMarkdownByEdit(Activity activity, Note note) {
        if (note.getContentType() == 2) {
            Intent intent = new Intent(activity, MarkDownActivity.class);
            intent.putExtra("operation_key", "operation_modify");
            AppSession.getInstance().currentNote = note;
            activity.startActivityForResult(intent, MARKDOWN_REQUEST_CODE);
        } else if (note.getContentType() == 1) {
            WordActivity.startWordByEdit(activity, note);
        }
    }

    /**
     * Create mode like createMarkdownNoteByTime, with the file Uri added to the intent as a string
     * under FILE_URI.
     */
    public static void startMarkdownByFile(Activity activity, long time, Uri uri) {

        Intent intent = new Intent(activity, MarkDownActivity.class);
        intent.putExtra("operation_key", "operation_create");
        intent.putExtra(INTENT_KEY_TIME, time);
        intent.putExtra(FILE_URI, uri.toString());
        activity.startActivityForResult(intent, MARKDOWN_REQUEST_CODE);
    }

    /**
     * With the "key_create_note" preference false it starts a Markdown note at once. Otherwise it
     * shows a two-item chooser on the caller's UI thread: item 0 creates a plain text note through
     * WordActivity and item 1 a Markdown note.
     */
    public static void startMarkdownByCreate(Activity activity, long time) {
        boolean isWord = (boolean) PreferenceHelper.get(activity, "key_create_note", false);
        if (!isWord) {
            createMarkdownNoteByTime(activity, time);
        } else {
            Log.i(TAG, "ononon");
            activity.runOnUiThread(() -> {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("请选择类型");
                        builder.setItems(new String[]{"纯文本", "Markdown"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    //text
                                    WordActivity.startWordByCreate(activity, time);
                                } else if (which == 1) {
                                    //markdown
                                    MarkDownActivity.createMarkdownNoteByTime(activity, time);
                                }
                            }
                        });
                        builder.show();

                    }

            );
        }
    }

    /**
     * Fragment variant: it reads no preference, always opens Markdown create mode, and the result
     * goes back to the fragment.
     */
    public static void startMarkdownByCategory(Fragment fragment, Category category) {
        Intent intent = new Intent(fragment.getActivity(), MarkDownActivity.class);
        intent.putExtra("operation_key", "operation_create");
        intent.putExtra(MarkDownActivity.INTENT_KEY_CATEGORY, true);
        AppSession.getInstance().currentCategory = category;
        fragment.startActivityForResult(intent, MARKDOWN_REQUEST_CODE);
    }

    /**
     * Activity variant: like startMarkdownByCreate, the "key_create_note" preference decides
     * between starting Markdown directly and asking with the two-item chooser.
     */
    public static void startMarkdownByCategory(Activity activity, Category category) {
        boolean isWord = (boolean) PreferenceHelper.get(activity, "key_create_note", false);
        if (!isWord) {
            createMarkdownNoteByCategory(activity, category);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("请选择类型");
            builder.setItems(new String[]{"纯文本", "Markdown"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        //text
                        WordActivity.startWordByCategory(activity, category);
                    } else if (which == 1) {
                        //markdown
                        MarkDownActivity.createMarkdownNoteByCategory(activity, category);
                    }
                }
            });
            builder.show();

        }
    }

    /**
     * Order matters: setContentView must come before ButterKnife.bind, and the tab bars and
     * recognizer are set up before the note exists. The note itself is loaded last, either
     * directly or, after recreation, from the database by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Theme value 10 also gets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; every other theme gets
            // only the full-screen layout flag.
            if (10 == ThemeUtil.getTheme(this)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        setContentView(R.layout.markdown_activity);
        registerHomeKeyReceiver(this);
        ButterKnife.bind(this);
        initTab();
        initLogic();
        locationIv.setOnClickListener(this);
        mOperation = getIntent().getStringExtra("operation_key");
        // After recreation the intent may lack the extra, so the mode saved in onSaveInstanceState
        // is used.
        if (TextUtils.isEmpty(mOperation) && savedInstanceState != null) {
            mOperation = savedInstanceState.getString("operation_key");
        }
        isReview = "operation_modify".equals(mOperation);
        weatherIv.setOnClickListener(this);
        isWeatherOn = (boolean) PreferenceHelper.get(this, "key_weather", true);
        weatherIv.setVisibility(isWeatherOn ? View.VISIBLE : View.GONE);
        isLocationOn = (boolean) PreferenceHelper.get(this, "key_location", true);
        locationLayout.setVisibility(isLocationOn ? View.VISIBLE : View.GONE);
        EventBus.getDefault().register(this);
        //fit margin
        if (isLocationOn) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) markdownPreview.getLayoutParams();
            lp.bottomMargin = locationLayout.getLayoutParams().height;
        }
        addressTv.setOnClickListener(this);
        // Restore path: the note is reloaded by its saved id on the database executor and initNote
        // runs afterwards on the UI thread; a fresh start calls initNote right away.
        if (mNote == null && savedInstanceState != null) {
            long id = savedInstanceState.getLong(KEY_CURID);
            Log.d(TAG, "restore id = " + id);
            refreshById(id, () -> {
                initNote();
            });
        } else {
            initNote();
        }
    }

    /**
     * 在数据库线程加载笔记, 然后在主线程执行 runnable
     *
     * @param id
     * @param runnable
     */
    private void refreshById(Long id, Runnable runnable) {
        // Database access stays off the UI thread; loadNoteAndRun switches back to the UI thread
        // for the runnable.
        AppSession.getInstance().dbExecutor.execute(() -> {
            loadNoteAndRun(id, runnable);
        });
    }

    /**
     * Runs on the database executor: it replaces mNote with the stored row and then queues the
     * runnable on the UI thread, so the runnable sees the loaded note.
     */
    private void loadNoteAndRun(Long id, Runnable runnable) {
        mNote = NoteManager.getInstance().getNoteById(id);
        Log.d(TAG, mNote.toString());
        runOnUiThread(runnable);
    }

    /**
     * createOrUpdateByOperation must run first because initView reads mNote; the NoteSaver is
     * created last, so any temSave triggered while the views are being filled returns without
     * saving.
     */
    private void initNote() {
        createOrUpdateByOperation();

        initView();

        mNoteSaver = new NoteSaver();
        mNoteSaver.setErrorCallback(listener);
    }

    /**
     * Decides between create and modify and prepares mNote to match. Text handed in through the
     * system's process-text action forces create mode even when another mode was requested.
     */
    private void createOrUpdateByOperation() {
        if (TextUtils.isEmpty(mOperation)) {
            mOperation = "operation_modify";
        }
        CharSequence processText = null;
        if (Build.VERSION.SDK_INT >= 23) {
            processText = getIntent().getCharSequenceExtra("android.intent.extra.PROCESS_TEXT");
        }
        if (processText != null) {
            mOperation = "operation_create";
        }
        // Create branch: no row exists yet, so isNoteIdCreate goes false and the first edit
        // triggers the insert. The title field gets the formatted note time unless it already
        // holds text.
        if (mOperation.equals("operation_create")) {
            isNoteIdCreate = false;
            markdownEt.setText("");
            if (TextUtils.isEmpty(titleEt.getText().toString())) {
                titleEt.setText(TimeUtils.formatDate(getIntent().getLongExtra(INTENT_KEY_TIME, System.currentTimeMillis())));
            }
            if (mNote == null) {
                mNote = new Note();
            }
            // Process-text input goes into the editor with the caret after it. mNote's content is
            // reset to "" a few lines later, but saves copy the text back from the EditText.
            if (processText != null) {
                mNote.setContent(processText.toString());
                markdownEt.setText(processText);
                markdownEt.setSelection(processText.length());
            }
            // Category choice: the one passed through AppSession when the intent flag is set,
            // otherwise the "KEY_DEFAULT_CATEGORY" preference, where -1 means no default and the
            // note keeps its own category id.
            if (getIntent().getBooleanExtra(INTENT_KEY_CATEGORY, false)) {
                if (AppSession.getInstance().currentCategory != null) {
                    category = AppSession.getInstance().currentCategory;
                    mNote.setCategoryId(category.getId());
                }
            } else {
                long defaultCategoryId = (Long) PreferenceHelper.get(getApplicationContext(), "KEY_DEFAULT_CATEGORY", -1L);
                if (defaultCategoryId != -1L) {
                    mNote.setCategoryId(defaultCategoryId);
                }
            }
            // The creation time in milliseconds becomes the note id, which is also what
            // onSaveInstanceState stores for a later reload.
            mNote.setId(System.currentTimeMillis());
            mNote.setTime(getIntent().getLongExtra(INTENT_KEY_TIME, System.currentTimeMillis()));
            mNote.setTitle("");
            mNote.setContent("");
            getWeatherAndLocation();
        } else if (mOperation.equals("operation_modify")) {
            if (AppSession.getInstance().currentNote != null) {
                mNote = AppSession.getInstance().currentNote;
            }
            isNoteIdCreate = true;
            WeatherHelper.setViewWeatherIcon(mNote.getWeather(), weatherIv);
            addressTv.setText(mNote.getLocation());
        }
    }

    /**
     * Only when the weather preference is on. After the location permission result the weather
     * icon is hidden whether or not permission was granted, and a refused permission shows a toast
     * and stops there.
     */
    private void getWeatherAndLocation() {
        if (!isWeatherOn) {
            return;
        }
        new PermissionHelper(this).requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean pass) {
                weatherIv.setVisibility(View.GONE);
                if (!pass) {
                    Toast.makeText(MarkDownActivity.this, getString(R.string.no_permission_cannot_get_weather), Toast.LENGTH_LONG).show();
                    return;
                }
                // The first location fix stops the client, stores the address in mNote, asks
                // WeatherHelper to load the weather into the note and icon, and shows the address
                // on the UI thread. A failure is ignored.
                LocationClient.getInstance().start(new LocationCallback() {
                    @Override
                    public void onLocation(LocationInfo location) {
                        LocationClient.getInstance().stop();
                        mNote.setLocation(location.address);
                        weatherPresenter.loadWeather(location, mNote, weatherIv, null);
                        runOnUiThread(() -> addressTv.setText(location.address));
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                    }
                });
            }
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Returns "" when the clipboard has no primary clip, otherwise the text of its first item. The
     * paste shortcut calls it inside onClick's try block.
     */
    public String getTextFromClip(Context context) {
        String ret = "";
        ClipboardManager cm = (ClipboardManager) (context.getSystemService(Context.CLIPBOARD_SERVICE));
        // 检查剪贴板是否有内容
        if (!cm.hasPrimaryClip()) {
            return ret;
        }
        ClipData clip = cm.getPrimaryClip();
        ClipDescription description = cm.getPrimaryClipDescription();
        ret = clip.getItemAt(0).getText().toString();
        return ret;
    }


    /**
     * Loads a drawable and tints it with the theme's toolbar_icon_color attribute, so the tab
     * icons follow the current theme.
     */
    private Drawable getTintTabDrawable(int resId) {
        Drawable d6 = getResources().getDrawable(resId);
        DrawableCompat.setTint(d6, ThemeUtil.getThemeColor(this, R.attr.toolbar_icon_color));
        return d6;
    }

    /**
     * Fills the two tab bars, all with this activity as click listener. mTabIconView holds the
     * Markdown format and media tabs; toolMe holds a text tab that shows or hides mTabIconView,
     * plus caret, indent, line-break, undo, redo and paste. The music, record and video icons and
     * several toolMe icons are added without theme tint.
     */
    private void initTab() {

        mTabIconView = findViewById(R.id.tabIconView);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_format_list_bulleted), R.id.id_shortcut_list_bulleted, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_format_list_numbers), R.id.id_shortcut_format_numbers, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_insert_link), R.id.id_shortcut_insert_link, this);
        mTabIconView.addTab(R.drawable.ic_music_note_black_24dp, R.id.id_shortcut_music, this);
        mTabIconView.addTab(R.drawable.ic_baseline_mic, R.id.id_shortcut_record, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_insert_photo), R.id.id_shortcut_insert_photo, this);
        mTabIconView.addTab(getTintTabDrawable(R.drawable.ic_baseline_brush_24), R.id.id_shortcut_brush_artboard, this);

        mTabIconView.addTab(R.drawable.ic_videocam_black_24dp, R.id.id_shortcut_video, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_console), R.id.id_shortcut_console, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_format_bold), R.id.id_shortcut_format_bold, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_format_italic), R.id.id_shortcut_format_italic, this);

        mTabIconView.addTab(getTintTabDrawable(R.mipmap.underline), R.id.id_shortcut_format_underline, this);

        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_format_header_1), R.id.id_shortcut_format_header_1, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_format_header_2), R.id.id_shortcut_format_header_2, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_format_header_3), R.id.id_shortcut_format_header_3, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_format_quote), R.id.id_shortcut_format_quote, this);

        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_xml), R.id.id_shortcut_xml, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_minus), R.id.id_shortcut_minus, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_format_strikethrough), R.id.id_shortcut_format_strikethrough, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_grid), R.id.id_shortcut_grid, this);

        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_format_header_4), R.id.id_shortcut_format_header_4, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_format_header_5), R.id.id_shortcut_format_header_5, this);
        mTabIconView.addTab(getTintTabDrawable(R.mipmap.ic_shortcut_format_header_6), R.id.id_shortcut_format_header_6, this);


        toolMe.addText("工具栏", R.id.id_shortcut_md, this);
        toolMe.addTab(R.drawable.ic_keyboard_arrow_left_black_24dp, R.id.id_shortcut_left, this);
        toolMe.addTab(R.drawable.ic_keyboard_arrow_right_black_24dp, R.id.id_shortcut_right, this);
        toolMe.addTab(R.drawable.ic_last_page_black_24dp, R.id.id_shortcut_indentation, this);
        toolMe.addTab(getTintTabDrawable(R.mipmap.enter), R.id.id_shortcut_break, this);
        toolMe.addTab(R.drawable.ic_undo_black_24dp, R.id.id_shortcut_undo, this);
        toolMe.addTab(R.drawable.ic_redo_black_24dp, R.id.id_shortcut_redo, this);
        toolMe.addTab(R.drawable.ic_paste, R.id.id_shortcut_paste, this);


        // The scroll to the start is posted so that it runs after the bars have been laid out with
        // their new tabs.
        toolMe.post(new Runnable() {
            @Override
            public void run() {
                toolMe.smoothScrollTo(0, 0);
            }
        });
        mTabIconView.post(new Runnable() {
            @Override
            public void run() {
                mTabIconView.smoothScrollTo(0, 0);
            }
        });

    }

    /**
     * Shows the voice button per the "key_record" preference (default off) and attaches one
     * recognizer listener for the activity's lifetime.
     */
    private void initLogic() {

        isRecordOn = (boolean) PreferenceHelper.get(this, "key_record", false);
        voiceBtn.setVisibility(isRecordOn ? View.VISIBLE : View.GONE);

        voiceBtn.setOnClickListener(this);

        RecognizerHolder.getInstance().attach(new RecognizerListener() {
            @Override
            public void onResult(String s) {
                Log.i("onCompleteResult", s);
                EditText editText = markdownEt;
                EditText editText2 = titleEt;
                // Results go to the title when it has focus and to the body otherwise, while
                // onStart always records the body text as the prefix.
                EditText target = editText2.isFocused() ? editText2 : editText;
                target.setText(originContent + s);
            }

            @Override
            public void onStart() {
                // Called when recognition begins; the snapshot taken here is what each later
                // result is appended to.
                originContent = markdownEt.getText().toString();

            }

            @Override
            public void onError(int errorCode, String msg) {
                Log.d(TAG, "errorCode = " + errorCode + "  errorMsg = " + msg);
                // On a recognizer error the button is deselected, so the next press of
                // voiceOperation starts a new session instead of stopping one.
                voiceBtn.setSelected(false);
            }

            @Override
            public void onPart(String s) {
                Log.i("onPart", s);
                EditText editText = markdownEt;
                EditText editText2 = titleEt;
                EditText target = editText2.isFocused() ? editText2 : editText;
                target.setText(originContent + s);
            }

            @Override
            public void onEnd() {
            }
        });
    }

    private View mRootView;

    /**
     * Builds the editor once mNote is known: toolbar, initial text, category paper style, date
     * label, both TextWatchers, focus listeners, keyboard watcher and preview. The body
     * TextWatcher here drives undo and redo, list continuation, highlighting and the first insert
     * of new notes.
     */
    private void initView() {
        Log.i("MarkdownEditorFragment", "initView time -> " + System.currentTimeMillis());


        setSupportActionBar(toolbar);
        ToolbarHelper.setup(this, toolbar, "markdown", R.drawable.ic_arrow_back_black_24dp);

        if (!TextUtils.isEmpty(mNote.getTitle())) {
            titleEt.setText(mNote.getTitle());
        }
        // The body is highlighted once on load; later edits are reformatted in afterTextChanged.
        if (!TextUtils.isEmpty(mNote.getContent())) {
            markdownEt.setText(mNote.getContent());
            mPatternAndHighLightUtil.format(markdownEt.getText());
        }
        // Paper style and the text color fit are only applied on Lollipop and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PaperManager.getInstance().applyCategoryStyle(this, toolbar, markdowneditor, mNote);
            fitEditTextColor();
        }
        SimpleDateFormat sdf;
        // The "key_time_detail" preference adds hours and minutes to the date label; the default
        // shows the date only.
        if ((boolean) PreferenceHelper.get(MarkDownActivity.this, "key_time_detail", Boolean.FALSE)) {
            sdf = new SimpleDateFormat("yyyy 年 MM 月 dd 日 HH时mm分");

        } else {
            sdf = new SimpleDateFormat("yyyy 年 MM 月 dd 日 ");
        }
        moodIv.setOnClickListener(this);
        moodIv.setImageResource(MoodUtils.getMoodIcon(mNote.getMood()));
        String time = sdf.format(new Date(mNote.getTime()));
        timeTV.setText(time);
        // The calendar is filled once here from the note time, so the date dialog always opens on
        // this initial date even after another date was picked.
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mNote.getTime());
        timeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = toolbar.getTitle().toString();
                // In preview mode the toolbar title holds R.string.preview_mode, and the date
                // cannot be changed.
                if (status.contains(getString(R.string.preview_mode))) {
                    return;
                }

                TimeSelectDialog dialog = new TimeSelectDialog((AppCompatActivity) MarkDownActivity.this);
                dialog.setListener(new TimeSelectDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(long selectTime) {
                        // The chosen time goes into mNote and is saved through temSave; the label
                        // is redrawn in the date-only format whatever the detail preference says.
                        mNote.setTime(selectTime);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy 年 MM 月 dd 日");
                        String time = sdf.format(new Date(selectTime));
                        timeTV.setText(time);
                        temSave();
                    }
                });
                dialog.show();
                com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
                calendar.setYear(c.get(Calendar.YEAR));
                // Calendar.MONTH counts from 0, so one is added; for example, index 0 is passed to
                // the picker as month 1.
                calendar.setMonth(c.get(Calendar.MONTH) + 1);
                calendar.setDay(c.get(Calendar.DAY_OF_MONTH));

                dialog.setSelectedDate(calendar);

            }
        });
        // 添加 监听器 方便撤销恢复

        markdownEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A positive count means characters are about to be removed. Their range and text
                // are stored as the delete half of the pending EditOperation while the watcher is
                // enabled.
                if (count > 0) {
                    int end = start + count;
                    if (markdownListenerEnable) {
                        if (markdownEtEO == null) {

                            markdownEtEO = new EditOperation();
                        }
                        markdownEtEO.setDeleStart(start).setDeleEnd(end).setDeleStr(s.subSequence(start, end).toString());
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count updates on every change, programmatic ones included, because this call
                // comes before the enabled check.
                refreshCount();
                if (!markdownListenerEnable) {
                    return;
                }
                // The inserted range and text become the add half of the same EditOperation that
                // beforeTextChanged may have started.
                if (count > 0) {
                    int end = start + count;
                    // 先赋值一半的 在beforeTextChagned
                    if (markdownEtEO == null) {

                        markdownEtEO = new EditOperation();
                    }
                    markdownEtEO.setAddStart(start).setAddEnd(end).setAddStr(s.subSequence(start, end).toString());
                }
                // 回车 新换行 增加.的选项  改变加红加粗倾向等
                if (count == 1 && s.charAt(start) == '\n') {
                    // Enter continuation. The line before the new '\n' is padded to end with two
                    // spaces (a Markdown hard break), then a numbered or dash list marker is
                    // carried over. For "3. milk" plus Enter the single '\n' becomes "  \n4. ",
                    // giving "3. milk  \n4. ".
                    StringBuilder headString = new StringBuilder("\n");
                    int c = start - 1;
                    int space;
                    try {
                        // Number of spaces still needed: 2 after a non-space or at the very start
                        // (start 0 makes charAt(-1) throw), 1 after one space, and 0 when the line
                        // already ends with two spaces.
                        if (s.charAt(c) == ' ') {
                            space = 1;
                        } else {
                            space = 2;
                        }
                    } catch (Exception ex) {
                        space = 2;
                    }
                    if (space == 1) {
                        try {
                            if (s.charAt(start - 2) == ' ') {
                                space--;
                            }
                        } catch (Exception ex) {

                        }
                    }
                    // 仅需要追加空格时
                    if (space == 2) {
                        headString.insert(0, "  ");
                    } else if (space == 1) {
                        headString.insert(0, " ");
                    }
                    int end = -1;
                    int i;
                    // Walks back to the first character of the current line, leaving i there. end
                    // keeps the leftmost '.' on the line, since each '.' found further left
                    // overwrites it. When no '\n' is found, the loop leaves i at -1, which is then
                    // raised to 0.
                    for (i = c; i >= 0; i--) {
                        // 回溯到上一行 第一个 '\n' 就停,

                        if (s.charAt(i) == '\n') {
                            i++;
                            break;
                        }
                        if (s.charAt(i) == '.') {
                            end = i;
                        }
                    }

                    if (i < 0) {
                        i = 0;
                    }

                    // The text from line start to the first '.' must parse as an int: "12. x"
                    // continues with "13. ", while "a.b" throws NumberFormatException and adds
                    // nothing.
                    if (end != -1 && end > i) {
                        String number = s.toString().substring(i, end);
                        try {
                            int n = Integer.parseInt(number);
                            headString.append(n + 1).append(". ");
                        } catch (NumberFormatException ex) {

                        }
                    }


                    // A line starting with "- " continues with "- ", and one starting with " - "
                    // with " - ". charAt past the end throws on short lines and is swallowed.
                    try {
                        if (s.charAt(i) == '-' && s.charAt(i + 1) == ' ') {
                            headString.append("- ");
                        }
                        if (s.charAt(i) == ' ' && s.charAt(i + 1) == '-' && s.charAt(i + 2) == ' ') {
                            headString.append(" - ");
                        }
                    } catch (Exception ex) {

                    }
                    // The watcher is disabled while the single '\n' is replaced with headString,
                    // so the callbacks for this replacement return early. The recorded add half is
                    // rewritten to the full headString, making the whole continuation one undo
                    // step.
                    markdownListenerEnable = false;
                    markdownEtEO.setAddStart(start).setAddEnd(start + headString.length()).setAddStr(headString.toString());
                    markdownEt.getText().replace(start, start + count, headString.toString());
                    markdownListenerEnable = true;
                    temSave();
                }
                // 粘贴时 换行 符也只是\n  不会自动转换成 markdown 语法的\n  造成排版混乱  在这里把所有\n 换成markdown 换行元素
                else if (count > 1) {
                    if (markdownListenerEnable) {
                        String temp = s.toString();
                        int end = start + count;
                        temp = temp.substring(start, end);
                        String insertStr = temp.replace("\n", "  \n");
                        markdownListenerEnable = false;
                        markdownEtEO.setAddStart(start).setAddEnd(start + insertStr.length()).setAddStr(insertStr.toString());
                        markdownEt.getText().replace(start, end, insertStr);
                        markdownListenerEnable = true;
                        temSave();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!markdownListenerEnable) {
                    return;
                }
                // The whole Editable is re-highlighted after every user edit; programmatic edits
                // made with the watcher disabled return before this line.
                addTheme(s);
                if (markdownEtEO != null) {
                    markdownEThistory.push(markdownEtEO);
                    // A new edit makes the redo stack stale, so it is emptied.
                    if (!markdownETUndohistory.empty()) {
                        Log.i(TAG, "markdownUndoEMarkDownActivity.thistory.clear();");
                        markdownETUndohistory.clear();
                    }
                }
                //初始化undo

                markdownEtEO = null;


                // First edit of a new note: the row is inserted on the database executor, then on
                // the UI thread saving is enabled and saveNote runs with the current text. While
                // the insert is pending, edits neither save nor queue another insert; once a row
                // exists, edits save through temSave.
                if (!isNoteIdCreate && !isCreating) {
                    isCreating = true;
                    AppSession.getInstance().dbExecutor.execute(new Runnable() {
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
        });
        // The title watcher does not feed undo. onTextChanged calls temSave, which does nothing
        // until the row exists, and afterTextChanged repeats the body's insert-or-save logic,
        // sharing the isCreating guard so that only one insert is queued.
        titleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                temSave();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (titleListenerEnable) {
                    if (!isNoteIdCreate && !isCreating) {
                        isCreating = true;
                        AppSession.getInstance().dbExecutor.execute(new Runnable() {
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
                MarkDownActivity.this.refreshCount();
            }
        });
        refreshCount();
        // Both focus handlers only switch the tab bars: gaining focus shows toolMe, losing it
        // hides both bars.
        markdownEt.setOnFocusChangeListener((v, hasFocus) -> {
            onMarkdownFocusChange(v, hasFocus);
        });

        titleEt.setOnFocusChangeListener((v, hasFocus) -> {
            onTitleFocusChange(v, hasFocus);
        });

        // Both bars start hidden; the keyboard watcher and focus changes reveal toolMe, and the
        // text tab in toolMe reveals tabIconView.
        tabIconView.setVisibility(View.GONE);
        toolMe.setVisibility(View.GONE);
        KeyboardHeightWatcher.watch(MarkDownActivity.this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeight) {
                int height = scrollView.getMeasuredHeight();
                int scrollY = scrollView.getScrollY();
                Log.d(TAG, "keyBoardShow" + keyboardHeight + "  scrollY = " + scrollY + "  measuredHeight = " + height);
                // While the search dialog is open the bars stay hidden. Otherwise an opening
                // keyboard shows toolMe and hides the location bar.
                if (!isSearchShow) {
                    toolMe.setVisibility(View.VISIBLE);
                    tabIconView.setVisibility(View.GONE);
                    locationLayout.setVisibility(View.GONE);
                }
            }


            @Override
            public void onKeyboardClosed(int oldHeight) {
                int height = scrollView.getMeasuredHeight();
                int scrollY = scrollView.getScrollY();
                Log.d(TAG, "keyBoardHide" + oldHeight + "  scrollY = " + scrollY + "  measuredHeight = " + height);
                // A closed keyboard hides both bars and shows the location bar again if its
                // preference is on.
                toolMe.setVisibility(View.GONE);
                locationLayout.setVisibility(isLocationOn ? View.VISIBLE : View.GONE);
                tabIconView.setVisibility(View.GONE);
            }
        });
        markdownPreview.init();

        //filter enter
        titleEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter key events are consumed, so the title cannot get a line break from a key
                // press.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            markdowneditor.post(new Runnable() {
                @Override
                public void run() {
                }
            });

        }
    }

    String[] nowSearchSS = null;
    String nowSearch = "";
    int nowCount = 0;

    /**
     * True while the search dialog is open; it stops focus and keyboard events from bringing the
     * tab bars back.
     */
    boolean isSearchShow = false;

    /**
     * Body selection saved before the CHOOSE_PHOTO picker opens; the uploaded image link replaces
     * this range when the upload finishes.
     */
    int beforePhotoStart = 0;
    int beforePhotoEnd = 0;
    /**
     * Body selection saved before every other media or asset picker (music, video, records, bucket
     * images); onActivityResult replaces this range with the chosen item's snippet.
     */
    int beforeMusicStart = 0;
    int beforeMusicEnd = 0;

    /**
     * Title focus: show toolMe scrolled to its start and keep the format tabs hidden unless search
     * is open; losing focus hides both bars.
     */
    private void onTitleFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (isSearchShow) {
                return;
            }

            toolMe.setVisibility(View.VISIBLE);
            toolMe.smoothScrollTo(0, 0);
            tabIconView.setVisibility(View.GONE);
        } else {
            toolMe.setVisibility(View.GONE);
            tabIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Same behavior as the title handler, applied to the body field.
     */
    private void onMarkdownFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (isSearchShow) {
                return;
            }

            toolMe.setVisibility(View.VISIBLE);
            toolMe.smoothScrollTo(0, 0);
            tabIconView.setVisibility(View.GONE);
        } else {

            toolMe.setVisibility(View.GONE);
            tabIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Both fields go through setText, so the title and body watchers run as for a user edit; the
     * body becomes one insertion with newline padding and one undo step.
     */
    private void setTextFromTemplate(Intent intent, String content) {
        String title = intent.getStringExtra("ModelActivity.RESULT_KEY_TITLE");
        titleEt.setText(title);
        markdownEt.setText(content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("MarkdownEditorFragment", "onActivityResult time -> " + System.currentTimeMillis());
        // Cancelled or failed pickers change nothing; every case below assumes RESULT_OK.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 8:
                CloudBackupHelper.uploadUri(this, data.getData(), AssetV2Item.FILE_TYPE.RECORD, new LocalToCloudCallback<AssetV2Item>() {
                    private void showToast(String msg) {
                        Toast.makeText(MarkDownActivity.this, msg, Toast.LENGTH_SHORT).show();

                    }

                    private void insertRecord() {
                        String e = "<audio src=\"" + "assets:///" + getData().getCloudPath() + "\" controls></audio>";

                        markdownEt.getText().replace(beforeMusicStart, beforeMusicEnd, e);
                        markdownEt.setSelection(beforeMusicStart + e.length());
                        Toast.makeText(MarkDownActivity.this, getString(R.string.go_bucket_sync), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onLocalFailed(int line, String msg) {
                        runOnUiThread(() -> {
                            showToast(msg);
                        });
                    }

                    @Override
                    public void onLocalSuccess() {
                        runOnUiThread(() -> {
                            insertRecord();
                        });
                    }
                });
                break;
            case 10:
            // Existing bucket audio or recording: the picker returns the source in
            // "intent_key_src", and an audio tag with it replaces the stored range at once.
            case 5:
                String s = "<audio src=\"" + data.getStringExtra("intent_key_src") + "\" controls></audio>";
                markdownEt.getText().replace(beforeMusicStart, beforeMusicEnd, s);
                markdownEt.setSelection(beforeMusicStart + s.length());
                break;
            case 11:
            // Drawing from the art board and locally picked images are both uploaded as IMAGE, and
            // a Markdown image pointing at the cloud path replaces the stored range once the local
            // step succeeds.
            case 7:
                CloudBackupHelper.uploadUri(this, data.getData(), AssetV2Item.FILE_TYPE.IMAGE, new LocalToCloudCallback<AssetV2Item>() {
                    private void showToast(String msg) {
                        Toast.makeText(MarkDownActivity.this, msg, Toast.LENGTH_SHORT).show();

                    }

                    private void insertImage() {
                        String e = "![" + getString(R.string.picture_desc) + "](assets:///" + getData().getCloudPath() + ")";
                        markdownEt.getText().replace(beforeMusicStart, beforeMusicEnd, e);
                        markdownEt.setSelection(beforeMusicStart + e.length());
                        Toast.makeText(MarkDownActivity.this, getString(R.string.go_bucket_sync), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onLocalFailed(int line, String msg) {
                        runOnUiThread(() -> {
                            showToast(msg);
                        });
                    }

                    @Override
                    public void onLocalSuccess() {
                        runOnUiThread(() -> {
                            insertImage();
                        });
                    }
                });
                break;
            case 6:
                // Existing bucket video: an iframe with the returned source, 100% wide and 200
                // high, replaces the stored range.
                String src = "<iframe src=\"" + data.getStringExtra("intent_key_src") + "\" width=\"100%\" height=\"200\" ></iframe>";
                markdownEt.getText().replace(beforeMusicStart, beforeMusicEnd, src);
                markdownEt.setSelection(beforeMusicStart + src.length());
                break;
            case 2:
                // Local audio document: uploaded as MUSIC, then an audio tag with the cloud path
                // is inserted like a recording.
                CloudBackupHelper.uploadUri(this, data.getData(), AssetV2Item.FILE_TYPE.MUSIC, new LocalToCloudCallback<AssetV2Item>() {
                    private void showToast(String msg) {
                        Toast.makeText(MarkDownActivity.this, msg, Toast.LENGTH_SHORT).show();

                    }

                    private void insertMusic() {
                        String e = "<audio src=\"" + "assets:///" + getData().getCloudPath() + "\" controls></audio>";

                        markdownEt.getText().replace(beforeMusicStart, beforeMusicEnd, e);
                        markdownEt.setSelection(beforeMusicStart + e.length());
                        Toast.makeText(MarkDownActivity.this, getString(R.string.go_bucket_sync), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onLocalFailed(int line, String msg) {
                        runOnUiThread(() -> {
                            showToast(msg);
                        });
                    }

                    @Override
                    public void onLocalSuccess() {
                        runOnUiThread(() -> {
                            insertMusic();
                        });
                    }
                });
                break;
            case 15:
                if (data == null) {
                    return;
                }
                // Template result. With an empty body the template replaces both fields directly;
                // otherwise a dialog offers override (negative button, body replaced) or append
                // (positive button, template added after the current body).
                if (!TextUtils.isEmpty(markdownEt.getText())) {
                    AlertDialog.Builder templateBuilder = new AlertDialog.Builder(this);
                    templateBuilder.setTitle(R.string.template_tips);
                    templateBuilder.setMessage(R.string.note_content_msg);
                    templateBuilder.setNegativeButton(getString(R.string.override_content), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setTextFromTemplate(data, data.getStringExtra("ModelActivity.RESULT_KEY_CONTENT"));
                        }
                    }).setPositiveButton(R.string.append_content, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setTextFromTemplate(data, markdownEt.getText() + data.getStringExtra("ModelActivity.RESULT_KEY_CONTENT"));
                        }
                    });
                    templateBuilder.show();
                    return;
                }
                setTextFromTemplate(data, data.getStringExtra("ModelActivity.RESULT_KEY_CONTENT"));
                break;
            case 4:
                // Existing bucket image: a Markdown image with the returned source replaces the
                // stored range.
                String src1 = data.getStringExtra("intent_key_src");
                String b = "![" + getString(R.string.picture_desc) + "](" + src1 + ")";
                markdownEt.getText().replace(beforeMusicStart, beforeMusicEnd, b);
                markdownEt.setSelection(beforeMusicStart + b.length());
                break;
            case 1:
                // Image for the remote image store. The bitmap is loaded, EXIF-rotated, written to
                // the note cache as "choose.jpg" (overwriting any previous pick) and uploaded
                // under "timenote/" plus user id, "_" and the file key. Success inserts the
                // returned URL at the stored photo range; every failure hides the progress bar and
                // shows a toast.
                NoteApplication.isCallExternalApp = false;

                loadingProgress.setVisibility(View.VISIBLE);
                Log.i("MarkdownEditorFragment", "onActivityResult time -> " + System.currentTimeMillis());
                try {

                    Uri path = data.getData();
                    Log.d(TAG, "PATH = " + path.getPath());
                    AppSession.getInstance().dbExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap current = ImageUtils.loadBitmap(MarkDownActivity.this, path);
                                int degree = ImageUtils.getRotationDegree(MarkDownActivity.this, path);
                                if (degree > 0) {
                                    current = ImageUtils.rotateBitmap(degree, current);
                                }
                                String choose = FileUtils.getNoteCacheDir(MarkDownActivity.this) + "choose.jpg";
                                Log.d(TAG, "choose Path = " + choose);
                                boolean saveResult = BitmapUtils.saveBitmap(current, choose);
                                if (saveResult) {

                                    Log.i("MarkdownEditorFragment", "onActivityResult time -> " + System.currentTimeMillis());
                                    // The user id comes from AppSession.userInfo, which
                                    // showImageSourceDialog checks for null before it starts this
                                    // picker.
                                    String fileName = AppSession.getInstance().userInfo.getUserId() + "_" + FileKeyUtils.getFileKey(choose);
                                    ImageUploader.getInstance().upload(choose, "timenote/" + fileName + ".jpg", new ImageUploader.UploadCallback() {
                                        @Override
                                        public void onSuccess2(ImageUploader.UploadResult result) {

                                            Log.i(TAG, "onActivityResult => " + resultCode);
                                            // The success callback reaches the UI thread through
                                            // handler before it touches the views.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {

                                                    Log.i(TAG, "onActivityResult dfbdffd => " + resultCode);
                                                    loadingProgress.setVisibility(View.GONE);

                                                    String image = "![" + getString(R.string.picture_desc) + "](" + result.url.toString() + ")";
                                                    markdownEt.getText().replace(beforePhotoStart, beforePhotoEnd, image);
                                                    markdownEt.setSelection(beforePhotoStart + image.length());
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFailure2(String code, String message) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    loadingProgress.setVisibility(View.GONE);
                                                    Toast.makeText(MarkDownActivity.this, getString(R.string.upload_failed) + code + " :" + message, Toast.LENGTH_LONG).show();
                                                }
                                            });
                                        }
                                    });


                                } else {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingProgress.setVisibility(View.GONE);
                                            Toast.makeText(MarkDownActivity.this, getString(R.string.save_picture_failed), Toast.LENGTH_LONG).show();

                                        }
                                    });
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                runOnUiThread(() -> {
                                    loadingProgress.setVisibility(View.GONE);
                                    Toast.makeText(MarkDownActivity.this, getString(R.string.save_picture_failed), Toast.LENGTH_LONG).show();
                                });
                            }
                        }
                    });
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
            case 3:
                CloudBackupHelper.uploadUri(this, data.getData(), AssetV2Item.FILE_TYPE.VIDEO, new LocalToCloudCallback<AssetV2Item>() {
                    private void showToast(String msg) {
                        Toast.makeText(MarkDownActivity.this, msg, Toast.LENGTH_SHORT).show();

                    }

                    private void insertVideo() {
                        String e = "<iframe src=\"" + "assets:///" + getData().getCloudPath() + "\" width=\"100%\" height=\"200\" ></iframe>";

                        markdownEt.getText().replace(beforeMusicStart, beforeMusicEnd, e);
                        markdownEt.setSelection(beforeMusicStart + e.length());
                        Toast.makeText(MarkDownActivity.this, getString(R.string.go_bucket_sync), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onLocalFailed(int line, String msg) {
                        runOnUiThread(() -> {
                            showToast(msg);
                        });
                    }

                    @Override
                    public void onLocalSuccess() {
                        runOnUiThread(() -> {
                            insertVideo();
                        });
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Attached in the dialog's OnShowListener because getButton works only after show. Overriding
     * the positive button's click keeps the dialog open when the URL is rejected, where a standard
     * button would dismiss it.
     */
    private void bindPhotoDialogConfirm(TextInputEditText item, EditText editText, int start, int end, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> insertImageLink(item, editText, start, end, v));
    }

    /**
     * Accepts input whose trimmed text starts with "http". It inserts "\n![" + picture_desc +
     * "](url)" over the saved range and puts the caret at the old selection end; anything else
     * shows a toast and leaves the dialog open.
     */
    private void insertImageLink(TextInputEditText item, EditText editText, int start, int end, View v) {
        if (item.getText().toString().trim().startsWith("http")) {
            dialog.dismiss();
            String s = "![" + getString(R.string.picture_desc) + "](" + (item.getText()).toString() + ")";
            editText.getText().replace(start, end, "\n" + s);
            editText.setSelection(end);
        } else {
            Toast.makeText(this, getString(R.string.null_or_invalid), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty URL only shows a toast; the dialog still closes because this is a standard positive
     * button. Otherwise "[desc](url)" replaces the range, for example desc "home" and url "a.md"
     * give "[home](a.md)", and the caret goes to the start of the inserted link.
     */
    private void insertLinkMarkdown(TextView urlTv, int start, int end, TextView descTv, DialogInterface dialog, int which) {
        if (TextUtils.isEmpty(urlTv.getText())) {
            Toast.makeText(this, "链接不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        markdownEt.getText().replace(start, end, String.format("[%s](%s)", descTv.getText().toString(), urlTv.getText().toString()));
        markdownEt.setSelection(start);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // The title field is the target when it has focus, otherwise the body. The selection is
        // read now, before any dialog opens, and dialog callbacks reuse these offsets.
        EditText tmpTarget = markdownEt;
        boolean targetFromTitle = false;
        if (titleEt.isFocused()) {
            tmpTarget = titleEt;
            targetFromTitle = true;
        }
        final EditText target = tmpTarget;
        int tmpStart = target.getSelectionStart();
        int tmpEnd = target.getSelectionEnd();
        boolean targetFromTitle1 = targetFromTitle;
        int start = tmpStart;
        int end = tmpEnd;
        // Every branch runs inside this try, so an exception from a replace, a selection or the
        // clipboard is printed instead of ending the activity.
        try {
            switch (v.getId()) {
                case R.id.address_tv:
                    // Address editor: a non-cancelable dialog prefilled with the shown address.
                    // Confirm writes the address to the label and mNote and saves the note.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View _view = View.inflate(this, R.layout.dialog_address, null);
                    TextInputEditText addressEt = _view.findViewById(R.id.address_et);
                    addressEt.setText(addressTv.getText().toString());
                    builder.setTitle(R.string.modify_address);
                    builder.setView(_view);
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            addressTv.setText(addressEt.getText().toString());
                            mNote.setLocation(addressTv.getText().toString());
                            saveNote();
                        }
                    });
                    builder.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.show();
                    break;
                case R.id.location_iv:
                    setAndRefreshLocation();
                    break;
                case R.id.mood_iv:
                    List<DialogUtils.DialogItem> items = MoodUtils.getMoodList(this);
                    new DialogUtils().showItemListDialog(this, getString(R.string.mood_title), items, item -> {
                        onMoodSelected(item);
                    });
                    break;
                case R.id.id_shortcut_md:
                    // Expands or collapses the format bar by animating its height. It grows from 0
                    // to 40 dp rounded to pixels (density 3 gives 3 * 40 + 0.5 = 120.5, truncated
                    // to 120) and shrinks from its current height to 0, becoming GONE when the
                    // shrink ends.
                    if (tabIconView.getVisibility() == View.GONE) {
                        tabIconView.setVisibility(View.VISIBLE);
                        tabIconView.smoothScrollTo(0, 0);

                        ValueAnimator animator = ValueAnimator.ofInt(0, (int) (getResources().getDisplayMetrics().density * 40 + 0.5f));
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                Integer value = (Integer) animation.getAnimatedValue();
                                tabIconView.getLayoutParams().height = value.intValue();
                                tabIconView.requestLayout();
                            }
                        });
                        animator.start();


                    } else {
                        ValueAnimator animator = ValueAnimator.ofInt(tabIconView.getLayoutParams().height, 0);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                Integer value = (Integer) animation.getAnimatedValue();
                                tabIconView.getLayoutParams().height = value.intValue();
                                tabIconView.requestLayout();
                            }
                        });
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                tabIconView.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        animator.start();

                    }
                    break;
                case R.id.voice_btn:
                    // Speech input needs the RECORD_AUDIO permission; voiceOperation runs only
                    // when it is granted.
                    new PermissionHelper(this).requestPermissions(new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onResult(boolean pass) {
                            if (pass) {
                                voiceOperation();
                            }
                        }
                    }, new String[]{Manifest.permission.RECORD_AUDIO});
                    break;
                case R.id.weather_iv:
                    String status = toolbar.getTitle().toString();

                    // Weather cannot be changed in preview mode; a picked icon is shown, stored in
                    // mNote and saved through temSave.
                    if (status.contains(getString(R.string.preview_mode))) {
                        return;
                    }
                    weatherPresenter.showWeatherPicker(this, new WeatherHelper.OnWeatherPickListener() {
                        @Override
                        public void onPicked(int weatherIcon) {
                            WeatherHelper.setViewWeatherIcon(weatherIcon, weatherIv);
                            mNote.setWeather(weatherIcon);
                            temSave();
                        }
                    });

                    break;

                // Header buttons replace the selection with the marker and put the caret after it:
                // "# " moves it by 2, "## " by 3, up to "###### " by 7.
                case R.id.id_shortcut_format_header_1:
                    target.getText().replace(start, end, "# ");
                    target.setSelection(start + 2);
                    break;
                case R.id.id_shortcut_format_header_4:
                    target.getText().replace(start, end, "#### ");
                    target.setSelection(start + 5);
                    break;
                case R.id.id_shortcut_format_header_5:
                    target.getText().replace(start, end, "##### ");
                    target.setSelection(start + 6);
                    break;
                case R.id.id_shortcut_format_header_6:
                    target.getText().replace(start, end, "###### ");
                    target.setSelection(start + 7);
                    break;
                case R.id.id_shortcut_format_header_2:
                    target.getText().replace(start, end, "## ");
                    target.setSelection(start + 3);
                    break;
                case R.id.id_shortcut_format_header_3:
                    target.getText().replace(start, end, "### ");
                    target.setSelection(start + 4);
                    break;
                // Paired markers are inserted empty with the caret between the two halves: "****"
                // puts it at +2 so that typing lands inside the pair; "~~~~" and "++++" work the
                // same way.
                case R.id.id_shortcut_format_bold:
                    target.getText().replace(start, end, "****");
                    target.setSelection(start + 2);
                    break;
                case R.id.id_shortcut_format_strikethrough:
                    target.getText().replace(start, end, "~~~~");
                    target.setSelection(start + 2);
                    break;
                case R.id.id_shortcut_format_underline:
                    target.getText().replace(start, end, "++++");
                    target.setSelection(start + 2);
                    break;
                // "**" with the caret at +1 leaves one asterisk on each side of the caret; the
                // quote button does the same with two double quotes.
                case R.id.id_shortcut_format_italic:
                    target.getText().replace(start, end, "**");
                    target.setSelection(start + 1);
                    break;
                case R.id.id_shortcut_format_numbers:
                    target.getText().replace(start, end, "1. ");
                    target.setSelection(start + 3);
                    break;
                case R.id.id_shortcut_list_bulleted:
                    target.getText().replace(start, end, "- ");
                    target.setSelection(start + 2);
                    break;
                case R.id.id_shortcut_format_quote:
                    target.getText().replace(start, end, "\"\"");
                    target.setSelection(start + 1);
                    break;
                // Body only: inserts "> \n" with the caret after "> " on the new quoted line.
                case R.id.id_shortcut_console:
                    if (targetFromTitle1) {
                        return;
                    }
                    target.getText().replace(start, end, "> \n");
                    target.setSelection(start + 2);
                    break;
                case R.id.id_shortcut_minus:
                    if (targetFromTitle1) {
                        return;
                    }
                    // Body only: the rule string is 10 characters long, so start + 10 puts the
                    // caret after its trailing blank line.
                    target.getText().replace(start, end, "\n\n ---- \n\n");
                    target.setSelection(start + 10);
                    break;
                case R.id.id_shortcut_paste:
                    // Replaces the selection with the clipboard text ("" when empty) and places
                    // the caret after it.
                    String simple2 = getTextFromClip(this);
                    target.getText().replace(start, end, simple2);
                    target.setSelection(start + simple2.length());
                    break;
                case R.id.id_shortcut_redo:
                    // Redo applies only to the body and is skipped when the toolbar title contains
                    // the R.string.preview text. The operation moves from the redo stack back onto
                    // the history and is reapplied with the watcher disabled, so it is not
                    // recorded as a new edit or reprocessed.
                    if (targetFromTitle1) {
                        return;
                    }
                    try {
                        String status2 = toolbar.getTitle().toString();

                        if (status2.contains(getString(R.string.preview))) {
                            return;
                        }

                        if (markdownETUndohistory.empty()) {
                            Toast.makeText(MarkDownActivity.this, R.string.fail_redo, Toast.LENGTH_SHORT).show();
                            return;
                        }


                        markdownListenerEnable = false;
                        EditOperation redoEO = markdownETUndohistory.pop();
                        markdownEThistory.push(redoEO);
                        redoEO.redo(markdownEt);
                        markdownListenerEnable = true;
                        temSave();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case R.id.id_shortcut_undo:
                    // Undo mirrors redo: it pops from the history, pushes onto the redo stack and
                    // reverts the edit with the watcher disabled, then saves through temSave. An
                    // empty history only shows a toast.
                    if (targetFromTitle1) {
                        return;
                    }


                    try {
                        String status1 = toolbar.getTitle().toString();

                        if (status1.contains(getString(R.string.preview))) {
                            return;
                        }

                        if (markdownEThistory.empty()) {
                            Toast.makeText(MarkDownActivity.this, R.string.fail_undo, Toast.LENGTH_SHORT).show();
                        } else {
                            markdownListenerEnable = false;

                            EditOperation undoEO = markdownEThistory.pop();
                            markdownETUndohistory.push(undoEO);
                            undoEO.undo(markdownEt);
                            markdownListenerEnable = true;
                            temSave();
                            Log.i(TAG, "Undo Stack push :" + undoEO.getAddStr());

                        }

                    } catch (Exception ex) {
                    }
                    break;
                // Moves the caret one step left, collapsing any selection; at offset 0 it stays at
                // 0.
                case R.id.id_shortcut_left:
                    if (start - 1 >= 0) {
                        target.setSelection(start - 1);
                    } else {
                        target.setSelection(0);
                    }
                    break;
                case R.id.id_shortcut_right:
                    // Moves the caret one step right from the selection start; at the end of the
                    // text it stays where it is.
                    if (start < target.getText().length()) {

                        target.setSelection(start + 1);
                    } else {
                        target.setSelection(start);

                    }
                    break;
                case R.id.id_shortcut_indentation:
                    // Inserts one ideographic (full-width) space as the indent and moves the caret
                    // past it.
                    target.getText().replace(start, end, "　");
                    target.setSelection(start + 1);
                    break;
                case R.id.id_shortcut_video:
                    // Video dialog: a URL typed here becomes a newline plus an iframe 100% wide
                    // and 248 high, with the caret at the old selection end. The local button
                    // opens showVideoSourceDialog instead, and a blank URL inserts nothing.
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
                    builder3.setTitle(R.string.insert_video);
                    final EditText url1 = new EditText(this);
                    url1.setHint(R.string.insert_video_or_mp4);
                    builder3.setView(url1);
                    builder3.setCancelable(false);


                    builder3.setNegativeButton(R.string.local_video, (dialog12, which) -> {
                        showVideoSourceDialog(dialog12, which);
                    });
                    builder3.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!TextUtils.isEmpty(url1.getText().toString().trim())) {
                                target.getText().replace(start, end, "\n<iframe src=\"" + url1.getText().toString() + "\" width=\"100%\" height=\"248\"></iframe>");
                                target.setSelection(end);
                            }
                        }
                    });
                    builder3.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });


                    // 处理软键盘未隐藏的bug
                    builder3.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Window window = getWindow();

                                        if (window.getCurrentFocus() != null)
                                            ((InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(window.getCurrentFocus().getWindowToken(), 0);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                    builder3.show();

                    break;
                case R.id.id_shortcut_music:
                    // Music dialog: a typed URL becomes a newline plus an audio tag; a blank one
                    // shows a toast. The bucket button opens showAudioSourceDialog.
                    AlertDialog.Builder builder0 = new AlertDialog.Builder(this);
                    builder0.setTitle(R.string.insert_music);
                    final EditText url = new EditText(this);
                    url.setHint(R.string.insert_url_or_local_mp3);
                    builder0.setView(url);
                    builder0.setCancelable(false);

                    builder0.setNegativeButton(R.string.resource_bucket, (dialog1, which) -> showAudioSourceDialog(dialog1, which));

                    builder0.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!TextUtils.isEmpty(url.getText().toString().trim())) {
                                target.getText().replace(start, end, "\n<audio src=\"" + url.getText().toString() + "\" controls></audio>");
                                target.setSelection(end);
                            } else {
                                Toast.makeText(MarkDownActivity.this, getString(R.string.null_or_invalid), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    builder0.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });


                    // 处理软键盘未隐藏的bug
                    builder0.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Window window = getWindow();

                                        if (window.getCurrentFocus() != null)
                                            ((InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(window.getCurrentFocus().getWindowToken(), 0);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                    builder0.show();
                    break;
                case R.id.id_shortcut_record:
                    // Record source: item 0 records now through RecordActivity, item 1 picks an
                    // existing recording from the bucket. Both store the body selection, not the
                    // target's, as the range the result will replace.
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(this);
                    builder4.setTitle(R.string.insert_record);
                    String[] items1 = new String[]{getString(R.string.record_now), getString(R.string.file_already_exist)};
                    builder4.setItems(items1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                beforeMusicStart = markdownEt.getSelectionStart();
                                beforeMusicEnd = markdownEt.getSelectionEnd();
                                Intent intent = new Intent(MarkDownActivity.this, RecordActivity.class);
                                startActivityForResult(intent, CHOOSE_RECORD);
                            } else if (which == 1) {
                                beforeMusicStart = markdownEt.getSelectionStart();
                                beforeMusicEnd = markdownEt.getSelectionEnd();
                                AssetsFileActivity.start(MarkDownActivity.this, CHOOSE_RECORD_ASSETS, AssetV2Item.FILE_TYPE.RECORD);
                            }

                        }
                    });
                    builder4.show();
                    break;
                case R.id.id_shortcut_brush_artboard:
                    // The drawing returns under CHOOSE_ART_BOARD and is uploaded as an image in
                    // onActivityResult.
                    Intent intent1 = new Intent(this, PaintingActivity.class);
                    startActivityForResult(intent1, CHOOSE_ART_BOARD);
                    break;
                case R.id.id_shortcut_insert_photo:
                    // Body only. The dialog takes an image URL; its positive button is given a
                    // null listener and then rebound in bindPhotoDialogConfirm so that an invalid
                    // URL keeps the dialog open.
                    if (targetFromTitle1) {
                        return;
                    }
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.dialog_photo, null);

                    TextInputEditText item = view.findViewById(R.id.photo_url);
                    item.addTextChangedListener(textWatcher);
                    builder1.setTitle(R.string.insert_picture);
                    builder1.setView(view);
                    builder1.setCancelable(false);
                    builder1.setNegativeButton(R.string.local_picture, (dialog, which) -> showImageSourceDialog(dialog, which));

                    builder1.setPositiveButton(R.string.confirm, null);
                    builder1.setNeutralButton(R.string.close, null);
                    final EditText editText = target;
                    int beforeEditTextLength = start;
                    int afterInsertEditTextLength = end;
                    // Stored in the dialog field because bindPhotoDialogConfirm and
                    // insertImageLink reach the dialog through it.
                    dialog = builder1.create();
                    dialog.setOnShowListener((dialog2) -> bindPhotoDialogConfirm(item, editText, beforeEditTextLength, afterInsertEditTextLength, dialog2));
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Window window = getWindow();

                                        if (window.getCurrentFocus() != null)
                                            ((InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(window.getCurrentFocus().getWindowToken(), 0);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                    dialog.show();

                    break;
                case R.id.id_shortcut_insert_link:
                    if (targetFromTitle1) {
                        return;
                    }
                    // Link dialog: the view's title_tv is used as the URL field and desc_tv as the
                    // description, matching the hints set below.
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                    View view0 = View.inflate(this, R.layout.dialog_two_input, null);

                    builder2.setTitle("插入链接");
                    builder2.setView(view0);
                    final TextView tv = view0.findViewById(R.id.title_tv);
                    TextInputLayout textLayout = view0.findViewById(R.id.md_input_layout);
                    textLayout.setHint("链接");
                    final TextView desc = view0.findViewById(R.id.desc_tv);
                    TextInputLayout textLayout0 = view0.findViewById(R.id.md_input_desc_layout);
                    textLayout0.setHint("链接描述");
                    builder2.setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                    });
                    builder2.setPositiveButton(R.string.confirm, (dialog, which) -> insertLinkMarkdown(tv, start, end, desc,
                            dialog, which));
                    builder2.show();

                    break;
                case R.id.id_shortcut_xml:
                    if (targetFromTitle1) {
                        return;
                    }
                    // The offset 9 counts one leading newline, three backticks, the four letters
                    // of "java" and the newline after them.
                    target.getText().replace(start, end, "\n```java\n\n```");
                    // The caret goes to the empty line inside the fence.
                    target.setSelection(start + 9);
                    break;
                case R.id.id_shortcut_grid:

                    if (targetFromTitle1) {
                        return;
                    }
                    // Inserts an empty two-column table; start + 3 puts the caret inside the first
                    // header cell, after "\n| ".
                    target.getText().replace(start, end, "\n|  |  |\n| ---- | ---- |\n|  |  |");
                    target.setSelection(start + 3);
                    break;

                case R.id.id_shortcut_break:
                    if (targetFromTitle1) {
                        return;
                    }
                    // A single '\n' inserted with the watcher enabled goes through the Enter path
                    // of onTextChanged, so it is padded and list markers are carried over as for a
                    // typed Enter.
                    target.getText().replace(start, end, "\n");
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showAudioSourceDialog(DialogInterface dialog1, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MarkDownActivity.this);
        builder.setTitle(R.string.file_source);
        String[] items = new String[]{getString(R.string.file_already_exist), getString(R.string.local_file_auto_add_buccket)};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    beforeMusicStart = markdownEt.getSelectionStart();
                    beforeMusicEnd = markdownEt.getSelectionEnd();
                    // Flag set before the app leaves for an external picker; the CHOOSE_PHOTO
                    // result resets it.
                    NoteApplication.isCallExternalApp = true;
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.setType("audio/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, CHOOSE_MUSIC);
                } else if (which == 0) {
                    beforeMusicStart = markdownEt.getSelectionStart();
                    beforeMusicEnd = markdownEt.getSelectionEnd();
                    AssetsFileActivity.start(MarkDownActivity.this, CHOOSE_MUSIC_ASSETS, AssetV2Item.FILE_TYPE.MUSIC);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
        dialog1.dismiss();
    }

    private void showVideoSourceDialog(DialogInterface dialog12, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MarkDownActivity.this);
        builder.setTitle(R.string.bucket);
        String[] items = new String[]{getString(R.string.file_already_exist), getString(R.string.local_file_auto_add_buccket)};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    beforeMusicStart = markdownEt.getSelectionStart();
                    beforeMusicEnd = markdownEt.getSelectionEnd();
                    NoteApplication.isCallExternalApp = true;
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.setType("video/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, CHOOSE_VIDEO);
                } else if (which == 0) {
                    beforeMusicStart = markdownEt.getSelectionStart();
                    beforeMusicEnd = markdownEt.getSelectionEnd();
                    AssetsFileActivity.start(MarkDownActivity.this, CHOOSE_VIDEO_ASSETS, AssetV2Item.FILE_TYPE.VIDEO);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
        dialog12.dismiss();
    }

    /**
     * Image source: item 2 uploads to the remote image store and requires a logged-in user, item 0
     * picks from the bucket, and item 1 (the else branch) picks a gallery image to upload to the
     * bucket. Only item 2 stores its range in beforePhoto*, which the CHOOSE_PHOTO result reads.
     */
    private void showImageSourceDialog(DialogInterface dialog, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MarkDownActivity.this);
        builder.setTitle(R.string.local_picture);
        String[] items1 = new String[]{getString(R.string.file_already_exist), getString(R.string.local_file_auto_add_buccket), getString(R.string.local_upload_oss)};
        builder.setItems(items1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 2) {
                    if (AppSession.getInstance().userInfo == null) {
                        Toast.makeText(MarkDownActivity.this, getString(R.string.upload_picture_login_first), Toast.LENGTH_LONG).show();
                        return;
                    }
                    Toast.makeText(MarkDownActivity.this, getString(R.string.dont_yellow), Toast.LENGTH_LONG).show();
                    NoteApplication.isCallExternalApp = true;
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    beforePhotoStart = markdownEt.getSelectionStart();
                    beforePhotoEnd = markdownEt.getSelectionEnd();
                    startActivityForResult(intent, CHOOSE_PHOTO);
                } else if (which == 0) {
                    beforeMusicStart = markdownEt.getSelectionStart();
                    beforeMusicEnd = markdownEt.getSelectionEnd();
                    AssetsFileActivity.start(MarkDownActivity.this, CHOOSE_PHOTO_ASSETS, AssetV2Item.FILE_TYPE.IMAGE);
                } else {
                    beforeMusicStart = markdownEt.getSelectionStart();
                    beforeMusicEnd = markdownEt.getSelectionEnd();
                    NoteApplication.isCallExternalApp = true;
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, CHOOSE_PHOTO_FILE_ASSETS);
                }
            }
        });
        builder.show();
    }

    private boolean isPhotoUrlOk;
    /**
     * Watches the image URL field: each change matches the trimmed text against a URL pattern and
     * stores the result in isPhotoUrlOk, and an empty field forces it to false.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Pattern patt = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4e00-\u9fa5]]+)+)?([.][a-z0-9]{0,}+|/?)");
            Matcher matcher = patt.matcher(s.toString().trim());
            isPhotoUrlOk = matcher.matches();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().trim().isEmpty()) {
                isPhotoUrlOk = false;
            }
        }
    };

    /**
     * Counts body characters that are not whitespace; the title is not counted. For "a b\nc" the
     * pattern strips the space and newline, leaving "abc", so the label shows 3.
     */
    public void refreshCount() {

        String str = markdownEt.getText().toString();
        String regEx = "\\s*|\t|\r|\n";//正则表达式
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        str = matcher.replaceAll("");//执行过滤回车换行的表达式
        countTv.setText(getString(R.string.word_num_title) + str.length());
    }

    /**
     * Shows the chosen mood icon, stores its code in the note and saves through temSave.
     */
    private void onMoodSelected(DialogUtils.DialogItem item) {
        moodIv.setImageResource(item.getIconRes());
        mNote.setMood(item.getCode());
        temSave();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriber(PaperManager.PaperStyle model) {
    }

    /**
     * Runs the renderer over the whole Editable after each recorded body edit.
     */
    private void addTheme(Editable editable) {

        mPatternAndHighLightUtil.format(editable);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

            markdowneditor.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        } else {
            markdowneditor.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        previewMenu = menu.findItem(R.id.item_preview);
        sharePngMenu = menu.findItem(R.id.item_share_png);
        menu.findItem(R.id.model).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                TemplateActivity.Companion.start(MarkDownActivity.this, CHOOSE_TEMPLATE);
                Log.i("SelectFragment", "-1xxxx");
                return true;
            }
        });
        // Converts the note to plain text: content type 1 is written on the database executor,
        // then WordActivity opens the note on the UI thread and this activity finishes.
        menu.findItem(R.id.change).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                AppSession.getInstance().dbExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mNote.setContentType(1);
                        NoteApplication.database.noteDao().update(mNote);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WordActivity.startWordByEdit(MarkDownActivity.this, mNote);
                                MarkDownActivity.this.finish();

                            }
                        });
                    }
                });
                return true;
            }
        });
        menu.findItem(R.id.item_search).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                View searchView = LayoutInflater.from(MarkDownActivity.this).inflate(R.layout.dialog_search, null, false);
                final EditText searchEt = searchView.findViewById(R.id.et_search);
                final EditText replaceET = searchView.findViewById(R.id.et_replace);
                Button searchBtn = searchView.findViewById(R.id.next);
                Button replaceBtn = searchView.findViewById(R.id.replace_ch);
                MenuItem previewItem = menu.findItem(R.id.item_preview);
                // Setting the item title to preview_mode makes doChangeMode take its edit branch
                // (unless that text equals R.string.preview ignoring case), so the body is visible
                // and editable while searching.
                previewItem.setTitle(R.string.preview_mode);

                doChangeMode(previewItem);
                markdownEt.requestFocus();
                searchBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String searchStr = searchEt.getText().toString();
                        if (searchStr.isEmpty()) {
                            Toast.makeText(MarkDownActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        } else {
                            // Repeating the last search continues after the current selection; a
                            // new term searches from the start. In "abab", "ab" selects 0..2 and
                            // then 2..4; a third press finds -1, and setSelection(-1, 1) throws,
                            // so the selection stays put.
                            if (searchStr.equals(nowSearch)) {
                                int s = markdownEt.getSelectionEnd();
                                int index = markdownEt.getText().toString().indexOf(searchStr, s);
                                int e = index + searchStr.length();
                                try {
                                    markdownEt.setSelection(index, e);
                                } catch (Exception ex) {

                                }
                            } else {

                                int index = markdownEt.getText().toString().indexOf(searchStr);
                                int e = index + searchStr.length();
                                try {
                                    markdownEt.setSelection(index, e);
                                    // The term is remembered only when a match was selected,
                                    // because a failed setSelection throws before this line.
                                    nowSearch = searchStr;
                                } catch (Exception ex) {

                                }
                            }


                        }
                    }
                });

                replaceBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Editable s = replaceET.getText();
                        if (s.toString().isEmpty()) {
                            Toast.makeText(MarkDownActivity.this, "请输入替换内容", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Replaces whatever is currently selected with the replacement text, once
                        // any search has succeeded since the dialog opened.
                        if (!nowSearch.isEmpty()) {
                            try {
                                int start = markdownEt.getSelectionStart();
                                int end = markdownEt.getSelectionEnd();
                                markdownEt.getText().replace(start, end, s);
                            } catch (Exception ex) {

                            }
                        }
                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(MarkDownActivity.this);

                builder.setTitle(R.string.search_replace);
                builder.setView(searchView);


                builder.setNeutralButton(R.string.replace_all, null);
                // The positive button acts as cancel: it clears the search state and hides the
                // keyboard.
                builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        isSearchShow = false;
                        nowSearch = "";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Window window = getWindow();
                                    if (window.getCurrentFocus() != null)
                                        ((InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(window.getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }
                });


                // 处理软键盘未隐藏的bug
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isSearchShow = false;
                        nowSearch = "";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Window window = getWindow();
                                    if (window.getCurrentFocus() != null)
                                        ((InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(window.getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }
                });
                // Both tab bars are hidden while the dialog is open, and isSearchShow keeps focus
                // and keyboard events from showing them again.
                isSearchShow = true;
                tabIconView.setVisibility(View.GONE);
                toolMe.setVisibility(View.GONE);

                AlertDialog dialog = builder.create();
                dialog.show();
                // The neutral button is rebound after show so that "replace all" keeps the search
                // dialog open. After confirmation every literal occurrence is replaced through
                // setText, which the body watcher treats as one insertion.
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String s = replaceET.getText().toString();
                        String str = searchEt.getText().toString();
                        if (str.isEmpty()) {
                            return;
                        }
                        AlertDialog.Builder b = new AlertDialog.Builder(MarkDownActivity.this);
                        b.setTitle(R.string.replace_all);
                        b.setMessage(R.string.replace_all_r);
                        b.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                markdownEt.setText(markdownEt.getText().toString().replace(str, s));
                            }
                        });
                        b.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        b.show();
                    }
                });
                Window window = dialog.getWindow();
                // This listener replaces the one given to the builder, since a dialog holds a
                // single dismiss listener. Dismiss and cancel both clear the search state and hide
                // the keyboard.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isSearchShow = false;
                        nowSearch = "";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Window window = getWindow();
                                    if (window.getCurrentFocus() != null)
                                        ((InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(window.getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }
                });
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        isSearchShow = false;
                        nowSearch = "";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Window window = getWindow();
                                    if (window.getCurrentFocus() != null)
                                        ((InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(window.getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    }
                });
                // The search dialog is drawn at 60% opacity over a half-dimmed screen, so the text
                // under it stays readable.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 0.6f;
                window.setAttributes(lp);
                window.setDimAmount(0.5f);

                return true;
            }
        });
        menu.findItem(R.id.item_remind).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Reminders need both calendar permissions. The dialog starts at the current date
                // and time, and confirming adds an event with the body text, the title and the
                // chosen moment through AlarmHelper.
                new PermissionHelper(MarkDownActivity.this).requestPermissions(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean pass) {

                        if (pass) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MarkDownActivity.this);
                            builder.setTitle(R.string.add_remind);
                            View v = View.inflate(MarkDownActivity.this, R.layout.dialog_add_remind, null);
                            final TextView date = v.findViewById(R.id.tv_date);
                            final TextView time = v.findViewById(R.id.tv_time);
                            Long tsLong = System.currentTimeMillis();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
                            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat dateFormat2 = new SimpleDateFormat("HH:mm");
                            Date d = new Date(tsLong);
                            date.setText(dateFormat1.format(d));
                            time.setText(dateFormat2.format(d));
                            final Calendar instance = Calendar.getInstance();
                            instance.setTime(d);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ThemeUtil.getTheme(MarkDownActivity.this);
                            } else {
                                ThemeUtil.getTheme(MarkDownActivity.this);
                            }
                            date.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final DatePicker picker = new DatePicker(MarkDownActivity.this);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MarkDownActivity.this);
                                    picker.setEnabled(true);
                                    picker.init(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
                                        @Override
                                        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                        }
                                    });
                                    builder.setView(picker);
                                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            int years = picker.getYear();
                                            int month = picker.getMonth();
                                            int day = picker.getDayOfMonth();
                                            StringBuilder sb = new StringBuilder();
                                            // DatePicker months count from 0, so one is added and
                                            // single digits are zero-padded: month index 0 and day
                                            // 5 are shown as "01" and "05".
                                            sb.append(years).append("-").append((month + 1 < 10 ? ("0" + (month + 1)) : (month + 1))).append("-").append(((day < 10 ? ("0" + day) : day)));
                                            String str = sb + "";
                                            date.setText(str);
                                            instance.set(years, month, day);
                                        }
                                    });
                                    builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    builder.show();

                                }
                            });

                            time.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final View view1 = View.inflate(MarkDownActivity.this, R.layout.dialog_time_pickaer, null);
                                    final WheelView hour = view1.findViewById(R.id.wheel_hour);
                                    final WheelView minus = view1.findViewById(R.id.wheel_minus);
                                    hour.setDefault(instance.get(Calendar.AM_PM));
                                    minus.setDefault(instance.get(Calendar.HOUR_OF_DAY));
                                    List<String> l = new ArrayList<String>();
                                    // The wheels list "00" to "23" and "00" to "59"; because the
                                    // labels are zero-padded numbers, the confirm handler can
                                    // parse the selected text back with Integer.parseInt.
                                    for (int i = 0; i <= 23; i++) {
                                        l.add((i < 10 ? ("0" + i) : i) + "");
                                    }


                                    hour.setData(l);
                                    hour.setEnable(true);

                                    List<String> l3 = new ArrayList<String>();
                                    for (int i = 0; i <= 59; i++) {
                                        l3.add((i < 10 ? ("0" + i) : i) + "");
                                    }

                                    minus.setData(l3);
                                    minus.setEnable(true);
                                    // These two calls select the current hour and minute.
                                    hour.setDefault(instance.get(Calendar.HOUR_OF_DAY));
                                    minus.setDefault(instance.get(Calendar.MINUTE));

                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(MarkDownActivity.this);
                                    builder1.setView(view1);
                                    builder1.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            int h = Integer.parseInt(hour.getSelectedText());
                                            int m = Integer.parseInt(minus.getSelectedText());
                                            // Only hour and minute are set on the shared calendar;
                                            // the date part keeps whatever the date dialog set.
                                            instance.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), h, m);
                                            StringBuilder sb = new StringBuilder();
                                            sb.append((h < 10 ? ("0" + h) : h)).append(":").append((m < 10 ? ("0" + m) : m));
                                            String str = sb.toString();
                                            time.setText(str);
                                        }
                                    });
                                    builder1.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    builder1.setTitle("选择时间");
                                    builder1.show();
                                }
                            });


                            builder.setView(v);
                            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AlarmHelper.addEvent(MarkDownActivity.this, markdownEt.getText().toString(), titleEt.getText().toString(), instance.getTimeInMillis(), 0);
                                    Toast.makeText(MarkDownActivity.this, "添加日程成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                            builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            builder.show();
                        } else {
                            Toast.makeText(MarkDownActivity.this, "此功能需要开启日历权限", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
                return true;
            }
        });

        menu.findItem(R.id.item_share_md).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // The note is saved first so that the shared file reflects the current text.
                saveNote();
                ShareFileActivity.start(MarkDownActivity.this, mNote);

                return true;
            }
        });

        menu.findItem(R.id.item_preview).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Toggles between preview and edit; the item's current title decides the
                // direction.
                doChangeMode(menuItem);
                return false;
            }
        });

        menu.findItem(R.id.item_share_pdf).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                SharePDFActivity.start(MarkDownActivity.this, mNote);

                return false;
            }
        });
        menu.findItem(R.id.item_eventnote).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Without a logged-in session, authentication starts and sharing waits for the
                // user to use the item again.
                if (!EvernoteSession.getInstance().isLoggedIn()) {
                    EvernoteSession.getInstance().authenticate(MarkDownActivity.this);
                    return false;
                }
                ShareEventNoteActivity.start(MarkDownActivity.this, mNote);
                return false;
            }
        });

        menu.findItem(R.id.item_category).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                LogUtil.log(TAG, "get all before");
                // Categories load on an I/O thread and the dialog is built on the main thread. An
                // empty or null list asks the user to create a category, and an error shows its
                // message.
                CategoryManager.getInstance().getAllCategoriesTask()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<Category>>() {
                    @Override
                    public void accept(List<Category> categories) throws Exception {
                        if (categories == null || categories.size() == 0) {
                            Toast.makeText(MarkDownActivity.this, R.string.to_create_category, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        LogUtil.log(TAG, "get all category = >" + categories.toString());

                        final List<String> categoryTitleList = getCategoryTitleList(categories);
                        AlertDialog.Builder selectDialog = new AlertDialog.Builder(MarkDownActivity.this);
                        selectDialog.setItems(categoryTitleList.toArray(new String[categories.size()]), (dialog1, which1) -> {
                            LogUtil.log(TAG, "get all dialog which = >" + which1);

                            onCategoryPicked(categories, dialog1, which1);
                        });
                        selectDialog.setTitle(R.string.select_category);
                        selectDialog.show();
                    }

                    // The picked index maps straight to categories, because getCategoryTitleList
                    // keeps their order. saveNote then copies the category id and name into the
                    // note.
                    private void onCategoryPicked(List<Category> categories, DialogInterface dialog, int which) {
                        category = categories.get(which);
                        mNote.setCategoryId(category.getId());
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                            markdowneditor.post(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        }

                        Toast.makeText(MarkDownActivity.this, "选择分类成功", Toast.LENGTH_LONG).show();
                        saveNote();
                    }
                }, throwable -> {
                    LogUtil.log(TAG, "getAll exception = >" + throwable.getMessage());
                    Toast.makeText(MarkDownActivity.this, "查询分类失败:" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                });
                return false;
            }
        });
        menu.findItem(R.id.item_share_png).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Renders the editor layout to a bitmap for sharing; a null result shows a toast
                // and opens nothing.
                Bitmap bitmap = BitmapUtils.getViewBitmap(editRelayout);
                if (bitmap == null) {
                    Toast.makeText(MarkDownActivity.this, "生成图片失败", Toast.LENGTH_LONG).show();
                } else {
                    SharePngActivity.start(MarkDownActivity.this, BitmapUtils.getViewBitmap(editRelayout), mNote.getId());
                }
                return false;
            }
        });
        menu.findItem(R.id.item_write_nfc).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(MarkDownActivity.this, NFCWriteActivity.class);
                // The NFC writer receives the note id as a string.
                intent.putExtra("note_id", mNote.getId() + "");
                startActivity(intent);
                return false;
            }
        });
        if (isFirst) {

            // The first switch is posted to the handler, so it runs after this menu preparation
            // returns. Modify mode sets the item title to preview, which sends doChangeMode into
            // preview; create mode sets it to edit, which sends it into edit.
            if (isReview) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        Log.i(TAG, "isReview => " + isReview);

                        previewMenu.setTitle(R.string.preview);
                        doChangeMode(previewMenu);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        Log.i(TAG, "isReview => " + isReview);

                        previewMenu.setTitle(R.string.edit);
                        doChangeMode(previewMenu);
                    }
                });
            }
            isFirst = false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.markdown_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate, sets the toolbar background alpha back to 255
        // and sends a broadcast with the "com.allero.widget" action.
        unregisterHomeKeyReceiver(this);
        EventBus.getDefault().unregister(this);
        toolbar.getBackground().setAlpha(255);
        sendBroadcast(new Intent("com.allero.widget"));
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the saver dropped in onPause once a note is present.
        if (mNoteSaver == null && mNote != null) {
            mNoteSaver = new NoteSaver();
            mNoteSaver.setErrorCallback(listener);
        }

    }

    @Override
    public void onPause() {
        // The saver is stopped and dropped here and rebuilt in onStart() or onResume(), so
        // temSave() is inert while paused.
        if (mNoteSaver != null) {
            mNoteSaver.stop();
            mNoteSaver = null;
        }
        super.onPause();
    }


    @Override
    public void onStop() {
        // Recognition is stopped when the activity leaves the screen. temSave runs here while the
        // saver is null after onPause, so it only copies title and body into mNote; saveNote then
        // persists them on the executor.
        Log.i("onStop", "onStop " + markdownEt.getText().toString());
        super.onStop();
        if (RecognizerHolder.getInstance().isRecognizing()) {
            try {
                RecognizerHolder.getInstance().stop();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        temSave();
        saveNote();

    }

    /**
     * The button's selected state is the toggle. Selected means stop; otherwise any recognition
     * still running is stopped before a new one starts, so only one session is active.
     */
    private void voiceOperation() {
        if (voiceBtn.isSelected()) {
            Toast.makeText(this, R.string.recognize_end, Toast.LENGTH_SHORT).show();

            voiceBtn.setSelected(false);
            RecognizerHolder.getInstance().stop();
        } else {
            Toast.makeText(this, R.string.recognize_begin, Toast.LENGTH_SHORT).show();

            voiceBtn.setSelected(true);
            boolean recognizing = RecognizerHolder.getInstance().isRecognizing();
            if (recognizing) {
                RecognizerHolder.getInstance().stop();
            }
            RecognizerHolder.getInstance().start();

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the note id and mode so that onCreate can reload the note and keep the same mode
        // after recreation; a null id stores only the mode.
        if (mNote != null) {
            if (mNote.getId() != null) {
                Log.d(TAG, "onSaveInstanceState id = " + mNote.getId());
                outState.putLong(KEY_CURID, mNote.getId());
            }
            outState.putString("operation_key", mOperation);

        }

    }

    /**
     * 切换预览模式和编辑模式
     */
    private void doChangeMode(MenuItem menuItem) {
        // 切换到预览模式
        if (menuItem.getTitle().toString().equalsIgnoreCase(getString(R.string.preview))) {
            // Preview branch: renders the current body, hides the editor and voice button, shows
            // the share-image item, blocks touches on the title, sets the item to edit and the
            // toolbar title to preview_mode, and hides the keyboard.
            markdownPreview.reset();
            markdownPreview.request(markdownEt.getText().toString());
            markdownPreview.setVisibility(View.VISIBLE);
            markdownEt.setVisibility(View.GONE);
            voiceBtn.setVisibility(View.GONE);
            sharePngMenu.setVisible(true);

            Log.i(TAG, "isReview => " + isReview);
            titleEt.setClickable(false);
            titleEt.clearFocus();
            titleEt.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            menuItem.setTitle(getString(R.string.edit));
            countTv.setVisibility(View.GONE);
            if (toolbar != null) {
                toolbar.setTitle(R.string.preview_mode);
            }
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                View view = getWindow().peekDecorView();
                if (view != null) {
                    // 当前软键盘清除焦点
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            // Edit branch: the reverse of the preview branch, with the voice button shown again
            // only when its preference is on, plus a posted scroll of the format bar back to its
            // start.
            markdownPreview.reset();
            voiceBtn.setVisibility(isRecordOn ? View.VISIBLE : View.GONE);
            markdownEt.setVisibility(View.VISIBLE);
            countTv.setVisibility(View.VISIBLE);
            sharePngMenu.setVisible(false);
            titleEt.setClickable(true);
            titleEt.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            markdownPreview.setVisibility(View.GONE);
            menuItem.setTitle(getString(R.string.preview));
            if (toolbar != null) {
                toolbar.setTitle(R.string.edit_mode);
            }
            mTabIconView.post(new Runnable() {
                @Override
                public void run() {
                    mTabIconView.smoothScrollTo(0, 0);
                }
            });
        }
        // 记得点击后保存一份
        saveNote();
    }

    /**
     * 保存笔记
     */
    private void saveNote() {
        // Copies both fields into mNote, marks it as content type 2 (the type startMarkdownByEdit
        // opens here) and applies the chosen category, then persists on the executor according to
        // mOperation. It does nothing before the note's row exists.
        if (!isNoteIdCreate) return;

        if (mNote == null) {
            return;
        }
        mNote.setTitle(titleEt.getText().toString());
        mNote.setContent(markdownEt.getText().toString());
        mNote.setContentType(2);
        if (category != null) {
            mNote.setCategoryId(category.getId());
            mNote.setCategoryName(category.getCategoryName());
        }
        switch (mOperation) {
            case "operation_modify":
                AppSession.getInstance().executor.execute(() -> {
                    persistModifiedNote();
                });

                break;
            case "operation_create":
                AppSession.getInstance().executor.execute(() -> {
                    persistCreatedNote();
                });
                break;

            default:
                break;
        }
    }

    /**
     * Runs on the executor: it updates the stored note, refreshes the category counts, sets the
     * activity result on the UI thread and posts a NoteEvent with 2.
     */
    private void persistModifiedNote() {
        final Note n = mNote;
        NoteManager.getInstance().updateNote(mNote);
        CategoryManager.getInstance().saveNoteCount();
        Log.i("MarkDownActivity Pause", mNote.getTitle());
        runOnUiThread(() -> returnModifiedNote(n));

        EventBus.getDefault().post(new NoteEvent(2, mNote));
    }

    /**
     * The create path also updates rather than inserts, because the row was already inserted by
     * the first edit before saves were enabled. Its only difference from the modify path is the
     * result code set on the UI thread.
     */
    private void persistCreatedNote() {
        final Note n = mNote;
        NoteManager.getInstance().updateNote(mNote);
        CategoryManager.getInstance().saveNoteCount();
        Log.i("MarkDownActivity Pause", mNote.getTitle());
        runOnUiThread(() -> returnCreatedNote(n));

        EventBus.getDefault().post(new NoteEvent(2, mNote));
    }

    /**
     * The result extra 1 marks a created note; the note is handed back through
     * AppSession.currentNote, not the intent.
     */
    private void returnCreatedNote(Note note) {
        Intent intent = new Intent();
        intent.putExtra("operation_key", 1);
        AppSession.getInstance().currentNote = note;
        setResult(RESULT_OK, intent);
    }

    /**
     * Same as returnCreatedNote with the extra set to 2 for a modified note.
     */
    private void returnModifiedNote(Note note) {
        Intent intent = new Intent();
        AppSession.getInstance().currentNote = note;
        intent.putExtra("operation_key", 2);
        setResult(RESULT_OK, intent);
    }

    /**
     * 临时保存当前标题和内容
     */
    public void temSave() {

        // Lighter than saveNote(): it copies title and body into mNote and hands the note to
        // NoteSaver. It does nothing while the row is missing. It also does nothing between
        // onPause(), which drops the saver, and onStart() or onResume(), which make a new one.
        if (!isNoteIdCreate) return;

        if (mNote == null) {
            Log.d(TAG, "temSave");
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
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS so that mHomeKeyReceiver can save when the home key
     * is pressed.
     */
    public void registerHomeKeyReceiver(Context context) {
        Log.i(TAG, "registerHomeKeyReceiver");
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(mHomeKeyReceiver, homeFilter);

    }


    /**
     * Called from onDestroy to pair with the registration made in onCreate.
     */
    public void unregisterHomeKeyReceiver(Context context) {
        Log.i(TAG, "unregisterHomeKeyReceiver");
        if (null != mHomeKeyReceiver) {
            context.unregisterReceiver(mHomeKeyReceiver);
        }
    }

    /**
     * After permission the address label shows a locating message; the first fix writes the
     * address into mNote and the label and stops the client. The address is stored with the next
     * save, not here.
     */
    private void setAndRefreshLocation() {
        new PermissionHelper(this).requestPermissions(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean pass) {
                if (!pass) {
                    Toast.makeText(MarkDownActivity.this, getString(R.string.refused_location), Toast.LENGTH_LONG).show();
                    return;
                }
                addressTv.setText(R.string.locationing);
                LocationClient.getInstance().start(new LocationCallback() {
                    @Override
                    public void onLocation(LocationInfo location) {
                        mNote.setLocation(location.address);
                        LocationClient.getInstance().stop();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addressTv.setText(mNote.getLocation());
                            }
                        });
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MarkDownActivity.this, getString(R.string.location_failed), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
            }
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Walks the view tree depth-first and hides every ActionBarContextView it finds; other leaf
     * views are left alone.
     */
    public void traverseView(View v) {
        if (v == null) return;

        if (v instanceof ActionBarContextView) {
            v.setVisibility(View.GONE);
        } else if (v instanceof ViewGroup) {
            ViewGroup p = (ViewGroup) v;
            for (int i = 0; i < p.getChildCount(); i++) {
                traverseView(p.getChildAt(i));
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // In create mode the body gets focus and the soft keyboard is requested, so typing can
        // start at once.
        if (mOperation.equals("operation_create")) {
            markdownEt.requestFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .showSoftInput(markdownEt, InputMethodManager.SHOW_IMPLICIT);
        }

        // onStart also rebuilds the saver dropped in onPause, so temSave works again after the
        // activity returns; unlike onResume it does not wait for mNote.
        if (mNoteSaver == null) {
            mNoteSaver = new NoteSaver();
            mNoteSaver.setErrorCallback(listener);
        }


    }

    /**
     * Collects category names in list order, so that a dialog index selects the matching Category.
     */
    private List<String> getCategoryTitleList(List<Category> data) {
        List<String> categoryTitleList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            categoryTitleList.add(data.get(i).getCategoryName());
        }
        return categoryTitleList;
    }

    /**
     * 根据背景图片的主色调整文字颜色
     */
    private void fitEditTextColor() {
        // Only bitmap backgrounds are analysed; the palette work is posted to markdownEt and runs
        // later on the UI thread.
        Drawable drawableNew = markdowneditor.getBackground();
        if (drawableNew != null && drawableNew instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawableNew).getBitmap();
            markdownEt.post(() -> applyBitmapColors(bitmap));
        }
    }

    /**
     * Takes the bitmap's dominant color (white if none is found), passes it to the preview and
     * picks white text for dark colors and black text otherwise, for both the title and the body.
     */
    private void applyBitmapColors(Bitmap bitmap) {
        mBackgroundDomainColor = Palette.from(bitmap).generate().getDominantColor(Color.WHITE);
        markdownPreview.setBackgroundDomainColor(mBackgroundDomainColor);
        if (ColorUtils.isDark(mBackgroundDomainColor)) {
            titleEt.setTextColor(Color.WHITE);
            markdownEt.setTextColor(Color.WHITE);
        } else {
            titleEt.setTextColor(Color.BLACK);
            markdownEt.setTextColor(Color.BLACK);
        }


    }
}
