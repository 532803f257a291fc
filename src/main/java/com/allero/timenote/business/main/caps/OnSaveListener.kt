/*
 * Callback through which a dialog hands back the title text on save.
 */
package com.allero.timenote.business.main.caps

interface OnSaveListener {
    fun onSave(title: String)
}
