/*
 * Sets up app-wide state when the process starts, mostly in onCreate. It builds the Room database
 * with its 1→2 and 2→3 migrations. It registers a foreground/background callback that reopens
 * LaunchActivity when the lock preference is set. It runs the analytics, web cache, assets,
 * recognizer, font and paper setup on a background executor, then installs the crash handler.
 * onTrimMemory marks the app as backgrounded through that callback's disconnect, and a later
 * connect only shows the lock after this.
 */
package com.allero.timenote;

import app.font.FontManager;
import sdk.common.core.startup.SdkInitializer;
import speech.recognition.RecognizerConfig;
import speech.recognition.RecognizerFactory;
import speech.recognition.RecognizerHolder;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.allero.basework.util.LogUtil;
import com.allero.basework.util.PreferenceHelper;
import com.allero.basework.listener.LifeRecycleListener;
import com.allero.cloud.assets2.AssetsV2Manager;
import com.allero.timenote.data.AppSession;
import com.allero.timenote.data.PaperManager;
import com.allero.timenote.activity.LaunchActivity;
import com.allero.timenote.database.NoteDatabase;
import com.allero.timenote.util.ChannelUtil;
import com.allero.timenote.util.ScreenUtil;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.ResourceInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class NoteApplication extends Application implements ComponentCallbacks2 {

    /**
     * When true, onTrimMemory returns early, so hiding the UI does not set inBackground and the
     * next connect shows no lock screen.
     */
    public static boolean skipTrimMemory = false;

    public static final String TAG = NoteApplication.class.getSimpleName();

    /**
     * All four new category columns are NOT NULL DEFAULT 0, so existing rows read 0; SQLite needs
     * a default when ALTER TABLE adds a NOT NULL column.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Log.d(TAG,"");
            String create_sql =
                    "ALTER TABLE 'category'  ADD  COLUMN 'bgColor' INTEGER NOT NULL DEFAULT 0";

            database.execSQL(create_sql);
            database.execSQL("ALTER TABLE 'category'  ADD  COLUMN  'isLock' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE 'category' ADD  COLUMN   'isDefault' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE 'category' ADD  COLUMN   'parentCategoryId' INTEGER NOT NULL DEFAULT 0");
        }
    };


    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String create_sql = "CREATE TABLE IF NOT EXISTS `todo` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`title` TEXT, " +
                    "`time` INTEGER NOT NULL, " +
                    "`location` TEXT, " +
                    "`tags` TEXT, " +
                    "`state` INTEGER NOT NULL, " +
                    "`colorIndex` INTEGER NOT NULL, " +
                    "`priority` INTEGER NOT NULL)";

            database.execSQL(create_sql);
        }
    };

    /**
     * Set in onCreate, so it is null before the application is created.
     */
    public static NoteApplication instance;

    public long launchTime;

    /**
     * Set true by disconnect and cleared by connect, so the lock screen appears only after a real
     * trip to the background.
     */
    public boolean inBackground = false;


    /**
     * Static and built in onCreate; it is null until then.
     */
    public static NoteDatabase database;

    private LifeRecycleListener.LifeRecyclerCallback lifeRecycleCallback;

    private void initAppConfig() {
        try {
            RecognizerHolder holder = RecognizerHolder.getInstance();
            // Any exception is printed and swallowed, so a failing recognizer does not stop the
            // font and paper setup that follows on the executor.
            holder.attach(RecognizerFactory.create(), this, new RecognizerConfig() {

            });


        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    private void initFont() {
        // The font loads only when key_font is exactly 1; the int cast relies on the stored value
        // being an integer.
        if ((int) PreferenceHelper.get(this, "key_font", 0) == 1) {
            try {

                // getExternalFilesDir can return null when external storage is unavailable; the
                // resulting exception is caught below.
                String path = getExternalFilesDir(null).getAbsolutePath() + "/font.ttf";

                FontManager.getInstance().fontAll(path);
                // Fonts are enabled only after fontAll has loaded them; on failure this only logs.
                if (!FontManager.getInstance().isLoaded()) {
                    Log.i(TAG, "fontAll fail");
                } else {
                    FontManager.getInstance().setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void initWebViewCache() {

        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(this);
        // 指定是否缓存该资源
        builder.setResourceInterceptor(new ResourceInterceptor() {
            @Override
            public boolean interceptor(String url) {
                Log.i("==-=-=-=-=-=-", url);
                // Returns true only for URLs beginning with "file"; every URL is logged first.
                return url.startsWith("file");
            }});

        CacheExtensionConfig cacheExtensionConfig = new CacheExtensionConfig();
        //cacheExtensionConfig可以设置任意后缀名的文件进行缓存
        cacheExtensionConfig.addExtension("jpg")
                .addExtension("png")
                .addExtension("JPG")
                .addExtension("PNG");
        builder
                .setCacheExtensionConfig(cacheExtensionConfig)
                .setCachePath(new File(getExternalCacheDir(), "webview_cache"))
                .setCacheSize(1024 * 1024 * 512)
                .setConnectTimeoutSecond(20)
                .setReadTimeoutSecond(20)
                .setCacheType(CacheType.NORMAL);
        WebViewCacheInterceptorInst.getInstance().init(builder);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ScreenUtil.init(this);
        SdkInitializer.init(this);


        instance = this;
        Log.d(TAG, "ONCREATE PKGNAME = " + getPackageName());
        // The migrations chain 1→2→3, so a version-1 note.db is upgraded through both in order.
        RoomDatabase.Builder<NoteDatabase> databaseBuilder = Room.databaseBuilder(getApplicationContext(),
                NoteDatabase.class, "note.db");
        databaseBuilder.addMigrations(MIGRATION_1_2);
        databaseBuilder.addMigrations(MIGRATION_2_3);
        // Room opens the file lazily, so the migrations run on the first database access, not
        // here.
        database = (NoteDatabase)databaseBuilder.build();
        lifeRecycleCallback = new LifeRecycleListener.LifeRecyclerCallback() {
            // Back in the foreground: show the lock screen if the lock is enabled
            @Override
            public void connect() {
                // Repeated connect calls without a disconnect in between do nothing.
                if (inBackground) {
                    inBackground = false;
                    LogUtil.d(TAG, "onForground");
                    // Any non-zero key_lock value counts as an enabled lock.
                    boolean hasLock =((int)PreferenceHelper.get(NoteApplication.this.getApplicationContext(), "key_lock", 0))!=0;
                    if(hasLock) {
                        Intent intent = new Intent(NoteApplication.this.getApplicationContext(),
                                LaunchActivity.class);
                        // Needed because this is started from the application context, not an
                        // activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void disconnect() {
                inBackground = true;
                LogUtil.d(TAG, "onBackground");

            }
        };
        // Stored in a static field of LifeRecycleListener, which invokes connect and disconnect.
        LifeRecycleListener.lifeRecyclerCallback = lifeRecycleCallback;

        // These steps run off the main thread in the listed order, so code reached right after
        // launch may find the fonts, papers or web cache not yet set up.
        AppSession.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                String umengChannel = ChannelUtil.getChannel(NoteApplication.this, "UMENG_CHANNEL");
                UMConfigure.preInit(NoteApplication.this, "YOUR_UMENG_APP_KEY", umengChannel);


                initWebViewCache();

                AssetsV2Manager.getInstance().init(NoteApplication.this);

                initAppConfig();
                initFont();
                PaperManager.getInstance().load(NoteApplication.this);
            }
        });

        // Installed last in onCreate, so an exception thrown earlier in onCreate does not reach
        // this handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (skipTrimMemory) {
            return;
        }
        // UI hidden means the app went to the background
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // The callback is assigned in onCreate, so it is null only if a trim call arrives
            // before that.
            if (lifeRecycleCallback != null) {
                lifeRecycleCallback.disconnect();
            }
            LogUtil.d(TAG, "onTrimMemory = " + level);
        }
    }

}
