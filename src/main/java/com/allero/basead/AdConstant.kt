/*
 * Holds constant string keys for an app id, launch, entry package and activity, launch icon and
 * launch name.
 */
package com.allero.basead

object AdConstant {

    const val AppIdKey = "app_id_key"
    const val LaunchKey = "launch_key"
    const val EnterPackageName = "enter_package_key"
    const val EnterActivityKey = "enter_activity_key"
    //开屏页图片
    const val LaunchIcon = "launch_icon"
    //开屏页文案
    const val LaunchName = "launch_name"
}
