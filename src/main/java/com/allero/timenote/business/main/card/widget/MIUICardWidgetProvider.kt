package com.allero.timenote.business.main.card.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle

class MIUICardWidgetProvider : CardWidgetProvider() {


    /**
     * Refreshes the card UI after the widgets have been restored.
     */
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        // No options bundle here, so no completion flag is set and the refresh always runs
        onIdRemap(context, null)
    }

    /**
     * MIUI reports a changed widget id through the options bundle; the remap is handled
     * only once, until the completion flag is set.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        if (newOptions.getBoolean("miuiIdChanged") && !newOptions.getBoolean(
                "miuiIdChangedComplete"
            )
        ) {
            onIdRemap(context, newOptions)
        }
    }

    private fun onIdRemap(context: Context?, options: Bundle?) {
        // Framework callbacks may pass a null context; without one nothing can be refreshed
        if (context == null) return
        // The flag goes on the received bundle only; the null bundle from onRestored skips it
        options?.putBoolean("miuiIdChangedComplete", true)
        updateCardUI(context)
    }

}
