package com.allero.timenote.business.editor.adapter

import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable

/**
 * One share target: type 0 saves the picture, type 1 sends it to the activity of resolveInfo.
 */
class ShareTo {
    var name: String = ""
    var icon: Drawable? = null
    var pkgName: String = ""
    var type: Int = 0
    lateinit var resolveInfo: ResolveInfo
}
