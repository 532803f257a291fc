/*
 * Holds one entry's icon resource id, label text and click listener.
 */
package com.allero.timenote.business.main.timeline.adapter

import android.view.View

data class FunctionInfo(var resId: Int, var text: String, var callback: View.OnClickListener)
