/*
 * Holds the same authority string that BitmapUtil passes to FileProvider.
 */
package com.allero.basework.config

object GlobalConfig {

    //文件provider的authority，别搞错了
    const val fileProvider = "com.allero.timenote.provider";

}
