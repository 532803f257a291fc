/*
 * Shows a single-choice dialog of the three languages with the stored choice ticked, and applies a
 * pick at once. A pick stores its tag through PreferenceHelper under KEY_LANGUAGE, sets the JVM
 * default locale and the application resources' locale, then starts restartActivity as the root of
 * a fresh task.
 */
package app.location.language;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.allero.basework.util.PreferenceHelper;

import java.util.Locale;

/**
 * The app's language: follow the system, Simplified Chinese or English. The choice is stored, set
 * on the app's resources, and the app restarts from the given screen.
 */
public class LanguageHelper {

    private static final String KEY_LANGUAGE = "key_language";
    /**
     * NAMES and TAGS are parallel arrays: dialog item i maps to TAGS[i], and the empty tag means
     * the device's locale is used.
     */
    private static final String[] NAMES = {"跟随系统", "简体中文", "English"};
    private static final String[] TAGS = {"", "zh-CN", "en"};

    public static void showLanguageDialog(Activity activity, String title, Class<?> restartActivity) {
        String current = (String) PreferenceHelper.get(activity, KEY_LANGUAGE, "");
        // A stored tag that matches no entry leaves item 0 ticked.
        int checked = 0;
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(current)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(title) ? "语言" : title)
                .setSingleChoiceItems(NAMES, checked, (dialog, which) -> {
                    dialog.dismiss();
                    PreferenceHelper.put(activity, KEY_LANGUAGE, TAGS[which]);
                    // An empty tag takes the locale of the system resources; otherwise a tag such
                    // as "zh-CN" becomes language zh, region CN.
                    Locale locale = TAGS[which].isEmpty()
                            ? Resources.getSystem().getConfiguration().locale
                            : Locale.forLanguageTag(TAGS[which]);
                    Locale.setDefault(locale);
                    Resources resources = activity.getApplicationContext().getResources();
                    Configuration configuration = new Configuration(resources.getConfiguration());
                    configuration.setLocale(locale);
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                    Intent intent = new Intent(activity, restartActivity);
                    // NEW_TASK with CLEAR_TASK drops every screen of the old task, so each one is
                    // built again in the new locale.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                })
                .show();
    }
}
