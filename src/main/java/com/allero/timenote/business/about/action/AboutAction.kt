/*
 * Singleton actions for the about screen: check update, show update dialog.
 */
package com.allero.timenote.business.about.action

sealed class AboutAction {
    object CheckUpdateAction : AboutAction()
    object ShowUpdateDialogAction : AboutAction()
}
