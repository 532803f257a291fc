package com.allero.basework

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.allero.basework.util.AttrUtil
import com.allero.basework.util.DarkUtil
import com.allero.theme.R

/**
 * Base of the app's screens. onCreate applies the hooks that subclasses override: the portrait
 * lock, the status and navigation bar colours, dark or light bar icons for the day and the night
 * theme, and content laid out under the status bar.
 */
open class BaseActivity : AppCompatActivity() {

    companion object {
        /** The activity resumed last; cleared when it is destroyed. */
        @JvmField
        var curActivity: Activity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStackManager.getInstance().activityStack.push(this)
        if (isPortrait()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        if (isTransparent()) {
            layoutUnderStateBar()
        }
        resetStateColor()
        window.navigationBarColor = getNavigationColor()
        autoStateBarLight()
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars =
            isBarLight()
    }

    override fun onResume() {
        super.onResume()
        curActivity = this
    }

    override fun onDestroy() {
        ActivityStackManager.getInstance().activityStack.remove(this)
        if (curActivity === this) {
            curActivity = null
        }
        super.onDestroy()
    }

    open fun getStateBarColor(): Int = AttrUtil.getColor(this, R.attr.color_view_background)

    open fun getNavigationColor(): Int = AttrUtil.getColor(this, R.attr.color_view_background)

    /** True lays the content out under the status bar (edge to edge). */
    open fun isTransparent(): Boolean = false

    open fun isPortrait(): Boolean = true

    /** Whether the bars are light (dark icons) in the day theme. */
    open fun isLightLightBar(): Boolean = true

    /** Whether the bars are light (dark icons) in the night theme. */
    open fun isDarkLightBar(): Boolean = false

    fun setStateBar(color: Int) {
        window.statusBarColor = color
    }

    /** Back to the colour of getStateBarColor. */
    fun resetStateColor() {
        setStateBar(getStateBarColor())
    }

    /** Status bar icons as the current day or night theme asks. */
    fun autoStateBarLight() {
        setStateBarLight(isBarLight())
    }

    /** True gives dark status bar icons, for a light background. */
    fun setStateBarLight(light: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }

    /** A transparent status bar over the content. */
    fun translucentState() {
        layoutUnderStateBar()
        setStateBar(Color.TRANSPARENT)
    }

    private fun isBarLight(): Boolean =
        if (DarkUtil.getSystemDarkMode(this)) isDarkLightBar() else isLightLightBar()

    private fun layoutUnderStateBar() {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
