/*
 * Wraps SpUtil key-value storage for app settings: good-comment and backup flags that these
 * methods only ever set to true, a launch counter, and two location switches that read as true
 * when never stored.
 */
package com.allero.timenote.business.setting.constant

import com.allero.basework.util.SpUtil

object SettingProvider {
    private const val SHOW_LOCATION = "setting_show_location"
    const val AUTO_GET_LOCATION = "setting_auto_get_location"
    const val IS_GOOD_COMMENT = "is_good_comment"
    const val IS_BACKUP = "is_show_backup"
    const val LAUNCH_COUNT = "launch_count"
    fun isGoodComment(): Boolean {
        return SpUtil.getValue(IS_GOOD_COMMENT, false)
    }

    fun setGoodCommented() {
        SpUtil.setValue(IS_GOOD_COMMENT, true)
    }

    fun isShowBackup(): Boolean {
        return SpUtil.getValue(IS_BACKUP, false)
    }

    fun setBackup(): Unit {
        SpUtil.setValue(IS_BACKUP, true)
    }

    /**
     * Reads and then writes, so the first call stores 1, because a missing count reads as 0.
     */
    fun increaseLaunchCount() {
        val origin = SpUtil.getValue(LAUNCH_COUNT, 0)
        SpUtil.setValue(LAUNCH_COUNT, origin + 1)
    }

    fun getLaunchCount(): Int {
        return SpUtil.getValue(LAUNCH_COUNT, 0)
    }

    /**
     * This uses the private key. The setter below passes an extra true argument to
     * SpUtil.setValue, which the auto-location setter does not.
     */
    fun isLocationShow(): Boolean {
        return SpUtil.getValue(SettingProvider.SHOW_LOCATION, true)
    }

    fun setLocationShow(isShow: Boolean): Unit {
        SpUtil.setValue(SettingProvider.SHOW_LOCATION, isShow, true)
    }

    fun setAutoLocation(autoGetLocation: Boolean) {
        SpUtil.setValue(AUTO_GET_LOCATION, autoGetLocation)
    }

    fun isAutoLocation(): Boolean {
        return SpUtil.getValue(AUTO_GET_LOCATION, true)
    }
}
