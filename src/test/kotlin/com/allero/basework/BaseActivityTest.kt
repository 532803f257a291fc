/*
 * Builds real activities under Robolectric and checks what BaseActivity's onCreate did to the
 * window: bar colours, requested orientation, the layout-fullscreen flag and the light status-bar
 * appearance. One test overrides the colour hooks and isTransparent in day mode. The other keeps
 * the colour defaults in night mode, so each assertion pairs a hook with its effect.
 */
package com.allero.basework

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import com.allero.timenote.business.setting.darkmode.DarkModeHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Screens set their bars by overriding BaseActivity's hooks; onCreate applies them. */
@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class ColouredActivity : BaseActivity() {
        override fun getStateBarColor() = Color.RED
        override fun getNavigationColor() = Color.BLUE
        override fun isTransparent() = true
    }

    class LandscapeActivity : BaseActivity() {
        override fun isPortrait() = false
    }

    private fun lightStatusBar(activity: BaseActivity) =
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars

    @Test
    fun onCreateAppliesTheSubclassBarsAndKeepsThemAfterATemporaryColour() {
        val activity = Robolectric.buildActivity(ColouredActivity::class.java).setup().get()
        assertEquals(Color.RED, activity.window.statusBarColor)
        assertEquals(Color.BLUE, activity.window.navigationBarColor)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // isTransparent returning true shows up as the layout-fullscreen flag on the decor view.
        assertTrue(activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        // a tab shows its own colour, then goes back to the screen's
        activity.setStateBar(Color.GREEN)
        assertEquals(Color.GREEN, activity.window.statusBarColor)
        // resetStateColor goes back to getStateBarColor, red here, and not to the last colour set.
        activity.resetStateColor()
        assertEquals(Color.RED, activity.window.statusBarColor)
        assertTrue(lightStatusBar(activity))
    }

    @Test
    @Config(qualifiers = "night")
    fun defaultsFollowTheNightThemeAndLandscapeStaysAllowed() {
        // Applied before the activity is built, so onCreate sees it.
        DarkModeHelper.applyDarkMode(DarkModeHelper.ALWAYS_FELLOW)
        val activity = Robolectric.buildActivity(LandscapeActivity::class.java).setup().get()
        // With no colour override, the status bar takes color_view_background as resolved in this
        // configuration.
        assertEquals(activity.getColor(com.allero.timenote.R.color.color_view_background), activity.window.statusBarColor)
        assertNotEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        // The default isTransparent leaves the flag clear, and in night mode the light status-bar
        // appearance is off.
        assertEquals(0, activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        assertFalse(lightStatusBar(activity))
    }
}
