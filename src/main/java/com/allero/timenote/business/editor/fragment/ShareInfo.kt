/*
 * Pairs a share-option label with the action run when its row is tapped.
 */
package com.allero.timenote.business.editor.fragment

import android.view.View

data class ShareInfo(val title: String, val onClickListener: View.OnClickListener)
