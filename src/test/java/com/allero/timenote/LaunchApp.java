package com.allero.timenote;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program on a machine with no device: Robolectric is the host. Not part of the normal
 * test run (its name does not end in Test); the README's start command runs it:
 *   mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.agree=true]
 * It starts the manifest's Application and the LAUNCHER activity, prints each screen's view tree
 * and writes target/screenshots/&lt;n&gt;-&lt;screen&gt;.png. With launch.agree it taps the privacy
 * sheet's agree button and follows the screens that start, to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        System.out.println("Application " + ctx.getClass().getName());
        for (int n = 1; intent != null && n <= 5; n++) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            View sheet = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            File png = new File("target/screenshots/" + n + "-" + cls.getSimpleName() + ".png");
            Screens.capture(a, sheet, png);
            System.out.println("Screen " + n + ": " + cls.getName());
            System.out.println(Screens.dump(a.getWindow().getDecorView()));
            if (sheet != null) System.out.println("Dialog:\n" + Screens.dump(sheet));
            System.out.println("Screenshot: " + png.getAbsolutePath());
            if (sheet != null && Boolean.getBoolean("launch.agree")) {
                sheet.findViewById(R.id.read_and_agree_btn).performClick();
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            intent = Shadows.shadowOf(a).getNextStartedActivity();
        }
    }
}
