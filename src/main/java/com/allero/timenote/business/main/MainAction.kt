/*
 * Declares the two one-shot startup actions that MainActivity dispatches to MainViewModel.
 */
package com.allero.timenote.business.main

sealed class MainAction {
    object FirstScanAssetAction : MainAction()
    object FirstFillContentAction : MainAction()
}
